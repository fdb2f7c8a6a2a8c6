package com.google.android.material.shape;

/** Stand-in for Material's ShapeAppearanceModel (served only as an AAR): the corner size. */
public final class ShapeAppearanceModel {
    /**
     * One size for all corners; Material's model sets each corner.
     */
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
