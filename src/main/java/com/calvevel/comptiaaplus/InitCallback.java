/*
 * Completion callback for ads initialization that takes no action when initialization finishes.
 */
package com.calvevel.comptiaaplus;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCallback implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete() {
        // No action needed after initialization.
    }
}
