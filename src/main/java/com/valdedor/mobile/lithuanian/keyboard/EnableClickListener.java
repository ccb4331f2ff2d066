package com.valdedor.mobile.lithuanian.keyboard;

import android.view.View;

class EnableClickListener implements View.OnClickListener {
    final KeyboardHomeFragment fragment;
    EnableClickListener(KeyboardHomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardHomeFragment.adClicked = true;
        if (fragment.interstitialAd.a()) {
            fragment.interstitialAd.b();
        } else {
            fragment.openNextScreen();
        }

        fragment.interstitialAd.a(new AdLoadListener(this));
    }
}
