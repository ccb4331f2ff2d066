/*
 * Loads an interstitial ad and shows it as soon as it finishes loading, unless adShown is true.
 * Both fields are static, so every caller shares the most recently created ad.
 */
package com.valdedor.mobile.lithuanian.keyboard.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valdedor.mobile.lithuanian.keyboard.R;

public class AdManager {
    public static InterstitialAd interstitialAd;
    /**
     * When true, a loaded ad is not shown.
     */
    public static Boolean adShown = false;


    public static void showAd(Context context){
        loadInterstitial(context);
    }

    public static void loadInterstitial(Context context){

        // Each call replaces the shared ad. The listener is attached after loadAd and reads the
        // static field, so it acts on whichever ad is current when the callback runs.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstial_Add));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdLoadListener());

    }

    static class AdLoadListener extends AdListener
    {
        @Override public void onAdClosed() { super.onAdClosed(); }

        @Override public void onAdLoaded() {
            super.onAdLoaded(); if(interstitialAd.isLoaded()){
            Log.d("chek_IN", "chek_IN"+interstitialAd);
            if(!adShown) {

                Log.d("chek_ad_loaded", "chek_ad_loaded"+interstitialAd);

                interstitialAd.show();
            }
            }
        }

    }
}
