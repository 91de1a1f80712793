/*
 * Runs the music service under Robolectric. One test follows a saved track through a track switch,
 * a volume change and the service's end; the other checks the case with no saved track. AppTest
 * clears the static player before each test, so no player carries over between them.
 */
package com.garratra.quiz4t2;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class BgmPlayerSTest extends AppTest {
    @Test
    public void playsSavedTrackSwitchesSetsVolumeAndStops() {
        // 3 selects the third entry of the track table, R.raw.bgm3.
        prefs("TDATA").edit().putInt("bgmSwitch1", 3).apply();
        ServiceController<BgmPlayerS> service = Robolectric.buildService(BgmPlayerS.class).create();
        SettingsDialogTest.assertPlaying(R.raw.bgm3);
        MediaPlayer first = BgmPlayerS.mediaPlayer;
        BgmPlayerS.start2(1);
        SettingsDialogTest.assertPlaying(R.raw.bgm1);
        // start2 releases the old player before creating the new one, and a released player is in
        // the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        BgmPlayerS.onProgressChanged(60);
        // 60 percent becomes 60 / 100f = 0.6 on each channel.
        assertEquals(0.6f, shadowOf(BgmPlayerS.mediaPlayer).getLeftVolume(), 0.001f);
        MediaPlayer playing = BgmPlayerS.mediaPlayer;
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void noSavedTrackPlaysNothingButHasAPlayerToStop() {
        Robolectric.buildService(BgmPlayerS.class).create();
        assertNotNull(BgmPlayerS.mediaPlayer);
        assertFalse(BgmPlayerS.mediaPlayer.isPlaying());
        // Stopping a created but never started player is a legal call, so returning without an
        // exception is the check.
        BgmPlayerS.mediaPlayer.stop();
    }
}
