package com.valdedor.mobile.lithuanian.keyboard;

import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

// Test helper: Robolectric's InputMethodManager, which also records that the input-method picker was shown.
@Implements(InputMethodManager.class)
public class PickerShadow extends ShadowInputMethodManager {
    /**
     * Static, so tests set it false before the click they check.
     */
    public static boolean pickerShown;

    @Implementation
    protected void showInputMethodPicker() {
        // Only records the call; no picker is shown.
        pickerShown = true;
    }
}
