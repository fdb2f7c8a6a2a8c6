/*
 * Shows a short "Unable to send" toast on the given quiz activity whenever the request fails,
 * without reading the error.
 */
package app.quiz;

import android.widget.Toast;

import com.android.volley.Response;

import com.calvevel.comptiaaplus.QuizActivity;

public final class QuizErrorListener implements Response.ErrorListener {
    public QuizErrorListener(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    public final QuizActivity activity;

    @Override
    public final void onErrorResponse(Exception error) {
        Toast.makeText(activity, "Unable to send", Toast.LENGTH_SHORT).show();
    }
}
