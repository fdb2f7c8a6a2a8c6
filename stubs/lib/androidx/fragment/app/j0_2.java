package androidx.fragment.app;

/** Stand-in for an AndroidX Fragment callback (served only as an AAR). */
public interface j0_2 {
    void e();
}
