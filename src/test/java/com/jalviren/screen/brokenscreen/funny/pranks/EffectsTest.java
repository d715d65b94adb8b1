/*
 * Drives the electric and fire effects under Robolectric, from the ProcessingNewActivity start
 * screen through to their effect screens, and checks the foreground service whose notification
 * turns effects off. Before each test the shared ElectricFeature.instance singleton is reset,
 * because its chosen screen type and electric flag outlive any single activity and would otherwise
 * steer which screen the guide opens. startThroughGuide holds the common path: build the start
 * screen from an intent, press start, accept the guide dialog, and return the intent that was
 * launched. Tests grant notification permission and overlay drawing beforehand, so start reaches
 * the guide rather than a permission step.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.ElectricActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.FireeActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.ProcessingNewActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.service.BrokenScreenService;
import com.jalviren.screen.brokenscreen.funny.pranks.service.RemoveEffectService;
import com.jalviren.screen.brokenscreen.funny.pranks.service.SensorService;

import onboarding.LightningView;

import app.ads.ElectricFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    /**
     * Screen type -1 with electric off is the starting state every test assumes. Without this
     * reset, an earlier test's choice could redirect the guide to the wrong effect screen.
     */
    @Before
    public void noScreenChosenYet() {
        ElectricFeature.instance.setScreenType(-1);
        ElectricFeature.instance.setElectric(false);
    }

    /**
     * Relies on the guide being the latest dialog shown after the start click. That only holds
     * when notification permission and overlay drawing are already granted; otherwise start asks
     * for those first. Returns null if pressing apply started nothing.
     */
    private static Intent startThroughGuide(Intent intent) {
        ProcessingNewActivity screen = Robolectric.buildActivity(ProcessingNewActivity.class, intent).setup().get();
        screen.findViewById(R.id.start_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void electricStartOpensTheBoltsScreenWhereATouchDrawsAndPlays() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        Intent bolts = startThroughGuide(new Intent(app, ProcessingNewActivity.class).putExtra("electric", true));
        assertEquals(ElectricActivity.class.getName(), bolts.getComponent().getClassName());

        // The intent produced by the guide is reused to build the screen, so any extras it carries
        // reach ElectricActivity.
        ElectricActivity electric = Robolectric.buildActivity(ElectricActivity.class, bolts).setup().get();
        // The touch goes straight to the static LightningView.instance, not through the activity,
        // so this checks that view's own touch handling. A single ACTION_DOWN at (200, 300) must
        // be enough to start the vibrator.
        LightningView view = LightningView.instance;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 300, 0));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        // Back from the bolts screen must open HomeActivity rather than just finishing.
        electric.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(electric).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void electricSurvivesTheOverlayGrantRelaunch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Overlay drawing is refused first, so start leaves for the overlay settings screen. That
        // intent is drained so that the next started activity read below is the relaunch.
        ShadowSettings.setCanDrawOverlays(false);
        Intent intent = new Intent(app, ProcessingNewActivity.class).putExtra("electric", true).putExtra("open", "home");
        ProcessingNewActivity screen = Robolectric.buildActivity(ProcessingNewActivity.class, intent).setup().get();
        screen.findViewById(R.id.start_button).performClick();
        shadowOf(screen).getNextStartedActivity();
        // Granting overlay and then advancing the main looper 600 ms lets the start screen pick up
        // the grant and relaunch itself. Both the "electric" and "open" extras must survive that
        // relaunch, and the relaunched intent must still lead through the guide to
        // ElectricActivity.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Intent relaunch = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProcessingNewActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("electric", false));
        assertEquals("home", relaunch.getStringExtra("open"));
        assertEquals(ElectricActivity.class.getName(), startThroughGuide(relaunch).getComponent().getClassName());
    }

    @Test
    public void electricAfterAFireVisitOpensBoltsAndFireAfterItOpensFire() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        Intent fire = new Intent(app, ProcessingNewActivity.class).putExtra("fire", 0);
        // Opening and backing out of the fire start screen must not leave a choice behind that
        // turns a later electric start into fire. The next line checks the reverse: after an
        // electric start, fire still opens fire.
        Robolectric.buildActivity(ProcessingNewActivity.class, fire).setup().get().onBackPressed();
        Intent electric = new Intent(app, ProcessingNewActivity.class).putExtra("electric", true);
        assertEquals(ElectricActivity.class.getName(), startThroughGuide(electric).getComponent().getClassName());
        assertEquals(FireeActivity.class.getName(), startThroughGuide(fire).getComponent().getClassName());
    }

    @Test
    public void removeEffectServiceGoesForegroundAndItsNotificationStopsTheEffects() throws Exception {
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1. The service must
        // then be in the foreground on channel "Channel_id" with notification id 22.
        RemoveEffectService service = Robolectric.buildService(RemoveEffectService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Channel_id", notification.getChannelId());
        assertEquals(22, shadowOf(service).getLastForegroundNotificationId());

        // The notification's content intent is unwrapped to the Intent it saved and used to build
        // HomeActivity, as if the user had tapped the notification.
        Intent fromNotification = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), fromNotification.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, fromNotification).setup().get();
        // Idling the main looper runs any work HomeActivity posted during setup before the stopped
        // services are collected.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Application app = RuntimeEnvironment.getApplication();
        java.util.Set<String> stopped = new java.util.HashSet<>();
        Intent stop;
        // getNextStoppedService consumes one entry per call and returns null once none remain, so
        // this loop drains every stop into a set. Order is not checked; only that the
        // broken-screen, sensor and remove-effect services were all stopped.
        while ((stop = shadowOf(app).getNextStoppedService()) != null) {
            stopped.add(stop.getComponent().getClassName());
        }
        assertTrue(stopped.contains(BrokenScreenService.class.getName()));
        assertTrue(stopped.contains(SensorService.class.getName()));
        assertTrue(stopped.contains(RemoveEffectService.class.getName()));
    }
}
