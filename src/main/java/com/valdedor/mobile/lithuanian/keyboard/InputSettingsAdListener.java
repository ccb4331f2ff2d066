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
    public void e() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void a(int i) {

    }

    @Override
    public void a() {

        callback.outer.fragment.a(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
        Intent intent = new Intent(callback.outer.fragment.d(), Keyboard_DialogReceiver.class);
        intent.setAction("com.receiver.dialog");
        callback.outer.fragment.d().sendBroadcast(intent);

        callback.outer.fragment.interstitialAd.a(new AdRequest.Builder().a());

    }
}
