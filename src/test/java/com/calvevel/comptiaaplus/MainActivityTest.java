/*
 * Robolectric tests of the home screen: its list rows, the score totals it derives from stored set
 * scores, what each row tap starts online and offline, the navigation drawer with back handling,
 * and the reset and refresh menu actions. Each test builds a fresh MainActivity through start();
 * preferences written before start show up in the totals, and started activities are read from the
 * shadow's queue.
 */
package com.calvevel.comptiaaplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toolbar;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.google.android.gms.ads.internal.MobileAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the text of view id inside the list row at position, through ResultListTest's text
     * helper.
     */
    static String row(ListView list, int position, int id) {
        return ResultListTest.text(list.getChildAt(position), id);
    }

    @Test
    public void homeShowsTopicsWithTotalsAndStartsAds() {
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.mainList);
        assertEquals(4, list.getChildCount());
        String[] headings = {"1001", "1002", "Get Ads free version", "Rate This App"};
        for (int i = 0; i < 4; i++) {
            assertEquals(headings[i], row(list, i, R.id.txtHeading));
        }
        // Totals count only full sets of 20: 45 questions in 1001 give 40, and 25 in 1002 give 20.
        assertEquals("0 Out of 40 Questions done", row(list, 0, R.id.txtSubheading));
        assertEquals("0 Out of 20 Questions done", row(list, 1, R.id.txtSubheading));
        // Starting the home screen also initializes the mobile ads manager.
        assertTrue(MobileAdsManager.getInstance().isInitialized);
    }

    @Test
    public void homeSumsTheStoredBestSetScores() {
        // Scores sit in a preferences file named after the topic, keyed by topic plus set index,
        // so sets 0 and 1 of 1001 add up to 12+7 = 19.
        RuntimeEnvironment.getApplication().getSharedPreferences("1001", Context.MODE_PRIVATE).edit()
                .putInt("10010", 12).putInt("10011", 7).commit();
        MainActivity activity = start();
        assertEquals("19 Out of 40 Questions done", row(activity.findViewById(R.id.mainList), 0, R.id.txtSubheading));
    }

    static MainActivity start() {
        // setup drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks a row and returns the data of the view intent it started, failing if the started
     * intent is not ACTION_VIEW.
     */
    static Uri tap(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.mainList);
        list.performItemClick(list.getChildAt(position), position, position);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getData();
    }

    @Test
    public void homeTapsOpenTopicsAndStorePagesOnlyOnline() {
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.mainList);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("1002", shadowOf(activity).getNextStartedActivity().getStringExtra("TOPIC"));
        String adsFree = "play.google.com/store/apps/details?id=com.calvevel.comptiaaplusadsfree";
        String rate = "play.google.com/store/apps/details?id=com.calvevel.comptiaaplus";
        // Without activity checking every start succeeds, so the first choice is kept: https for
        // row 2 and a market: link for row 3.
        assertEquals("https://" + adsFree, tap(activity, 2).toString());
        assertEquals("market://details?id=com.calvevel.comptiaaplus", tap(activity, 3).toString());

        // Only a browser for http: the https and market: links find no app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        for (String page : new String[]{adsFree, rate}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + page)), browser);
        }
        assertEquals("http://" + adsFree, tap(activity, 2).toString());
        assertEquals("http://" + rate, tap(activity, 3).toString());

        // A null active network counts as offline: no row, topic or store, starts anything, and a
        // toast asks for a connection instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int position = 0; position < 4; position++) {
            list.performItemClick(list.getChildAt(position), position, position);
        }
        // getNextStartedActivity removes what it returns, so null here means none of the four taps
        // started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please connect to Internet, App requires light Internet for Questions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationButtonOpensTheDrawerAndBackClosesItThenLeaves() {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View drawer = activity.findViewById(R.id.nav_view);
        assertEquals(View.GONE, drawer.getVisibility());
        // The toolbar's navigation button is found as its ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // The toggle icon follows the drawer: progress 1 when open, 0 when closed.
        assertEquals(1.0F, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).progress, 0);
        // The first back closes the drawer without leaving; only the second finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals(0.0F, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).progress, 0);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetAsksAndZeroesEverySetScoreAndRefreshRestarts() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences hardware = context.getSharedPreferences("1001", Context.MODE_PRIVATE);
        SharedPreferences software = context.getSharedPreferences("1002", Context.MODE_PRIVATE);
        hardware.edit().putInt("10010", 12).putInt("10011", 7).commit();
        software.edit().putInt("10020", 20).commit();
        MainActivity activity = start();
        // Cancel runs first and must leave the scores and the activity alone; confirm then zeroes
        // every stored set score in both topics.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            shadowOf(activity).clickMenuItem(R.id.action_settings);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Confirm", shadowOf(dialog).getTitle().toString());
            dialog.getButton(button).performClick();
            // The button's handling is posted to the main looper, so the looper is drained before
            // checking.
            shadowOf(Looper.getMainLooper()).idle();
            if (button == AlertDialog.BUTTON_NEGATIVE) {
                assertEquals(7, hardware.getInt("10011", 0));
                assertFalse(activity.isFinishing());
            }
        }
        // Reset writes 0 rather than removing the keys, since the -1 default is never returned.
        assertEquals(0, hardware.getInt("10010", -1));
        assertEquals(0, hardware.getInt("10011", -1));
        assertEquals(0, software.getInt("10020", -1));
        // Reset restarts MainActivity and finishes this one, and a fresh home screen then shows 0
        // again.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("0 Out of 40 Questions done", row(start().findViewById(R.id.mainList), 0, R.id.txtSubheading));

        MainActivity refreshed = start();
        // Refresh restarts MainActivity the same way.
        shadowOf(refreshed).clickMenuItem(R.id.action_refresh);
        assertEquals(MainActivity.class.getName(), shadowOf(refreshed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(refreshed.isFinishing());
    }
}
