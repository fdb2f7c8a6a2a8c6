package dispatch;

import coroutines.Continuation;

import frames.StackFrame;

/** Stand-in for kotlinx-coroutines' DispatchedCoroutine (internal there): a frame with a caller frame. */
public class DispatchedCoroutine implements Continuation, StackFrame {
    public final StackFrame callerFrame;

    public DispatchedCoroutine(StackFrame callerFrame) {
        this.callerFrame = callerFrame;
    }

    @Override
    public StackFrame getCallerFrame() {
        return callerFrame;
    }
}
