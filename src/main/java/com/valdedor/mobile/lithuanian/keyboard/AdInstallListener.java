/*
 * Opens a store listing when the promotion's install button is clicked, first through the market:
 * scheme and, if nothing handles that, through the equivalent web address.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdInstallListener implements View.OnClickListener{
    AdActivity_ activity;
    AdInstallListener(AdActivity_ activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // startActivity throws ActivityNotFoundException when no installed app handles market:
        // links, so the catch retries with an https page a browser can open.
        try {
            Uri uri = Uri.parse("market://details?id=com.example.powerapp");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);

        } catch (ActivityNotFoundException e) {

            Uri u = Uri.parse("https://play.google.com/store/apps/details?id=com.example.powerapp");
            Intent intent = new Intent(Intent.ACTION_VIEW, u);
            activity.startActivity(intent);
        }

    }
}
