/*
 * Rating prompt that decides in its constructor whether to show itself. It shows when the stored
 * launch count is a multiple of the given period and the app is not yet marked rated, and it
 * increments the count on every construction either way. Its buttons open this app's web store
 * page and mark the app rated, or simply dismiss the prompt.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valdedor.mobile.lithuanian.keyboard.util.AppPreferences;

import java.util.ArrayList;

public class RateDialog extends Dialog implements View.OnClickListener {

    Context context;
    AppPreferences prefs;
    ArrayList<String> items = new ArrayList<>();
    /**
     * Tag used for the exception logs in the constructor and onClick.
     */
    private static String logTag = "com.valdedor.mobile.lithuanian.keyboard.e";
    private static String rateMessage = "Please Take a Moment To Rate Us On The Play Store";
    private static String titleText = "Enjoying Our Keyboard?";
    private static String rateNowText = "Rate Now";
    private static String notNowText = "Not Now";
    TextView titleView, messageView;
    Button positiveButton, negativeButton;


    /**
     * launchCount must be non-zero, since it is used as a modulus. With 6 and a count starting at
     * 0, the prompt appears when the count is 0, 6, 12 and so on, until the app is marked rated.
     */
    public RateDialog(Context context, final int launchCount) {
        super(context);
        this.context = context;
        prefs = new AppPreferences(context);

        //If App is not rated then launch will display dialog
        if (prefs.getLaunchCount() % launchCount == 0 && !prefs.isAppRated()) {
            // A failure from show(), such as a context that cannot host a window, is logged so
            // that the count below still increments.
            try {
                show();
            } catch (Exception e) {

                Log.e(logTag, e.toString());
            }
        }
        // Runs whether or not the dialog was shown, so every construction advances the cycle.
        prefs.incrementCount();
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                // Opens the web store page directly; if no app handles it, a toast is shown, and
                // the app is marked rated in either case.
                case R.id.btn_positive:
                    try {
                        context.startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + context.getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(context,
                                " unable to find market app", Toast.LENGTH_LONG)
                                .show();
                    }

                    if (prefs != null) {
                        // Once set, the constructor's check stops the prompt from showing again.
                        prefs.setAppRated(true);
                    }
                    cancel();
                    break;

                case R.id.btn_negative:
                    // Not now only dismisses; the prompt returns on a later multiple of the
                    // period.
                    cancel();
                    break;
            }

        } catch (RuntimeException r) {
            // Runtime exceptions from the button handling are logged, not thrown out of the click.
            Log.d(logTag, r.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.khmerkeyboard_fragment_review_dialog);
        titleView = (TextView) findViewById(R.id.text_title);
        messageView = (TextView) findViewById(R.id.text_msg);
        positiveButton = (Button) findViewById(R.id.btn_positive);
        negativeButton = (Button) findViewById(R.id.btn_negative);
        titleView.setText(titleText);
        messageView.setText(rateMessage);
        positiveButton.setText(rateNowText);
        negativeButton.setText(notNowText);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }
}
