package androidx.appcompat.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX's DrawerArrowDrawable (served only as an AAR): three bars whose outer bars
 * shorten towards an arrow as the position goes from 0 to 1.
 */
public class DrawerArrowDrawable extends Drawable {

    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Takes no Context, unlike AndroidX, whose constructor reads size and color from the theme;
     * here the bars are white and 24 px square.
     */
    public DrawerArrowDrawable() {
        paint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float barHeight = bounds.height() / 8f;
        for (int bar = 1; bar <= 3; bar++) {
            float y = bounds.top + bounds.height() * bar / 4f;
            float inset = bar == 2 ? 0 : progress * bounds.width() / 2f;
            canvas.drawRect(bounds.left + inset, y - barHeight / 2, bounds.right, y + barHeight / 2, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return 24;
    }

    @Override
    public int getIntrinsicHeight() {
        return 24;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
