package com.garratra.quiz4t2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup: each test gets a fresh application, so the activities' static context follows it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        MainActivity.context = app;
        ResultActivity.context = app;
        BgmPlayerS.mediaPlayer = null;
        BgmPlayerS.oSpeed = 1.0f;
        BgmPlayerS.oPitch = 1.0f;
        // The host says what the raw tracks are; Robolectric decodes no media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A phone that the user taps is in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The next activity started, checked to be of the given class. */
    Intent started(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The colour a view shows: its solid shape's colour or its plain background colour. */
    static int colour(View view) {
        Drawable background = view.getBackground();
        return background instanceof GradientDrawable
                ? ((GradientDrawable) background).getColor().getDefaultColor()
                : ((ColorDrawable) background).getColor();
    }

    int colour(int colourRes) {
        return ((GradientDrawable) app.getDrawable(colourRes)).getColor().getDefaultColor();
    }
}
