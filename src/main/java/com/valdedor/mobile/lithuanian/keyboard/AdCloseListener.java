/*
 * Closes the promotion screen by finishing the AdActivity_ it was built with, when the close
 * button is clicked.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.view.View;

class AdCloseListener implements View.OnClickListener {
    AdActivity_ activity;
    AdCloseListener(AdActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
