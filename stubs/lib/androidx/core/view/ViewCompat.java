package androidx.core.view;

import android.view.View;

/** Stand-in for AndroidX's ViewCompat (served only as an AAR). */
public final class ViewCompat {
    public static int getPaddingStart(View view) {
        return view.getPaddingStart();
    }

    public static int getPaddingEnd(View view) {
        return view.getPaddingEnd();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
