/*
 * Each call makes its own MediaPlayer from the asset's file descriptor, prepares it synchronously
 * and starts it. A separate SoundPlayer releases the player when it finishes, so quick presses
 * play overlapping sounds.
 */
package com.valdedor.mobile.lithuanian.keyboard.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

// Plays a sound from the assets once (the key sounds and their previews), then releases the player.
public class SoundPlayer implements MediaPlayer.OnCompletionListener {

    public static void play(Context context, String soundName) {
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor sound = context.getAssets().openFd(soundName)) {
            player.setDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength());
            player.setOnCompletionListener(new SoundPlayer());
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("SoundPlayer", e.toString());
            // When the asset can't be opened or read, the unstarted player is released here, since
            // no completion callback would ever release it.
            player.release();
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
