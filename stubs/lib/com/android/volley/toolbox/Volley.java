package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

/** Stand-in for Volley's Volley (served only as an AAR): makes and starts a request queue. */
public final class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        // Ignores the context; Volley puts a disk cache in its cache directory.
        RequestQueue queue = new RequestQueue();
        queue.start();
        return queue;
    }
}
