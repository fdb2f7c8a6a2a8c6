package com.calvevel.comptiaaplus;

import k2.b_2;

/**
 * Empty completion callback for the ads manager. Nothing here depends on initialization finishing.
 */
public final class InitCallback implements b_2 {

    @Override
    public final void a() {
        // No action needed after initialization.
    }
}
