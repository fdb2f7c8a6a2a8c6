package com.google.android.material.ripple;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Stand-in for Material's RippleDrawableCompat (served only as an AAR), the ripple below API 21:
 * a shape drawn in its tint, the ripple colour.
 */
public class RippleDrawableCompat extends MaterialShapeDrawable {
    /**
     * Drawn in every state; Material's draws only when pressed or similar.
     */
    public RippleDrawableCompat(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
