/*
 * Theme screen with a banner ad and a list of 15 theme icons shown through ThemeAdapter. It also
 * lets the user set a custom keyboard background: pick an image from the gallery (request 1), crop
 * it to a fixed 16:9 frame, then save the cropped image's URI in KeyboardSettings. The banner is
 * paused, resumed and destroyed along with the activity lifecycle.
 */
package com.valdedor.mobile.lithuanian.keyboard;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valdedor.mobile.lithuanian.keyboard.KhmerKeyboard1.KeyboardSettings;
import com.valdedor.mobile.lithuanian.keyboard.util.AdManager;
import com.valdedor.mobile.lithuanian.keyboard.util.ThemeAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class Keyboard_ThemeActivity extends AppCompatActivity {
    AdView bannerAd;
    RecyclerView themeList;
    KeyboardSettings themePrefs;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter themeAdapter;

    /**
     * Passed to ThemeAdapter in list order, which sets each icon's position in the list.
     */
    private int[] themeIcons = new int[]{
            R.drawable.ic_1,
            R.drawable.ic_2,
            R.drawable.ic_3,
            R.drawable.ic_4,
            R.drawable.ic_5,
            R.drawable.ic_6,
            R.drawable.ic_7,
            R.drawable.ic_8,
            R.drawable.ic_9,
            R.drawable.ic_10,
            R.drawable.ic_11,
            R.drawable.ic_12,
            R.drawable.ic_13,
            R.drawable.ic_14,
            R.drawable.ic_15
    };

    /**
     * Same count and order as themeIcons.
     */
    String themeNames[] = new String[]{
            "Black Yellow",
            "Hazy Pink",
            "Vivid Ice",
            "Dark Red",
            "Black Forest",
            "Red Vine",
            "HAZY SCIFI",
            "CARBON DARK BLUE",
            "White action",
            "White",
            "Green",
            "Blue",
            "Sky Blue",
            "Yellow",
            "Pink"
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Request 1 is the gallery pick from openGallery; only a successful pick starts the
        // cropper.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            Uri imageUri = intent.getData();

            CropImage.ActivityBuilder cropBuilder = CropImage.activity(imageUri);
            cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
            // A fixed 16:9 ratio means the saved background always has that shape, for example
            // 1600 by 900 pixels.
            cropBuilder.setAspectRatio(16, 9);
            cropBuilder.setFixAspectRatio(true);
            cropBuilder.setMultiTouchEnabled(true);
            cropBuilder.start(Keyboard_ThemeActivity.this);
        }

        // The cropper reports back under its own request code, so this check runs for crop results
        // independent of the gallery branch above.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {

                Uri resultUri = CropImage.getActivityResult(intent).getUri();
                // Both the flag and the URI are stored, marking that a custom background is in use
                // and which image it is.
                themePrefs.setCustomBackground(true);
                themePrefs.setThemeImageUri(resultUri.toString());

                Toast.makeText(Keyboard_ThemeActivity.this, "Theme has been updated successfully", Toast.LENGTH_SHORT).show();

                // The interstitial is shown only after a successful crop and save.
                AdManager.showAd(this);
            }
        }
    }

    /**
     * Starts the gallery picker under request code 1, which onActivityResult matches.
     */
    public void openGallery(View view) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        startActivityForResult(pick, 1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The banner is resumed before the superclass handles the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (bannerAd != null) {
            bannerAd.resume();
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.khmerkeyboard_activity_theme);
        setTitle("Themes");
        bannerAd = (AdView) findViewById(R.id.ad_banner);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest);

        // The up arrow is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Settings object that receives the custom background choice from onActivityResult.
        themePrefs = new KeyboardSettings(Keyboard_ThemeActivity.this);

        themeList = findViewById(R.id.themeRecycer);
        layoutManager = new LinearLayoutManager(Keyboard_ThemeActivity.this);
        themeList.setLayoutManager(layoutManager);

        // The adapter receives only the icon array.
        themeAdapter = new ThemeAdapter(Keyboard_ThemeActivity.this, themeIcons);
        themeList.setAdapter(themeAdapter);
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null)
            bannerAd.destroy();

        finish();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // The home id is the action bar's up arrow; it behaves exactly like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * The banner is paused before the superclass call, and onResume resumes it first in the same
     * way.
     */
    @Override
    protected void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        if (bannerAd != null) {
            bannerAd.resume();
        }

        super.onResume();
    }

}
