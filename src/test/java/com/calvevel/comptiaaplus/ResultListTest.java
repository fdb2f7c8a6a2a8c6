/*
 * Checks the results screen ResultList under Robolectric, where start() builds it for a
 * 20-question attempt on topic 1001 with a given score. The first test matches each row's number,
 * question, answer, icon and background against the question bank, and checks that a stored best
 * score is replaced only by a higher one. The second test checks the banner ad view, and that Back
 * logs one interstitial entry and finishes the activity.
 */
package com.calvevel.comptiaaplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import app.quiz.Question;
import app.quiz.QuestionRepository;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResultListTest {
    static final String[] STATUSES = {"correct", "incorrect", "un"};

    static ResultList start(int score) {
        String[] attempt = new String[20];
        for (int i = 0; i < 20; i++) {
            attempt[i] = STATUSES[i % 3];
        }
        // With statuses cycling by i % 3, "un" falls on indices 2, 5, ..., 17, six in all, which
        // matches the unattempted extra; topic 1001 and set position 0 also fix the preference key
        // read below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultList.class)
                .putExtra("score", score).putExtra("unattempted", 6).putExtra("SetQuestionsCount", 20)
                .putExtra("attempt", attempt).putExtra("TOPIC", "1001").putExtra("pos", 0);
        return Robolectric.buildActivity(ResultList.class, intent).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowEachAnswerAndStatusAndOnlyAHigherScoreIsKept() {
        ResultList result = start(7);
        QuestionRepository repo = new QuestionRepository(result);
        List<Question> bank = repo.getQuestions("1001");
        repo.close();
        ListView list = result.findViewById(R.id.listView);
        assertEquals(20, list.getAdapter().getCount());
        assertTrue(list.getChildCount() > 0);
        int[] icons = {R.drawable.tick, R.drawable.cross, R.drawable.alertlarge};
        int[] colors = {R.color.ltGreen, R.color.ltRed, R.color.ltYellow};
        for (int i = 0; i < 20; i++) {
            View row = list.getAdapter().getView(i, null, list);
            Question q = bank.get(i);
            String[] options = {q.optionA, q.optionB, q.optionC, q.optionD};
            assertEquals("QUESTION: " + (i + 1), text(row, R.id.title));
            assertEquals("QUESTION: " + q.question, text(row, R.id.txtQuest));
            assertEquals("CORRECT ANSWER: " + options[QuizActivityTest.right(q)], text(row, R.id.txtAns));
            ImageView icon = row.findViewById(R.id.icon);
            // Icon and color follow the same i % 3 cycle: index 3 is correct again, so that row
            // expects the tick and light green.
            assertEquals(icons[i % 3], shadowOf(icon.getDrawable()).getCreatedFromResId());
            ColorDrawable background = (ColorDrawable) row.findViewById(R.id.customLayoutBack).getBackground();
            assertEquals(result.getColor(colors[i % 3]), background.getColor());
        }
        // Checks row 2 against a fixed answer text, which does not depend on the loop's lookup
        // through the bank.
        assertEquals("CORRECT ANSWER: RDP", text(list.getAdapter().getView(2, null, list), R.id.txtAns));
        // The best score is kept in preferences file 1001 under key 10010, the topic followed by
        // set position 0; the default of 0 would expose a missing key.
        assertEquals(7, result.getSharedPreferences("1001", Context.MODE_PRIVATE).getInt("10010", 0));
        // A lower score of 5 for the same set must leave the stored 7 in place.
        start(5);
        assertEquals(7, result.getSharedPreferences("1001", Context.MODE_PRIVATE).getInt("10010", 0));
    }

    @Test
    public void bannerShowsAndTheLoadedInterstitialOnBack() {
        ResultList result = start(3);
        FrameLayout container = result.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // Cleared so that the count below sees only what the Back press logs.
        ShadowLog.clear();
        result.onBackPressed();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(result.isFinishing());
    }
}
