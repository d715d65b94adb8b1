/*
 * Tests AdConfig and the screens that show ads under Robolectric. The areas covered are
 * remote-config parsing of flags and unit ids, the spacing rule for full-screen ads, the home
 * native placement, reuse of the splash's native ad on home, and the app-open ad shown on resume.
 * MobileAds.setUnitFills chooses per unit id whether a load succeeds. Because AdConfig, Admob and
 * remote config are shared singletons, adsOff resets them after every test.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AdConfig;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.ProcessingNewActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.SplashScreenActivity;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @After
    public void adsOff() {
        // Each test then starts with full ads off, empty remote defaults, and the two units that
        // tests fill set back to not filling.
        Admob.getInstance().setLoadFullAds(false);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        MobileAds.setUnitFills(AdConfig.Companion.getAdId(app, "native_home"), false);
        MobileAds.setUnitFills(AdConfig.Companion.getAdId(app, "appopen_resume"), false);
    }

    @Test
    public void remoteConfigGivesTheFlagsAndOverridesIds() {
        Map<String, Object> remote = new HashMap<>();
        // The flag and a JSON map of unit ids travel as remote defaults, and loadRemoteAdIds reads
        // both into AdConfig.
        remote.put("is_load_native_home", true);
        remote.put("ads_id_config", "{\"native_home\": \"ca-app-pub-1/home\"}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        AdConfig.Companion.loadRemoteAdIds();
        assertTrue(AdConfig.Companion.isLoadNativeHome());
        // A flag absent from remote config reads as false. A unit absent from the JSON keeps its
        // string resource. An unknown unit name gives an empty id.
        assertFalse(AdConfig.Companion.isLoadNativeExit());
        assertEquals("ca-app-pub-1/home", AdConfig.Companion.getAdId(app, "native_home"));
        assertEquals(app.getString(R.string.ad_native_exit), AdConfig.Companion.getAdId(app, "native_exit"));
        assertEquals("", AdConfig.Companion.getAdId(app, "no_such_unit"));

        // Unparseable JSON leaves the earlier override in place, while valid but empty JSON drops
        // it, and the resource id returns.
        remote.put("ads_id_config", "not json");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        AdConfig.Companion.loadRemoteAdIds();
        assertEquals("ca-app-pub-1/home", AdConfig.Companion.getAdId(app, "native_home"));
        remote.put("ads_id_config", "{}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        AdConfig.Companion.loadRemoteAdIds();
        assertEquals(app.getString(R.string.ad_native_home), AdConfig.Companion.getAdId(app, "native_home"));
    }

    @Test
    public void fullAdsAreSpacedTwentySecondsApart() {
        long now = System.currentTimeMillis();
        // Fifteen seconds since the last full ad is under the 20-second gap, so nothing is due
        // unless Admob's full-ads switch is on, which makes it due anyway. At 25 seconds the ad is
        // due with the switch off.
        AdConfig.Companion.setLastFullAdTime(now - 15_000);
        assertFalse(AdConfig.Companion.isFullAdsDue());
        Admob.getInstance().setLoadFullAds(true);
        assertTrue(AdConfig.Companion.isFullAdsDue());
        Admob.getInstance().setLoadFullAds(false);
        AdConfig.Companion.setLastFullAdTime(now - 25_000);
        assertTrue(AdConfig.Companion.isFullAdsDue());
    }

    /**
     * Opens HomeActivity online with full ads and the home native flag on. It then runs the queued
     * main-looper work, so the ad load callback has landed before the container is read.
     */
    private FrameLayout homeNativeContainer() {
        Online.wifi();
        Admob.getInstance().setLoadFullAds(true);
        AdConfig.Companion.setLoadNativeHome(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(R.id.native_ad_container);
    }

    @Test
    public void nativePlacementFillsWhenItsUnitFillsAndEmptiesWhenNot() {
        // The home native unit does not fill by default, so the container stays empty.
        assertEquals(0, homeNativeContainer().getChildCount());

        MobileAds.setUnitFills(AdConfig.Companion.getAdId(app, "native_home"), true);
        FrameLayout container = homeNativeContainer();
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        // The headline reads "Ad " plus the unit id, which shows which unit filled the view.
        assertEquals("Ad " + AdConfig.Companion.getAdId(app, "native_home"), ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void homeShowsTheNativeAdThatTheSplashLoaded() {
        Online.wifi();
        Admob.getInstance().setLoadFullAds(true);
        // Only the splash's native unit fills and home's own unit does not, so the headline proves
        // the ad came from the splash load.
        String unit = AdConfig.Companion.getAdId(app, "native_full_splash");
        MobileAds.setUnitFills(unit, true);
        try {
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            FrameLayout container = homeNativeContainer();
            assertEquals("Ad " + unit, ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
        } finally {
            MobileAds.setUnitFills(unit, false);
            // Clears the ad that AdConfig kept from the splash, so later tests open home without
            // it.
            AdConfig.Companion.setNativeAdFullSplash(null);
        }
    }

    @Test
    public void closingTheResumeAdRecordsTheLastFullAdTime() {
        Online.wifi();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        MobileAds.setUnitFills(AdConfig.Companion.getAdId(app, "appopen_resume"), true);
        AdConfig.Companion.setLastFullAdTime(0);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        splash.pause().stop().destroy();
        AppOpenManager.getInstance().enableAppResume();
        AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity.class);
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Going to the background shows no ad, so the time is still 0. Bringing home back shows
        // the resume ad, and dismissing it stamps the time within 5 seconds of now.
        assertEquals(0, AdConfig.Companion.getLastFullAdTime());
        home.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd.dismissDisplayed();
        assertTrue(System.currentTimeMillis() - AdConfig.Companion.getLastFullAdTime() < 5_000);
    }

    @Test
    public void theResumeAdComesBackAfterAnInterstitialAndItsNativeClose() {
        Online.wifi();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Admob.getInstance().setLoadFullAds(true);
        AdConfig.Companion.setLoadInterFire(true);
        AdConfig.Companion.setLastFullAdTime(0);
        // The fire path uses three units: the interstitial, the full-screen native ad closed after
        // it, and the later resume ad. All three fill here, and the finally block resets them.
        String[] units = {AdConfig.Companion.getAdId(app, "inter_fire"), AdConfig.Companion.getAdId(app, "native_full_all"), AdConfig.Companion.getAdId(app, "appopen_resume")};
        for (String unit : units) MobileAds.setUnitFills(unit, true);
        try {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            splash.pause().stop().destroy();
            AppOpenManager.getInstance().enableAppResume();
            // Clears earlier starts, so the next started activity checked below is the one the
            // fire button causes.
            shadowOf(app).clearNextStartedActivities();
            home.get().findViewById(R.id.fire_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            InterstitialAd.dismissDisplayed();
            ShadowDialog.getLatestDialog().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            // After both the interstitial and the native dialog are dismissed, the fire button's
            // target screen has been started.
            assertEquals(ProcessingNewActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

            home.pause().stop();
            shadowOf(Looper.getMainLooper()).idle();
            // Resetting the time to 0 makes the resume ad due again; the fresh stamp shows the
            // resume ad still works after the interstitial flow.
            AdConfig.Companion.setLastFullAdTime(0);
            home.start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            InterstitialAd.dismissDisplayed();
            assertTrue(System.currentTimeMillis() - AdConfig.Companion.getLastFullAdTime() < 5_000);
        } finally {
            for (String unit : units) MobileAds.setUnitFills(unit, false);
        }
    }
}
