package kotlinx.coroutines;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.ScopeCoroutine;

/** Stand-in for kotlinx-coroutines' UndispatchedCoroutine (internal there). */
public class UndispatchedCoroutine extends ScopeCoroutine {
    /**
     * Kotlinx's constructor also takes the coroutine context.
     */
    public UndispatchedCoroutine(Continuation<Object> caller) {
        super(caller);
    }
}
