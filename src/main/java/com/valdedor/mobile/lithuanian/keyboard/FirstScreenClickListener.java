/*
 * Moves from the splash screen to the main BottomActivity when the logo is tapped, then finishes
 * the splash so back does not return to it.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.content.Intent;
import android.view.View;

class FirstScreenClickListener implements View.OnClickListener {
    final First_screen firstScreen;
    FirstScreenClickListener(First_screen firstScreen){
        this.firstScreen = firstScreen;
    }

    @Override
    public void onClick(View view) {
        // The new activity starts before finish(), so there is always a screen to land on.
        Intent intent = new Intent(firstScreen, BottomActivity.class);
        firstScreen.startActivity(intent);
        firstScreen.logoView.setVisibility(View.VISIBLE);
        firstScreen.finish();
    }
}
