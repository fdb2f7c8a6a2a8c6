package t4;

import android.content.res.ColorStateList;
import android.graphics.Color;

/** Stand-in for Material's RippleUtils (served only as an AAR). */
public final class b_2 {
    /** The ripple colours, or transparent for null. */
    public static ColorStateList a(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
