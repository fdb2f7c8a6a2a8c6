package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calvevel.comptiaaplus.R;

/**
 * Stand-in for AndroidX's ActionBarDrawerToggle (served only as an AAR): the toolbar's navigation
 * button opens or closes the drawer, and its arrow icon follows the drawer.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    public final ToolbarDelegate delegate;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider = new DrawerArrowDrawable();
    /** Descriptions of the navigation button while the drawer is closed or open. */
    public final int openDrawerContentDescRes = R.string.drawer_open;
    public final int closeDrawerContentDescRes = R.string.drawer_close;
    /** Whether the missing-icon warning was given. */
    public boolean warnedForDisplayHomeAsUp;

    /**
     * Unlike AndroidX, whose constructors take the open and close description resources as
     * arguments, this stub has no such parameters and fixes them to the app's drawer_open and
     * drawer_close strings.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        delegate = new ToolbarDelegate(toolbar);
        this.drawerLayout = drawerLayout;
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen()) {
                drawerLayout.closeDrawer();
            } else {
                drawerLayout.openDrawer();
            }
        });
    }

    /** Moves the arrow: 0 shows three bars, 1 the arrow. */
    public final void setPosition(float position) {
        slider.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1.0F);
        delegate.setActionBarUpIndicator(slider, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0.0F);
        delegate.setActionBarUpIndicator(slider, openDrawerContentDescRes);
    }

    public static final class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** A toolbar can always show its navigation button. */
        public boolean isNavigationVisible() {
            return true;
        }

        public void setActionBarUpIndicator(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
