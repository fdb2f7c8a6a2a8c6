package e;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calvevel.comptiaaplus.R;

/**
 * Stand-in for AndroidX's ActionBarDrawerToggle (served only as an AAR): the toolbar's navigation
 * button opens or closes the drawer, and its arrow icon follows the drawer.
 */
public class c_2 implements DrawerLayout.DrawerListener {

    public final ToolbarDelegate a;
    public final DrawerLayout b;
    public final g.e_2 c = new g.e_2();
    /** Descriptions of the navigation button while the drawer is closed (d) or open (e_4). */
    public final int d = R.string.drawer_open;
    public final int e_4 = R.string.drawer_close;
    /** Whether the missing-icon warning was given. */
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new ToolbarDelegate(toolbar);
        b = drawerLayout;
        toolbar.setNavigationOnClickListener(v -> {
            if (b.n()) {
                b.b();
            } else {
                b.open();
            }
        });
    }

    /** Moves the arrow: 0 shows three bars, 1 the arrow. */
    public final void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1.0F);
        a.a(c, e_4);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0.0F);
        a.a(c, d);
    }

    public static final class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** A toolbar can always show its navigation button. */
        public boolean b() {
            return true;
        }

        public void a(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
