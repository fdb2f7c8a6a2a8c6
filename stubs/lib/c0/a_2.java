package c0;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Stand-in for AndroidX's DrawableCompat (served only as an AAR). */
public final class a_2 {
    public static void h(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void i(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void j(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }
}
