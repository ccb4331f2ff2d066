/*
 * Builds the keyboard's home screen: it inflates the layout, starts loading an interstitial ad,
 * gets the shared KeyboardStore, runs YoYo entrance animations on the hand image and the two title
 * texts, and wires four option layouts to click listeners. The switch layout flashes in a loop
 * because the fragment is its own YoYo animator callback: flashSwitchLayout registers this as the
 * end listener, and call() starts the flash again. The inner listeners set the static
 * externalLaunch flag before they leave for another screen. The static helpers tell whether the
 * system's default input method belongs to this app's package.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1.KeyboardSettingsFragment;
import com.valdedor.mobile.lithuanian.keyboard.data.KeyboardStore;

import java.util.ArrayList;

public class KeyboardHomeFragment extends Fragment
		implements YoYo.AnimatorCallback {

	// Set whenever one of the option buttons starts another screen.
	public static Boolean externalLaunch = false;

	InputMethodManager inputMethodManager;

	ImageView handImage;

	LinearLayout switchLayout, keyboardSettingsLayout, themesLayout, moreAppsLayout, switchDetailsLayout;

	TextView titleText, subtitleText;

	InterstitialAd interstitialAd;

	KeyboardStore store;

	/**
	 * Takes a flattened component string of the form package/class, as stored in secure settings,
	 * and compares only its package part; null or empty input gives false before any parsing.
	 * Example: "a.b/.Ime" with packageName "a.b" gives true.
	 */
	public static boolean isComponentInPackage(String flattenedComponent, String packageName) {
		return !TextUtils.isEmpty(flattenedComponent) && ComponentName.unflattenFromString(flattenedComponent).getPackageName().equals(packageName);
	}

	public static boolean isDefaultInputMethod(Context context) {
		// Reads the current default input method from secure settings and checks it against this
		// app's own package name, so only a package match matters, not which class inside it.
		return isComponentInPackage(
				Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD),
				context.getPackageName());
	}

	public static KeyboardHomeFragment newInstance() {
		return new KeyboardHomeFragment();
	}

	@Override
	public void call(Animator animator1) {
		flashSwitchLayout();
	}

	class SettingsClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			KeyboardHomeFragment.externalLaunch = true;
			KeyboardHomeFragment.this.startActivity(new Intent(KeyboardHomeFragment.this.getActivity(), BottomActivity.class).putExtra("val", "settings"));
		}
	}

	class ShareClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			KeyboardHomeFragment.externalLaunch = true;
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(
					Intent.EXTRA_TEXT,
					"Download soft keyboard from the below link : \n "
							+ "http://play.google.com/store/apps/details?id="
							+ KeyboardHomeFragment.this.getActivity().getPackageName());
			intent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
			KeyboardHomeFragment.this.startActivity(
					Intent.createChooser(intent, "Sharing Option"));
		}
	}

	class MoreAppsClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			KeyboardHomeFragment.externalLaunch = true;
			// startActivity throws when no app can open the view intent; the catch turns that into
			// a toast instead of a crash.
			try {
				KeyboardHomeFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Apps&hl=en")));
			} catch (ActivityNotFoundException unused) {
				Toast.makeText(KeyboardHomeFragment.this.getActivity(), "Unable to find market app", Toast.LENGTH_LONG).show();
			}
		}
	}

	int pendingCount = 0;


	final void showInputMethodPicker() {
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.showInputMethodPicker();
		}
	}

	public KeyboardHomeFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

		interstitialAd = new InterstitialAd(getContext());
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.loadAd(new AdRequest.Builder().build());

		store = KeyboardStore.getInstance(getContext());


		View view = layoutInflater.inflate(R.layout.khmerkeyboard_activity_keyboad_switch, viewGroup, false);
		handImage = (ImageView) view.findViewById(R.id.act_keyboard_switch_iv_hand);
		// The hand pulses after a one-second delay and repeats 100 times; the two title texts zoom
		// in once from opposite sides, also after one second.
		YoYo.with(Techniques.Pulse)
				.repeat(100)
				.delay(1000)
				.playOn(handImage);
		titleText = (TextView) view.findViewById(R.id.text1);
		subtitleText = (TextView) view.findViewById(R.id.text2);
		titleText.setVisibility(View.VISIBLE);
		YoYo.with(Techniques.ZoomInLeft)
				.repeat(0)
				.pivot(0,100)
				.delay(1000)
				.playOn(titleText);
		YoYo.with(Techniques.ZoomInRight)
				.repeat(0)
				.pivot(100,1)
				.delay(1000)
				.playOn(subtitleText);
		this.switchLayout = (LinearLayout) view.findViewById(R.id.layout_switch);
		this.switchDetailsLayout = (LinearLayout) view.findViewById(R.id.layout_switch_details);
		this.keyboardSettingsLayout = (LinearLayout) view.findViewById(R.id.keyboard_settings);
		this.themesLayout = (LinearLayout) view.findViewById(R.id.keyboard_themes);
		this.moreAppsLayout = (LinearLayout) view.findViewById(R.id.more_apps);

		new RateDialog(getActivity(), 6);

		// The layout fields are assigned just above, so flashSwitchLayout passes its null check
		// here and the flash loop starts.
		flashSwitchLayout();

		Log.d("TAG",isDefaultInputMethod(getActivity()) ? "true" : "false");

		this.switchLayout.setOnClickListener(new SwitchClickListener(this));
		this.keyboardSettingsLayout.setOnClickListener(new SettingsClickListener());
		// The themes layout opens the share chooser, not a theme screen.
		this.themesLayout.setOnClickListener(new ShareClickListener());
		this.moreAppsLayout.setOnClickListener(new MoreAppsClickListener());
		return view;
	}

	int retryCount = 0;

	private void flashSwitchLayout() {
		if (this.switchLayout != null) {
			YoYo.with(Techniques.Flash).onEnd(this)
					.duration(3500)
					.repeat(1)
					.playOn(switchLayout);
		}
	}

	ArrayList<String> recentItems = new ArrayList<>();
}
