/*
 * Drives MainActivity under Robolectric, with the saved tab (TDATA "qSwitch", 1 to 5) and mode
 * (TDATA "qmontan", true for words) deciding which list shows. The tests cover tab buttons,
 * swipes, mode buttons, the intents an entry tap sends, the records button, and how Back and Home
 * stop the music. Each activity is built from an intent carrying "qmPosition", and what it starts
 * or stops is read from the application's shadow queues.
 */
package com.garratra.quiz4t2;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    /**
     * Tab buttons in tab order, so index i belongs to tab i + 1.
     */
    private static final int[] TABS = {R.id.t0Button, R.id.t1Button, R.id.t2Button, R.id.t3Button, R.id.t4Button};

    /**
     * setup() takes the activity through create, start and resume, so its list is filled before
     * the test reads it.
     */
    private MainActivity start(int qmPosition) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("qmPosition", qmPosition)).setup().get();
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.mainlistView);
    }

    /**
     * Checks that the tab is saved, the list has the given number of entries, and only that tab's
     * button uses the highlighted drawable. For example, tab 3 expects color_mmbtn2 on t2Button
     * and color_mmbtn on the other four.
     */
    private void assertTab(MainActivity activity, int tab, int entries) {
        assertEquals(tab, prefs("TDATA").getInt("qSwitch", 0));
        assertEquals(entries, list(activity).getAdapter().getCount());
        for (int i = 0; i < TABS.length; i++) {
            int drawable = i == tab - 1 ? R.drawable.color_mmbtn2 : R.drawable.color_mmbtn;
            assertEquals(colour(drawable), colour(activity.findViewById(TABS[i])));
        }
    }

    @Test
    public void launcherStartsSavedTabAndModeAtGivenPosition() {
        prefs("TDATA").edit().putInt("qSwitch", 3).putBoolean("qmontan", true).apply();
        // Uses the manifest's launcher intent rather than a hand-built one, so this also checks
        // that MainActivity is the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                launch.putExtra("qmPosition", 10)).setup().get();
        // The scroll to the given position is checked only after queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();

        // Saved tab 3 in word mode shows 44 entries, scrolled so row 10 is first.
        assertTab(activity, 3, 44);
        assertEquals(10, list(activity).getFirstVisiblePosition());
        assertEquals(colour(R.drawable.color_menubtn2), colour(activity.findViewById(R.id.tango)));
        assertEquals(colour(R.drawable.color_menubtn), colour(activity.findViewById(R.id.mondai)));
        // Opening the main screen starts the music service.
        assertEquals(BgmPlayerS.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsListFromTheTop() {
        MainActivity activity = start(10);
        int[] entries = {70, 14, 34, 23, 21};
        // The list starts at row 10, and each click from tab 5 down to 1 must still leave it at
        // row 0, so every tab change resets the scroll.
        for (int tab = 5; tab >= 1; tab--) {
            activity.findViewById(TABS[tab - 1]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTab(activity, tab, entries[tab - 1]);
            assertEquals(0, list(activity).getFirstVisiblePosition());
        }
    }

    /**
     * Sends a down, a halfway move and an up 100 ms apart along the height 300, from fromX to toX,
     * drifting driftY vertically.
     */
    private static void fling(ListView list, float fromX, float toX, float driftY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300 + driftY / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 300 + driftY, 0));
    }

    @Test
    public void swipeMovesOneTabAndStaysWithinOneToFive() {
        prefs("TDATA").edit().putInt("qSwitch", 2).apply();
        MainActivity activity = start(0);
        // A leftward fling (x 400 to 100) from tab 2 goes to tab 1; the second one stays there, so
        // 1 is the lower bound.
        fling(list(activity), 400, 100, 0);
        assertTab(activity, 1, 70);
        fling(list(activity), 400, 100, 0);
        assertTab(activity, 1, 70);
        // Five rightward flings from tab 1 would pass tab 5 but stop there, the upper bound.
        for (int i = 0; i < 5; i++) {
            fling(list(activity), 100, 400, 0);
        }
        assertTab(activity, 5, 21);
        // With a vertical drift of 150 the same leftward fling changes nothing, so a gesture
        // moving that far vertically is not taken as a tab swipe.
        fling(list(activity), 400, 100, 150);
        assertTab(activity, 5, 21);
    }

    @Test
    public void modeButtonsSaveModeAndRestartScreen() {
        MainActivity activity = start(0);
        // The word-mode button saves true and restarts the screen: this one finishes and a new
        // MainActivity is started, built here from that intent.
        activity.findViewById(R.id.tango).performClick();
        assertTrue(prefs("TDATA").getBoolean("qmontan", false));
        assertTrue(activity.isFinishing());
        MainActivity words = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        // Word mode shows 93 entries, where the question mode built below shows 70.
        assertEquals(93, list(words).getAdapter().getCount());
        // Splits off the number as MainCustomAdapter does, so this is the text row 4 shows.
        assertEquals("挨拶①～④ (49)　おはよう、はじめまして....", list(words).getAdapter().getItem(4).toString().split(",", 2)[1]);

        words.findViewById(R.id.mondai).performClick();
        assertEquals(false, prefs("TDATA").getBoolean("qmontan", true));
        MainActivity questions = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        assertEquals(70, list(questions).getAdapter().getCount());
    }

    @Test
    public void entryOpensWordsInWordModeAndQuizInQuestionMode() {
        prefs("TDATA").edit().putBoolean("qmontan", true).apply();
        MainActivity words = start(0);
        // Row 4 in word mode is quiz 5. The intent carries its number, its name, and a file name
        // built from the number with three digits.
        shadowOf(list(words)).performItemClick(4);
        Intent tango = started(TangoActivity.class);
        assertEquals(5, tango.getIntExtra("qNum", 0));
        assertEquals("挨拶①～④", tango.getStringExtra("qName"));
        assertEquals("cquiz005.csv", tango.getStringExtra("qCsv"));
        assertTrue(words.isFinishing());

        prefs("TDATA").edit().putBoolean("qmontan", false).putInt("qSwitch", 2).apply();
        MainActivity questions = start(0);
        // In question mode on tab 2, row 13 is quiz 123, so quiz numbers are not row positions.
        shadowOf(list(questions)).performItemClick(13);
        Intent quiz = started(QuizActivity.class);
        assertEquals(123, quiz.getIntExtra("qNum", 0));
        assertEquals("その他の乗り物", quiz.getStringExtra("qName"));
        assertEquals("cquiz123.csv", quiz.getStringExtra("qCsv"));
        // The list started at row 0, and that position goes along so Back from the quiz can return
        // there.
        assertEquals(0, quiz.getIntExtra("qmPosition", -1));
    }

    @Test
    public void everyEntryOfBothModesOpensAQuizFileOfFourLinesOrMore() {
        // Taps every entry of every tab in both modes; readCsv throws on a missing file, and four
        // lines let every question fill all four buttons when their words differ.
        for (boolean wordMode : new boolean[]{true, false}) {
            prefs("TDATA").edit().putBoolean("qmontan", wordMode).apply();
            MainActivity activity = start(0);
            for (int tab : TABS) {
                activity.findViewById(tab).performClick();
                for (int i = 0; i < list(activity).getAdapter().getCount(); i++) {
                    shadowOf(list(activity)).performItemClick(i);
                    // Taking each started intent off the queue here means the next tap's check
                    // sees only its own intent.
                    String csv = started(wordMode ? TangoActivity.class : QuizActivity.class).getStringExtra("qCsv");
                    assertTrue(csv, QuizActivity.readCsv(app, csv).size() >= 4);
                }
            }
        }
    }

    @Test
    public void resultButtonOpensRecordsAtFirstVisibleRow() {
        // Starting at row 7 and idling lets the list reach that row before the records button
        // sends its first visible row.
        MainActivity activity = start(7);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnresult).performClick();
        assertEquals(7, started(ResultActivity.class).getIntExtra("qmPosition", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backStopsMusicAndCloses() {
        MainActivity activity = start(0);
        pressBack(activity);
        // Back stops the music service as well as finishing the screen.
        assertEquals(BgmPlayerS.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeStopsMusicAndEndsProcessOnBothScreens() {
        MainActivity main = start(0);
        assertHomeExits();
        main.finish();
        Robolectric.buildActivity(ResultActivity.class).setup();
        assertHomeExits();
    }

    /**
     * The Home key arrives as the system close-dialogs broadcast with reason "homekey". Each
     * screen must end the process with exit status 0 and stop the music.
     */
    private void assertHomeExits() {
        SecurityManager old = System.getSecurityManager();
        // A manager that allows every permission but turns System.exit into an exception lets the
        // test read the exit status instead of losing the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only if no receiver called System.exit while the looper ran.
            fail("the process did not end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager comes back even when the test fails, so later tests run without
            // the exit trap.
            System.setSecurityManager(old);
        }
        assertEquals(BgmPlayerS.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
