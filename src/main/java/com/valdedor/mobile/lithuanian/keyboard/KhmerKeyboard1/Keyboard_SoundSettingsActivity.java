/*
 * Lets the user pick the key-press sound from seven labeled choices. The activity is the click
 * listener for all seven text views: a click stores the matching .mp3 file name through
 * KeyboardSettings, shows a toast and closes the screen. Each view also gets its own touch
 * listener built with this activity. A banner ad loads on create and follows the activity
 * lifecycle through pause, resume and destroy.
 */
package com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valdedor.mobile.lithuanian.keyboard.R;

public class Keyboard_SoundSettingsActivity extends AppCompatActivity implements View.OnClickListener {

    AdView adView;

    TextView androidText;

    TextView hardText;

    TextView iphoneText;

    /**
     * Created in onCreate before any listener is attached, so onClick always finds it set.
     */
    KeyboardSettings preferences;

    TextView samsungText;

    TextView typewriterText;

    TextView waterText;

    TextView woodText;

    @Override
    public void onBackPressed() {
        if (adView != null) {
            adView.destroy();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The stored value is a bare file name such as "wood.mp3", read back through getSoundName.
        // Because onCreate sets this listener only on the seven views, every click matches one
        // case.
        switch (view.getId()) {
            case R.id.text_android:
                this.preferences.setSoundName("android.mp3");
                break;
            case R.id.text_hard:
                this.preferences.setSoundName("hard.mp3");
                break;
            case R.id.text_iphone:
                this.preferences.setSoundName("iphone.mp3");
                break;
            case R.id.text_samsung:
                this.preferences.setSoundName("samsung.mp3");
                break;
            case R.id.text_typewriter:
                this.preferences.setSoundName("typewriter.mp3");
                break;
            case R.id.text_water:
                this.preferences.setSoundName("water.mp3");
                break;
            case R.id.text_wood:
                this.preferences.setSoundName("wood.mp3");
                break;
        }
        Toast.makeText(this, "Key sound has been updated", Toast.LENGTH_SHORT).show();
        // Closing right after saving means one tap both picks the sound and leaves the screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.khmerkeyboard_activity_sound_settings);
        this.adView = (AdView) findViewById(R.id.ad_banner);
        this.adView.loadAd(new AdRequest.Builder().build());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.preferences = new KeyboardSettings(this);
        this.samsungText = (TextView) findViewById(R.id.text_samsung);
        this.androidText = (TextView) findViewById(R.id.text_android);
        this.iphoneText = (TextView) findViewById(R.id.text_iphone);
        this.woodText = (TextView) findViewById(R.id.text_wood);
        this.waterText = (TextView) findViewById(R.id.text_water);
        this.hardText = (TextView) findViewById(R.id.text_hard);
        this.typewriterText = (TextView) findViewById(R.id.text_typewriter);
        this.samsungText.setOnClickListener(this);
        this.androidText.setOnClickListener(this);
        this.iphoneText.setOnClickListener(this);
        this.woodText.setOnClickListener(this);
        this.waterText.setOnClickListener(this);
        this.hardText.setOnClickListener(this);
        this.typewriterText.setOnClickListener(this);
        // Touch listeners are set alongside the click listeners, and each one receives this
        // activity in its constructor.
        this.samsungText.setOnTouchListener(new SamsungSoundTouchListener(this));
        this.androidText.setOnTouchListener(new AndroidSoundTouchListener(this));
        this.iphoneText.setOnTouchListener(new IphoneSoundTouchListener(this));
        this.woodText.setOnTouchListener(new WoodSoundTouchListener(this));
        this.waterText.setOnTouchListener(new WaterSoundTouchListener(this));
        this.hardText.setOnTouchListener(new HardSoundTouchListener(this));
        this.typewriterText.setOnTouchListener(new TypewriterSoundTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up button is handled here; it reuses onBackPressed, so the ad is destroyed the
        // same way as on a hardware back press.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        // Forwarding pause here and resume in onResume keeps the banner in step with whether the
        // activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
