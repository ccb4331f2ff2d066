/*
 * Loads a keyboard layout and keeps handles to its enter, space, symbols and mode change keys so
 * they can be restyled afterwards. createKeyFromXml fills these handles while the superclass
 * constructor parses the layout. updateEnterKeyLabel sets the enter key's text or icon from the
 * editor's IME options. setCompactMode shows or hides the mode change key, using copies of the
 * keys saved at parse time.
 */
package com.valdedor.mobile.lithuanian.keyboard.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import com.valdedor.mobile.lithuanian.keyboard.R;

class EnterKeyboard extends Keyboard {
    /**
     * These are assigned during super(...), so adding a field initializer would reset them after
     * the superclass constructor returns. Each stays null when the layout lacks that key.
     */
    private Key enterKey;
    private Key spaceKey;
    private Key symbolsKey;
    /**
     * Parsed from the same XML and position as symbolsKey but never handed to the framework, so it
     * keeps the layout's original width and x; modeChangeWideKey likewise keeps the original
     * width, icon and icon preview.
     */
    private Key symbolsWideKey;
    private Key modeChangeKey;
    private Key modeChangeWideKey;


    EnterKeyboard(final Context context, final int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    void updateEnterKeyLabel(final Resources resources, final int imeOptions) {
        if (enterKey != null) {
            // With IME_FLAG_NO_ENTER_ACTION set, the value matches no action and the plain enter icon is used
            final int imeActionCode = imeOptions & (EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_MASK_ACTION);
            // Other flag bits are masked away, so IME_ACTION_GO combined with
            // IME_FLAG_NO_EXTRACT_UI still lands in the GO case.
            switch (imeActionCode) {
                case EditorInfo.IME_ACTION_GO: {
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(R.string.label_go_key);
                    break;
                }
                case EditorInfo.IME_ACTION_NEXT:
                    enterKey.iconPreview = null;
                    enterKey.icon = resources.getDrawable(R.drawable.ic_search1);
                    enterKey.label = resources.getText(R.string.label_next_key);
                    break;
                // This case and the default leave iconPreview as it was, so any earlier preview
                // stays.
                case EditorInfo.IME_ACTION_SEARCH:
                    enterKey.icon = resources.getDrawable(R.drawable.ic_search1);
                    enterKey.label = null;
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.label = resources.getText(R.string.label_send_key);
                    break;
                default:
                    enterKey.icon = resources.getDrawable(R.drawable.ic_enter);
                    enterKey.label = null;
                    break;
            }
        }
    }

    /**
     * Disabled: the mode change key gets width 0 and no icon, and the symbols key takes both
     * original widths, e.g. 100 plus 60 gives 160, while its x stays unchanged. Enabled: both keys
     * return to their saved widths, 100 and 60, and the symbols key also returns to its saved x.
     */
    void setCompactMode(final boolean modeChangeActionEnabled) {
        Drawable iconPreview;
        if (modeChangeActionEnabled) {
            if (symbolsKey != null && symbolsWideKey != null) {
                symbolsKey.width = symbolsWideKey.width;
                symbolsKey.x = symbolsWideKey.x;
            }
            // Without both mode change keys there is nothing to restore, so the method stops
            // before touching iconPreview.
            if (modeChangeKey == null || modeChangeWideKey == null) {
                return;
            }
            modeChangeKey.width = modeChangeWideKey.width;
            modeChangeKey.icon = modeChangeWideKey.icon;
            iconPreview = modeChangeWideKey.iconPreview;

        } else {
            // Hide the mode change key and let the symbols key take its space
            if (symbolsKey != null && symbolsWideKey != null && modeChangeWideKey != null) {
                symbolsKey.width = symbolsWideKey.width + modeChangeWideKey.width;
            }
            if (modeChangeKey == null) {
                return;
            }
            modeChangeKey.width = 0;
            modeChangeKey.icon = null;
            iconPreview = null;
        }
        modeChangeKey.iconPreview = iconPreview;
    }

    @Override
    protected Key createKeyFromXml(
            final Resources res,
            final Row parent,
            final int x,
            final int y,
            final XmlResourceParser parser
    ) {
        // Every key, the hidden copies included, is a ShiftAdjustedKey. The switch only records
        // references by primary code and always returns the first key, which the framework places
        // in the row.
        final Key key = new ShiftAdjustedKey(res, parent, x, y, parser);
        switch (key.codes[0]) {
            case 10:
                enterKey = key;
                break;
            case 32:
                spaceKey = key;
                break;
            case KEYCODE_MODE_CHANGE:
                symbolsKey = key;
                symbolsWideKey = new ShiftAdjustedKey(res, parent, x, y, parser);
                break;
            case -101:
                modeChangeKey = key;
                modeChangeWideKey = new ShiftAdjustedKey(res, parent, x, y, parser);
                break;
        }
        return key;
    }

    private static class ShiftAdjustedKey extends Key {
        ShiftAdjustedKey(
                final Resources res,
                final Row parent,
                final int x,
                final int y,
                final XmlResourceParser parser
        ) {
            super(res, parent, x, y, parser);
        }

        // The cancel key's touch area is shifted up by 10 pixels
        @Override
        public boolean isInside(final int x, final int y) {
            // For cancel keys only, a touch at y is tested as y - 10. For a key at y 100 with
            // height 50 and no edge flags, touches from 110 up to 159 hit.
            return super.isInside(x, codes[0] == KEYCODE_CANCEL ? y - 10 : y);
        }
    }
}
