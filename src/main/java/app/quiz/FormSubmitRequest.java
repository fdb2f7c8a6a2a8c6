/*
 * A Volley string request that carries five feedback strings about a quiz question. Volley sends
 * them as form parameters, each under a fixed entry key, when it builds the request body.
 * Responses and failures go to the listeners given to the constructor.
 */
package app.quiz;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class FormSubmitRequest extends StringRequest {
    public FormSubmitRequest(Response.Listener listener, Response.ErrorListener errorListener, String appName, String reason, String question, String choice, String comment) {
        super(listener, errorListener);
        this.appName = appName;
        this.reason = reason;
        this.question = question;
        this.choice = choice;
        this.comment = comment;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new map is built on each call, and a null field goes in as a null value.
        HashMap<String, String> entries = new HashMap<>();
        entries.put("entry.490744541", appName);
        entries.put("entry.1801747077", reason);
        entries.put("entry.725722891", question);
        entries.put("entry.415977519", choice);
        entries.put("entry.173936516", comment);
        return entries;
    }

    public final String appName;
    public final String reason;
    public final String question;
    public final String choice;
    public final String comment;
}
