/*
 * Main activity that hosts one fragment at a time in frame_layout, switched by BottomNavListener
 * through the shared currentFragment field. At start it shows the settings fragment when launched
 * with a "val" extra. Otherwise it shows the home fragment if this app's keyboard is enabled, or
 * the enable fragment if not. Back presses may first be diverted to AdActivity_ through a counter
 * in the "counterad" preferences, and otherwise end in an exit dialog.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1.KeyboardSettingsFragment;

public class BottomActivity extends AppCompatActivity {

    /**
     * Written by onCreate and BottomNavListener just before each fragment transaction; it holds
     * the fragment last placed in the frame.
     */
    Fragment currentFragment = null;
    FirebaseAnalytics analytics;
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavListener(this);

    InputMethodManager inputMethodManager;
    String packageName;
    BackPressGate backPressGate;

    /**
     * Returns true as soon as any enabled input method belongs to this app's package, and false
     * when none does, including when the enabled list is empty.
     */
    public boolean isKeyboardEnabled() {
        boolean isThisKeyboardSet = false;
        packageName = getPackageName();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo input : inputMethodManager.getEnabledInputMethodList()) {
            if (input.getPackageName().equals(packageName)) {
                isThisKeyboardSet = true;
                break;
            }
        }
        return isThisKeyboardSet;
    }

    @Override
    public void onBackPressed() {
        // Counter cycle while the gate allows it: empty is set to "1", 1 becomes 0, and 0 launches
        // AdActivity_, which sets it back to 1. So the exit dialog appears on the first two gated
        // presses and the ad on the third.
        if (backPressGate.shouldShowAd()) {
            SharedPreferences pref = this.getSharedPreferences("counterad",
                    Context.MODE_PRIVATE);
            if (pref.getString("counter","").equals("")) {
                SharedPreferences.Editor editPref = this.getSharedPreferences(
                        "counterad", Context.MODE_PRIVATE).edit();
                editPref.putString("counter", "1");
                editPref.apply();
            }else {
                // Re-reads the same preference; the value is non-empty here because the empty case
                // was handled above.
                int c = Integer.parseInt((this.getSharedPreferences("counterad",
                        Context.MODE_PRIVATE)).getString("counter", ""));
                if (c == 1) {
                    SharedPreferences.Editor editPref = this.getSharedPreferences(
                            "counterad", Context.MODE_PRIVATE).edit();
                    editPref.putString("counter", String.valueOf(0));
                    editPref.apply();
                } else {
                    // Returning here skips the exit dialog, so the user sees the promotion
                    // instead; AdActivity_ then flips the counter from 0 to 1.
                    Intent intent = new Intent(BottomActivity.this, AdActivity_.class);
                    startActivity(intent);
                    return;
                }
            }
        }
        showExitDialog();

    }
    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must pick exit, stay or
     * rate.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                BottomActivity.this);
        builder.setMessage("Are you sure you want to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new ExitClickListener());
        builder.setNegativeButton("No", new NoClickListener());
        builder.setNeutralButton("Rate us", new RateUsListener());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    class ExitClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            BottomActivity.this.finish();
        }
    }

    class NoClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * Opens this app's store page, trying the market: scheme first and falling back to the web
     * page when no app handles it.
     */
    class RateUsListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            try {
                Uri uri = Uri.parse("market://details?id="
                        + getPackageName());
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(rateAppIntent);
            } catch (ActivityNotFoundException ex) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + getPackageName());
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(rateAppIntent);
            }
        }



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.khmerkeyboard);

        backPressGate = new BackPressGate(this);

        BottomNavigationView navigation = findViewById(R.id.navigation);

        navigation.setOnNavigationItemSelectedListener(navListener);

        //Manually displaying the first fragment
        String fromIntroScreen = getIntent().getStringExtra("val");

        // Any non-null "val" extra selects the settings fragment; its content is not examined.
        if (fromIntroScreen != null) {
            currentFragment = KeyboardSettingsFragment.newInstance();
        } else {
            currentFragment = isKeyboardEnabled() ? KeyboardHomeFragment.newInstance() : KeyboardEnableFragment.newInstance();
        }

        // Replaces whatever is in frame_layout with the chosen fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, currentFragment);
        transaction.commit();
    }
}
