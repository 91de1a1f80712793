/*
 * Drives the settings dialog from both MainActivity and ResultActivity to show that each control
 * writes its choice to shared preferences and that a dialog opened later on either screen reads it
 * back. Voice, highlight and switch settings go to the DATA preferences and the music choice goes
 * to TDATA. Speed and pitch also reach static fields of BgmPlayerS, which the quiz's speech uses.
 * The music buttons act on BgmPlayerS.mediaPlayer, so that test creates the service before opening
 * any dialog.
 */
package com.garratra.quiz4t2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings dialog, opened with onClickOS on the main screen and on the records screen. */
public class SettingsDialogTest extends AppTest {
    /**
     * Finds the views in the screen's window whose text matches that label, clicks the first one,
     * and returns the dialog the click showed, failing if it is not showing.
     */
    private Dialog open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ArrayList<View> settings = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(settings, "設定", View.FIND_VIEWS_WITH_TEXT);
        settings.get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private int on() {
        return Color.parseColor(app.getString(R.string.color_hatuonon));
    }

    private int off() {
        return Color.parseColor(app.getString(R.string.color_hatuonoff));
    }

    /**
     * Each listed button must show the on colour if it is the chosen one and the off colour
     * otherwise, so only one button of the group is highlighted.
     */
    private void assertChosen(Dialog dialog, int chosen, int... ids) {
        for (int id : ids) {
            assertEquals(id == chosen ? on() : off(), colour(dialog.findViewById(id)));
        }
    }

    @Test
    public void hatuOnAndKiriOnAreSavedHighlightedAndRestored() {
        // Fresh preferences show hatuOn1 and kiriOff as chosen; the clicks then store 2 and 1 and
        // move the highlight.
        Dialog main = open(MainActivity.class);
        assertChosen(main, R.id.hatuOn1, R.id.hatuOn1, R.id.hatuOn2, R.id.hatuOn3);
        assertChosen(main, R.id.kiriOff, R.id.kiriOn1, R.id.kiriOn2, R.id.kiriOff);
        main.findViewById(R.id.hatuOn2).performClick();
        main.findViewById(R.id.kiriOn1).performClick();
        assertEquals(2, prefs("DATA").getInt("qhatuOn", 0));
        assertEquals(1, prefs("DATA").getInt("qkiriOn", 0));
        assertChosen(main, R.id.hatuOn2, R.id.hatuOn1, R.id.hatuOn2, R.id.hatuOn3);

        // A dialog on the records screen starts from the values the main screen saved, and its own
        // clicks overwrite them for the next main dialog.
        Dialog records = open(ResultActivity.class);
        assertChosen(records, R.id.hatuOn2, R.id.hatuOn1, R.id.hatuOn2, R.id.hatuOn3);
        assertChosen(records, R.id.kiriOn1, R.id.kiriOn1, R.id.kiriOn2, R.id.kiriOff);
        records.findViewById(R.id.hatuOn3).performClick();
        records.findViewById(R.id.kiriOn2).performClick();
        assertEquals(3, prefs("DATA").getInt("qhatuOn", 0));
        assertEquals(2, prefs("DATA").getInt("qkiriOn", 0));

        Dialog again = open(MainActivity.class);
        assertChosen(again, R.id.hatuOn3, R.id.hatuOn1, R.id.hatuOn2, R.id.hatuOn3);
        assertChosen(again, R.id.kiriOn2, R.id.kiriOn1, R.id.kiriOn2, R.id.kiriOff);
    }

    /**
     * Calls the listener's start and stop around the progress change, as a user drag would, so a
     * listener acting on any of the three callbacks sees the change.
     */
    private static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void speedAndPitchReachTheVoiceAndAreRestored() {
        Dialog main = open(MainActivity.class);
        // In these cases speed and pitch are (progress + 1) / 10, so progress 4 gives 0.5 and 14
        // gives 1.5; both the float and the raw progress are stored.
        drag(main.findViewById(R.id.seekbar), 4);
        drag(main.findViewById(R.id.seekbar2), 14);
        assertEquals(0.5f, BgmPlayerS.oSpeed, 0.001f);
        assertEquals(1.5f, BgmPlayerS.oPitch, 0.001f);
        assertEquals(0.5f, prefs("DATA").getFloat("qoSpeed", 0), 0.001f);
        assertEquals(4, prefs("DATA").getInt("qvSpeed", 0));
        assertEquals(14, prefs("DATA").getInt("qvPitch", 0));
        // onseiBtn1 sets speed 0.4 and pitch 1.1, which the next dialog shows as bar positions 3
        // and 10.
        main.findViewById(R.id.onseiBtn1).performClick();
        assertEquals(0.4f, BgmPlayerS.oSpeed, 0.001f);
        assertEquals(1.1f, prefs("DATA").getFloat("qoPitch", 0), 0.001f);

        Dialog records = open(ResultActivity.class);
        assertEquals(3, ((SeekBar) records.findViewById(R.id.seekbar)).getProgress());
        assertEquals(10, ((SeekBar) records.findViewById(R.id.seekbar2)).getProgress());
        // Progress 19 gives speed 2.0; onseiBtn3 then replaces it with speed 1.4 and pitch 1.2.
        drag(records.findViewById(R.id.seekbar), 19);
        assertEquals(2.0f, prefs("DATA").getFloat("qoSpeed", 0), 0.001f);
        records.findViewById(R.id.onseiBtn3).performClick();
        assertEquals(1.4f, prefs("DATA").getFloat("qoSpeed", 0), 0.001f);
        assertEquals(1.2f, prefs("DATA").getFloat("qoPitch", 0), 0.001f);

        // The next start of the music service loads them, and the quiz speaks with them.
        BgmPlayerS.oSpeed = 1.0f;
        // Resetting both statics to 1.0 means the values checked at the end can come only from the
        // service reloading the saved 1.4 and 1.2 when it is created.
        BgmPlayerS.oPitch = 1.0f;
        Robolectric.buildService(BgmPlayerS.class).create();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, new Intent(app, QuizActivity.class)
                .putExtra("qNum", 1).putExtra("qName", "挨拶①").putExtra("qCsv", "cquiz001.csv")).setup().get();
        // Picking an answer makes the quiz speak, and the shadow's last engine keeps the
        // parameters that were used.
        quiz.findViewById(R.id.choice1).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The request parameters are read from the engine's private mParams field. Rate and pitch
        // there are the saved values times 100: 1.4 gives 140 and 1.2 gives 120.
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        assertEquals(140, params.getInt("rate"));
        assertEquals(120, params.getInt("pitch"));
    }

    @Test
    public void musicButtonsSwitchTrackSaveAndHighlight() {
        // The service is created first so that BgmPlayerS.mediaPlayer exists for the music buttons
        // to drive.
        Robolectric.buildService(BgmPlayerS.class).create();
        Dialog main = open(MainActivity.class);
        int[] buttons = {R.id.ongakuBtn, R.id.ongakuBtn1, R.id.ongakuBtn2, R.id.ongakuBtn3};
        main.findViewById(R.id.ongakuBtn2).performClick();
        assertPlaying(R.raw.bgm2);
        assertEquals(2, prefs("TDATA").getInt("bgmSwitch1", 0));
        // Only ongakuBtn2, at index 2, takes the color_bgmbtn2 background; the other three keep
        // color_bgmbtn.
        for (int i = 0; i < 4; i++) {
            int drawable = i == 2 ? R.drawable.color_bgmbtn2 : R.drawable.color_bgmbtn;
            assertEquals(colour(drawable), colour(main.findViewById(buttons[i])));
        }
        // ongakuBtn stops the player and stores 0; reading with a default of -1 shows that the key
        // was really written.
        main.findViewById(R.id.ongakuBtn).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(BgmPlayerS.mediaPlayer).getState());
        assertEquals(0, prefs("TDATA").getInt("bgmSwitch1", -1));

        // The records dialog reads that 0 and highlights ongakuBtn. Choosing track 3 there carries
        // over to the next main dialog.
        Dialog records = open(ResultActivity.class);
        assertEquals(colour(R.drawable.color_bgmbtn2), colour(records.findViewById(R.id.ongakuBtn)));
        records.findViewById(R.id.ongakuBtn3).performClick();
        assertPlaying(R.raw.bgm3);
        assertEquals(3, prefs("TDATA").getInt("bgmSwitch1", 0));
        Dialog again = open(MainActivity.class);
        assertEquals(colour(R.drawable.color_bgmbtn2), colour(again.findViewById(R.id.ongakuBtn3)));
        assertEquals(colour(R.drawable.color_bgmbtn), colour(again.findViewById(R.id.ongakuBtn)));
    }

    /**
     * A track counts as playing only when the player is running, looping and loaded from the given
     * raw resource.
     */
    static void assertPlaying(int track) {
        assertTrue(BgmPlayerS.mediaPlayer.isPlaying());
        assertTrue(BgmPlayerS.mediaPlayer.isLooping());
        assertEquals(track, shadowOf(BgmPlayerS.mediaPlayer).getSourceResId());
    }

    @Test
    public void switchesAreSavedAndRestored() {
        // ids and keys are parallel arrays: the switch at index i saves under keys[i] in DATA.
        int[] ids = {R.id.compoundButton, R.id.compoundButton2, R.id.compoundButton5, R.id.compoundButton6};
        String[] keys = {"qVoice", "qOx", "qYomi", "qBun"};
        Dialog main = open(MainActivity.class);
        // Each switch starts checked. Unchecking it stores 0, and the -1 default makes a missing
        // key fail rather than pass.
        for (int i = 0; i < ids.length; i++) {
            CompoundButton button = main.findViewById(ids[i]);
            assertTrue(button.isChecked());
            button.setChecked(false);
            assertEquals(0, prefs("DATA").getInt(keys[i], -1));
        }
        // The records dialog must show every switch unchecked, and checking each one stores 1 for
        // the next main dialog to show.
        Dialog records = open(ResultActivity.class);
        for (int i = 0; i < ids.length; i++) {
            CompoundButton button = records.findViewById(ids[i]);
            assertFalse(button.isChecked());
            button.setChecked(true);
            assertEquals(1, prefs("DATA").getInt(keys[i], -1));
        }
        Dialog again = open(MainActivity.class);
        for (int id : ids) {
            assertTrue(((CompoundButton) again.findViewById(id)).isChecked());
        }
    }
}
