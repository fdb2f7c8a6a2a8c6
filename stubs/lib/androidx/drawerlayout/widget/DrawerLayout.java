package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for AndroidX's DrawerLayout (served only as an AAR): its child with layout_gravity
 * start is the drawer, hidden until opened; opening and closing tell the listeners.
 */
public class DrawerLayout extends FrameLayout {

    /**
     * Has only the opened and closed callbacks, whereas AndroidX's listener also has onDrawerSlide
     * and onDrawerStateChanged.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    /** The drawer listeners; null until a caller creates the list. */
    public List<DrawerListener> listeners;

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
    public final boolean isDrawerOpen() {
        View drawer = drawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /**
     * Takes no gravity or view argument, unlike AndroidX's openDrawer, and opens at once without
     * animation.
     */
    public final void openDrawer() {
        View drawer = drawer();
        if (drawer != null && !isDrawerOpen()) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (listeners != null) {
                for (DrawerListener listener : listeners) {
                    listener.onDrawerOpened(drawer);
                }
            }
        }
    }

    /** Closes the drawer. */
    public final void closeDrawer() {
        View drawer = drawer();
        if (isDrawerOpen()) {
            drawer.setVisibility(GONE);
            if (listeners != null) {
                for (DrawerListener listener : listeners) {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }
}
