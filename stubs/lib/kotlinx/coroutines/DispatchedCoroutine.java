package kotlinx.coroutines;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.ScopeCoroutine;

/** Stand-in for kotlinx-coroutines' DispatchedCoroutine (internal there). */
public class DispatchedCoroutine extends ScopeCoroutine {
    /**
     * Kotlinx's constructor also takes the coroutine context.
     */
    public DispatchedCoroutine(Continuation<Object> caller) {
        super(caller);
    }
}
