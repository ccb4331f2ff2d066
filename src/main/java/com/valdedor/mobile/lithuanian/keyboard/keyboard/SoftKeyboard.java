/*
 * An input method that shows a letters keyboard or a symbols keyboard under a horizontal strip of
 * suggestions, and handles their keys as their action listener. Letters grow the composing buffer,
 * which the editor shows as composing text. Any other character, onText, or a tapped suggestion
 * first commits the buffer and stores it in KeyboardStore. Each change to the buffer queries the
 * store again with the buffer as prefix. onStartInputView resets the buffer for each field, and
 * rebuilds the view when the key text colour setting has changed since the view was built.
 */
package com.valdedor.mobile.lithuanian.keyboard.keyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1.KeyboardSettings;
import com.valdedor.mobile.lithuanian.keyboard.R;
import com.valdedor.mobile.lithuanian.keyboard.data.KeyboardStore;
import com.valdedor.mobile.lithuanian.keyboard.util.SoundPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

// The Lithuanian keyboard: letters build the word being typed, which other keys commit; the words
// committed before are offered as suggestions.
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    KeyboardSettings settings;
    KeyboardStore store;
    LatinKeyboardView inputView;
    EnterKeyboard lettersKeyboard;
    EnterKeyboard symbolsKeyboard;
    /**
     * Holds the colour the current view was inflated with; onStartInputView compares it with the
     * setting to see whether the view is out of date.
     */
    String inputViewTextColor;
    /**
     * Holds the letters typed since the last commit, kept equal to the composing text shown in the
     * editor.
     */
    final StringBuilder composing = new StringBuilder();
    final SuggestionAdapter suggestionAdapter = new SuggestionAdapter();

    @Override
    public void onCreate() {
        super.onCreate();
        settings = new KeyboardSettings(this);
        store = KeyboardStore.getInstance(this);
    }

    @Override
    public View onCreateInputView() {
        lettersKeyboard = new EnterKeyboard(this, R.xml.qwerty);
        symbolsKeyboard = new EnterKeyboard(this, R.xml.symbols);
        inputViewTextColor = settings.getKeyTextColor();
        // Only the value "red" selects the red layout; every other value gets the default layout.
        View view = getLayoutInflater().inflate("red".equals(inputViewTextColor)
                ? R.layout.khmerkeyboard_input_red : R.layout.khmerkeyboard_input, null);
        RecyclerView candidates = view.findViewById(R.id.candidates);
        candidates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        candidates.setAdapter(suggestionAdapter);
        inputView = view.findViewById(R.id.keyboard);
        inputView.setOnKeyboardActionListener(this);
        inputView.setKeyboard(lettersKeyboard);
        return view;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Rebuilding also makes new keyboard objects and assigns them to the fields, so the loop
        // below configures the ones that the new view shows.
        if (!settings.getKeyTextColor().equals(inputViewTextColor)) {
            setInputView(onCreateInputView());
        }
        boolean offersNextInputMethod = shouldOfferSwitchingToNextInputMethod();
        // Both keyboards get the enter label for this field's imeOptions, and compact mode when
        // the system wants a key for switching input methods, so a later switch to symbols looks
        // the same.
        for (EnterKeyboard keyboard : new EnterKeyboard[]{lettersKeyboard, symbolsKeyboard}) {
            keyboard.updateEnterKeyLabel(getResources(), info.imeOptions);
            keyboard.setCompactMode(offersNextInputMethod);
        }
        inputView.setKeyboard(lettersKeyboard);
        inputView.setSubtypeOnSpaceKey(inputMethodManager().getCurrentInputMethodSubtype());
        applyTheme();
        // The buffer is cleared without committing it, so a word still composing when the field
        // changed is not added to KeyboardStore.
        composing.setLength(0);
        updateSuggestions();
    }

    // The chosen picture while the picture theme is on, else the chosen theme's drawable.
    private void applyTheme() {
        // The picture is used only when the picture theme is on and a URI is saved. If it can't be
        // opened, the error is logged and the method falls through to the theme drawable.
        if (settings.isCustomTheme() && settings.getThemeImageUri() != null) {
            try (InputStream picture = getContentResolver().openInputStream(Uri.parse(settings.getThemeImageUri()))) {
                inputView.setBackground(Drawable.createFromStream(picture, null));
                return;
            } catch (IOException e) {
                Log.e("SoftKeyboard", e.toString());
            }
        }
        // getTheme is looked up as a drawable name in this package; a name with no match yields 0,
        // which clears the background.
        inputView.setBackgroundResource(getResources().getIdentifier(settings.getTheme(), "drawable", getPackageName()));
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection connection = getCurrentInputConnection();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // While a word is composing, delete removes its last letter ("labas" becomes
                // "laba") and refreshes the suggestions. With an empty buffer it deletes one
                // character before the cursor.
                if (composing.length() > 0) {
                    composing.setLength(composing.length() - 1);
                    connection.setComposingText(composing, 1);
                    updateSuggestions();
                } else {
                    connection.deleteSurroundingText(1, 0);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                // Shift toggles and stays on until pressed again; it takes effect when a letter is
                // appended, so capitals are stored in the word as typed.
                inputView.setShifted(!inputView.isShifted());
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                // Switches between the two keyboards; anything other than the letters keyboard
                // leads back to letters.
                inputView.setKeyboard(inputView.getKeyboard() == lettersKeyboard ? symbolsKeyboard : lettersKeyboard);
                break;
            case Keyboard.KEYCODE_CANCEL:
                requestHideSelf(0);
                break;
            // -100 opens the system's input-method picker, and -101 moves to the next input
            // method, which may belong to another app because the argument is false.
            case -100:
                inputMethodManager().showInputMethodPicker();
                break;
            case -101:
                switchToNextInputMethod(false);
                break;
            default:
                char key = (char) primaryCode;
                // isLetter accepts any Unicode letter, so letters such as ą or č build words.
                // Digits, punctuation, space and enter end the word and commit it first.
                if (Character.isLetter(key)) {
                    composing.append(inputView.isShifted() ? Character.toUpperCase(key) : key);
                    connection.setComposingText(composing, 1);
                    updateSuggestions();
                } else {
                    commitTyped(connection);
                    // Enter is sent as a key event rather than committed as text, while other
                    // characters are committed directly after the word.
                    if (key == '\n') {
                        sendKeyChar(key);
                    } else {
                        connection.commitText(String.valueOf(key), 1);
                    }
                }
        }
    }

    /**
     * Does nothing on an empty buffer, so repeated separators never store an empty word. After
     * storing, it clears the buffer and refreshes, which empties the suggestion strip.
     */
    private void commitTyped(InputConnection connection) {
        if (composing.length() > 0) {
            connection.commitText(composing, 1);
            store.addWord(composing.toString());
            composing.setLength(0);
            updateSuggestions();
        }
    }

    // Replaces the word being typed with the suggestion and a space.
    void commitSuggestion(String word) {
        // Putting the chosen word into the buffer and going through commitTyped replaces the
        // composing text and counts one more use, so chosen suggestions rise in later rankings.
        InputConnection connection = getCurrentInputConnection();
        composing.setLength(0);
        composing.append(word);
        commitTyped(connection);
        connection.commitText(" ", 1);
    }

    private void updateSuggestions() {
        // The strip is empty when nothing is being typed or suggestions are switched off;
        // otherwise it shows every stored word that starts with the buffer.
        suggestionAdapter.setSuggestions(composing.length() > 0 && settings.isSuggestionsEnabled()
                ? store.getSuggestions(composing.toString()) : Collections.<String>emptyList());
    }

    @Override
    public void onPress(int primaryCode) {
        // A chosen key sound is played from the assets; with none chosen, the system's standard
        // key click is used. Vibration lasts 30 ms.
        if (settings.isKeySoundEnabled()) {
            if (settings.getSoundName() != null) {
                SoundPlayer.play(this, settings.getSoundName());
            } else {
                ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
            }
        }
        if (settings.isKeyVibrateEnabled()) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection connection = getCurrentInputConnection();
        // A word still composing is committed first, so the key's text goes in after it, not into
        // it.
        commitTyped(connection);
        connection.commitText(text, 1);
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    class SuggestionAdapter extends RecyclerView.Adapter<SuggestionViewHolder> {
        /**
         * Starts empty; setSuggestions swaps in the whole new list and redraws every item.
         */
        List<String> suggestions = Collections.emptyList();

        /**
         * Gives code that holds only the adapter, such as the click listener made in
         * onBindViewHolder, a way to reach the service.
         */
        SoftKeyboard getSoftKeyboard() {
            return SoftKeyboard.this;
        }

        void setSuggestions(List<String> suggestions) {
            this.suggestions = suggestions;
            notifyDataSetChanged();
        }

        @Override
        public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // The text size of 18 is in sp; the side padding of 24 is in pixels.
            text.setTextSize(18);
            text.setPadding(24, 0, 24, 0);
            return new SuggestionViewHolder(text);
        }

        @Override
        public void onBindViewHolder(SuggestionViewHolder holder, int position) {
            holder.suggestionText.setText(suggestions.get(position));
            // Each bind replaces the listener of a recycled view, so a tap always goes with the
            // holder now shown.
            holder.suggestionText.setOnClickListener(new SuggestionClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return suggestions.size();
        }
    }

    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        final TextView suggestionText;

        SuggestionViewHolder(TextView suggestionText) {
            super(suggestionText);
            this.suggestionText = suggestionText;
        }
    }
}
