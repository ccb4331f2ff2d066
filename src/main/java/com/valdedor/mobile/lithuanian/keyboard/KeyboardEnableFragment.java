/*
 * Screen asking the user to enable this keyboard. Each view creation builds and loads a new
 * interstitial, starts hint animations, may show the rating prompt, and routes layout taps to
 * AnimatedClickListener. That listener and InputSettingsAdListener open input method settings with
 * request code 0. When that screen returns and this app's keyboard is enabled, the fragment
 * restarts BottomActivity so it chooses the home fragment.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valdedor.mobile.lithuanian.keyboard.data.KeyboardStore;

public class KeyboardEnableFragment extends Fragment {

    ImageView handImage;
    private Animation zoomIn;
    KeyboardStore store;
    TextView titleText1;
    TextView titleText2;
    /**
     * Shared with AnimatedClickListener and InputSettingsAdListener, which show it, replace its
     * listener and reload it; it exists only after onCreateView.
     */
    InterstitialAd interstitialAd;
    int pendingStep = 0;

    public static KeyboardEnableFragment newInstance() {
        KeyboardEnableFragment fragment = new KeyboardEnableFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created before inflating so the ad can load while the layout and animations start.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        interstitialAd.loadAd(new AdRequest
                .Builder()
                .build());

        View v = inflater.inflate(R.layout.khmerkeyboard_activity_keyboard_enable, container, false);
        handImage = (ImageView) v.findViewById(R.id.act_keyboard_iv_hand);

        store = KeyboardStore.getInstance(getContext());




        //Animation
        zoomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
        // Pulse on the hand image waits 2 s, then repeats 100 times.
        YoYo.with(Techniques.Pulse).delay(2000).repeat(100).playOn(handImage);

        // Constructing RateDialog may show it; the launch count it tracks is shared with the home
        // tab in BottomNavListener.
        new RateDialog(getActivity(), 6);

        final RelativeLayout layout = v.findViewById(R.id.layout_enable);

        layout.setOnClickListener(new AnimatedClickListener(this, layout));

        titleText1 = v.findViewById(R.id.text1);
        titleText2 = v.findViewById(R.id.text2);

        // Both titles zoom in after a 1 s delay, one from each side, with different pivot points.
        YoYo.with(Techniques.ZoomInLeft).repeat(0).pivot(0, 100).delay(1000).playOn(titleText1);
        YoYo.with(Techniques.ZoomInRight).repeat(0).pivot(100, 1).delay(1000).playOn(titleText2);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the settings screen usually gives result 0, so both values are checked
        // against 0 to match requests made by AnimatedClickListener and InputSettingsAdListener.
        if (requestCode == 0 && resultCode == 0) {

            InputMethodManager imManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            for (InputMethodInfo input : imManager.getEnabledInputMethodList()) {
                if (input.getPackageName().equals(getActivity().getPackageName())) {
                    // A new BottomActivity runs isKeyboardEnabled again and shows the home
                    // fragment; finishing the current activity keeps the old enable screen out of
                    // the back stack.
                    startActivity(new Intent(getActivity(), BottomActivity.class));
                    getActivity().finish();
                }
            }
        }
    }

}
