package com.valdedor.mobile.lithuanian.keyboard;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdLoadListener extends AdListener {
    final EnableClickListener enableClick;
    AdLoadListener(EnableClickListener enableClick){
        this.enableClick = enableClick;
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
        enableClick.fragment.showInputMethodPicker();
        enableClick.fragment.adView.loadAd(new AdRequest.Builder().build());
    }
}
