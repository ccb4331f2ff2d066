/*
 * Robolectric tests of the settings tab inside BottomActivity, the key-sound screen and the help
 * screen. settingsTab builds a fresh BottomActivity with the settings extra on each call, so a
 * second call shows whether the switch states are read back from what KeyboardSettings stored.
 * opened taps an entry and reads, from the application's shadow, the class of the activity that
 * the tap started.
 */
package com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.valdedor.mobile.lithuanian.keyboard.BottomActivity;
import com.valdedor.mobile.lithuanian.keyboard.Keyboard_ThemeActivity;
import com.valdedor.mobile.lithuanian.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static View settingsTab() {
        BottomActivity activity = Robolectric.buildActivity(BottomActivity.class,
                new Intent().putExtra("val", "settings")).setup().get();
        // Idling the main looper commits the fragment transaction before the frame is searched for
        // switches.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.frame_layout);
    }

    private static String opened(View entry) {
        entry.performClick();
        // Throws if the tap started nothing, because getNextStartedActivity then returns null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsTabSwitchesAreSavedAndShownAgainAndEntriesOpenTheirScreens() {
        View tab = settingsTab();
        CompoundButton sound = tab.findViewById(R.id.switch_sound);
        // Sound starts switched on. One tap each turns sound and suggestions off while vibration
        // stays on, and the stored values must say the same.
        assertTrue(sound.isChecked());
        sound.performClick();
        ((CompoundButton) tab.findViewById(R.id.switch_suggestions)).performClick();
        KeyboardSettings settings = new KeyboardSettings(tab.getContext());
        assertFalse(settings.isKeySoundEnabled() || settings.isSuggestionsEnabled());
        assertTrue(settings.isKeyVibrateEnabled());

        // A new activity must show the saved states again.
        tab = settingsTab();
        assertFalse(((CompoundButton) tab.findViewById(R.id.switch_sound)).isChecked());
        assertTrue(((CompoundButton) tab.findViewById(R.id.switch_vibrate)).isChecked());
        assertEquals(Keyboard_ThemeActivity.class.getName(), opened(tab.findViewById(R.id.text_themes)));
        assertEquals(Keyboard_SoundSettingsActivity.class.getName(), opened(tab.findViewById(R.id.text_sounds)));
        assertEquals(Keyboard_HelpActivity.class.getName(), opened(tab.findViewById(R.id.text_help)));
    }

    @Test
    public void keySoundPlaysOnTouchAndIsSavedOnTap() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Every source gets 100 ms of media info, so the shadow player can prepare and start any
        // sound file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Keyboard_SoundSettingsActivity activity = Robolectric.buildActivity(Keyboard_SoundSettingsActivity.class).setup().get();
        View wood = activity.findViewById(R.id.text_wood);

        long now = SystemClock.uptimeMillis();
        // A touch down on the wood entry plays its sound at once: exactly one MediaPlayer is
        // created and it is in the started state.
        wood.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        // A tap, unlike the touch, saves wood.mp3 as the key sound and closes the screen.
        wood.performClick();
        assertEquals("wood.mp3", new KeyboardSettings(activity).getSoundName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpScreenShowsHowToStart() {
        Keyboard_HelpActivity activity = Robolectric.buildActivity(Keyboard_HelpActivity.class).setup().get();
        assertEquals("How To Start", activity.getTitle());
        // Back on the help screen must finish it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
