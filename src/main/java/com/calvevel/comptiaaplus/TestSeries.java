/*
 * Builds the set list for the topic passed in the intent: it counts that topic's questions,
 * derives how many sets of 20 exist, reads each set's best score from preferences, and hands four
 * parallel arrays to SetListAdapter. Taps go to SeriesItemClickListener with the same topic.
 */
package com.calvevel.comptiaaplus;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.QuestionRepository;
import app.quiz.SeriesItemClickListener;
import app.quiz.SetListAdapter;

/**
 * Lists the full sets of 20 questions of one topic with the best score stored for each; a tap
 * starts that set's quiz.
 */
public class TestSeries extends AppCompatActivity {

    public int questionsPerSet = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series);
        // getExtras() is null when the intent carries no extras, so this screen must be started
        // with a TOPIC extra.
        String topic = getIntent().getExtras().getString("TOPIC");
        // Only full sets are listed, as in MainActivity's page count; the best scores are the ones
        // ResultList stores under topic + set index.
        int sets = new QuestionRepository(this).getQuestionCount(topic) / questionsPerSet;
        SharedPreferences prefs = getSharedPreferences(topic, MODE_PRIVATE);
        String[] titles = new String[sets];
        Integer[] icons = new Integer[sets];
        String[] subheadings = new String[sets];
        Integer[] stars = new Integer[sets];
        for (int i = 0; i < sets; i++) {
            // Keys join the topic and the zero-based set index, e.g. "10011" for set 2 of topic
            // "1001"; a missing key reads as 0.
            int best = prefs.getInt(topic + i, 0);
            titles[i] = "SET " + (i + 1);
            icons[i] = R.drawable.ic_launcher_round;
            subheadings[i] = best + " Out of " + questionsPerSet;
            // Only a perfect 20 fills the star.
            stars[i] = best == questionsPerSet ? R.drawable.star_filled : R.drawable.star_empty;
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new SetListAdapter(this, titles, icons, subheadings, stars));
        listView.setOnItemClickListener(new SeriesItemClickListener(this, topic));
    }
}
