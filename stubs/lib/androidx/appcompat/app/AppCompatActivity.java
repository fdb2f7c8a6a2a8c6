package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Stand-in for AndroidX's AppCompatActivity (served only as an AAR): a plain Activity whose
 * delegate makes a Toolbar the action bar.
 */
public class AppCompatActivity extends Activity {

    /** Returns the delegate that manages this activity's action bar. */
    public final Delegate getDelegate() {
        // Returns a new delegate on every call, whereas AndroidX keeps one per activity.
        return new Delegate();
    }

    public final class Delegate {
        /** Makes the toolbar this activity's action bar. */
        public void setSupportActionBar(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
