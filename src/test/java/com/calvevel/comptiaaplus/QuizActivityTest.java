/*
 * Robolectric tests that play set 1 of topic 1001 as a user would, starting from the set list so
 * QuizActivity gets the intent TestSeries builds. setUp loads the same topic's questions from the
 * repository, and right() works out which option button is correct, so expected screens come from
 * the bank itself. The tests cover grading and the hand-off to the result screen, offline
 * checking, the sound and text size controls, and when ads are shown.
 */
package com.calvevel.comptiaaplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import app.quiz.Question;
import app.quiz.QuestionRepository;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * The topic's questions in file order; question i of set 1 is bank.get(i).
     */
    List<Question> bank;

    @Before
    public void setUp() {
        QuestionRepository repo = new QuestionRepository(RuntimeEnvironment.getApplication());
        bank = repo.getQuestions("1001");
        repo.close();
    }

    /** Opens set 1 of 1001 by tapping its row in the set list. */
    static QuizActivity startSet1() {
        // The host's part: Robolectric plays no media unless it is told what each source holds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The TOPIC extra and the first row's tap build the intent QuizActivity is then created
        // with.
        Intent series = new Intent(RuntimeEnvironment.getApplication(), TestSeries.class).putExtra("TOPIC", "1001");
        TestSeries list = Robolectric.buildActivity(TestSeries.class, series).setup().get();
        ListView sets = list.findViewById(R.id.listView);
        sets.performItemClick(sets.getChildAt(0), 0, 0);
        return Robolectric.buildActivity(QuizActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /**
     * Maps 0-3 to the A-D buttons.
     */
    static Button option(QuizActivity quiz, int index) {
        return new Button[]{quiz.optionAButton, quiz.optionBButton, quiz.optionCButton, quiz.optionDButton}[index];
    }

    /** Index 0-3 of the right option: the answer's letter or the option with the answer's text. */
    int right(int question) {
        return right(bank.get(question));
    }

    /**
     * The answer matches either an option's text or its letter, both ignoring case; an entry
     * matching neither fails with the answer as its message.
     */
    static int right(Question q) {
        String[] options = {q.optionA, q.optionB, q.optionC, q.optionD};
        for (int i = 0; i < 4; i++) {
            if (q.answer.equalsIgnoreCase(options[i]) || q.answer.equalsIgnoreCase("ABCD".substring(i, i + 1))) {
                return i;
            }
        }
        throw new AssertionError(q.answer);
    }

    static int icon(Button button) {
        // Index 2 of the compound drawables is the right one, where the tick or cross is shown; 0
        // means none is set.
        Drawable end = button.getCompoundDrawables()[2];
        return end == null ? 0 : shadowOf(end).getCreatedFromResId();
    }

    @Test
    public void aWholeSetIsGradedAndHandedToTheResultScreen() {
        QuizActivity quiz = startSet1();
        String[] expected = new String[20];
        for (int i = 0; i < 20; i++) {
            assertEquals("QUESTION NO: " + (i + 1), quiz.questionNumberText.getText().toString());
            assertEquals(bank.get(i).question + "\n\n", quiz.questionText.getText().toString());
            Button rightOption = option(quiz, right(i));
            Button wrongOption = option(quiz, (right(i) + 1) % 4);
            // Questions cycle through four cases: right and checked, wrong and checked, untouched,
            // and wrong tapped twice; over 20 questions that gives 5 correct, 5 incorrect and 10
            // unattempted.
            switch (i % 4) {
                case 0:
                    rightOption.performClick();
                    // Choosing an option turns the NEXT button into CHECK; the first press grades,
                    // and the next press moves on.
                    assertEquals("CHECK", quiz.nextButton.getText().toString());
                    quiz.nextButton.performClick();
                    assertEquals(R.drawable.tick, icon(rightOption));
                    expected[i] = "correct";
                    break;
                case 1:
                    wrongOption.performClick();
                    quiz.nextButton.performClick();
                    // A wrong check marks the chosen button with a cross, still ticks the right
                    // one and disables all four options.
                    assertEquals(R.drawable.cross, icon(wrongOption));
                    assertEquals(R.drawable.tick, icon(rightOption));
                    for (int o = 0; o < 4; o++) {
                        assertFalse(option(quiz, o).isEnabled());
                    }
                    expected[i] = "incorrect";
                    break;
                case 3:
                    wrongOption.performClick();
                    // A second tap on the same option clears the choice, so the button reads NEXT
                    // again and the question counts as unattempted.
                    wrongOption.performClick();
                    assertEquals("NEXT", quiz.nextButton.getText().toString());
                    // fall through: nothing is chosen
                default:
                    expected[i] = "un";
            }
            assertEquals("NEXT", quiz.nextButton.getText().toString());
            quiz.nextButton.performClick();
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultList.class.getName(), result.getComponent().getClassName());
        // score counts only correct answers, and the attempt array holds one word per question in
        // order.
        assertEquals(5, result.getIntExtra("score", -1));
        assertEquals(10, result.getIntExtra("unattempted", -1));
        assertArrayEquals(expected, result.getStringArrayExtra("attempt"));
        assertEquals("1001", result.getStringExtra("TOPIC"));
        // pos is the zero-based set index tapped in the list.
        assertEquals(0, result.getIntExtra("pos", -1));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void offlineNextOnlyShowsTheToast() {
        QuizActivity quiz = startSet1();
        option(quiz, right(0)).performClick();
        ConnectivityManager connectivity = (ConnectivityManager) quiz.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, the check press only shows the toast: nothing is graded, the button still reads
        // CHECK, the options stay enabled and the question does not change.
        quiz.nextButton.performClick();
        assertEquals("Please connect to Internet, App requires light Internet for Questions", ShadowToast.getTextOfLatestToast());
        assertEquals("CHECK", quiz.nextButton.getText().toString());
        assertTrue(quiz.optionAButton.isEnabled());
        assertEquals("QUESTION NO: 1", quiz.questionNumberText.getText().toString());
    }

    @Test
    public void soundCanBeMutedAndTextZoomedIn4PxSteps() {
        QuizActivity quiz = startSet1();
        // One tap mutes: the button then shows the unmuteblack drawable, and a correct check plays
        // no sound.
        quiz.soundButton.performClick();
        assertEquals(R.drawable.unmuteblack, shadowOf(quiz.soundButton.getDrawable()).getCreatedFromResId());
        option(quiz, right(0)).performClick();
        quiz.nextButton.performClick();
        assertFalse(quiz.correctSound.isPlaying());
        // This press moves to question 2 before sound is turned back on.
        quiz.nextButton.performClick();
        quiz.soundButton.performClick();
        assertEquals(R.drawable.muteblack, shadowOf(quiz.soundButton.getDrawable()).getCreatedFromResId());
        option(quiz, right(1)).performClick();
        quiz.nextButton.performClick();
        assertTrue(quiz.correctSound.isPlaying());

        View row = (View) quiz.zoomOutButton.getParent();
        // The zoom-out button must be laid out within its row, not pushed past its right edge.
        assertTrue(quiz.zoomOutButton.getWidth() > 0 && quiz.zoomOutButton.getRight() <= row.getWidth());
        float question = quiz.questionText.getTextSize();
        float option = quiz.optionDButton.getTextSize();
        // Each zoom step changes question and option text by 4 px, and zooming out undoes it
        // exactly.
        quiz.zoomInButton.performClick();
        assertEquals(question + 4, quiz.questionText.getTextSize(), 0.01);
        assertEquals(option + 4, quiz.optionDButton.getTextSize(), 0.01);
        quiz.zoomOutButton.performClick();
        assertEquals(question, quiz.questionText.getTextSize(), 0.01);
        assertEquals(option, quiz.optionDButton.getTextSize(), 0.01);
    }

    @Test
    public void bannerShowsAndTheInterstitialOnTheFifthQuestionAndOnBack() {
        QuizActivity quiz = startSet1();
        FrameLayout container = quiz.findViewById(R.id.ad_view_container);
        // The banner is the container's first child.
        assertTrue(container.getChildAt(0) instanceof AdView);
        ShadowLog.clear();
        // Presses without a choice only advance, so three presses reach question 4 with no
        // interstitial logged.
        for (int i = 0; i < 3; i++) {
            quiz.nextButton.performClick();
        }
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        // The fourth press, opening question 5, logs one interstitial.
        quiz.nextButton.performClick();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // Pending main-looper work runs first; then back logs a second interstitial and finishes
        // the quiz.
        shadowOf(Looper.getMainLooper()).idle();
        quiz.onBackPressed();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(quiz.isFinishing());
    }
}
