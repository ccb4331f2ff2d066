/*
 * Handles the home screen's keyboard-switch tap. It shows the fragment's interstitial if one is
 * loaded; otherwise it opens the input method picker right away. It then attaches an
 * AdLoadListener that opens the picker and reloads an ad once the shown ad is closed.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {
    final KeyboardHomeFragment fragment;
    SwitchClickListener(KeyboardHomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Sets the static flag before any ad or picker appears.
        KeyboardHomeFragment.externalLaunch = true;
        if (fragment.interstitialAd.isLoaded()) {
            fragment.interstitialAd.show();
        } else {
            fragment.showInputMethodPicker();
        }

        // The listener is replaced on every click and holds this listener so it can reach the
        // fragment.
        fragment.interstitialAd.setAdListener(new AdLoadListener(this));
    }
}
