package app.util.result;

import a0.f_2;

import java.io.Serializable;

/**
 * Computes the value on the first getValue and caches it. f_2.h marks "not computed yet", so a
 * computed null is cached too.
 */
public final class Lazy<T> implements Serializable {
    public volatile Object _value;
    public k5.a_2<? extends T> initializer;
    public final Object lock;

    public Lazy(k5.a_2 initializer) {
        this.initializer = initializer;
        this._value = f_2.h;
        this.lock = this;
    }

    @Override // java.lang.Object
    public final String toString() {
        boolean z;
        // toString never triggers the initializer.
        if (this._value != f_2.h) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public final T getValue() {
        // The fast path reads the volatile field without locking. Inside the lock the field is
        // checked again, so the initializer runs only once even with concurrent callers.
        Object value = this._value;
        f_2 uninitialized = f_2.h;
        if (value != uninitialized) {
            return (T) value;
        }
        Object result;
        synchronized (this.lock) {
            result = this._value;
            if (result == uninitialized) {
                k5.a_2<? extends T> pending = this.initializer;
                l5.e_2.c(pending);
                result = pending.a();
                this._value = result;
                // Dropping the initializer releases what it holds. If pending.a() throws, _value
                // stays unset and the next call retries.
                this.initializer = null;
            }
        }
        return (T) result;
    }
}
