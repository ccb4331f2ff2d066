/*
 * Receives the broadcast sent after input method settings are opened and starts
 * AlertDialogActivity in response.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Keyboard_DialogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, AlertDialogActivity.class);
        // A receiver's context is not an activity, so starting one from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

}
