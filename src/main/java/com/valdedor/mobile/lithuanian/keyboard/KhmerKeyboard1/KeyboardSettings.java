/*
 * Reads and writes the keyboard's user options in one private SharedPreferences file, pairing each
 * getter with a fixed key and a default that is returned when nothing is stored yet. Setters write
 * through a single editor created in the constructor and call apply after every put, so this
 * object's later reads see the new value at once while the disk write happens in the background.
 */
package com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyboardSettings {

    private final String customThemeKey = "isCustomTheme";

    private final String themeKey = "theme";


    Context context;

    SharedPreferences.Editor editor;


    SharedPreferences preferences;

    public KeyboardSettings(Context context) {

        this.context = context;

        // Every instance opens the same file name, so all instances read and write one store;
        // MODE_PRIVATE keeps that file to this app.
        this.preferences = context.getSharedPreferences("urdudictionary.com.sampleuser.mykeyboard.prefs", Context.MODE_PRIVATE);

        this.editor = this.preferences.edit();

    }

    public String getFontName() {
        // Returns null when no font name has been stored under this key.
        return this.preferences.getString("fontName", null);
    }

    public String getSoundName() {
        return this.preferences.getString("soundName", null);
    }

    public void setSoundName(String sName) {
        this.editor.putString("soundName", sName);
        this.editor.apply();
    }

    /**
     * Sound, vibration and suggestions default to on; the last keyboard defaults to "urdu", the
     * text color to "white" and the theme to "ic_5".
     */
    public boolean isKeySoundEnabled() {
        return this.preferences.getBoolean("isKeySoundEnable", true);
    }

    public boolean isKeyVibrateEnabled() {
        return this.preferences.getBoolean("isKeyVibrateEnable", true);
    }

    public void setKeyVibrateEnabled(boolean enable) {
        this.editor.putBoolean("isKeyVibrateEnable", enable);
        this.editor.apply();
    }

    public boolean isSuggestionsEnabled() {
        return this.preferences.getBoolean("isSuggestionsEnable", true);
    }

    public void setLastOpenedKeyboard(String keyboard) {
        this.editor.putString("lastOpenedKeyboard", keyboard);
        this.editor.apply();
    }

    public void setKeySoundEnabled(boolean enable) {
        this.editor.putBoolean("isKeySoundEnable", enable);
        this.editor.apply();
    }

    public String getLastOpenedKeyboard() {
        return this.preferences.getString("lastOpenedKeyboard", "urdu");
    }

    public void setKeyTextColor(String colorStr) {
        this.editor.putString("textColor", colorStr);
        this.editor.apply();
    }

    public boolean isCustomTheme() {
        return this.preferences.getBoolean("isCustomTheme", false);
    }

    /**
     * Writes the same isCustomTheme key that isCustomTheme reads.
     */
    public void setCustomBackground(boolean isCustom) {
        this.editor.putBoolean("isCustomTheme", isCustom);
        this.editor.apply();
    }

    public String getKeyTextColor() {
        return this.preferences.getString("textColor", "white");
    }

    public String getThemeImageUri() {
        return this.preferences.getString("themeImageUri", null);
    }

    public void setThemeImageUri(String uri) {
        this.editor.putString("themeImageUri", uri);
        this.editor.apply();
    }

    public String getTheme() {
        return this.preferences.getString("theme", "ic_5");
    }

    public void setKeyboardTheme(String theme) {
        this.editor.putString("theme", theme);
        this.editor.apply();
    }

    public void setSuggestionsEnabled(boolean enable) {
        this.editor.putBoolean("isSuggestionsEnable", enable);
        this.editor.apply();
    }
}
