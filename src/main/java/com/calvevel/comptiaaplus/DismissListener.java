/*
 * A dialog button listener that just dismisses the dialog it was clicked in.
 */
package com.calvevel.comptiaaplus;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
