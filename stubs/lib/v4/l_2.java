package v4;

/** Stand-in for Material's Shapeable (served only as an AAR). */
public interface l_2 {
    void setShapeAppearanceModel(i_2 shapeAppearanceModel);
}
