package coroutines;

/** Stand-in for kotlinx-coroutines' CoroutineContext: elements looked up by key. */
public interface CoroutineContext {
    /** The element under the key, or null. */
    Object get(Object key);
}
