/*
 * Follows the crack prank from the grid through the detail and processing screens to the overlay
 * service, in both touch and shake modes. Each screen's next intent is taken from its shadow and
 * fed to the next activity or service. This way the tests check what each step passes on: the
 * chosen index in preferences, the crack extra, and the drawable the overlay shows. The setup
 * methods reset ElectricFeature, grant notification and overlay permissions, and give MediaPlayer
 * media info for any data source.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.CrackEffectActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.Crack_Touch_Activity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.ProcessingNewActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.ViewDetailActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.service.BrokenScreenService;
import com.jalviren.screen.brokenscreen.funny.pranks.service.SensorService;

import app.ads.AdConfig;
import app.ads.ElectricFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrackTest {

    @Before
    public void noScreenChosenYet() {
        // JUnit sets no order between the two @Before methods, so neither relies on the other
        // having run.
        ElectricFeature.instance.setScreenType(-1);
        ElectricFeature.instance.setElectric(false);
    }
    private android.app.Application app;

    @Before
    public void grantAndSound() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    private static Intent next(android.app.Activity activity) {
        // Runs the work posted to the main looper first, so navigation triggered by a click has
        // happened before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static CrackEffectActivity pickThird() {
        CrackEffectActivity grid = Robolectric.buildActivity(CrackEffectActivity.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        // The RecyclerView has no window to lay it out, so it is measured and laid out by hand at
        // 720 by 3000 pixels, which creates view holders up to position 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        // Taps adapter position 3; the next test shows this stores 3 under the crack preference.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.wallpaper_container).performClick();
        return grid;
    }

    @Test
    public void gridPickWithAFailingInterstitialOpensDetailOnceAndCountsOnce() {
        Online.wifi();
        AdConfig.Companion.setLoadInterWallpaper(true);
        AdConfig.Companion.setLastFullAdTime(0);
        // The count starts at 1, and the interstitial does not fill. The pick must still open
        // detail, and the count must end at 2.
        AdConfig.Companion.setAdLoadCount(1);
        CrackEffectActivity grid = pickThird();
        assertEquals(ViewDetailActivity.class.getName(), next(grid).getComponent().getClassName());
        // Null here means no second ViewDetailActivity start was queued.
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertEquals(2, AdConfig.Companion.getAdLoadCount());
    }

    @Test
    public void gridPickOpensDetailAndTouchModeStartsTheOverlay() {
        CrackEffectActivity grid = pickThird();
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("crack", -1));
        Intent detailIntent = next(grid);
        assertEquals(ViewDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        ViewDetailActivity detail = Robolectric.buildActivity(ViewDetailActivity.class, detailIntent).setup().get();
        assertEquals(R.drawable.img_crack_3, shadowOf(((ImageView) detail.findViewById(R.id.iv_crack)).getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.btn_start).performClick();
        Intent processing = next(detail);
        // The extra is 1 here. The overlay below takes its image from the crack preference, as
        // changing the preference to 19 with the same intent shows.
        assertEquals(1, processing.getIntExtra("crack", -2));

        ProcessingNewActivity screen = Robolectric.buildActivity(ProcessingNewActivity.class, processing).setup().get();
        screen.findViewById(R.id.start_button).performClick();
        Intent touchIntent = next(screen);
        assertEquals(Crack_Touch_Activity.class.getName(), touchIntent.getComponent().getClassName());

        Crack_Touch_Activity touch = Robolectric.buildActivity(Crack_Touch_Activity.class, touchIntent).setup().get();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on the touch layout is enough to start BrokenScreenService.
        touch.findViewById(R.id.touch_layout).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Intent service;
        // Started services come back in start order; the loop drains the ones before
        // BrokenScreenService and stops at it, or at null once none are left.
        while ((service = shadowOf(app).getNextStartedService()) != null && !service.getComponent().getClassName().equals(BrokenScreenService.class.getName())) {
            // skips the notification service that the processing screen started
        }
        assertEquals(BrokenScreenService.class.getName(), service.getComponent().getClassName());

        ServiceController<BrokenScreenService> overlay = Robolectric.buildService(BrokenScreenService.class, service).create();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The overlay's view is the last one added to the WindowManager, and destroying the
        // service must remove it.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        View shown = windows.get(windows.size() - 1);
        assertEquals(R.drawable.crack_3, shadowOf(shown.findViewById(R.id.tv_crack).getBackground()).getCreatedFromResId());
        overlay.destroy();
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(shown));

        // commit writes synchronously, unlike apply, so the service created next reads 19.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("crack", 19).commit();
        Robolectric.buildService(BrokenScreenService.class, service).create();
        windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        View nineteen = windows.get(windows.size() - 1).findViewById(R.id.tv_crack);
        assertEquals(R.drawable.crack_19, shadowOf(nineteen.getBackground()).getCreatedFromResId());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("crack", 8).commit();
        // Without an intent, detail also takes its image from the preference and shows image 8.
        ViewDetailActivity eight = Robolectric.buildActivity(ViewDetailActivity.class).setup().get();
        assertEquals(R.drawable.img_crack_8, shadowOf(((ImageView) eight.findViewById(R.id.iv_crack)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shakeModeStartsTheSensorServiceAndAShakeStartsTheOverlay() {
        ViewDetailActivity detail = Robolectric.buildActivity(ViewDetailActivity.class).setup().get();
        // layout_mode_zero selects shake mode, in which processing starts SensorService instead of
        // another activity, so next(screen) is null.
        detail.findViewById(R.id.layout_mode_zero).performClick();
        detail.findViewById(R.id.btn_start).performClick();
        ProcessingNewActivity screen = Robolectric.buildActivity(ProcessingNewActivity.class, next(detail)).setup().get();
        screen.findViewById(R.id.start_button).performClick();
        assertNull(next(screen));
        Intent sensor = shadowOf(app).getNextStartedService();
        // Skips services started before SensorService, such as the notification service that the
        // processing screen starts.
        while (!sensor.getComponent().getClassName().equals(SensorService.class.getName())) {
            sensor = shadowOf(app).getNextStartedService();
        }

        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        SensorService service = Robolectric.buildService(SensorService.class, sensor).create().get();
        // The reading 0, 9.8, 0 is a device at rest and starts nothing. The reading 25, 9.8, 12
        // counts as a shake and starts BrokenScreenService.
        service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0f, 9.8f, 0f}).build());
        assertNull(shadowOf(app).getNextStartedService());
        service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {25f, 9.8f, 12f}).build());
        assertEquals(BrokenScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
