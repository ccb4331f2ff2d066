/*
 * Each listener plays its named asset sound through SoundPlayer when a finger touches the view,
 * and still lets the view handle the touch, so the same tap both previews and selects the sound.
 * The subclasses only fix the asset file name, one per key sound offered.
 */
package com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1;

import android.view.MotionEvent;
import android.view.View;

import com.valdedor.mobile.lithuanian.keyboard.util.SoundPlayer;

// Plays a key sound's preview when it is touched, and lets the tap go on to select it.
class SoundTouchListener implements View.OnTouchListener {
    final Keyboard_SoundSettingsActivity activity;
    final String soundName;

    SoundTouchListener(Keyboard_SoundSettingsActivity activity, String soundName) {
        this.activity = activity;
        this.soundName = soundName;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the finger-down event plays, so one tap gives one sound rather than one more for
        // each move or lift event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SoundPlayer.play(activity, soundName);
        }
        // Returning false leaves the event unconsumed, so the view's own click and pressed-state
        // handling still run after the preview.
        return false;
    }
}

/**
 * The name must match a file in the assets; otherwise SoundPlayer only logs the IOException, and
 * the touch stays silent.
 */
class SamsungSoundTouchListener extends SoundTouchListener {
    SamsungSoundTouchListener(Keyboard_SoundSettingsActivity activity) {
        super(activity, "samsung.mp3");
    }
}

class AndroidSoundTouchListener extends SoundTouchListener {
    AndroidSoundTouchListener(Keyboard_SoundSettingsActivity activity) {
        super(activity, "android.mp3");
    }
}

class IphoneSoundTouchListener extends SoundTouchListener {
    IphoneSoundTouchListener(Keyboard_SoundSettingsActivity activity) {
        super(activity, "iphone.mp3");
    }
}

class WoodSoundTouchListener extends SoundTouchListener {
    WoodSoundTouchListener(Keyboard_SoundSettingsActivity activity) {
        super(activity, "wood.mp3");
    }
}

class WaterSoundTouchListener extends SoundTouchListener {
    WaterSoundTouchListener(Keyboard_SoundSettingsActivity activity) {
        super(activity, "water.mp3");
    }
}

class HardSoundTouchListener extends SoundTouchListener {
    HardSoundTouchListener(Keyboard_SoundSettingsActivity activity) {
        super(activity, "hard.mp3");
    }
}

class TypewriterSoundTouchListener extends SoundTouchListener {
    TypewriterSoundTouchListener(Keyboard_SoundSettingsActivity activity) {
        super(activity, "typewriter.mp3");
    }
}
