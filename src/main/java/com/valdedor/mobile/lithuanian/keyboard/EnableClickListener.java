package com.valdedor.mobile.lithuanian.keyboard;

import android.view.View;

class EnableClickListener implements View.OnClickListener {
    final KeyboardHomeFragment fragment;
    EnableClickListener(KeyboardHomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardHomeFragment.externalLaunch = true;
        if (fragment.adView.isLoaded()) {
            fragment.adView.show();
        } else {
            fragment.showInputMethodPicker();
        }

        fragment.adView.setAdListener(new AdLoadListener(this));
    }
}
