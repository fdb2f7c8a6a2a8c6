package com.calvevel.comptiaaplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import m2.n2_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static String row(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTopicsWithTotalsAndStartsAds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mainList);
        assertEquals(4, list.getChildCount());
        String[] headings = {"1001", "1002", "Get Ads free version", "Rate This App"};
        for (int i = 0; i < 4; i++) {
            assertEquals(headings[i], row(list, i, R.id.txtHeading));
        }
        assertEquals("0 Out of 40 Questions done", row(list, 0, R.id.txtSubheading));
        assertEquals("0 Out of 20 Questions done", row(list, 1, R.id.txtSubheading));
        assertTrue(n2_2.b().d);
    }

    @Test
    public void homeSumsTheStoredBestSetScores() {
        RuntimeEnvironment.getApplication().getSharedPreferences("1001", Context.MODE_PRIVATE).edit()
                .putInt("10010", 12).putInt("10011", 7).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("19 Out of 40 Questions done", row(activity.findViewById(R.id.mainList), 0, R.id.txtSubheading));
    }
}
