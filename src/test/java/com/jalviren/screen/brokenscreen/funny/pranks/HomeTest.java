/*
 * Exercises HomeActivity's buttons, interstitial gating, exit and rating dialogs, back-press
 * schedule and notification prompt under Robolectric. click presses a view, idles the main looper
 * and returns the next started activity, so null means the press opened nothing. Ad flags,
 * Admob.getInstance() and MobileAds unit fills are shared across tests, and the tests that enable
 * full ads or unit fills switch them back in finally blocks. AppPrefs counters and flags persist
 * across activities within a test, and the back-schedule and notification-prompt tests depend on
 * that.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import app.ads.AdConfig;
import app.ads.AppPrefs;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.CrackEffectActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.LanguageSettingActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.PermissionActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.ProcessingNewActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.util.Admob;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Intent click(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirScreensWithAdsOff() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        Intent fire = click(activity, R.id.fire_button);
        assertEquals(ProcessingNewActivity.class.getName(), fire.getComponent().getClassName());
        assertEquals(0, fire.getIntExtra("fire", -1));
        // A second press straight away opens nothing, so a double tap cannot launch two start
        // screens.
        assertNull(click(activity, R.id.fire_button));

        // The controller is paused and resumed before the next effect button, the same cycle as
        // leaving and returning to home, which the test needs before another launch is expected.
        controller.pause().resume();
        Intent crack = click(activity, R.id.crack_button);
        assertEquals(CrackEffectActivity.class.getName(), crack.getComponent().getClassName());

        controller.pause().resume();
        Intent electric = click(activity, R.id.electric_button);
        // The electric button is told apart only by its boolean "electric" extra.
        assertTrue(electric.getBooleanExtra("electric", false));

        assertEquals(LanguageSettingActivity.class.getName(), click(activity, R.id.language_button).getComponent().getClassName());
        Intent privacy = click(activity, R.id.privacy_button);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Privacy opens an ACTION_VIEW intent on the AppPrefs.POLICY string rather than an in-app
        // screen.
        assertEquals(AppPrefs.POLICY, privacy.getDataString());
    }

    @Test
    public void fireAndElectricOpenOnceWhenTheInterstitialFailsToLoad() {
        // Online.wifi() comes before the screen is built, and isNetworkConnected is asserted
        // below, so the interstitial path is really taken. A last full-ad time of 0 makes the time
        // since the last ad as large as possible.
        Online.wifi();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        AdConfig.Companion.setLoadInterFire(true);
        AdConfig.Companion.setLoadInterElectric(true);
        AdConfig.Companion.setLastFullAdTime(0);
        assertTrue(AdConfig.Companion.isNetworkConnected(activity));
        Intent fire = click(activity, R.id.fire_button);
        assertEquals(ProcessingNewActivity.class.getName(), fire.getComponent().getClassName());
        // When the ad fails to load, the start screen must open exactly once. The follow-up null
        // shows the failure path does not launch it a second time.
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.pause().resume();
        assertTrue(click(activity, R.id.electric_button).getBooleanExtra("electric", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fireOpensAfterAFilledInterstitialIsClosed() {
        Online.wifi();
        HomeActivity activity = home();
        AdConfig.Companion.setLoadInterFire(true);
        AdConfig.Companion.setLastFullAdTime(0);
        // The unit id is looked up with the same "inter_fire" key, so the fill applies to exactly
        // the unit the screen requests.
        String unit = AdConfig.Companion.getAdId(activity, "inter_fire");
        MobileAds.setUnitFills(unit, true);
        try {
            // With a filled ad, the click starts nothing at first. The start screen opens only
            // after dismissDisplayed closes the ad, and only once.
            assertNull(click(activity, R.id.fire_button));
            InterstitialAd.dismissDisplayed();
            Intent fire = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProcessingNewActivity.class.getName(), fire.getComponent().getClassName());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // The fill is reset even when an assertion fails, so the unit does not stay filled for
            // other tests.
            MobileAds.setUnitFills(unit, false);
        }
    }

    @Test
    public void withFullAdsBackOffersExitWhichClosesTheAppAndCounts() {
        Admob.getInstance().setLoadFullAds(true);
        try {
            HomeActivity activity = home();
            // Marked as rated so that back shows the exit dialog, not the rating dialog seen in
            // the unrated schedule.
            AppPrefs.setRated(activity, true);
            activity.onBackPressed();
            Dialog exit = ShadowDialog.getLatestDialog();
            exit.findViewById(R.id.btn_stay).performClick();
            assertFalse(exit.isShowing());
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
            assertTrue(activity.isFinishing());
            // The count ends at 2, the same value a single unrated exit gives, so pressing stay
            // first does not add to it.
            assertEquals(2, AppPrefs.getCount(activity));
        } finally {
            Admob.getInstance().setLoadFullAds(false);
        }
    }

    @Test
    public void fourStarsShowTheToastAndMarkRated() {
        HomeActivity activity = home();
        activity.findViewById(R.id.rate_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((BaseRatingBar) dialog.findViewById(R.id.rating_bar)).getChildAt(3).performClick();
        dialog.findViewById(R.id.submit_button).performClick();
        assertEquals(activity.getString(R.string.rating_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(AppPrefs.isRated(activity));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void submitWithNoRatingDoesNothing() {
        HomeActivity activity = home();
        activity.findViewById(R.id.rate_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((BaseRatingBar) dialog.findViewById(R.id.rating_bar)).setRating(0f);
        dialog.findViewById(R.id.submit_button).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(AppPrefs.isRated(activity));
    }

    @Test
    public void backFollowsTheUnratedScheduleAndCounts() {
        HomeActivity first = home();
        // On the first back while unrated, the rating dialog appears; "later" finishes the
        // activity and leaves the count at 2. A second home then finishes on back with no dialog
        // and the count rises to 3.
        first.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertEquals(first.getString(R.string.rating_title), ((TextView) rating.findViewById(R.id.title_text)).getText().toString());
        rating.findViewById(R.id.later_button).performClick();
        assertTrue(first.isFinishing());
        assertEquals(2, AppPrefs.getCount(first));

        HomeActivity second = home();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals(3, AppPrefs.getCount(second));
    }

    @Test
    public void notificationPromptAfterThreeDenialsOpensAppSettings() {
        // Denial results with request code 1 are fed in by hand. After two denials, a new
        // HomeActivity shows no extra dialog. After the third, the next HomeActivity shows the
        // prompt and records that it was requested.
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        String[] notify = {Manifest.permission.POST_NOTIFICATIONS};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        permission.onRequestPermissionsResult(1, notify, denied);
        permission.onRequestPermissionsResult(1, notify, denied);
        int shown = ShadowDialog.getShownDialogs().size();
        home();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        permission.onRequestPermissionsResult(1, notify, denied);
        HomeActivity activity = home();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(AppPrefs.isNotifyRequested(activity));
        // Confirm opens this app's details page in system settings, addressed by a "package:" URI
        // with its own package name.
        prompt.findViewById(R.id.btn_confirm).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // Returning from settings with RESULT_CANCELED after the permission has been granted, and
        // then idling one second, must neither launch another screen nor finish home.
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
