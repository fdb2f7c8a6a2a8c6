package support;

/** Stand-in for a library callback: releases its target. */
public interface Callback {
    void release(Object target);
}
