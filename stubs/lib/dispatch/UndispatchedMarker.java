package dispatch;

/** Stand-in for kotlinx-coroutines' UndispatchedMarker (package-private there): the context key. */
public final class UndispatchedMarker {
    public static final UndispatchedMarker INSTANCE = new UndispatchedMarker();

    private UndispatchedMarker() {
    }
}
