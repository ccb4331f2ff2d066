/*
 * Shows a full-screen promotion with a close button and an install button, and flips a stored ad
 * counter each time it is created. The counter lives in the private "counterad" preferences.
 * BottomActivity.onBackPressed reads the same counter to decide whether to launch this screen or
 * show its exit dialog.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AdActivity_ extends Activity {
    Button installButton, closeButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_saver_ad);
        closeButton = findViewById(R.id.close);
        installButton = findViewById(R.id.install);
        closeButton.setOnClickListener(new AdCloseListener(this));
        installButton.setOnClickListener(new AdInstallListener(this));
        SharedPreferences pref = getSharedPreferences("counterad", MODE_PRIVATE);

        // Parsing assumes "counter" already holds a number. BottomActivity only launches this
        // screen after storing one, and an empty value would make parseInt throw.
        String cval = pref.getString("counter","");
        int c = Integer.parseInt(cval);
        // Toggle the counter between 0 and 1
        if (c != 0){
            c = 0;
        }else {
            c = 1;
        }
        // Storing 1 means the next gated back press in BottomActivity resets it to 0 and shows the
        // exit dialog instead of this screen again; apply() writes in the background.
        SharedPreferences.Editor editPref = getSharedPreferences("counterad", MODE_PRIVATE).edit();
        editPref.putString("counter", String.valueOf(c));
        editPref.apply();
    }
    public  void  enableInterstitialAd(View view){

    }
}
