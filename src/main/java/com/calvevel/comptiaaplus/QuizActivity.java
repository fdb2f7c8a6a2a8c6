/*
 * Runs one multiple-choice quiz set for a topic. onCreate cuts the topic's questions down to the
 * set chosen by the launching intent. The option buttons then keep at most one choice selected.
 * The next button takes two presses per question: the first checks the choice and marks it with a
 * tick or cross, and the second scores it and loads the following question through loadQuestion.
 * Shared fields hold the selection flags, the answerChecked phase flag, the counters and the
 * question index, and resetOptions clears them for every new question. After the last question of
 * the set, the results go to ResultList, while ads, sounds, text zoom and a question-report dialog
 * sit around this loop.
 */
package com.calvevel.comptiaaplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.quiz.FormSubmitRequest;
import app.quiz.Question;
import app.quiz.QuestionRepository;
import app.quiz.QuizErrorListener;
import app.quiz.QuizSuccessListener;

import java.util.List;

public class QuizActivity extends Activity {

    public ProgressBar progressBar;
    public TextView questionNumberText;
    public TextView questionText;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    public Button nextButton;
    public ImageButton soundButton, reportButton, zoomInButton, zoomOutButton;
    public InterstitialAd interstitialAd;
    public AdView adView;
    /**
     * Every sound in this class is started only while this is true; soundButton flips it.
     */
    public Boolean soundEnabled = true;
    /**
     * Selects the next button's phase: false means the next press checks the selected option, true
     * means it scores the question and moves on. resetOptions sets it back to false.
     */
    public Boolean answerChecked = false;
    public List<Question> questions;
    public Question currentQuestion;
    /**
     * At most one of these four flags is true at a time, and it matches selectedOption (A=1
     * through D=4). Both are cleared together in resetOptions.
     */
    public boolean optionASelected = false;
    public boolean optionBSelected = false;
    public boolean optionCSelected = false;
    public boolean optionDSelected = false;
    /**
     * Holds 0 when nothing is selected and 1 to 4 for options A to D. This value also picks the
     * branch in both switches of the next button and is sent as the choice in a report.
     */
    public int selectedOption = 0;
    public MediaPlayer correctSound, clickSound, wrongSound, cheerSound1, cheerSound2, cheerSound3, cheerSound4;
    public RequestQueue requestQueue;
    /**
     * Counts loadQuestion calls, including the first one in onCreate, so that every fifth loaded
     * question shows an interstitial.
     */
    public int questionsLoaded = 0;
    /**
     * This one value sets the slice size, the progress bar maximum, the length of the attempt
     * array and the end-of-set test.
     */
    public int questionsPerSet = 20; // Change this to the number of questions per set
    /**
     * Increases only in the scoring pass of the next button, so a question that is checked and
     * then advanced counts once.
     */
    public int correctCount = 0;
    public int unattemptedCount = 0;
    /**
     * Zero-based position in the sliced set. It is shown to the user as questionIndex + 1, so
     * index 0 appears as "QUESTION NO: 1".
     */
    public int questionIndex = 0;
    /**
     * Slot in the attempt array for the current question. It moves up right after questionIndex
     * does, so during a check pass the two are equal.
     */
    public int attemptIndex = 0;
    public String topic;

    /**
     * Puts a tick on every button whose label equals the answer, ignoring case, or whose letter
     * the answer names. The four tests are independent, so more than one button can be ticked if
     * several match. It is called after a wrong choice so the right option shows next to the
     * cross.
     */
    public final void highlightCorrectAnswer() {
        if (currentQuestion.answer.equalsIgnoreCase(optionAButton.getText().toString())
                || currentQuestion.answer.equals("a")
                || currentQuestion.answer.equals("A")) {
            markCorrect(optionAButton);
        }
        if (currentQuestion.answer.equalsIgnoreCase(optionBButton.getText().toString())
                || currentQuestion.answer.equals("b")
                || currentQuestion.answer.equals("B")) {
            markCorrect(optionBButton);
        }
        if (currentQuestion.answer.equalsIgnoreCase(optionCButton.getText().toString())
                || currentQuestion.answer.equals("c")
                || currentQuestion.answer.equals("C")) {
            markCorrect(optionCButton);
        }
        if (currentQuestion.answer.equalsIgnoreCase(optionDButton.getText().toString())
                || currentQuestion.answer.equals("d")
                || currentQuestion.answer.equals("D")) {
            markCorrect(optionDButton);
        }
    }

    /**
     * Shows currentQuestion, which the caller must set first. resetOptions runs before the new
     * text is set, so the selection, marks and disabled state from the previous question do not
     * carry over.
     */
    public final void loadQuestion() {
        questionsLoaded++;
        resetOptions();
        questionNumberText.setText("QUESTION NO: " + (questionIndex + 1));
        questionText.setText(currentQuestion.question + "\n\n");
        optionAButton.setText(currentQuestion.optionA);
        optionBButton.setText(currentQuestion.optionB);
        optionCButton.setText(currentQuestion.optionC);
        optionDButton.setText(currentQuestion.optionD);

        // Show the pending interstitial every fifth question and preload the next one
        if (questionsLoaded % 5 == 0) {
            // interstitialAd stays null until a load succeeds, and it is set back to null when a
            // load fails, so nothing is shown in those cases.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
            // A new load starts right after showing. Its callbacks replace the field later, off
            // this call, so the next fifth question can use a fresh ad.
            AdRequest interstitialAdRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    this,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    interstitialAdRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd loadedAd) {
                            QuizActivity.this.interstitialAd = loadedAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                        }
                    });
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        progressBar = findViewById(R.id.progressBarMainQuiz);
        questionNumberText = findViewById(R.id.txtQuestionNo);
        questionText = findViewById(R.id.txtQuestion);
        nextButton = findViewById(R.id.btnNext);
        optionAButton = findViewById(R.id.btnOptnA);
        optionBButton = findViewById(R.id.btnOptnB);
        optionCButton = findViewById(R.id.btnOptnC);
        optionDButton = findViewById(R.id.btnOptnD);
        soundButton = findViewById(R.id.btnSound);
        reportButton = findViewById(R.id.btnReport);
        zoomInButton = findViewById(R.id.btnZoomIn);
        zoomOutButton = findViewById(R.id.btnZoomOut);

        // This queue is used only by the report dialog's send action.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        correctSound = MediaPlayer.create(this, R.raw.tick);
        clickSound = MediaPlayer.create(this, R.raw.click);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
        cheerSound1 = MediaPlayer.create(this, R.raw.zupp1);
        cheerSound2 = MediaPlayer.create(this, R.raw.zupp4);
        cheerSound3 = MediaPlayer.create(this, R.raw.zupp5);
        cheerSound4 = MediaPlayer.create(this, R.raw.zupp6);

        QuestionRepository questionRepository = new QuestionRepository(this);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        // The banner is built in code and added to the container from the layout.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units for the adaptive
        // banner. For example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        // Starts the first interstitial load early, so an ad may be ready by the fifth question or
        // by a back press.
        InterstitialAd.load(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                interstitialAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        QuizActivity.this.interstitialAd = loadedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
        // Get extras from intent
        Bundle extras = getIntent().getExtras();
        topic = extras.getString("TOPIC");
        int pos = extras.getInt("pos");

        getSharedPreferences(topic, MODE_PRIVATE);

        // One status string per question in the set. It is filled at attemptIndex by the next
        // button and handed to ResultList.
        String[] attempt = new String[questionsPerSet];

        questions = questionRepository.getQuestions(topic);
        progressBar.setMax(questionsPerSet);
        // Starts at 1 of questionsPerSet so the first question already shows progress.
        progressBar.setProgress(1);
        // Keeps set number pos, with the end index exclusive. For example, pos 2 keeps items 40 to
        // 59. The topic list must hold at least questionsPerSet * (pos + 1) questions, or subList
        // throws.
        questions = questions.subList(questionsPerSet * pos, questionsPerSet * (pos + 1));

        currentQuestion = questions.get(questionIndex);
        loadQuestion();

        // Pressing an unselected option selects it and clears the other three flags. Pressing the
        // option that is already selected deselects it through resetOptions. The same pattern
        // repeats for B, C and D with values 2, 3 and 4.
        optionAButton.setOnClickListener(v -> {
            if (!optionASelected) {
                selectOption(optionAButton);
                selectedOption = 1;
                optionASelected = true;
                optionBSelected = false;
                optionCSelected = false;
                optionDSelected = false;
            } else {
                if (soundEnabled) {
                    clickSound.start();
                }
                selectedOption = 0;
                resetOptions();
            }
        });

        optionBButton.setOnClickListener(v -> {
            if (!optionBSelected) {
                selectOption(optionBButton);
                selectedOption = 2;
                optionASelected = false;
                optionBSelected = true;
                optionCSelected = false;
                optionDSelected = false;
            } else {
                if (soundEnabled) {
                    clickSound.start();
                }
                selectedOption = 0;
                resetOptions();
            }
        });

        optionCButton.setOnClickListener(v -> {
            if (!optionCSelected) {
                selectOption(optionCButton);
                selectedOption = 3;
                optionASelected = false;
                optionBSelected = false;
                optionCSelected = true;
                optionDSelected = false;
            } else {
                if (soundEnabled) {
                    clickSound.start();
                }
                selectedOption = 0;
                resetOptions();
            }
        });

        optionDButton.setOnClickListener(v -> {
            if (!optionDSelected) {
                selectOption(optionDButton);

                selectedOption = 4;
                optionASelected = false;
                optionBSelected = false;
                optionCSelected = false;
                optionDSelected = true;
            } else {
                if (soundEnabled) {
                    clickSound.start();
                }
                selectedOption = 0;
                resetOptions();
            }
        });

        // Each press does nothing but show a toast unless a connected network is present. With a
        // choice made and not yet checked, the press checks it. Otherwise it scores the question
        // and advances. Pressing with nothing selected skips straight to the advance branch, where
        // selectedOption 0 falls to the default case and counts the question as unattempted.
        nextButton.setOnClickListener(view -> {
            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            boolean isConnected = (networkInfo != null && networkInfo.isConnected());

            if (isConnected) {
                // The progress is set from questionIndex before the index changes. For example,
                // any press on the first question (index 0) sets the bar to 2.
                progressBar.setProgress(questionIndex + 2);
                if (!answerChecked && (optionASelected || optionBSelected || optionCSelected || optionDSelected)) {
                    nextButton.setText("NEXT");

                    answerChecked = true;

                    // Locks the choice once it has been checked; resetOptions enables the buttons
                    // again for the next question.
                    optionAButton.setEnabled(false);
                    optionBButton.setEnabled(false);
                    optionCButton.setEnabled(false);
                    optionDButton.setEnabled(false);

                    // Checks the choice by comparing the answer with the option's label, ignoring
                    // case, or with its letter. It then plays a sound, marks the button, and
                    // writes a status for this question's slot.
                    switch (selectedOption) {
                        case 1:
                            String optionAValue = optionAButton.getText().toString();
                            if (currentQuestion.answer.equalsIgnoreCase(optionAValue)
                                    || currentQuestion.answer.equalsIgnoreCase("a")
                                    || currentQuestion.answer.equals("A")) {
                                if (soundEnabled) {
                                    correctSound.start();
                                }
                                markCorrect(optionAButton);
                                // This status is provisional. The scoring pass writes the same
                                // slot again before attemptIndex moves on.
                                attempt[attemptIndex] = "correct";
                            } else {
                                if (soundEnabled) {
                                    wrongSound.start();
                                }
                                markWrong(optionAButton);
                                // After a wrong choice, the cross goes on the chosen button and a
                                // tick goes on the correct one.
                                highlightCorrectAnswer();
                                attempt[attemptIndex] = "2";
                            }
                            break;

                        case 2:
                            String optionBValue = optionBButton.getText().toString();
                            if (currentQuestion.answer.equalsIgnoreCase(optionBValue)
                                    || currentQuestion.answer.equals("b")
                                    || currentQuestion.answer.equals("B")) {
                                if (soundEnabled) {
                                    correctSound.start();
                                }
                                markCorrect(optionBButton);
                                attempt[attemptIndex] = "correct";
                            } else {
                                if (soundEnabled) {
                                    wrongSound.start();
                                }
                                markWrong(optionBButton);
                                highlightCorrectAnswer();
                                attempt[attemptIndex] = "2";
                            }
                            break;

                        case 3:
                            String optionCValue = optionCButton.getText().toString();
                            if (currentQuestion.answer.equalsIgnoreCase(optionCValue)
                                    || currentQuestion.answer.equals("c")
                                    || currentQuestion.answer.equals("C")) {
                                if (soundEnabled) {
                                    correctSound.start();
                                }
                                markCorrect(optionCButton);
                                attempt[attemptIndex] = "correct";
                            } else {
                                if (soundEnabled) {
                                    wrongSound.start();
                                }
                                markWrong(optionCButton);
                                highlightCorrectAnswer();
                                attempt[attemptIndex] = "2";
                            }
                            break;
                        case 4:
                            String optionDValue = optionDButton.getText().toString();
                            if (currentQuestion.answer.equalsIgnoreCase(optionDValue)
                                    || currentQuestion.answer.equals("d")
                                    || currentQuestion.answer.equals("D")) {
                                if (soundEnabled) {
                                    correctSound.start();
                                }
                                markCorrect(optionDButton);
                                attempt[attemptIndex] = "correct";
                            } else {
                                if (soundEnabled) {
                                    wrongSound.start();
                                }
                                markWrong(optionDButton);
                                highlightCorrectAnswer();
                                attempt[attemptIndex] = "2";
                            }
                            break;

                        default:
                            unattemptedCount++;
                            attempt[attemptIndex] = "un";
                    }

                } else {
                    // In the advance pass, the index moves first, so the cheer sound and the end
                    // test below use the number of questions now finished.
                    questionIndex++;
                    if (questionIndex <= questionsPerSet) {
                        if (soundEnabled) {
                            // Picks a cheer sound by the new index. For example, 12 is divisible
                            // by 4 and plays the first sound, 6 fails the %4 test but passes %3,
                            // 10 reaches %2, and 7 falls through to the fourth.
                            if (questionIndex % 4 == 0) {
                                cheerSound1.start();
                            } else if (questionIndex % 3 == 0) {
                                cheerSound2.start();
                            } else if (questionIndex % 2 == 0) {
                                cheerSound3.start();
                            } else {
                                cheerSound4.start();
                            }
                        }

                        // Scores the same choice that the check pass judged, this time increasing
                        // correctCount. For example, picking a correct option B gives a tick on
                        // CHECK, and then NEXT raises correctCount from 0 to 1 and stores
                        // "correct".
                        switch (selectedOption) {
                            case 1:
                                String optionAValue = optionAButton.getText().toString();
                                if (currentQuestion.answer.equalsIgnoreCase(optionAValue)
                                        || currentQuestion.answer.equals("a")
                                        || currentQuestion.answer.equals("A")) {
                                    correctCount++;
                                    attempt[attemptIndex] = "correct";
                                } else {
                                    highlightCorrectAnswer();
                                    attempt[attemptIndex] = "incorrect";
                                }
                                break;

                            case 2:
                                String optionBValue = optionBButton.getText().toString();
                                if (currentQuestion.answer.equalsIgnoreCase(optionBValue)
                                        || currentQuestion.answer.equals("b")
                                        || currentQuestion.answer.equals("B")) {
                                    correctCount++;
                                    attempt[attemptIndex] = "correct";
                                } else {
                                    attempt[attemptIndex] = "incorrect";
                                }
                                break;

                            case 3:
                                String optionCValue = optionCButton.getText().toString();
                                if (currentQuestion.answer.equalsIgnoreCase(optionCValue)
                                        || currentQuestion.answer.equals("c")
                                        || currentQuestion.answer.equals("C")) {
                                    correctCount++;
                                    attempt[attemptIndex] = "correct";
                                } else {
                                    attempt[attemptIndex] = "incorrect";
                                }
                                break;
                            case 4:
                                String optionDValue = optionDButton.getText().toString();
                                if (currentQuestion.answer.equalsIgnoreCase(optionDValue)
                                        || currentQuestion.answer.equals("d")
                                        || currentQuestion.answer.equals("D")) {
                                    correctCount++;
                                    attempt[attemptIndex] = "correct";
                                } else {
                                    attempt[attemptIndex] = "incorrect";
                                }
                                break;
                            default:
                                unattemptedCount++;
                                attempt[attemptIndex] = "un";
                        }

                        // When questionIndex reaches questionsPerSet, the question just scored was
                        // the last one. The score, the unattempted count, the statuses and the
                        // topic and pos are passed on so the result screen can refer to this set.
                        if (questionIndex == questionsPerSet) {
                            Intent showResultActivityIntent = new Intent(QuizActivity.this, ResultList.class);
                            Bundle dataBundle = new Bundle();
                            dataBundle.putInt("score", correctCount);
                            dataBundle.putInt("unattempted", unattemptedCount);
                            dataBundle.putInt("SetQuestionsCount", questionsPerSet);
                            dataBundle.putStringArray("attempt", attempt);
                            dataBundle.putString("TOPIC", topic);
                            dataBundle.putInt("pos", pos);

                            showResultActivityIntent.putExtras(dataBundle);
                            startActivity(showResultActivityIntent);
                            // Finishing removes the quiz from the back stack, so returning from
                            // the results does not reopen a finished set.
                            finish();
                        }
                        attemptIndex++;
                    }
                    // This guard stops questions.get from reading one past the end of the slice
                    // after the last question.
                    if (questionIndex < questionsPerSet) {
                        currentQuestion = questions.get(questionIndex);
                        loadQuestion();
                    }
                }
            } else {
                Toast.makeText(
                        QuizActivity.this,
                        "Please connect to Internet, App requires light Internet for Questions",
                        Toast.LENGTH_LONG)
                        .show();
            }
        });

        // Flips soundEnabled and swaps the button icon to match; sounds already playing are not
        // stopped.
        soundButton.setOnClickListener(view -> {
            if (soundEnabled) {
                soundEnabled = false;
                soundButton.setImageResource(R.drawable.unmuteblack);
            } else {
                soundEnabled = true;
                soundButton.setImageResource(R.drawable.muteblack);
            }
        });

        zoomInButton.setOnClickListener(view -> {
            // getTextSize returns pixels, so each tap adds 4 px. For example, 48 px becomes 52 px
            // on the question and all four options.
            questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionText.getTextSize() + 4);
            optionAButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionAButton.getTextSize() + 4);
            optionBButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionBButton.getTextSize() + 4);
            optionCButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionCButton.getTextSize() + 4);
            optionDButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionDButton.getTextSize() + 4);
        });

        zoomOutButton.setOnClickListener(view -> {
            // Uses the same pixel step as zoom in, here taking off 4 px per tap.
            questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionText.getTextSize() - 4);
            optionAButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionAButton.getTextSize() - 4);
            optionBButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionBButton.getTextSize() - 4);
            optionCButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionCButton.getTextSize() - 4);
            optionDButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionDButton.getTextSize() - 4);
        });

        // Opens a dialog with a reason list and a comment box for reporting the current question.
        // The try only covers building and showing the dialog; the send action runs later when its
        // button is pressed.
        reportButton.setOnClickListener(view -> {
            try {
                final CharSequence[] reportReasons =
                        new CharSequence[]{
                                "Wrong Question/format", "Wrong Answer", "Outdated question",
                                "Wrong category"
                        };
                final EditText text = new EditText(QuizActivity.this);
                text.setHint("  Enter text here");
                text.setHintTextColor(Color.parseColor("#DE3163"));
                AlertDialog.Builder builder = new AlertDialog.Builder(QuizActivity.this);

                builder.setTitle("Report Question\n");
                // A one-element array lets the list listener change the chosen reason from inside
                // the anonymous class. Its starting value matches the item preselected below.
                final String[] reasons = {"Wrong Answer"};
                // Item 1 is preselected, so sending without touching the list reports "Wrong
                // Answer".
                builder.setSingleChoiceItems(
                        reportReasons,
                        1,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        reasons[0] = "Wrong Question";
                                        break;

                                    case 1:
                                        reasons[0] = "Wrong Answer";
                                        break;

                                    case 2:
                                        reasons[0] = "Outdated question";
                                        break;

                                    case 3:
                                        reasons[0] = "Wrong category";
                                        break;
                                }
                            }
                        });
                // The comment box becomes the dialog body beneath the reason list.
                builder.setView(text);
                builder.setPositiveButton(
                        "Send Report",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Collects the app name, the chosen reason, the current question
                                // text, the selected option number (0 if none) and the comment,
                                // then queues them as one form request.
                                String msg = String.valueOf(text.getText());
                                String appName = getString(R.string.app_name);
                                String reason = reasons[0];
                                String question = currentQuestion.question;
                                // The selection is reported as it stands when the dialog is sent,
                                // so a report made before choosing an option sends "0".
                                String choice = Integer.toString(selectedOption);
                                msg = "msg users comment: " + msg;
                                FormSubmitRequest reportRequest = new FormSubmitRequest(new QuizSuccessListener(QuizActivity.this), new QuizErrorListener(QuizActivity.this), appName, reason, question, choice, msg);
                                // Gives the request a 50000 ms timeout, one retry, and a backoff
                                // multiplier of 1.0.
                                reportRequest.retryPolicy =
                                        new DefaultRetryPolicy(
                                                50000, 1, 1.0f);
                                // Enqueue the report, routing it to the network or cache queue
                                reportRequest.requestQueue = requestQueue;
                                // The request is added to the queue's shared set of current
                                // requests under that set's lock. It is given a sequence number
                                // before it goes onto a dispatch queue, so it is tracked by the
                                // time it is handed off.
                                synchronized (requestQueue.currentRequests) {
                                    requestQueue.currentRequests.add(reportRequest);
                                }
                                reportRequest.sequence = requestQueue.sequenceGenerator.incrementAndGet();
                                reportRequest.addMarker("add-to-queue");
                                requestQueue.sendRequestEvent(reportRequest, 0);
                                // Requests not marked for caching go straight to the network
                                // queue; the rest go through the cache queue.
                                if (!reportRequest.shouldCache) {
                                    requestQueue.networkQueue.add(reportRequest);
                                } else {
                                    requestQueue.cacheQueue.add(reportRequest);
                                }
                                Toast.makeText(QuizActivity.this, "Sending error report.", Toast.LENGTH_SHORT)
                                        .show();
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception e) {
                // Any exception while building or showing the report dialog ends in this short
                // toast instead.
                Toast.makeText(
                        getApplicationContext(),
                        "Unable to send",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * Resets all four backgrounds and then highlights only the given button, and relabels the next
     * button as CHECK. The selection flags and selectedOption are left for the caller to set.
     */
    public final void selectOption(Button option) {
        if (soundEnabled) {
            clickSound.start();
        }
        optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionDButton.setBackgroundResource(R.drawable.btnbordernormal);
        option.setBackgroundResource(R.drawable.btnborderselected);
        nextButton.setText("CHECK");
    }

    /**
     * Puts the question screen back to its unselected, unchecked state. It runs from loadQuestion
     * for every new question and when the user deselects an option.
     */
    public final void resetOptions() {
        selectedOption = 0;
        optionASelected = false;
        optionBSelected = false;
        optionCSelected = false;
        optionDSelected = false;
        answerChecked = false;

        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);

        nextButton.setText("NEXT");
        // Removes any tick or cross icon left on the option labels from the last check.
        optionAButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        optionBButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        optionCButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        optionDButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionDButton.setBackgroundResource(R.drawable.btnbordernormal);
    }

    /**
     * Adds a cross icon to the right of the given button's label. It also returns all four
     * backgrounds to normal, so the icons alone show the result.
     */
    public final void markWrong(Button button) {
        Drawable img = getResources().getDrawable(R.drawable.cross);
        // Scales the icon to 28% of its own size. For example, a 100 by 100 image is drawn at 28
        // by 28.
        img.setBounds(0, 0, (int) (img.getIntrinsicWidth() * 0.28), (int) (img.getIntrinsicHeight() * 0.28));
        button.setCompoundDrawables(null, null, img, null);
        optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionDButton.setBackgroundResource(R.drawable.btnbordernormal);
    }

    /**
     * Same steps as markWrong but with the tick icon; highlightCorrectAnswer and a correct check
     * both use it.
     */
    public final void markCorrect(Button button) {
        Drawable img = getResources().getDrawable(R.drawable.tick);
        img.setBounds(0, 0, (int) (img.getIntrinsicWidth() * 0.28), (int) (img.getIntrinsicHeight() * 0.28));
        button.setCompoundDrawables(null, null, img, null);
        optionAButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionBButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionCButton.setBackgroundResource(R.drawable.btnbordernormal);
        optionDButton.setBackgroundResource(R.drawable.btnbordernormal);
    }

    @Override
    public final void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        super.onBackPressed();
    }

    /**
     * Releases the seven sound players that onCreate made, when the quiz closes.
     */
    @Override
    public final void onDestroy() {
        correctSound.release();
        clickSound.release();
        wrongSound.release();
        cheerSound1.release();
        cheerSound2.release();
        cheerSound3.release();
        cheerSound4.release();
        super.onDestroy();
    }
}
