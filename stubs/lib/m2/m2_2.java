package m2;

/** Stand-in for the ads SDK's start listener held by its settings manager. */
public final class m2_2 {
    public final n2_2 manager;

    public m2_2(n2_2 manager) {
        this.manager = manager;
    }
}
