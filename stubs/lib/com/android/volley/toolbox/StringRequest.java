package com.android.volley.toolbox;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

/**
 * Stand-in for Volley's StringRequest as the report form's post (Volley is served only as an AAR):
 * posts getParams() url-encoded to the report form, whose address is the system property
 * report.url.
 */
public abstract class StringRequest {
    public final Response.Listener<String> listener;
    public final Response.ErrorListener errorListener;
    /**
     * The address comes from the report.url system property, unlike Volley, which takes the URL as
     * a constructor argument.
     */
    public final String url = System.getProperty("report.url", "http://localhost:8080/formResponse");
    public DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, 1.0f);
    public RequestQueue requestQueue;
    public int sequence;
    /** A form post is never cached. */
    public boolean shouldCache = false;

    /**
     * Takes no method or URL, unlike Volley's constructors; every request in this stub is a POST.
     */
    public StringRequest(Response.Listener listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /**
     * Abstract here, whereas Volley's getParams is protected, may throw AuthFailureError and
     * returns null by default.
     */
    public abstract Map<String, String> getParams();

    public void addMarker(String marker) {
        Log.v("Volley", "request " + sequence + ": " + marker);
    }

    /** Posts the form, retrying a timed-out post as the retry policy allows; returns the answer. */
    public String post() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : getParams().entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        while (true) {
            try {
                return postOnce(bytes);
            } catch (SocketTimeoutException timeout) {
                if (!retryPolicy.retry()) {
                    throw timeout;
                }
                addMarker("retry");
            }
        }
    }

    private String postOnce(byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(retryPolicy.timeoutMs);
            connection.setReadTimeout(retryPolicy.timeoutMs);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("The report form answered " + code);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(answer);
            }
            return answer.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}
