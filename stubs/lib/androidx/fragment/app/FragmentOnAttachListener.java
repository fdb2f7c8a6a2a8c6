package androidx.fragment.app;

/** Stand-in for AndroidX's FragmentOnAttachListener (served only as an AAR). */
public interface FragmentOnAttachListener {
    /**
     * AndroidX's method takes a FragmentManager and a Fragment; this one takes none.
     */
    void onAttachFragment();
}
