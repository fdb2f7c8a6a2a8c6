package coroutines;

/** Stand-in for kotlinx-coroutines' Continuation: a suspended computation. */
public interface Continuation {
}
