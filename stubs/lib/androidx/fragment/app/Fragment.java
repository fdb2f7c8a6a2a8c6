package androidx.fragment.app;

/** Stand-in for AndroidX's Fragment (served only as an AAR). */
public class Fragment {
}
