/*
 * Shows the three keyboard switches with the values stored in KeyboardSettings and writes each
 * later change back to it, and opens the theme, sound or help screen from the three text entries.
 * onCreateView must run first, because it creates the settings object that the change listener
 * writes to. Each switch gets its stored value before its listener is attached, so showing a value
 * never writes it back.
 */
package com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.valdedor.mobile.lithuanian.keyboard.Keyboard_ThemeActivity;
import com.valdedor.mobile.lithuanian.keyboard.R;

// The Settings tab: the keyboard's switches, and the entries to its themes, key sounds and help.
public class KeyboardSettingsFragment extends Fragment
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    KeyboardSettings settings;

    public static KeyboardSettingsFragment newInstance() {
        return new KeyboardSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new settings object is made each time the view is built, so the switches show the
        // values stored now, not those from when the fragment was created.
        settings = new KeyboardSettings(getContext());
        View view = inflater.inflate(R.layout.khmerkeyboard_fragment_settings, container, false);
        showSwitch(view, R.id.switch_sound, settings.isKeySoundEnabled());
        showSwitch(view, R.id.switch_vibrate, settings.isKeyVibrateEnabled());
        showSwitch(view, R.id.switch_suggestions, settings.isSuggestionsEnabled());
        view.findViewById(R.id.text_themes).setOnClickListener(this);
        view.findViewById(R.id.text_sounds).setOnClickListener(this);
        view.findViewById(R.id.text_help).setOnClickListener(this);
        return view;
    }

    /**
     * setChecked runs while no listener is attached yet, so onCheckedChanged fires only for
     * changes the user makes, never for the stored value being shown.
     */
    private void showSwitch(View view, int id, boolean checked) {
        CompoundButton toggle = view.findViewById(id);
        toggle.setChecked(checked);
        toggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any button id not in this switch is ignored, so a switch added to the layout saves
        // nothing until it gets a case here.
        switch (button.getId()) {
            case R.id.switch_sound:
                settings.setKeySoundEnabled(checked);
                break;
            case R.id.switch_vibrate:
                settings.setKeyVibrateEnabled(checked);
                break;
            case R.id.switch_suggestions:
                settings.setSuggestionsEnabled(checked);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Help is the fallback, so any clicked view other than themes and sounds opens help; here
        // that is only text_help.
        Class<?> screen = Keyboard_HelpActivity.class;
        switch (view.getId()) {
            case R.id.text_themes:
                screen = Keyboard_ThemeActivity.class;
                break;
            case R.id.text_sounds:
                screen = Keyboard_SoundSettingsActivity.class;
                break;
        }
        startActivity(new Intent(getActivity(), screen));
    }
}
