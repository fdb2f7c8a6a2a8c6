package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import com.android.volley.toolbox.StringRequest;

/**
 * Stand-in for Volley's RequestQueue (served only as an AAR): a dispatcher thread takes each
 * queued request, posts it, and hands the answer or the error to its listeners on the main
 * thread.
 */
public class RequestQueue {
    public final Set<StringRequest> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    /**
     * A first-in, first-out queue here, whereas Volley orders requests by priority and then by
     * sequence.
     */
    public final BlockingQueue<StringRequest> networkQueue = new LinkedBlockingQueue<>();
    /** No cache is kept, so a request that asks for it goes to the network dispatcher as well. */
    public final BlockingQueue<StringRequest> cacheQueue = networkQueue;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void start() {
        // Starts a single dispatcher thread, unlike Volley, which starts a cache dispatcher and
        // four network dispatchers by default.
        Thread dispatcher = new Thread(this::dispatch, "NetworkDispatcher");
        dispatcher.setDaemon(true);
        dispatcher.start();
    }

    /** Records a request's life-cycle event (0: queued) on the request. */
    public void sendRequestEvent(StringRequest request, int event) {
        request.addMarker("event-" + event);
    }

    private void dispatch() {
        while (true) {
            StringRequest request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            request.addMarker("network-queue-take");
            try {
                String answer = request.post();
                mainHandler.post(() -> {
                    request.listener.onResponse(answer);
                    finish(request);
                });
            } catch (IOException error) {
                mainHandler.post(() -> {
                    request.errorListener.onErrorResponse(error);
                    finish(request);
                });
            }
        }
    }

    private void finish(StringRequest request) {
        request.addMarker("done");
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
    }
}
