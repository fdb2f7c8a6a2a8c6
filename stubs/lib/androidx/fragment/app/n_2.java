package androidx.fragment.app;

/** Stand-in for the AndroidX Fragment class that f0_2$g holds (served only as an AAR). */
public class n_2 {
}
