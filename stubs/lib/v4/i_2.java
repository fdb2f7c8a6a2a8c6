package v4;

/** Stand-in for Material's ShapeAppearanceModel (served only as an AAR): the corner size. */
public final class i_2 {
    public final float cornerSize;

    public i_2(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
