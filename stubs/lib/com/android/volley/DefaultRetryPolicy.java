package com.android.volley;

/**
 * Stand-in for Volley's DefaultRetryPolicy (served only as an AAR): a timed-out post is retried
 * up to retries times, each time with the timeout grown by timeout * backoff.
 */
public class DefaultRetryPolicy {
    public int timeoutMs;
    public final int retries;
    public final float backoff;
    public int attempts;

    public DefaultRetryPolicy(int timeoutMs, int retries, float backoff) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
        this.backoff = backoff;
    }

    /** Takes one retry and grows the timeout; false when none is left. */
    public boolean retry() {
        // Volley's retry takes the error and throws it when no retry is left; this stub returns
        // false instead.
        if (attempts >= retries) {
            return false;
        }
        attempts++;
        timeoutMs += (int) (timeoutMs * backoff);
        return true;
    }
}
