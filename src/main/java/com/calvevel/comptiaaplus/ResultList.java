/*
 * Shows the result of one page of a quiz topic: for each question, its text, the text of the
 * correct option and an icon for a correct, wrong or skipped answer. onCreate reads the page
 * index, the per-question statuses, the topic and the score from the intent extras. It also loads
 * a banner ad sized to the screen width and an interstitial ad. The score is saved as the page's
 * best when it beats the one already stored. Once loaded, the interstitial is shown when Back is
 * pressed.
 */
package com.calvevel.comptiaaplus;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.Question;
import app.quiz.QuestionRepository;
import app.quiz.ResultListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class ResultList extends AppCompatActivity {

    public TextView totalScoreView;
    public ProgressBar progressBar;
    /**
     * Score of the page just finished, taken from the intent.
     */
    public int score;
    public String answerStatuses[];
    public String topic;
    /**
     * position is the index of the page of questionsPerPage questions shown here. Together with
     * topic it forms the preferences key that MainActivity also builds.
     */
    public int position, questionsPerPage = 20;
    public SharedPreferences prefs;
    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        Bundle extras = getIntent().getExtras();
        // The caller must put pos, attempt, TOPIC and score. attempt holds one status for each
        // question of the page.
        position = extras.getInt("pos");
        answerStatuses = extras.getStringArray("attempt");
        topic = extras.getString("TOPIC");
        extras.getInt("SetQuestionsCount");
        score = extras.getInt("score");
        extras.getInt("unattempted");
        progressBar = findViewById(R.id.progressBar);
        totalScoreView = findViewById(R.id.txtTotalScore);
        progressBar.setVisibility(View.GONE);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        totalScoreView.setText("RESULT");

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.addView(adView);


        // Initiate a generic request to load it with an ad.
        AdRequest bannerAdRequest = new AdRequest.Builder().build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Ad width in dp is the pixel width divided by the density; for example, 1080 / 3.0 = 360.
        int adWidth = (int) (widthPixels / density);

        // Get an adaptive ad size for the screen width.
        AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(bannerAdRequest);

        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        // Loads asynchronously. On success the callback keeps the ad for onBackPressed; on failure
        // the field stays null, so Back shows nothing.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", interstitialAdRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // interstitialAd stays null until an ad is loaded.
                        interstitialAd = loadedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });


        QuestionRepository questionRepo = new QuestionRepository(this);
        List<Question> allQuestions = questionRepo.getQuestions(topic);
        // A page covers indexes questionsPerPage*position up to, but not including,
        // questionsPerPage*(position+1); for position 2 that is 40 to 59. The topic needs at least
        // that many questions, or subList throws.
        List<Question> questions = allQuestions.subList(questionsPerPage*position,questionsPerPage*(position+1));

        //saving score in shared Preferences
        prefs = getSharedPreferences(topic, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Only a higher score replaces the saved one, so each key keeps the page's best score,
        // which MainActivity.getAnsweredCount then sums.
        int previousScore = prefs.getInt(topic + position, 0);
        if (score > previousScore) {
            editor.putInt(topic + position, score);
            editor.apply();
        }
        // Arrays with one entry per status. The loop reads questions.get(i), so there can be no
        // more statuses than there are questions on the page.
        String titles[] = new String[answerStatuses.length];
        String questionTexts[] = new String[answerStatuses.length];
        Integer imageId[] = new Integer[answerStatuses.length];
        String correctAnswers[] = new String[answerStatuses.length];
        for (int i = 0; i < answerStatuses.length; i++) {
            titles[i] = "QUESTION: " + (i + 1);
            questionTexts[i] = "QUESTION: " + questions.get(i).question;
            // The answer letter is matched to its option text regardless of case; any other answer
            // value is shown as it stands.
            if (questions.get(i).answer.equalsIgnoreCase("a")) {
                correctAnswers[i] = "CORRECT ANSWER: " + questions.get(i).optionA;
            } else if (questions.get(i).answer.equalsIgnoreCase("b")) {
                correctAnswers[i] = "CORRECT ANSWER: " + questions.get(i).optionB;
            } else if (questions.get(i).answer.equalsIgnoreCase("c")) {
                correctAnswers[i] = "CORRECT ANSWER: " + questions.get(i).optionC;
            } else if (questions.get(i).answer.equalsIgnoreCase("d")) {
                correctAnswers[i] = "CORRECT ANSWER: " + questions.get(i).optionD;
            } else{
                correctAnswers[i] = "CORRECT ANSWER: " + questions.get(i).answer;
            }
            // A status other than the three below leaves that icon entry null.
            switch (answerStatuses[i]) {
                case "correct":
                    imageId[i] = R.drawable.tick;
                    break;
                case "incorrect":
                    imageId[i] = R.drawable.cross;
                    break;
                case "un":
                    imageId[i] = R.drawable.alertlarge;
                    break;
            }

        }
        ResultListAdapter adapter = new ResultListAdapter(ResultList.this, titles, questionTexts, imageId, answerStatuses, correctAnswers);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only if it has loaded by now; Back then continues as usual
        // either way.
        if (interstitialAd != null) {
            interstitialAd.show(ResultList.this);
        }
        super.onBackPressed();
    }
}
