package e;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Stand-in for AndroidX's AppCompatActivity (served only as an AAR): a plain Activity whose
 * delegate makes a Toolbar the action bar.
 */
public class i_2 extends Activity {

    /** Returns the delegate that manages this activity's action bar. */
    public final Delegate B() {
        return new Delegate();
    }

    public final class Delegate {
        /** Makes the toolbar this activity's action bar. */
        public void v(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
