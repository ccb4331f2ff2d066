/*
 * Interstitial callbacks that SwitchClickListener attaches to the home fragment's ad; only the
 * close event does any work, and it carries on what the switch click started.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdLoadListener extends AdListener {
    final SwitchClickListener switchClick;
    AdLoadListener(SwitchClickListener switchClick){
        this.switchClick = switchClick;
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
        // After the user dismisses the ad, the input method picker opens, as it would have without
        // an ad. A fresh ad request follows, so a later switch click has a loaded ad to show.
        switchClick.fragment.showInputMethodPicker();
        switchClick.fragment.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
