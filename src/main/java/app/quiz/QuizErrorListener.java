package app.quiz;

import network.Response;

import com.calvevel.comptiaaplus.QuizActivity;

/**
 * Holds the quiz activity that request errors belong to.
 */
public final class QuizErrorListener implements Response.ErrorListener {
    public QuizErrorListener(QuizActivity quizActivity) {
        activity = quizActivity;
    }

    public final QuizActivity activity;
}
