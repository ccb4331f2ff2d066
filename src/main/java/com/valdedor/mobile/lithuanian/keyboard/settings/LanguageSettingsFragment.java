/*
 * Builds its preference screen in code: one category holding one entry whose intent opens the
 * system's subtype settings for SoftKeyboard. No titles are set here; subclasses give them through
 * the two setters, which work only after onCreate has created both fields.
 */
package com.valdedor.mobile.lithuanian.keyboard.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings;

import com.valdedor.mobile.lithuanian.keyboard.keyboard.SoftKeyboard;

// The keyboard's language settings: a category with one entry that opens the system's picker of this
// keyboard's languages (its subtypes).
public class LanguageSettingsFragment extends PreferenceFragment {

    private PreferenceCategory category;
    private Preference languagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        setPreferenceScreen(screen);
        category = new PreferenceCategory(context);
        screen.addPreference(category);
        languagePicker = new Preference(context);
        // The extra carries SoftKeyboard's component name in short flattened form, which is how
        // the system identifies this input method, so the settings opened belong to this keyboard.
        languagePicker.setIntent(new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS).putExtra(
                Settings.EXTRA_INPUT_METHOD_ID, new ComponentName(context, SoftKeyboard.class).flattenToShortString()));
        // The entry has no click handling of its own; tapping it starts the intent set above.
        category.addPreference(languagePicker);
    }

    /**
     * Uses the category field, so it throws if called before onCreate.
     */
    protected void setCategoryTitle(int titleRes) {
        category.setTitle(titleRes);
    }

    protected void setLanguagePickerTitle(int titleRes) {
        languagePicker.setTitle(titleRes);
    }
}
