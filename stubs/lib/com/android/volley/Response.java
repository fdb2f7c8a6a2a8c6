package com.android.volley;

/** Stand-in for Volley's Response (served only as an AAR): the listeners of a request. */
public final class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        /**
         * Volley passes a VolleyError here, not a plain Exception.
         */
        void onErrorResponse(Exception error);
    }
}
