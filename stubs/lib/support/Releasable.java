package support;

/** Stand-in for a library type that can be released. */
public interface Releasable {
    void release();
}
