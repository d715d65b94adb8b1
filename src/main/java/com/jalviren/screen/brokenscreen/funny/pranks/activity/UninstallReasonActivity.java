/*
 * Collects an uninstall reason, then sends the user to the system's details page for this app. The
 * adapter's two callbacks both write the shared reason field, one from a tapped row and one from
 * typed text. openAppSettings reads that field and answers with a toast while it is empty. Back
 * only finishes this screen, while home opens HomeActivity and then finishes.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.resources.StringIds;

import databinding.ActivityUninstallReasonBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ads.AppExtensionsKt;
import app.wallpaper.ReasonAdapter;

import com.nlbn.ads.util.AppOpenManager;

import java.util.ArrayList;

import base.BaseActivity;

public final class UninstallReasonActivity extends BaseActivity {

    private ActivityUninstallReasonBinding binding;
    private ReasonAdapter adapter;
    /**
     * Starts empty, so the uninstall button only shows the toast until a row is tapped or text is
     * typed.
     */
    private String reason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUninstallReasonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupAdapter();
        setupButtons();
    }

    /**
     * Returns four localized reasons plus a fifth entry that is an empty string, as a raw list
     * handed straight to the adapter.
     */
    private ArrayList createReasons() {
        ArrayList results = new ArrayList();
        results.add(getString(StringIds.uninstall_reason_1));
        results.add(getString(StringIds.uninstall_reason_2));
        results.add(getString(StringIds.uninstall_reason_3));
        results.add(getString(StringIds.uninstall_reason_4));
        results.add("");
        return results;
    }

    private void setupAdapter() {
        adapter = new ReasonAdapter();
        adapter.setData(createReasons());
        binding.rvReason.setHasFixedSize(true);
        binding.rvReason.setAdapter(adapter);
        adapter.setOnItemClick(new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer reasonId, String reason) {
                UninstallReasonActivity.this.reason = reason;
                // Any id other than 5 hides the soft keyboard; id 5 leaves it open.
                if (reasonId != 5) {
                    AppExtensionsKt.hideKeyboard(UninstallReasonActivity.this);
                }
                Log.d("dncReason", "onItemClicked: "+ reason+ ", "+ reasonId);
                // Redraws every row after each tap so the list reflects the new choice.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        });
        adapter.setOnTypeReason(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String typed) {
                // Each text change replaces any tapped reason; clearing the text sets reason back
                // to empty, which blocks the uninstall step again.
                UninstallReasonActivity.this.reason = typed;
                Log.d("dncReason", "onTypeReason: "+ typed);
                return Unit.INSTANCE;
            }
        });
    }

    private void setupButtons() {
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnUninstall.setOnClickListener(this::onUninstallClicked);
        binding.btnHome.setOnClickListener(this::onHomeClicked);
        binding.getRoot().setOnClickListener(this::onRootClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onUninstallClicked(View view) {
        openAppSettings();
    }

    private void onHomeClicked(View view) {
        goHome();
    }

    // Tapping the screen outside the list hides the keyboard
    private void onRootClicked(View view) {
        AppExtensionsKt.hideKeyboard(this);
    }

    private void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    private void openAppSettings() {
        // Needs a non-empty reason. For example, tapping a row with the text of reason 2 stores
        // that text and passes, while an untouched screen fails and shows the toast.
        if (reason.length() > 0) {
            // Called before leaving for system settings so the ad library's app-resume handling is
            // switched off for that trip.
            AppOpenManager.getInstance().disableAppResume();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The details-settings action expects a package: URI that names the app whose page
            // should open; here that is this app's own package.
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(StringIds.pls_choose_reason), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
