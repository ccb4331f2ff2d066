/*
 * Hosts the keyboard's settings as a PreferenceActivity that opens PreferencesFragment straight
 * away with no headers list, and adds a toolbar whose navigation button closes the activity.
 */
package com.valdedor.mobile.lithuanian.keyboard.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valdedor.mobile.lithuanian.keyboard.R;
import com.valdedor.mobile.lithuanian.keyboard.settings.LanguageSettingsFragment;

public class ImePreferences extends PreferenceActivity
{
    @Override
    public Intent getIntent()
    {
        // Each call returns a fresh copy carrying the extras that make the activity show
        // PreferencesFragment directly.
        final Intent modIntent = new Intent(super.getIntent());
        modIntent.putExtra(EXTRA_SHOW_FRAGMENT, PreferencesFragment.class.getName());
        modIntent.putExtra(EXTRA_NO_HEADERS, true);
        return modIntent;
    }

    @Override
    protected boolean isValidFragment(String fragmentName)
    {
        // The framework checks this before creating the fragment named in the intent, so any other
        // name is rejected.
        return PreferencesFragment.class.getName().equals(fragmentName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_name);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View listView = findViewById(android.R.id.list);
        // Relies on the list sitting three levels below a LinearLayout in the framework's layout.
        // The toolbar is inflated against that parent for its layout params, then inserted at
        // index 0 so it sits above the list.
        LinearLayout linearLayout = (LinearLayout)listView.getParent().getParent().getParent();
        Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.khmerkeyboard_toolbar, linearLayout, false);
        linearLayout.addView(toolbar, 0);
        toolbar.setNavigationOnClickListener(new NavigationClickListener());
    }

    public static class PreferencesFragment extends LanguageSettingsFragment
    {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setCategoryTitle(R.string.language_selection_title);
            setLanguagePickerTitle(R.string.select_language);
            addPreferencesFromResource(R.xml.ime_preferences);
        }
    }

    class NavigationClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
