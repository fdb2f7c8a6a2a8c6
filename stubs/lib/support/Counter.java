package support;

/** Stand-in for a library counter. */
public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
