package com.garratra.quiz4t2;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Background music. While the service runs, the track saved in TDATA "bgmSwitch1" (1 to 3, 0 for
 * none) plays in a loop. It also holds the voice speed and pitch that the settings dialog sets
 * and the quiz and word screens speak with.
 */
public class BgmPlayerS extends Service {
    static MediaPlayer mediaPlayer;
    static float oSpeed = 1.0f;
    static float oPitch = 1.0f;
    private static final int[] TRACKS = {R.raw.bgm1, R.raw.bgm2, R.raw.bgm3};

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences data = getSharedPreferences("DATA", MODE_PRIVATE);
        oSpeed = data.getFloat("qoSpeed", 1.0f);
        oPitch = data.getFloat("qoPitch", 1.0f);
        int bgmSwitch1 = getSharedPreferences("TDATA", MODE_PRIVATE).getInt("bgmSwitch1", 0);
        if (bgmSwitch1 == 0) {
            // Nothing plays, but the "none" button still finds a player to stop.
            mediaPlayer = MediaPlayer.create(this, TRACKS[0]);
        } else {
            start2(bgmSwitch1);
        }
    }

    /** Plays track 1 to 3 in a loop in place of what plays now. */
    static void start2(int track) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(MyApplication.getInstance(), TRACKS[track - 1]);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    /** Sets the music volume in percent. */
    static void onProgressChanged(int volume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume / 100f, volume / 100f);
        }
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
