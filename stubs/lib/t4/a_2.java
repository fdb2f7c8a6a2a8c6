package t4;

import v4.f_2;
import v4.i_2;

/**
 * Stand-in for Material's RippleDrawableCompat (served only as an AAR), the ripple below API 21:
 * a shape drawn in its tint, the ripple colour.
 */
public class a_2 extends f_2 {
    public a_2(i_2 shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
