/*
 * Shows the home screen: a list with two quiz topics and their progress plus two store entries, a
 * navigation drawer, and a menu to reset or refresh. onCreate starts the ads SDK if no one has
 * started it, builds the list's arrays indexed by position, and wires the drawer toggle and the
 * item clicks. Progress comes from the best score of each page, kept in one preferences file per
 * topic under keys made of the topic and the page index. getAnsweredCount sums these scores and
 * the reset dialog zeroes them. Reset and refresh both restart this activity so the list is
 * rebuilt from those values.
 */
package com.calvevel.comptiaaplus;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsFlag;
import com.google.android.gms.ads.internal.AdsFlags;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.ClientSingletons;
import com.google.android.gms.ads.internal.InitializationListener;
import com.google.android.gms.ads.internal.InitializationTask;
import com.google.android.gms.ads.internal.MobileAdsManager;
import com.google.android.gms.ads.internal.SecondaryInitializationTask;
import com.google.android.material.navigation.NavigationView;

import app.quiz.MainListAdapter;
import app.quiz.QuestionRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Reassigned to a topic's preferences by getAnsweredCount and by the reset dialog, so it holds
     * whichever file was opened last.
     */
    public SharedPreferences prefs;
    /**
     * Page size used to turn question counts into page counts. The per-page score keys only line
     * up if ResultList slices its pages with this same size.
     */
    public int questionsPerPage = 20;
    /**
     * Created at field initialization with this activity as its context, before onCreate runs.
     */
    public QuestionRepository questionRepo = new QuestionRepository(this);

    public ListView mainList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        // Initialize the mobile ads SDK, or only queue the callback if it is already starting.
        InitCallback initCallback = new InitCallback();
        MobileAdsManager adsManager = MobileAdsManager.getInstance();
        boolean startInit = false;
        // startInit is set only under stateLock, and only when the SDK is neither initializing nor
        // initialized. isInitializing becomes true in the same step, so later callers only queue
        // their callback.
        synchronized (adsManager.stateLock) {
            if (adsManager.isInitializing) {
                adsManager.initListeners.add(initCallback);
            } else if (!adsManager.isInitialized) {
                adsManager.isInitializing = true;
                adsManager.initListeners.add(initCallback);
                startInit = true;
            } else {
                adsManager.getInitializationStatus();
            }
        }
        // Runs under settingManagerLock. A RemoteException is logged, and initialization continues.
        if (startInit) {
            synchronized (adsManager.settingManagerLock) {
                try {
                    adsManager.createSettingManager(this);
                    adsManager.settingManager.setInitializationListener(new InitializationListener(adsManager));
                    adsManager.settingManager.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException ex) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", ex);
                }
                // Flags are loaded before the reads below, so the choice of thread depends on
                // them.
                AdsFlags.load(this);
                // Three paths: the background executor when both its flag and the
                // background-initialization setting are on, the secondary executor when both its
                // flag and that same setting are on, and otherwise the rest of initialization runs
                // right here on the thread running onCreate. Both executor tasks are handed
                // initCallback.
                if (AdsFlag.INITIALIZE_ON_BACKGROUND.get() && ClientSingletons.INSTANCE.flags.read(AdsFlags.BACKGROUND_INITIALIZATION)) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.BACKGROUND.execute(new InitializationTask(adsManager, this, initCallback));
                } else if (AdsFlag.INITIALIZE_ON_SECONDARY.get() && ClientSingletons.INSTANCE.flags.read(AdsFlags.BACKGROUND_INITIALIZATION)) {
                    AdsExecutors.SECONDARY.execute(new SecondaryInitializationTask(adsManager, this, initCallback));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    adsManager.finishInitialization(this);
                }
            }
        }

        // titles, description, logo and score
        String[] titles = {"1001",
                "1002",
                "Get Ads free version",
                "Rate This App",
        };

        // One icon for each title, in the same order.
        Integer[] imageId = {
                R.drawable.ic_launcher_round,
                R.drawable.ic_launcher_round,
                R.drawable.ic_launcher_round,
                R.drawable.ratings
        };

        // Entries 2 and 3 have no score. The zeros and the totals of 1 keep all arrays the same
        // length as titles, and they are indexed by list position.
        Integer[] score = {
                getAnsweredCount("1001"),
                getAnsweredCount("1002"),
                0, 0
        };

        // For example, 95 questions gives 95 / 10 = 9, then 9 * 10 = 90; the integer division
        // drops the remainder.
        Integer[] total = {
                //rounding down to a multiple of 10
                (questionRepo.getQuestionCount("1001") / 10) * 10,
                (questionRepo.getQuestionCount("1002") / 10) * 10,
                1, 1
        };

        // Row subtitles. For a quiz row they read like "12 Out of 90 Questions done", built from
        // score and total at the same index.
        String[] statuses = {
                score[0] + " Out of " + total[0] + " Questions done",
                score[1] + " Out of " + total[1] + " Questions done",
                "Same app without any Ads", "Review helps us improving :)"
        };
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list leaves the drawer item icons in their own colors.
        navigationView.setItemIconTintList(null);

        // The lines below register the toggle with the drawer and match its icon to the drawer's
        // current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
        // The listener list is created on first use, so it may still be null here.
        if (drawerLayout.listeners == null) {
            drawerLayout.listeners = new ArrayList<>();
        }
        drawerLayout.listeners.add(toggle);
        // Position 1.0 draws the open state and 0.0 draws the closed state, chosen by whether the
        // drawer is open now.
        toggle.setPosition(toggle.drawerLayout.isDrawerOpen() ? 1.0F : 0.0F);
        // The content description names the action a tap would take: close while open, open while
        // closed.
        int descriptionRes = toggle.drawerLayout.isDrawerOpen() ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
        // The warning is logged at most once per toggle, because the flag is set right after it.
        if (!toggle.warnedForDisplayHomeAsUp && !toggle.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon" +
                    " is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedForDisplayHomeAsUp = true;
        }
        toggle.delegate.setActionBarUpIndicator(toggle.slider, descriptionRes);
        navigationView.setNavigationItemSelectedListener(this);

        // The adapter takes the arrays by list position, so each must keep the order of titles.
        MainListAdapter adapter = new MainListAdapter(MainActivity.this, titles, statuses, imageId, score, total);
        mainList = findViewById(R.id.mainList);
        mainList.setAdapter(adapter);

        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                Intent testSeriesIntent = new Intent(MainActivity.this, TestSeries.class);
                Bundle bundle = new Bundle();
                // QUIZ is a default that the two topic cases overwrite; the store cases never pass
                // the bundle on.
                bundle.putString("TOPIC", "QUIZ");
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // Every entry, the store ones included, needs an active connected network; without
                // one, a toast is shown instead.
                boolean isConnected = (cm.getActiveNetworkInfo() != null &&
                        cm.getActiveNetworkInfo().isConnected());
                if (isConnected) {
                    // Positions follow the order of titles, and any other position does nothing.
                    switch (position) {
                        case 0:
                            bundle.putString("TOPIC", "1001");
                            testSeriesIntent.putExtras(bundle);
                            startActivity(testSeriesIntent);
                            break;
                        case 1:
                            bundle.putString("TOPIC", "1002");
                            testSeriesIntent.putExtras(bundle);
                            startActivity(testSeriesIntent);
                            break;
                        case 2:
                            final String appPackageName = "com.calvevel.comptiaaplusadsfree";
                            try {
                                // Opens the store web page of the separate ads-free package. The
                                // flags keep it out of history and open it as its own document in
                                // a new task.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(intent);
                            } catch (ActivityNotFoundException anfe) {
                                // If no activity handles the first intent, the same page is
                                // requested over plain http and without the flags.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                            break;
                        case 3:
                            final String myPackageName = getPackageName();
                            try {
                                // The market scheme targets this app's own listing in an installed
                                // store app; if none can handle it, the web page is opened
                                // instead.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + myPackageName));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(intent);
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + myPackageName)));
                            }
                            break;
                    }

                } else {
                    Toast.makeText(MainActivity.this, "Please connect to Internet, App requires " +
                            "light Internet for Questions", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sums the best scores saved for each page of a topic. Only whole pages count: with 95
     * questions and 20 per page, 95 / 20 = 4 pages, so keys topic+0 to topic+3 are read and the
     * last 15 questions are left out. Missing keys read as 0, so a topic never played gives 0.
     */
    public final int getAnsweredCount(String topic) {
        prefs = getSharedPreferences(topic, MODE_PRIVATE);
        int pages = questionRepo.getQuestionCount(topic) / questionsPerPage;
        int totalAttemptedQuestions = 0;
        for (int i = 0; i < pages; i++) {
            totalAttemptedQuestions += prefs.getInt(topic + i, 0);
        }
        return totalAttemptedQuestions;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes Back first; Back leaves the activity only when the drawer is
        // closed.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen()) {
            drawerLayout.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A drawer item closes the drawer, as Back does.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm");
            builder.setMessage("This will reset all the score related information! Are " + "you sure?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Zeroes every page key that getAnsweredCount reads, using the same page
                    // count, so both topics read 0 afterwards.
                    List<String> topicList = Arrays.asList("1001", "1002");
                    for (int j = 0; j < topicList.size(); j++) {
                        prefs = getSharedPreferences(topicList.get(j), MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        int pages = questionRepo.getQuestionCount(topicList.get(j)) / questionsPerPage;
                        for (int i = 0; i < pages; i++) {
                            editor.putInt(topicList.get(j) + i, 0);
                        }
                        // apply writes to disk in the background, but it updates the in-memory
                        // values at once, so the restarted activity already reads the zeros.
                        editor.apply();
                    }
                    // Restarting this activity rebuilds the list so the zeroed scores show, and
                    // finish removes the old copy from the back stack.
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

            // Choosing NO only closes the dialog and leaves the scores as they are.
            builder.setNegativeButton("NO", new DismissListener());

            AlertDialog alert = builder.create();
            alert.show();

            // The settings item is fully handled here, so it is not passed to the superclass.
            return true;
        }

        // Refresh restarts the activity so the scores are read again. The item is then still
        // passed to the superclass.
        if (id == R.id.action_refresh) {
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent);

            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
