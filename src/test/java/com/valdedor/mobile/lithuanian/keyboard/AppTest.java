/*
 * Robolectric tests that drive the app's screens from the outside: the first screen,
 * BottomActivity and its tabs, the back-press exit and promotion flow, the enable and home panels,
 * the rate dialog and the theme picker. The helpers share one pattern. An activity is built with
 * setup(), the paused main looper is moved on with runFor, and then the test reads what the
 * shadows recorded: either the fragment in R.id.frame_layout or the next started intent.
 * enableKeyboard registers this app's keyboard with PickerShadow, so a test chooses between the
 * enable and home fragments by calling it or not. Static flags such as
 * KeyboardHomeFragment.externalLaunch and PickerShadow.pickerShown are reset before the steps that
 * read them.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1.KeyboardSettings;
import com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1.KeyboardSettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Collections;

/**
 * Installing PickerShadow as the InputMethodManager shadow for every test here is what lets
 * enableKeyboard cast the shadow to it and lets a test see that the picker was shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickerShadow.class)
public class AppTest {

    // The home screen flashes its switch panel without end: frames come only as the clock moves.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        // externalLaunch is static and outlives a test, so clearing it keeps BackPressGate from
        // skipping a promotion screen because of an earlier test.
        KeyboardHomeFragment.externalLaunch = false;
    }

    // Lets the main looper run, a tenth of a second at a time, as on a device.
    static void runFor(int millis) {
        // Runs in 100 ms slices so each delayed message runs near its due time. A millis that is
        // not a multiple of 100 rounds up: 250 runs the slices at 0, 100 and 200, so 300 ms in
        // all. Zero or a negative value runs nothing.
        for (int time = 0; time < millis; time += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void enableKeyboard() {
        Context context = RuntimeEnvironment.getApplication();
        // Describes this package's SoftKeyboard service as an input method; the label and the null
        // settings activity are not read by these tests.
        InputMethodInfo keyboard = new InputMethodInfo(context.getPackageName(),
                "com.valdedor.mobile.lithuanian.keyboard.keyboard.SoftKeyboard", "Lithuanian", null);
        PickerShadow manager = (PickerShadow) shadowOf(context.getSystemService(InputMethodManager.class));
        // The enabled list then holds only this keyboard, replacing whatever an earlier call set.
        manager.setEnabledInputMethodInfoList(Collections.singletonList(keyboard));
    }

    static BottomActivity start(Intent intent) {
        // setup() takes the activity through create, start, resume and visible; the following 100
        // ms lets work it posted, such as fragment transactions, run before the test looks.
        BottomActivity activity = Robolectric.buildActivity(BottomActivity.class, intent).setup().get();
        runFor(100);
        return activity;
    }

    static Fragment shown(BottomActivity activity) {
        runFor(100);
        // Runs the looper first so that a pending tab switch is committed before the frame's
        // fragment is read; the result is null if no fragment is in the frame.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    static String nextStarted(Activity activity) {
        // Takes the oldest unread started intent, so each call consumes one. An explicit intent
        // gives its class name and an implicit one gives "action data", for example the VIEW
        // action followed by the store uri. If nothing was started, next is null and this throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    @Test
    public void launchThenLogoTapOpensBottomActivity() {
        First_screen screen = Robolectric.buildActivity(First_screen.class).setup().get();
        // Tapping the logo image must start BottomActivity and finish the first screen.
        screen.findViewById(R.id.imgView2).performClick();
        assertEquals(BottomActivity.class.getName(), nextStarted(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bottomActivityShowsTheFragmentForTheKeyboardAndNavigates() {
        // With no enabled keyboard the enable fragment shows. The "val" extra set to "settings"
        // opens the settings fragment instead. Once enableKeyboard has run, a plain start opens
        // the home fragment.
        assertTrue(shown(start(null)) instanceof KeyboardEnableFragment);
        assertTrue(shown(start(new Intent().putExtra("val", "settings"))) instanceof KeyboardSettingsFragment);
        enableKeyboard();
        BottomActivity activity = start(null);
        assertTrue(shown(activity) instanceof KeyboardHomeFragment);

        // Kept so that the later assertNotSame can show that returning to the home tab replaced
        // Typeface.DEFAULT.
        Typeface systemFont = Typeface.DEFAULT;
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_setting);
        assertTrue(shown(activity) instanceof KeyboardSettingsFragment);
        navigation.setSelectedItemId(R.id.navigation_home);
        assertTrue(shown(activity) instanceof KeyboardHomeFragment);
        assertNotSame(systemFont, Typeface.DEFAULT);
        navigation.setSelectedItemId(R.id.navigation_more);
        // The more tab starts a VIEW intent for the store's developer page.
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/developer?id=Sample+Studio",
                nextStarted(activity));
        navigation.setSelectedItemId(R.id.navigation_share);
        // The share tab wraps its intent in a chooser; the inner intent, read from EXTRA_INTENT,
        // carries text that ends with a space and the app's store page.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                " http://play.google.com/store/apps/details?id=com.valdedor.mobile.lithuanian.keyboard"));
    }

    @Test
    public void backPressesAlternateExitDialogAndAdScreenBehindTheGate() {
        // The first press shows the exit AlertDialog, the second shows a different dialog and
        // starts nothing, and the third starts AdActivity_.
        BottomActivity activity = start(null);
        activity.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof AlertDialog && first.isShowing());
        activity.onBackPressed();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertEquals(AdActivity_.class.getName(), nextStarted(activity));

        // The promotion screen is built on its own here: install opens the market page of the
        // promoted app, and close finishes the screen.
        AdActivity_ ad = Robolectric.buildActivity(AdActivity_.class).setup().get();
        ad.findViewById(R.id.install).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=com.example.powerapp", nextStarted(ad));
        ad.findViewById(R.id.close).performClick();
        assertTrue(ad.isFinishing());

        // With externalLaunch set, the gate clears the flag and two presses start nothing; the
        // press after them starts AdActivity_ again.
        KeyboardHomeFragment.externalLaunch = true;
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(!KeyboardHomeFragment.externalLaunch && shadowOf(activity).getNextStartedActivity() == null);
        activity.onBackPressed();
        assertEquals(AdActivity_.class.getName(), nextStarted(activity));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Clicking the positive button of the latest exit dialog posts its work; the 100 ms run
        // lets that work finish the activity.
        runFor(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enablePanelOpensInputMethodSettingsWithInstructionsThenRestarts() {
        BottomActivity activity = start(null);
        // Tapping the enable panel starts two activities for a result, the instructions dialog and
        // the system's input-method settings; three seconds of looper time let any delayed start
        // run.
        shown(activity).getView().findViewById(R.id.layout_enable).performClick();
        runFor(3000);
        Intent instructions = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AlertDialogActivity.class.getName(), instructions.getComponent().getClassName());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        // The instructions screen is built from the very intent that was started, and its OK
        // button closes it.
        AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, instructions).setup().get();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(dialog.isFinishing());

        enableKeyboard();
        // With the keyboard now enabled, a cancelled result from the settings screen makes
        // BottomActivity start a fresh copy of itself and finish.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(BottomActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homePanelsPickTheKeyboardOpenSettingsShareAndOpenTheStore() {
        enableKeyboard();
        BottomActivity activity = start(null);
        View home = shown(activity).getView();
        // pickerShown is static, so it is cleared first and the assert can only see this tap.
        PickerShadow.pickerShown = false;
        home.findViewById(R.id.layout_switch).performClick();
        assertTrue(PickerShadow.pickerShown);
        home.findViewById(R.id.keyboard_settings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The intent started by the settings panel, fed to a new BottomActivity, opens the
        // settings fragment.
        assertTrue(shown(start(settings)) instanceof KeyboardSettingsFragment);
        home.findViewById(R.id.keyboard_themes).performClick();
        // The themes panel starts a chooser with no data, so nextStarted prints "null" after the
        // action.
        assertEquals(Intent.ACTION_CHOOSER + " null", nextStarted(activity));
        home.findViewById(R.id.more_apps).performClick();
        assertTrue(nextStarted(activity).startsWith("android.intent.action.VIEW https://play.google.com/store/apps/developer"));
    }

    private static Dialog launchUntilRateDialog(int launches) {
        // Clearing the recorded dialogs means a null result shows that no dialog appeared during
        // these launches.
        ShadowDialog.reset();
        for (int i = 0; i < launches; i++) {
            start(null);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateDialogShowsEverySixthLaunchUntilRated() {
        // The sixth launch shows RateDialog. After the negative button the count starts over: five
        // more launches show nothing and the next one shows it again. Once the positive button
        // opens the store page, six further launches show none.
        Dialog rate = launchUntilRateDialog(6);
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        rate.findViewById(R.id.btn_negative).performClick();
        assertTrue(!rate.isShowing() && launchUntilRateDialog(5) == null);

        rate = launchUntilRateDialog(1);
        rate.findViewById(R.id.btn_positive).performClick();
        assertTrue(!rate.isShowing() && shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getData().toString().startsWith("https://play.google.com/store/apps/details?id="));
        assertNull(launchUntilRateDialog(6));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themePreviewOrGalleryPictureBecomesTheKeyboardTheme() throws Exception {
        Keyboard_ThemeActivity activity = Robolectric.buildActivity(Keyboard_ThemeActivity.class).setup().get();
        runFor(100);
        RecyclerView previews = activity.findViewById(R.id.themeRecycer);
        KeyboardSettings settings = new KeyboardSettings(activity);
        // Tapping a preview saves its drawable name and key text colour: position 0 gives ic_1
        // with white and position 6 gives ic_7 with red.
        previews.getChildAt(0).performClick();
        assertEquals("ic_1 white", settings.getTheme() + " " + settings.getKeyTextColor());
        // Position 6 is scrolled into view and laid out first, because an item that is off screen
        // has no view holder to click.
        previews.scrollToPosition(6);
        runFor(100);
        previews.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("ic_7 red", settings.getTheme() + " " + settings.getKeyTextColor());

        activity.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery button asks for any image with ACTION_PICK and request code 1.
        assertEquals(Intent.ACTION_PICK + " image/* 1", pick.intent.getAction() + " " + pick.intent.getType() + " " + pick.requestCode);
        File picture = new File(activity.getCacheDir(), "picture.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A 320 by 320 PNG in the cache directory serves as the picture the user picked.
            Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop activity runs on the crop intent, and its result code and intent are delivered
        // back to the theme screen, as the system would deliver them.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get());
        shadowOf(activity).receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());

        assertTrue(settings.isCustomTheme());
        Bitmap background = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(Uri.parse(settings.getThemeImageUri())));
        // For a square picture the cropper keeps the width, since 320*aspectY is not above
        // 320*aspectX, and sets height = width*aspectY/aspectX. A height of 180 therefore means
        // the theme screen asked for 16:9 or an equal ratio: 320*9/16 = 180.
        assertEquals("320x180", background.getWidth() + "x" + background.getHeight());
    }
}
