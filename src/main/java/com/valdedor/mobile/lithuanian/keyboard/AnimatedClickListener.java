/*
 * Handles taps on the keyboard-enable screen by playing a Tada animation on the tapped layout and
 * acting only when it ends. At the end it shows the fragment's interstitial if one is loaded.
 * Otherwise it opens the system input method settings and broadcasts to Keyboard_DialogReceiver.
 * It then attaches an InputSettingsAdListener, which repeats the settings step once the ad is
 * closed.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.animation.Animator;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class AnimatedClickListener implements View.OnClickListener {

    final KeyboardEnableFragment fragment;
    final RelativeLayout layout;

    AnimatedClickListener(KeyboardEnableFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Duration is 700 ms with a repeat count of 1, so the settings screen or ad appears only
        // after the animation finishes.
        YoYo.with(Techniques.Tada).onEnd(new AnimationEndCallback()).duration(700).repeat(1).playOn(layout);
    }

    class AnimationEndCallback implements YoYo.AnimatorCallback {

        /**
         * Exposes the enclosing listener so InputSettingsAdListener can reach the fragment through
         * the callback it receives.
         */
        final AnimatedClickListener outer = AnimatedClickListener.this;

        @Override
        public void call(Animator animator) {

            if (fragment.interstitialAd.isLoaded()) {
                fragment.interstitialAd.show();
            } else {
                // Request code 0 is the one KeyboardEnableFragment.onActivityResult checks to see
                // whether the keyboard was enabled.
                fragment.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                Intent intent = new Intent(fragment.getActivity(), Keyboard_DialogReceiver.class);
                intent.setAction("com.receiver.dialog");
                fragment.getActivity().sendBroadcast(intent);
            }

            // Installed on every animation end, replacing any earlier listener; it runs after
            // show(), but before the user can close the ad.
            fragment.interstitialAd.setAdListener(new InputSettingsAdListener(this));
        }
    }

}
