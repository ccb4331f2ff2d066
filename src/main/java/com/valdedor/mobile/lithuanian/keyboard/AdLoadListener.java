package com.valdedor.mobile.lithuanian.keyboard;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdLoadListener extends AdListener {
    final EnableClickListener enableClick;
    AdLoadListener(EnableClickListener enableClick){
        this.enableClick = enableClick;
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
        enableClick.fragment.openNextScreen();
        enableClick.fragment.interstitialAd.a(new AdRequest.Builder().a());
    }
}
