package com.google.android.material.shape;

/** Stand-in for Material's Shapeable (served only as an AAR). */
public interface Shapeable {
    /**
     * Material's Shapeable also declares getShapeAppearanceModel.
     */
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
