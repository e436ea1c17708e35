/*
 * One lazily created instance owns a TextToSpeech engine, built on the first speak call. Until the
 * engine's init callback reports success, speak only stores its text; onReady then sets the
 * language and speaks that text. Both methods are synchronized on the instance, so they never
 * interleave.
 */
package com.tellevik.upbc.cashier.voice;

import android.speech.tts.TextToSpeech;

import com.Telvirex.Driver.base.BaseApplication;

import java.util.Locale;

/**
 * Reads announcements aloud with the system's text-to-speech. A text given before the engine is ready is
 * spoken once it is.
 */
public class VoiceUtil {
    private static VoiceUtil instance;

    private TextToSpeech tts;
    private boolean ready;
    private String pending;

    public static synchronized VoiceUtil getInstance() {
        if (instance == null) {
            instance = new VoiceUtil();
        }
        return instance;
    }

    public synchronized void speak(String text) {
        if (tts == null) {
            tts = new TextToSpeech(BaseApplication.getInstance(), status -> onReady(status == TextToSpeech.SUCCESS));
        }
        if (ready) {
            // QUEUE_FLUSH cuts off whatever is still being spoken.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "announcement");
        } else {
            // Only the latest text waits: of two calls made before the engine is ready, only the
            // second is kept.
            pending = text;
        }
    }

    private synchronized void onReady(boolean ok) {
        ready = ok;
        if (ok) {
            tts.setLanguage(Locale.CHINA);
            if (pending != null) {
                tts.speak(pending, TextToSpeech.QUEUE_FLUSH, null, "announcement");
                pending = null;
            }
        }
    }
}
