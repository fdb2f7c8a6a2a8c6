/*
 * Shows a short thank-you toast on the given quiz activity once the request succeeds, ignoring the
 * response text.
 */
package app.quiz;

import android.widget.Toast;

import com.android.volley.Response;

import com.calvevel.comptiaaplus.QuizActivity;

public final class QuizSuccessListener implements Response.Listener<String> {
    public QuizSuccessListener(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    public final QuizActivity activity;

    @Override
    public final void onResponse(String response) {
        Toast.makeText(activity, "Report sent, thank you", Toast.LENGTH_SHORT).show();
    }
}
