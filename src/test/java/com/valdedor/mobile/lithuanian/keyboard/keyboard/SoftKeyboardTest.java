/*
 * Robolectric tests of the SoftKeyboard input method: typing, shift and delete, the symbols switch
 * and long presses, the enter key's search action, word suggestions, key sound and vibration, the
 * theme and the language preference. Each test gets a new service from setupService along with its
 * input view. startInput then binds the service to a real EditText through the InputMethod
 * interface, so onKey calls edit that field and text() reads the result. Settings written through
 * KeyboardSettings take effect on the next key press or startInput, as the tests below show.
 */
package com.valdedor.mobile.lithuanian.keyboard.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ListView;

import com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1.KeyboardSettings;
import com.valdedor.mobile.lithuanian.keyboard.PickerShadow;
import com.valdedor.mobile.lithuanian.keyboard.R;
import com.valdedor.mobile.lithuanian.keyboard.data.KeyboardStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickerShadow.class)
public class SoftKeyboardTest {

    Context context = RuntimeEnvironment.getApplication();
    KeyboardSettings settings = new KeyboardSettings(context);
    SoftKeyboard keyboard;
    EditText field = new EditText(context);
    View inputView;

    @Before
    public void createKeyboard() throws Exception {
        // The store is the app's one store; each test has a new app, so a new store.
        Field store = KeyboardStore.class.getDeclaredField("instance");
        // The instance is closed before the field is cleared, so the store that belonged to the
        // previous test's app is shut down rather than dropped.
        store.setAccessible(true);
        if (store.get(null) != null) {
            ((KeyboardStore) store.get(null)).close();
            store.set(null, null);
        }
        // setupService creates the service and runs onCreate; the input view is built once per
        // test and is what keyboard.inputView and inputView refer to.
        keyboard = Robolectric.setupService(SoftKeyboard.class);
        inputView = keyboard.onCreateInputView();
    }

    // Starts input into the field, as the system does when it gets the focus.
    void startInput() {
        EditorInfo info = new EditorInfo();
        ((InputMethod) keyboard.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        keyboard.onStartInputView(info, false);
    }

    void type(String text) {
        for (char key : text.toCharArray()) {
            // Each character is sent as its own key code, with itself as the only code, as a key
            // with that code would send it.
            keyboard.onKey(key, new int[]{key});
        }
    }

    String text() {
        return field.getText().toString();
    }

    Keyboard.Key key(int code) {
        // Searches the keyboard shown right now and returns the first key whose primary code
        // matches, or null when that layout lacks it.
        for (Keyboard.Key key : keyboard.inputView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        return null;
    }

    @Test
    public void typedWordIsCommittedBySpaceAndPunctuation() {
        startInput();
        // Text that is typed shows in the field at once; a space and a comma are kept along with
        // the words around them.
        type("labas");
        assertEquals("labas", text());
        type(" ačiū,");
        assertEquals("labas ačiū,", text());
    }

    @Test
    public void shiftUpperCasesLettersAndDeleteRemovesTheLastOne() {
        startInput();
        type("x ");
        keyboard.onKey(Keyboard.KEYCODE_SHIFT, null);
        type("ą");
        // The second shift press turns shifting off again, so only ą becomes upper case.
        keyboard.onKey(Keyboard.KEYCODE_SHIFT, null);
        type("č");
        assertEquals("x Ąč", text());
        for (int i = 0; i < 3; i++) {
            // Three deletes remove č, Ą and the space, leaving only x.
            keyboard.onKey(Keyboard.KEYCODE_DELETE, null);
        }
        assertEquals("x", text());
    }

    @Test
    public void symbolsKeySwapsKeyboardsAndLongPressTypesTheMappedKey() {
        startInput();
        keyboard.onKey(Keyboard.KEYCODE_MODE_CHANGE, null);
        // The mode change key swaps to a layout with digits and no letter q, and a second press
        // brings the letters back.
        assertTrue(key('1') != null && key('q') == null);
        keyboard.onKey(Keyboard.KEYCODE_MODE_CHANGE, null);
        assertTrue(key('q') != null);

        type("a");
        // A long press on q types its mapped key, 1, after the a already typed, and reports the
        // press as handled; a long press on the cancel key opens the input-method picker, which
        // PickerShadow records.
        assertTrue(keyboard.inputView.onLongPress(key('q')));
        assertEquals("a1", text());
        PickerShadow.pickerShown = false;
        keyboard.inputView.onLongPress(key(Keyboard.KEYCODE_CANCEL));
        assertTrue(PickerShadow.pickerShown);

        // method.xml holds no keys, so neither the symbols nor the mode change key
        new EnterKeyboard(context, R.xml.method).setCompactMode(false);
    }

    @Test
    public void enterShowsTheSearchIconAndSearchesInASearchField() {
        List<Integer> actions = new ArrayList<>();
        field.setSingleLine();
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setOnEditorActionListener((view, action, event) -> actions.add(action));
        startInput();
        Keyboard.Key enter = key('\n');
        // In a single-line field with IME_ACTION_SEARCH, the enter key has no label and shows the
        // search icon.
        assertNull(enter.label);
        assertEquals(R.drawable.ic_search1, shadowOf(enter.icon).getCreatedFromResId());
        type("labas\n");
        // Typing a newline sends the search action to the field and adds no line break.
        assertEquals("labas", text());
        assertEquals(EditorInfo.IME_ACTION_SEARCH, (int) actions.get(0));
    }

    private RecyclerView laidOutSuggestions() {
        // Measures at 480 px wide and up to 800 px high and lays the view out, so the suggestion
        // RecyclerView has children that can be clicked.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, 480, inputView.getMeasuredHeight());
        return inputView.findViewById(R.id.candidates);
    }

    @Test
    public void wordTypedBeforeIsSuggestedAndATapCommitsIt() {
        startInput();
        type("labas labai laba");
        RecyclerView suggestions = laidOutSuggestions();
        // The prefix laba matches the two earlier words, labas and labai. Clicking the first child
        // puts labai in place of laba, followed by a space.
        assertEquals(2, suggestions.getAdapter().getItemCount());
        suggestions.getChildAt(0).performClick();
        assertEquals("labas labai labai ", text());

        // With suggestions switched off, the adapter stays empty even for a prefix that matches
        // earlier words.
        settings.setSuggestionsEnabled(false);
        startInput();
        type("la");
        assertEquals(0, laidOutSuggestions().getAdapter().getItemCount());
    }

    @Test
    public void keyPressPlaysTheChosenSoundAndVibratesOnlyWhileSwitchedOn() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        settings.setSoundName("water.mp3");
        // With both switches off, a press creates no MediaPlayer and does not vibrate; with both
        // on, it starts the chosen sound and vibrates.
        settings.setKeySoundEnabled(false);
        settings.setKeyVibrateEnabled(false);
        keyboard.onPress('a');
        assertTrue(players.isEmpty());
        assertFalse(shadowOf(vibrator).isVibrating());

        settings.setKeySoundEnabled(true);
        settings.setKeyVibrateEnabled(true);
        keyboard.onPress('a');
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void chosenThemeAndTextColourAreApplied() throws Exception {
        settings.setKeyboardTheme("ic_3");
        settings.setKeyTextColor("red");
        startInput();
        // The saved theme name becomes the input view's background drawable.
        assertEquals(R.drawable.ic_3, shadowOf(keyboard.inputView.getBackground()).getCreatedFromResId());
        Field textColor = KeyboardView.class.getDeclaredField("mKeyTextColor");
        textColor.setAccessible(true);
        // The saved colour red reaches KeyboardView's private mKeyTextColor, which is read by
        // reflection, as 0xFFFF0000.
        assertEquals(0xFFFF0000, textColor.getInt(keyboard.inputView));
    }

    @Test
    public void languageEntryOpensTheSystemSubtypePicker() {
        ImePreferences activity = Robolectric.buildActivity(ImePreferences.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().getFragments().get(0);
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // The second item on the preference screen is the language entry; clicking it starts the
        // system's subtype settings for this keyboard's id, written as package/.class.
        assertEquals(context.getString(R.string.select_language), screen.getRootAdapter().getItem(1).toString());
        screen.onItemClick(activity.findViewById(android.R.id.list), null, 1, 0);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, picker.getAction());
        assertEquals("com.valdedor.mobile.lithuanian.keyboard/.keyboard.SoftKeyboard",
                picker.getStringExtra(Settings.EXTRA_INPUT_METHOD_ID));
    }
}
