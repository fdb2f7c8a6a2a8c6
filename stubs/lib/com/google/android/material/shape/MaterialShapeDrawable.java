package com.google.android.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material's MaterialShapeDrawable (served only as an AAR): a rounded rectangle of
 * the shape model's corner size, filled in its tint, outlined by its stroke and, with an
 * elevation, drawn over a shadow of that offset.
 */
public class MaterialShapeDrawable extends Drawable implements Shapeable {

    public ShapeAppearanceModel shapeAppearanceModel;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public float strokeWidth;
    public ColorStateList strokeColor;
    public float elevation;
    /** The shadow's colour, taken from the context by initializeElevationOverlay. */
    public int shadowColor = Color.TRANSPARENT;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;
    private ColorFilter colorFilter;

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /** Prepares the elevation shadow for the context's theme. */
    public void initializeElevationOverlay(Context context) {
        // Context ignored, colour fixed at translucent black; Material's version sets up the
        // theme's elevation overlay, which blends the fill colour by elevation.
        shadowColor = Color.argb(64, 0, 0, 0);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    /** Sets the stroke. */
    public void setStroke(float strokeWidth, ColorStateList strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        invalidateSelf();
    }

    /** Sets the stroke in one colour. */
    public void setStroke(float strokeWidth, int strokeColor) {
        setStroke(strokeWidth, ColorStateList.valueOf(strokeColor));
    }

    /** Sets the elevation. */
    public void setElevation(float elevation) {
        this.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return (tintList != null && tintList.isStateful()) || (strokeColor != null && strokeColor.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        return true;
    }

    private int colorFor(ColorStateList list) {
        return list.getColorForState(getState(), list.getDefaultColor());
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        rect.inset(strokeWidth / 2, strokeWidth / 2);
        float corner = shapeAppearanceModel == null ? 0 : shapeAppearanceModel.cornerSize;
        paint.setAlpha(alpha);
        // A solid copy of the shape, shifted down by the elevation, stands in for the shadow;
        // Material's drawable draws a graded shadow instead.
        if (elevation > 0 && shadowColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColorFilter(null);
            paint.setColor(shadowColor);
            rect.offset(0, elevation);
            canvas.drawRoundRect(rect, corner, corner, paint);
            rect.offset(0, -elevation);
        }
        if (tintList != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setColorFilter(new PorterDuffColorFilter(colorFor(tintList), tintMode));
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        if (strokeWidth > 0 && strokeColor != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColorFilter(colorFilter);
            paint.setColor(colorFor(strokeColor));
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
