package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Stand-in for kotlinx-coroutines' ScopeCoroutine (internal there): a coroutine that resumes the
 * continuation that started it, whose frame is its caller frame.
 */
public class ScopeCoroutine implements Continuation<Object>, CoroutineStackFrame {
    public final Continuation<Object> caller;

    public ScopeCoroutine(Continuation<Object> caller) {
        this.caller = caller;
    }

    @Override
    public CoroutineContext getContext() {
        return caller == null ? EmptyCoroutineContext.INSTANCE : caller.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Resumes the caller at once; kotlinx first completes the coroutine as a job and waits for
        // its children.
        caller.resumeWith(result);
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return caller instanceof CoroutineStackFrame ? (CoroutineStackFrame) caller : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
