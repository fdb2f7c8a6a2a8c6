/*
 * Robolectric test of MaterialButtonHelper building a button background from its public settings
 * fields and then changing parts of it in place. It first checks that no shapes exist before
 * updateBackground, then unwraps the ripple, inset and layer drawables to match each against the
 * helper's getters and settings. Finally it drives setShapeAppearance, updateStrokeTint,
 * setRippleColor and updateInsets against those same drawables.
 */
package app.material.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.calvevel.comptiaaplus.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {

    /**
     * Reads the ripple's color through private state fields by reflection, so it depends on those
     * field names in the runtime's RippleDrawable.
     */
    static int rippleColor(RippleDrawable ripple) {
        ColorStateList color = ReflectionHelpers.getField(ReflectionHelpers.getField(ripple, "mState"), "mColor");
        return color.getDefaultColor();
    }

    @Test
    public void backgroundIsLayeredFromTheSettingsAndUpdatedInPlace() {
        MaterialButton button = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel(8));
        assertNull(helper.getMaterialShape(false));
        assertNull(helper.getMaterialShape(true));
        assertNull(helper.getOuterShape());

        // The settings are plain fields; nothing is drawn from them until updateBackground runs.
        helper.backgroundTint = ColorStateList.valueOf(Color.BLUE);
        helper.backgroundTintMode = PorterDuff.Mode.SRC_ATOP;
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.insetLeft = 1;
        helper.insetTop = 2;
        helper.insetRight = 3;
        helper.insetBottom = 4;
        helper.elevation = 5;
        helper.useSurfaceColor = true;
        helper.updateBackground();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertEquals(Color.TRANSPARENT, rippleColor(ripple));
        // Layer 0 of the ripple is the inset wrapping two shapes, surface under tinted; layer 1 is
        // the mask shape.
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        Rect insets = new Rect();
        inset.getPadding(insets);
        assertEquals(new Rect(1, 2, 3, 4), insets);
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        MaterialShapeDrawable surface = (MaterialShapeDrawable) layers.getDrawable(0);
        MaterialShapeDrawable tinted = (MaterialShapeDrawable) layers.getDrawable(1);
        MaterialShapeDrawable mask = (MaterialShapeDrawable) ripple.getDrawable(1);
        assertSame(surface, helper.getMaterialShape(true));
        assertSame(tinted, helper.getMaterialShape(false));
        assertSame(mask, helper.getOuterShape());
        assertEquals(Color.BLUE, tinted.tintList.getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_ATOP, tinted.tintMode);
        assertEquals(3, tinted.strokeWidth, 0);
        assertEquals(Color.RED, tinted.strokeColor.getDefaultColor());
        assertEquals(5, tinted.elevation, 0);
        // With useSurfaceColor set, the surface shape has a transparent fill and a white stroke,
        // and the mask is filled white.
        assertEquals(Color.TRANSPARENT, surface.tintList.getDefaultColor());
        assertEquals(Color.WHITE, surface.strokeColor.getDefaultColor());
        assertEquals(Color.WHITE, mask.tintList.getDefaultColor());

        ShapeAppearanceModel round = new ShapeAppearanceModel(20);
        // The same shape model object reaches all three shapes, so no drawable is rebuilt.
        helper.setShapeAppearance(round);
        assertSame(round, surface.shapeAppearanceModel);
        assertSame(round, tinted.shapeAppearanceModel);
        assertSame(round, mask.shapeAppearanceModel);

        helper.strokeWidth = 6;
        helper.strokeColor = ColorStateList.valueOf(Color.GREEN);
        helper.useSurfaceColor = false;
        // Stroke width goes to both shapes, and with useSurfaceColor now false the surface stroke
        // turns transparent.
        helper.updateStrokeTint();
        assertEquals(6, tinted.strokeWidth, 0);
        assertEquals(Color.GREEN, tinted.strokeColor.getDefaultColor());
        assertEquals(6, surface.strokeWidth, 0);
        assertEquals(Color.TRANSPARENT, surface.strokeColor.getDefaultColor());

        helper.setRippleColor(ColorStateList.valueOf(Color.CYAN));
        // Changing the ripple color keeps the same background drawable.
        assertSame(ripple, button.getBackground());
        assertEquals(Color.CYAN, rippleColor(ripple));

        button.setPaddingRelative(10, 12, 10, 14);
        // Padding shifts by the new inset minus the old: top 12+6-2 = 16 and bottom 14+1-4 = 11,
        // while start padding and the left and right insets stay.
        helper.updateInsets(6, 1);
        assertEquals(12 + 6 - 2, button.getPaddingTop());
        assertEquals(14 + 1 - 4, button.getPaddingBottom());
        assertEquals(10, button.getPaddingStart());
        ((InsetDrawable) ((RippleDrawable) button.getBackground()).getDrawable(0)).getPadding(insets);
        assertEquals(new Rect(1, 6, 3, 1), insets);
    }
}
