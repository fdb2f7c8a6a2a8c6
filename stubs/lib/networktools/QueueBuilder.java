package networktools;

import android.content.Context;

import network.NetworkQueue;

/** Stand-in for Volley's Volley.newRequestQueue (served only as an AAR). */
public final class QueueBuilder {
    public static NetworkQueue newQueue(Context context) {
        NetworkQueue queue = new NetworkQueue();
        queue.start();
        return queue;
    }
}
