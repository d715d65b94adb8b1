/*
 * Tests three separate pieces: ProcessingActivity's start route for the fire extra, the update
 * check when no update is available, and ThemeManager choosing the dark or light style from a
 * preference. The @Before step resets the shared ElectricFeature singleton. Without it, a screen
 * type or electric flag left by an earlier test could change the route.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppPrefs;
import app.ads.InstallUpdateHelper;
import app.ads.InstallUpdatedListener;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.FireBlowActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.ProcessingActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.service.RemoveEffectService;

import onboarding.ThemeManager;

import app.ads.ElectricFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ProcessingTest {

    @Before
    public void noScreenChosenYet() {
        ElectricFeature.instance.setScreenType(-1);
        ElectricFeature.instance.setElectric(false);
    }

    @Test
    public void olderProcessingScreenRunsTheSameRouteForItsExtra() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        AppPrefs.setShowFireGuidance(app, true);
        Intent intent = new Intent(app, ProcessingActivity.class).putExtra("fire", 1);
        ProcessingActivity activity = Robolectric.buildActivity(ProcessingActivity.class, intent).setup().get();
        activity.findViewById(R.id.start_button).performClick();
        // Idles so anything the start click posted runs before the started service and activity
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RemoveEffectService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(FireBlowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCheckFinishesWhenNoUpdateIsAvailable() {
        AppCompatActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 0 records onFinished and index 1 records onCancelled. An array is used because the
        // anonymous listener can only write through an effectively final reference.
        boolean[] finished = new boolean[2];
        InstallUpdatedListener listener = new InstallUpdatedListener() {
            @Override
            public void onFinished() {
                finished[0] = true;
            }

            @Override
            public void onCancelled() {
                finished[1] = true;
            }
        };
        // The flags are checked right after the constructor returns. So when no update is
        // available, the listener must be called synchronously inside the constructor.
        new InstallUpdateHelper(activity, true, listener);
        assertTrue(finished[0]);
        assertFalse(finished[1]);
    }

    @Test
    public void themeFollowsTheLightModeSetting() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).create().get();
        ThemeManager.instance.applyTheme(activity);
        assertEquals(R.style.DarkTheme, (int) shadowOf(activity).callGetThemeResId());
        // Writes KEY_LIGHT_MODE into the preferences file named after the package, which the next
        // applyTheme reads. commit writes synchronously, so the value is stored before that call.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putBoolean("KEY_LIGHT_MODE", true).commit();
        ThemeManager.instance.applyTheme(activity);
        assertEquals(R.style.LightTheme, (int) shadowOf(activity).callGetThemeResId());
    }
}
