/*
 * Follows the path from the home list to a topic's set list and into a quiz under Robolectric.
 * Best scores of 19 and 20 for topic 1001's two sets are written to preferences first, so the set
 * list must show them and fill the star only for the full score. Each activity is built from the
 * intent its predecessor started, because Robolectric records started activities rather than
 * launching them.
 */
package com.calvevel.comptiaaplus;

import static com.calvevel.comptiaaplus.MainActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestSeriesTest {

    static int star(ListView list, int position) {
        ImageView star = list.getChildAt(position).findViewById(R.id.iconStar);
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeOpensSetListWithBestScoresAndASetStartsItsQuiz() {
        // commit() writes synchronously, so the scores are stored before any activity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("1001", Context.MODE_PRIVATE).edit()
                .putInt("10010", 19).putInt("10011", 20).commit();
        MainActivity home = MainActivityTest.start();
        ListView topics = home.findViewById(R.id.mainList);
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        Intent series = shadowOf(home).getNextStartedActivity();
        assertEquals(TestSeries.class.getName(), series.getComponent().getClassName());
        assertEquals("1001", series.getStringExtra("TOPIC"));

        TestSeries activity = Robolectric.buildActivity(TestSeries.class, series).setup().get();
        ListView sets = activity.findViewById(R.id.listView);
        assertEquals(2, sets.getAdapter().getCount());
        assertEquals("SET 1", row(sets, 0, R.id.title));
        assertEquals("SET 2", row(sets, 1, R.id.title));
        assertEquals("19 Out of 20", row(sets, 0, R.id.txtSubheading));
        assertEquals("20 Out of 20", row(sets, 1, R.id.txtSubheading));
        // A score of 19 of 20 leaves the star empty; only a full 20 of 20 fills it.
        assertEquals(R.drawable.star_empty, star(sets, 0));
        assertEquals(R.drawable.star_filled, star(sets, 1));

        sets.performItemClick(sets.getChildAt(1), 1, 1);
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("1001", quiz.getStringExtra("TOPIC"));
        // pos is the zero-based set index, so clicking the second row sends 1.
        assertEquals(1, quiz.getIntExtra("pos", -1));
    }
}
