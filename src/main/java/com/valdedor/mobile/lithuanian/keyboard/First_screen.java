/*
 * Splash activity whose logo tap leads to BottomActivity via FirstScreenClickListener, with a
 * banner ad loaded into its layout on creation.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class First_screen extends AppCompatActivity {

    ImageView logoView;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);
        logoView = findViewById(R.id.imgView2);
        logoView.setOnClickListener(new FirstScreenClickListener(this));
        adView = findViewById(R.id.adView);
        // A plain request with no targeting options; the banner fills when the ad network
        // responds.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
