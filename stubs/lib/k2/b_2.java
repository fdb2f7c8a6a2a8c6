package k2;

/** Stand-in for the ads SDK's initialization-complete listener. */
public interface b_2 {
    void a();
}
