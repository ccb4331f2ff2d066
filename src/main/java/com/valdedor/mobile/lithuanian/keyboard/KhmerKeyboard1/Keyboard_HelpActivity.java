/*
 * Shows the help screen with a banner ad and an up button in the action bar. Lifecycle calls are
 * forwarded to the AdView: it is paused in onPause, resumed in onResume and on configuration
 * changes, and destroyed on back or in onDestroy. Tapping the up button runs the same back
 * handling.
 */
package com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valdedor.mobile.lithuanian.keyboard.R;

public class Keyboard_HelpActivity extends AppCompatActivity {

    AdView adView;

    @Override
    public void onBackPressed() {
        if (adView != null) {
            adView.destroy();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (adView != null) {
            adView.resume();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.khmerkeyboard_activity_help);
        setTitle("How To Start");
        this.adView = (AdView) findViewById(R.id.ad_banner);
        // The banner is looked up only after setContentView, since findViewById needs the content
        // view to be in place first.
        this.adView.loadAd(new AdRequest.Builder().build());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item other than the up button goes to the default handling; for the up button,
        // returning true marks the event as consumed.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
