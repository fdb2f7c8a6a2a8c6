package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for AndroidX's DrawerLayout (served only as an AAR): its child with layout_gravity
 * start is the drawer, hidden until opened; opening and closing tell the listeners in A.
 */
public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    /** The drawer listeners; null until a caller creates the list. */
    public List<DrawerListener> A;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = drawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    /** The child laid out at the start edge, or null. */
    public final View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer is open. */
    public final boolean n() {
        View drawer = drawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public final void open() {
        View drawer = drawer();
        if (drawer != null && !n()) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (A != null) {
                for (DrawerListener listener : A) {
                    listener.onDrawerOpened(drawer);
                }
            }
        }
    }

    /** Closes the drawer. */
    public final void b() {
        View drawer = drawer();
        if (n()) {
            drawer.setVisibility(GONE);
            if (A != null) {
                for (DrawerListener listener : A) {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }
}
