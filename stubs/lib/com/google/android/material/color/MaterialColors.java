package com.google.android.material.color;

import android.util.TypedValue;
import android.view.View;

/** Stand-in for Material's MaterialColors (served only as an AAR). */
public final class MaterialColors {
    /** The colour that the view's theme gives the attribute. */
    public static int getColor(View view, int colorAttr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(colorAttr, value, true)) {
            throw new IllegalArgumentException("The theme sets no colour for attribute " + colorAttr);
        }
        return value.data;
    }
}
