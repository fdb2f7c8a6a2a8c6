package dispatch;

import coroutines.Continuation;

import frames.StackFrame;

/** Stand-in for kotlinx-coroutines' UndispatchedCoroutine (internal there): a frame with a caller frame. */
public class UndispatchedCoroutine implements Continuation, StackFrame {
    public final StackFrame callerFrame;

    public UndispatchedCoroutine(StackFrame callerFrame) {
        this.callerFrame = callerFrame;
    }

    @Override
    public StackFrame getCallerFrame() {
        return callerFrame;
    }
}
