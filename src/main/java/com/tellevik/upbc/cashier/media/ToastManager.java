/*
 * Keeps at most one MediaPlayer in a field, guarded by the instance lock that show and cancel
 * share. Players are built on the application context, so a prompt outlives the screen that asked
 * for it.
 */
package com.tellevik.upbc.cashier.media;

import android.media.MediaPlayer;

import com.Telvirex.Driver.base.BaseApplication;

/**
 * Plays the short voice prompts kept as raw sounds (order taken, set out, cancelled ...). One prompt plays
 * at a time: a new one stops the one still playing.
 */
public class ToastManager {
    private static final ToastManager INSTANCE = new ToastManager();

    private MediaPlayer player;

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    /** Plays the raw sound; a sound that can't be opened is skipped. */
    public synchronized void show(int rawId) {
        cancel();
        try {
            // MediaPlayer.create returns null when the sound can't be prepared; that result and a
            // thrown error both leave player null.
            player = MediaPlayer.create(BaseApplication.getInstance(), rawId);
        } catch (RuntimeException e) {
            player = null;
        }
        if (player != null) {
            // The player releases itself when it ends, but the field still holds it until the next
            // show or cancel.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    public void showToast(int rawId) {
        show(rawId);
    }

    /** Stops the prompt still playing. */
    public synchronized void cancel() {
        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (RuntimeException ignored) {
                // already released when it completed
            }
            player = null;
        }
    }
}
