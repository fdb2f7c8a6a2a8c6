package app.quiz;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class FormSubmitRequest extends StringRequest {
    public FormSubmitRequest(Response.Listener listener, Response.ErrorListener errorListener, String answer1, String answer2, String answer3, String answer4, String answer5) {
        super(listener, errorListener);
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.answer5 = answer5;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> entries = new HashMap<>();
        entries.put("entry.490744541", answer1);
        entries.put("entry.1801747077", answer2);
        entries.put("entry.725722891", answer3);
        entries.put("entry.415977519", answer4);
        entries.put("entry.173936516", answer5);
        return entries;
    }

    public final String answer1;
    public final String answer2;
    public final String answer3;
    public final String answer4;
    public final String answer5;
}
