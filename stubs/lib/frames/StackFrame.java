package frames;

/** Stand-in for kotlinx-coroutines' CoroutineStackFrame. */
public interface StackFrame {
    /** The frame that called this one, or null at the top. */
    StackFrame getCallerFrame();
}
