/*
 * Handles bottom navigation taps for BottomActivity. Home and settings choose a new fragment and
 * fall through to a shared transaction that puts it in frame_layout. "More" and "share" start
 * external screens and return early, so the visible fragment stays unchanged.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1.KeyboardSettingsFragment;
import com.valdedor.mobile.lithuanian.keyboard.util.FontHelper;

class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
   final BottomActivity activity;
    BottomNavListener( BottomActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.navigation_home:
                // Home also creates the analytics instance, may show the rating prompt and sets
                // the app's default font before choosing the fragment.
                activity.analytics = FirebaseAnalytics.getInstance(activity);

                // The RateDialog constructor decides by itself whether to show, using a launch
                // count with period 6, and bumps that count on every home tap.
                new RateDialog(activity, 6);

                FontHelper.setDefaultFont(activity, "DEFAULT", "fonts/simpo.ttf");

                // Uses the same enabled-keyboard check as BottomActivity.onCreate, so home shows
                // the enable screen until this keyboard is turned on.
                activity.currentFragment = activity.isKeyboardEnabled() ? KeyboardHomeFragment.newInstance() : KeyboardEnableFragment.newInstance();
                break;

            case R.id.navigation_setting:
                activity.currentFragment = KeyboardSettingsFragment.newInstance();
                break;

            case R.id.navigation_more:
                // Sets the static KeyboardHomeFragment flag before leaving for the store page; a
                // missing handler only produces a toast.
                KeyboardHomeFragment.externalLaunch = true;
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "Unable to find market app", Toast.LENGTH_LONG).show();

                }

                return true;

            case R.id.navigation_share:
                KeyboardHomeFragment.externalLaunch = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared text embeds a web store link built from this app's package name.
                String shareBody = "Download Urdu Keyboard for free : \n http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                String shareSub = "Subject here";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                activity.startActivity(Intent.createChooser(sendIntent, "Sharing Option"));
                return true;

            // Unknown items still return true so the tap is accepted, but no fragment transaction
            // runs.
            default:
                return true;
        }

        // Reached only from the home and settings cases, which set currentFragment first.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, activity.currentFragment);
        transaction.commit();
        return true;
    }
}
