/*
 * Wraps one TextToSpeech engine per screen: the constructor starts it, onInit picks Chinese once
 * it is ready, speak reads the settings on each call, and shutdown ends the engine with its
 * screen.
 */
package com.garratra.quiz4t2;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Speaks Chinese words at the speed and pitch that the settings set in BgmPlayerS. */
class Speaker implements TextToSpeech.OnInitListener {
    private final TextToSpeech tts;

    Speaker(Context context) {
        tts = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.CHINA);
        }
    }

    void speak(String text) {
        // Rate and pitch are read on every call, so a settings change applies to the next word
        // without a new Speaker.
        tts.setSpeechRate(BgmPlayerS.oSpeed);
        tts.setPitch(BgmPlayerS.oPitch);
        // QUEUE_FLUSH cuts off any word still being spoken; the text also serves as the utterance
        // id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    void shutdown() {
        tts.shutdown();
    }
}
