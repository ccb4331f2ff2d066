/*
 * Reads and writes a launch counter and an app-rated flag in a private SharedPreferences file,
 * using one editor for every write.
 */
package com.valdedor.mobile.lithuanian.keyboard.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    SharedPreferences prefs;
    Context context;
    private static String prefsFileKey = "prefsFile";
    SharedPreferences.Editor editor;
    private static String countKey = "count";
    private static String isAppRatedKey = "isAppRated";

    public AppPreferences(Context context)
    {
        this.context = context;
        prefs = context.getSharedPreferences(prefsFileKey, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public int getLaunchCount()
    {
        // Defaults to 1 when nothing is stored, so the first incrementCount writes 2.
        return  prefs.getInt(countKey, 1);
    }

    public void setAppRated(boolean value)
    {
        editor.putBoolean(isAppRatedKey, value);
        editor.apply();
    }

    public void incrementCount()
    {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getLaunchCount already sees the new value.
        editor.putInt(countKey, getLaunchCount() + 1);
        editor.apply();
    }

    public boolean isAppRated()
    {
        return prefs.getBoolean(isAppRatedKey, false);
    }
}
