package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.calvevel.comptiaaplus.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * Builds and updates the layered background of a MaterialButton. Every layer lookup below depends
 * on the layer order that updateBackground creates.
 */
public final class MaterialButtonHelper {

    /** Whether the current build version is API 21 (Lollipop) or greater. */
    public static final boolean isApi21OrHigher =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /** Whether the current build version is API 21 (Lollipop) - API 22 (Lollipop MR1). */
    public static final boolean isLollipopOnly =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;

    public final MaterialButton button;

    /**
     * One shape model is shared by every MaterialShapeDrawable and Shapeable layer, and
     * setShapeAppearance passes each change on to all of them.
     */
    public ShapeAppearanceModel shapeAppearance;

    /** Insets of the background drawable. */
    public int insetLeft;

    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;

    /** The width of the button's stroke. */
    public int strokeWidth;

    /** The color of the button's background. */
    public ColorStateList backgroundTint;

    /** The tint {@link android.graphics.PorterDuff.Mode} of the button's background. */
    public PorterDuff.Mode backgroundTintMode;

    /** The color of the button's stroke. */
    public ColorStateList strokeColor;

    /** The color of the ripple effect when the button is pressed. */
    public ColorStateList rippleColor;

    /** The background drawable for the button used to handle ripples. */
    public Drawable rippleMask;

    /** The layer list drawable that serves as the button's background. */
    public LayerDrawable backgroundLayers;

    /** Button's elevation. */
    public int elevation;

    /** Whether the stroke of the surface shape uses the theme's surface color. */
    public boolean useSurfaceColor;

    /** When set, shape and inset changes do not rebuild the background. */
    public boolean backgroundOverwritten = false;

    public boolean pendingUpdate = false;

    public boolean pendingInset = false;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Sets the button's shape appearance model.
     *
     * @param shapeAppearance The new shape appearance model.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // On API 21-22 without backgroundOverwritten, the whole background is rebuilt. Otherwise
        // each existing layer gets the new model, and a null lookup is skipped because no
        // background has been built yet.
        if (!isLollipopOnly || backgroundOverwritten) {
            if (getMaterialShape(/*getSurfaceColorDrawable=*/ false) != null) {
                getMaterialShape(/*getSurfaceColorDrawable=*/ false).setShapeAppearanceModel(shapeAppearance);
            }
            if (getMaterialShape(/*getSurfaceColorDrawable=*/ true) != null) {
                getMaterialShape(/*getSurfaceColorDrawable=*/ true).setShapeAppearanceModel(shapeAppearance);
            }
            if (getOuterShape() != null) {
                getOuterShape().setShapeAppearanceModel(shapeAppearance);
            }
        } else {
            // Rebuild the background, then restore the previous padding.
            int paddingStart = ViewCompat.getPaddingStart(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(button);
            int paddingBottom = button.getPaddingBottom();

            updateBackground();

            ViewCompat.setPaddingRelative(button,
                    paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
    }

    /**
     * Sets the top and bottom insets of the background and shifts the vertical padding by the
     * change.
     *
     * @param insetTop The button's top inset.
     * @param insetBottom The button's bottom inset.
     */
    public final void updateInsets(int insetTop, int insetBottom) {
        // Padding and the old insets must be read before the fields change, because the new
        // padding is the old padding shifted by the inset difference.
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        int previousInsetTop = this.insetTop;
        int previousInsetBottom = this.insetBottom;

        this.insetBottom = insetBottom;
        this.insetTop = insetTop;

        // With backgroundOverwritten set, the fields and the padding still change but the drawable
        // is kept. The new insets only show after the next rebuild.
        if (!backgroundOverwritten) {
            updateBackground();
        }
        // Example: top padding 12 and top inset changing from 6 to 10 give top padding 16. Start
        // and end padding are kept as they were.
        ViewCompat.setPaddingRelative(button,
                /*start=*/ paddingStart,
                /*top=*/ paddingTop + insetTop - previousInsetTop,
                /*end=*/ paddingEnd,
                /*bottom=*/ paddingBottom + insetBottom - previousInsetBottom);
    }

    /**
     * Rebuilds the button's background drawable from the current shape, tints, stroke and insets.
     */
    public final void updateBackground() {
        // Each call creates new drawables. References obtained from getMaterialShape or
        // getOuterShape before the call still point at the replaced background.
        MaterialShapeDrawable tintedShape =
                new MaterialShapeDrawable(shapeAppearance);

        tintedShape.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(tintedShape, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(tintedShape, backgroundTintMode);
        }

        tintedShape.setStroke(strokeWidth, strokeColor);

        Drawable backgroundDrawable;
        // The surface layer has a transparent fill and a stroke of the same width, in colorSurface
        // or transparent. It is listed before tintedShape, so it is layer 0 and tintedShape is
        // layer 1.
        MaterialShapeDrawable surfaceColorWrapper = new MaterialShapeDrawable(shapeAppearance);
        surfaceColorWrapper.setTint(Color.TRANSPARENT);
        surfaceColorWrapper.setStroke(
                strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

        if (isApi21OrHigher) {
            // On API 21+ a shape drawable serves as the mask of the RippleDrawable.
            rippleMask = new MaterialShapeDrawable(shapeAppearance);
            DrawableCompat.setTint(rippleMask, Color.WHITE);

            ColorStateList rippleColorForMask = RippleUtils.sanitizeRippleDrawableColor(rippleColor);

            // On API 21+, backgroundLayers is the RippleDrawable itself. Layer 0 is the
            // InsetDrawable around the two shapes, and layer 1 is the mask.
            backgroundLayers =
                    new RippleDrawable(
                            rippleColorForMask,
                            new InsetDrawable(
                                    new LayerDrawable(new Drawable[] {surfaceColorWrapper, tintedShape}),
                                    insetLeft,
                                    insetTop,
                                    insetRight,
                                    insetBottom),
                            rippleMask);

            backgroundDrawable = backgroundLayers;
        } else {
            // Below API 21 the ripple is a tinted shape layered on top of the background.
            rippleMask = new RippleDrawableCompat(shapeAppearance);
            DrawableCompat.setTintList(rippleMask, RippleUtils.sanitizeRippleDrawableColor(rippleColor));

            // Below API 21, the three layers sit directly in backgroundLayers, and the insets wrap
            // the whole list.
            backgroundLayers =
                    new LayerDrawable(new Drawable[] {surfaceColorWrapper, tintedShape, rippleMask});
            backgroundDrawable =
                    new InsetDrawable(backgroundLayers, insetLeft, insetTop, insetRight, insetBottom);
        }

        button.setInternalBackground(backgroundDrawable);

        // Elevation is applied after the new background is set, and is found through the same
        // layer index as every other lookup.
        tintedShape = getMaterialShape(/* getSurfaceColorDrawable= */ false);
        if (tintedShape != null) {
            tintedShape.setElevation(this.elevation);
        }
    }

    /**
     * Updates the stroke of the background shape and of the surface shape.
     */
    public final void updateStrokeTint() {
        // Nothing changes until a background exists. The surface stroke is updated only when the
        // tinted shape is also found.
        MaterialShapeDrawable tintedShape = getMaterialShape(/* getSurfaceColorDrawable= */ false);
        MaterialShapeDrawable surfaceShape = getMaterialShape(/* getSurfaceColorDrawable= */ true);
        if (tintedShape != null) {
            tintedShape.setStroke(strokeWidth, strokeColor);
            // Update the surface shape's tint
            if (surfaceShape != null) {
                surfaceShape.setStroke(
                        strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }

    /**
     * Returns the background shape, or the surface color shape if requested, or null if no
     * background has been built.
     */
    public final MaterialShapeDrawable getMaterialShape(boolean getSurfaceColorDrawable) {
        // Returns null until updateBackground has run, so callers must check for null.
        if (backgroundLayers == null || backgroundLayers.getNumberOfLayers() <= 0) {
            return null;
        }

        // backgroundLayers is ripple + layerList on Lollipop or above OS versions;
        // but is layerList directly before Lollipop.
        return (MaterialShapeDrawable)
                ((LayerDrawable)
                                (isApi21OrHigher
                                        ? ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable()
                                        : backgroundLayers))
                        .getDrawable(!getSurfaceColorDrawable ? 1 : 0);
    }

    /**
     * Returns the ripple layer, or null if the background has fewer than two layers.
     */
    public final Shapeable getOuterShape() {
        // A background with one layer has no ripple or mask layer to return.
        if (backgroundLayers == null || backgroundLayers.getNumberOfLayers() <= 1) {
            return null;
        }

        // Below API 21 the ripple is the third layer; on API 21+ the mask is the second.
        if (backgroundLayers.getNumberOfLayers() > 2) {
            return (Shapeable) backgroundLayers.getDrawable(2);
        }

        return (Shapeable) backgroundLayers.getDrawable(1);
    }

    public final void setRippleColor(ColorStateList rippleColor) {
        // The check compares references, so an equal but distinct ColorStateList still counts as a
        // change. The current background is recolored in place without a rebuild. If its type
        // matches neither branch, only the field changes.
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            if (isApi21OrHigher && (button.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) button.getBackground()).setColor(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            } else if (!isApi21OrHigher && (button.getBackground() instanceof RippleDrawableCompat)) {
                ((RippleDrawableCompat) button.getBackground()).setTintList(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            }
        }
    }
}
