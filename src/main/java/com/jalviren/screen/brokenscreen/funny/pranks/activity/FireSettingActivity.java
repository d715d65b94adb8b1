/*
 * Settings screen for the fire effect, kept in default SharedPreferences under three keys. "sound"
 * is a switch that defaults to true, "size" is 0 small, 1 medium or 2 large (default 2), and
 * "time" is in seconds (default 15). onCreate shows the stored values and wires the rows to a size
 * dialog and a time dialog. The size dialog saves each choice at once, while the time dialog saves
 * only on a valid OK. A banner shows when full ads, consent, a network and AdConfig's banner flag
 * all allow it.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import base.BaseActivity;
import binding.ActivityFireSettingBinding;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

public class FireSettingActivity extends BaseActivity {

    ActivityFireSettingBinding binding;

    SharedPreferences prefs;

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void loadBanner() {
        // All three conditions must hold for the banner area to show. If AdConfig then turns
        // banners off, the area is hidden again.
        if (Admob.getInstance().isLoadFullAds()
                && ConsentHelper.getInstance(this).canRequestAds()
                && AppExtensionsKt.isWifiOrMobileConnected(this)) {
            binding.bannerLayout.setVisibility(View.VISIBLE);
            if (AdConfig.Companion.isLoadBanner()) {
                BannerPlugin.Config config = new BannerPlugin.Config();
                config.defaultAdUnitId = AdConfig.Companion.getAdId(this, "banner");
                config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
                // One remote long, cb_fetch_interval, cast to int, sets both the refresh rate and
                // the fetch interval.
                config.defaultRefreshRateSec =
                        config.defaultCBFetchIntervalSec =
                                (int) FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval");

                Admob.getInstance().loadBannerPlugin(this,findViewById(ViewIds.banner_container),findViewById(ViewIds.banner_shimmer),config);
            } else {
                binding.bannerLayout.setVisibility(View.GONE);
            }
        } else {
            binding.bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new dialog on each call. Its three rows act as one radio group: each click checks
     * its own icon and unchecks the other two.
     */
    private void showSizeDialog () {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.dialog_fire_size);
        // Width fills the screen and height wraps the content; the transparent window background
        // drops the default dialog frame.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout smallLayout = dialog.findViewById(ViewIds.layout_small);
        ImageView smallIcon = dialog.findViewById(ViewIds.icon_small);

        LinearLayout mediumLayout = dialog.findViewById(ViewIds.layout_medium);
        ImageView mediumIcon = dialog.findViewById(ViewIds.icon_medium);

        LinearLayout largeLayout = dialog.findViewById(ViewIds.layout_large);
        ImageView largeIcon = dialog.findViewById(ViewIds.icon_large);

        // Only the stored choice gets the checked icon; the others keep the icon the layout gives
        // them. A stored value other than 0, 1 or 2 checks none.
        int size = prefs.getInt("size", 2);
        switch (size) {

            case 2:
                largeIcon.setImageResource(DrawableIds.ic_radio_checked);
                break;

            case 1:
                mediumIcon.setImageResource(DrawableIds.ic_radio_checked);
                break;

            case 0:
                smallIcon.setImageResource(DrawableIds.ic_radio_checked);
                break;
        }

        smallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is saved at once, before OK. Closing the dialog another way keeps the
                // new size but leaves the row text unchanged.
                prefs.edit().putInt("size", 0).apply();
                smallIcon.setImageResource(DrawableIds.ic_radio_checked);
                mediumIcon.setImageResource(DrawableIds.ic_radio_unchecked);
                largeIcon.setImageResource(DrawableIds.ic_radio_unchecked);
            }
        });
        mediumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.edit().putInt("size", 1).apply();
                smallIcon.setImageResource(DrawableIds.ic_radio_unchecked);
                mediumIcon.setImageResource(DrawableIds.ic_radio_checked);
                largeIcon.setImageResource(DrawableIds.ic_radio_unchecked);
            }
        });
        largeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.edit().putInt("size", 2).apply();
                smallIcon.setImageResource(DrawableIds.ic_radio_unchecked);
                mediumIcon.setImageResource(DrawableIds.ic_radio_unchecked);
                largeIcon.setImageResource(DrawableIds.ic_radio_checked);
            }
        });
        dialog.findViewById(ViewIds.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row text is refreshed from the stored value, so it shows the last choice
                // made in the dialog.
                switch (prefs.getInt("size", 2)) {
                    case 1:
                        binding.sizeText.setText(StringIds.size_medium);
                        break;
                    case 2:
                        binding.sizeText.setText(StringIds.size_large);
                        break;
                    case 0:
                        binding.sizeText.setText(StringIds.size_small);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showTimeDialog () {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.dialog_fire_time);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText timeText = dialog.findViewById(ViewIds.edit_time);
        // The field starts with the stored time, or 15 when none is saved.
        timeText.setText("" + prefs.getInt("time", 15));

        dialog.findViewById(ViewIds.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only non-empty text that parses to an int above 0 is saved and closes the
                // dialog. 0, a negative number or text that is not an int leaves it open.
                try {
                    // Example: "30" dismisses the dialog, sets the row to "30s" and stores 30
                    // under "time".
                    if (!timeText.getText().toString().isEmpty() && Integer.parseInt(timeText.getText().toString()) > 0) {
                        dialog.dismiss();
                        binding.timeText.setText(Integer.parseInt(timeText.getText().toString()) + "s");
                        prefs.edit().putInt("time", Integer.parseInt(timeText.getText().toString())).apply();
                    }
                } catch (NumberFormatException e) {
                    // Too long for an int: the dialog stays open.
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFireSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBanner();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        binding.backButton.setOnClickListener(this::onBackClick);
        // The switch starts from the stored "sound" value, true when unset, and the listener below
        // writes each change back at once.
        binding.soundSwitch.setChecked(prefs.getBoolean("sound", true));
        binding.soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    prefs.edit().putBoolean("sound", true).apply();
                } else {
                    prefs.edit().putBoolean("sound", false).apply();
                }
            }
        });
        binding.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog();
            }
        });
        binding.sizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSizeDialog();
            }
        });

        // Same mapping as the size dialog's OK button: 0 small, 1 medium, 2 large. Any other value
        // leaves the layout's own text.
        switch (prefs.getInt("size", 2)) {
            case 1:
                binding.sizeText.setText(StringIds.size_medium);
                break;
            case 2:
                binding.sizeText.setText(StringIds.size_large);
                break;
            case 0:
                binding.sizeText.setText(StringIds.size_small);
                break;
        }
        // The time is shown in seconds with an "s" suffix; for example, 15 gives "15s".
        binding.timeText.setText(prefs.getInt("time", 15) + "s");
    }
}
