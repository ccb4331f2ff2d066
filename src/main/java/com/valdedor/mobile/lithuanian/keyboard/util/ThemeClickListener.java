/*
 * Maps a tapped theme position to a theme name, stores it with white key text and no custom
 * background, and confirms with a toast. Position 6 is the exception: it stores red key text
 * instead.
 */
package com.valdedor.mobile.lithuanian.keyboard.util;

import android.view.View;
import android.widget.Toast;

class ThemeClickListener implements View.OnClickListener{

    final int position;
    final ThemeAdapter adapter;


    ThemeClickListener(ThemeAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v){

        // Starts as ic_5, so positions with no case (4, anything above 14, or anything below 0)
        // reach the default branch and store ic_5.
        String id = "ic_5";
        switch (position)
        {
            // Cases 0 to 3 and 5 to 14 store ic_ followed by the position plus one, e.g. position
            // 9 stores ic_10.
            case 0:
                id = "ic_1";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 1:
                id = "ic_2";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 2:
                id = "ic_3";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 3:
                id = "ic_4";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 5:
                id = "ic_6";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            // Position 6 returns early, so the white text colour below is never applied to it; it
            // sets red and shows its own toast.
            case 6:

                id = "ic_7";
                adapter.keyboard.setKeyboardTheme(id);
                adapter.keyboard.setKeyTextColor("red");
                adapter.keyboard.setCustomBackground(false);
                Toast.makeText(adapter.context, "Theme has been updated successfully", Toast.LENGTH_SHORT).show();
                return;
            case 7:
                id = "ic_8";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 8:
                id = "ic_9";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 9:
                id = "ic_10";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 10:
                id = "ic_11";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 11:
                id = "ic_12";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 12:
                id = "ic_13";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 13:
                id = "ic_14";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            case 14:
                id = "ic_15";
                adapter.keyboard.setKeyboardTheme(id);
                break;
            default:
                adapter.keyboard.setKeyboardTheme(id);
                break;
        }
        // Runs after every case except 6, so the theme name is saved before the text colour and
        // background flag.
        adapter.keyboard.setKeyTextColor("white");
        adapter.keyboard.setCustomBackground(false);
        Toast.makeText(adapter.context, "Theme has been updated successfully", Toast.LENGTH_SHORT).show();
    }

}
