/*
 * Interstitial callbacks used on the keyboard-enable screen. Only closing the ad does anything: it
 * finishes the step that AnimatedClickListener deferred in favour of the ad.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InputSettingsAdListener extends AdListener {

    final AnimatedClickListener.AnimationEndCallback callback;
    InputSettingsAdListener(AnimatedClickListener.AnimationEndCallback callback){
        this.callback = callback;
    }
    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdClosed() {

        // Same steps as the no-ad branch of AnimatedClickListener: open input method settings with
        // request code 0, then broadcast to Keyboard_DialogReceiver.
        callback.outer.fragment.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
        Intent intent = new Intent(callback.outer.fragment.getActivity(), Keyboard_DialogReceiver.class);
        intent.setAction("com.receiver.dialog");
        callback.outer.fragment.getActivity().sendBroadcast(intent);

        // Requests a new ad so the next tap on the enable screen can show one.
        callback.outer.fragment.interstitialAd.loadAd(new AdRequest.Builder().build());

    }
}
