package app.util.result;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Computes the value on the first getValue and caches it. UNINITIALIZED_VALUE marks "not computed
 * yet", so a computed null is cached too.
 */
public final class Lazy<T> implements Serializable {
    public volatile Object _value;
    public Function0<? extends T> initializer;
    public final Object lock;

    public Lazy(Function0 initializer) {
        this.initializer = initializer;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override
    public final String toString() {
        // toString never triggers the initializer.
        if (this._value != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public final T getValue() {
        // The fast path reads the volatile field without locking. Inside the lock the field is
        // checked again, so the initializer runs only once even with concurrent callers.
        Object value = this._value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (value != uninitialized) {
            return (T) value;
        }
        Object result;
        synchronized (this.lock) {
            result = this._value;
            if (result == uninitialized) {
                Function0<? extends T> pending = this.initializer;
                Intrinsics.checkNotNull(pending);
                result = pending.invoke();
                this._value = result;
                // Dropping the initializer releases what it holds. If pending.invoke() throws,
                // _value stays unset and the next call retries.
                this.initializer = null;
            }
        }
        return (T) result;
    }
}
