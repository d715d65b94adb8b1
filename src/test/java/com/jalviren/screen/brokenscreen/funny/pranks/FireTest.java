/*
 * Covers the fire effect end to end. On the start screen it checks the permission sequence and the
 * one-time guide. On the effect screen, touches add flames that are cleared after the stored time.
 * The settings screen must write sound, size and time to the default shared preferences, and the
 * blow screen must react to microphone level. ElectricFeature is reset before each test, and the
 * microphone source is cleared after each so a fixed level installed by blowAt cannot leak into
 * later tests. Tests that open a fire screen build HomeActivity first; the flame width check then
 * relies on HomeActivity.screenDensity.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import app.ads.AppPrefs;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.FireBlowActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.FireSettingActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.FireeActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.ProcessingNewActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.service.RemoveEffectService;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import app.ads.ElectricFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FireTest {

    @Before
    public void noScreenChosenYet() {
        ElectricFeature.instance.setScreenType(-1);
        ElectricFeature.instance.setElectric(false);
    }

    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /**
     * Idles the main looper after the click so a posted launch has happened. Returns the next
     * started activity, or null if the press only requested a permission, started a service or
     * showed a dialog.
     */
    private static Intent start(ProcessingNewActivity activity) {
        activity.findViewById(R.id.start_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startAsksNotificationThenOverlayThenGuidesOnceToTheFireScreen() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ProcessingNewActivity.class).putExtra("fire", 0);
        ProcessingNewActivity activity = Robolectric.buildActivity(ProcessingNewActivity.class, intent).setup().get();

        // The first press without notification permission must request POST_NOTIFICATIONS. It
        // starts no activity, so the returned intent is ignored.
        start(activity);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(false);
        // With notifications granted but overlay drawing refused, start must open the system
        // overlay settings screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, start(activity).getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // With both granted, the first press launches no activity. It starts RemoveEffectService
        // and shows the guide dialog instead, and the fire screen opens only from the guide's
        // apply button.
        assertEquals(null, start(activity));
        assertEquals(RemoveEffectService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Dialog guide = ShadowDialog.getLatestDialog();
        // Tapping the toggle must update the stored fire-guidance flag before apply is pressed;
        // the later press then goes straight to the fire screen without the guide.
        guide.findViewById(R.id.iv_toggle).performClick();
        assertTrue(AppPrefs.getShowFireGuidance(activity));
        guide.findViewById(R.id.btn_apply).performClick();
        assertEquals(FireeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After the guide has been seen, start opens FireeActivity directly with
        // FLAG_ACTIVITY_CLEAR_TASK, so the start screen is not left behind in the task.
        Intent direct = start(activity);
        assertEquals(FireeActivity.class.getName(), direct.getComponent().getClassName());
        assertTrue((direct.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void touchesAddFlamesThatGoAfterTheSetTime() {
        // Flame lifetime is read from the "time" preference in seconds, as the settings label "7s"
        // for 7 shows. With 2 here, flames must be gone after 2100 ms, which leaves 100 ms of
        // slack.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("time", 2).apply();
        // Every data source gets an empty MediaInfo, so Robolectric's MediaPlayer shadow can
        // prepare the screen's sound instead of failing for lack of media info.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Robolectric.buildActivity(HomeActivity.class).setup();
        FireeActivity activity = Robolectric.buildActivity(FireeActivity.class).setup().get();
        ViewGroup flames = activity.findViewById(R.id.flame_container);
        long now = SystemClock.uptimeMillis();
        // A DOWN and a MOVE each add one flame, giving two children. Both events carry the same
        // timestamp, so they expire together.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 120, 220, 0));
        assertEquals(2, flames.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(0, flames.getChildCount());
    }

    @Test
    public void settingsSaveSoundSizeAndTime() {
        FireSettingActivity activity = Robolectric.buildActivity(FireSettingActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        ((Switch) activity.findViewById(R.id.sound_switch)).setChecked(false);
        assertFalse(prefs.getBoolean("sound", true));

        activity.findViewById(R.id.size_layout).performClick();
        Dialog size = ShadowDialog.getLatestDialog();
        size.findViewById(R.id.layout_small).performClick();
        size.findViewById(R.id.btn_ok).performClick();
        // Choosing small and pressing OK stores size 0. The default of 2 in the read tells a real
        // write apart from no write.
        assertEquals(0, prefs.getInt("size", 2));
        assertEquals(activity.getString(R.string.size_small), ((TextView) activity.findViewById(R.id.size_text)).getText().toString());

        activity.findViewById(R.id.time_layout).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        EditText field = time.findViewById(R.id.edit_time);
        // Zero, empty text, and 99999999999 (larger than the int maximum 2147483647) are all
        // refused. The dialog stays open and no value is saved.
        for (String refused : new String[] {"0", "", "99999999999"}) {
            field.setText(refused);
            time.findViewById(R.id.btn_ok).performClick();
            assertTrue(time.isShowing());
        }
        // A valid 7 closes the dialog, stores 7 under "time" and updates the label to "7s".
        field.setText("7");
        time.findViewById(R.id.btn_ok).performClick();
        assertFalse(time.isShowing());
        assertEquals(7, prefs.getInt("time", 15));
        assertEquals("7s", ((TextView) activity.findViewById(R.id.time_text)).getText().toString());
    }

    /**
     * Installs an audio source that fills every read with one constant sample, so the screen sees
     * a steady level until quietMicrophone clears it. HomeActivity is built before the blow
     * screen, as in the touch test.
     */
    private static ActivityController<FireBlowActivity> blowAt(short level) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Fills exactly the requested span and reports it all as read, so each buffer the
                // screen reads holds only this level.
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, level);
                return sizeInShorts;
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Robolectric.buildActivity(HomeActivity.class).setup();
        return Robolectric.buildActivity(FireBlowActivity.class).setup();
    }

    /** Polls like the screen does, every 300 ms, until a flame shows or the ticks run out. */
    private static ViewGroup flamesAfter(FireBlowActivity activity, int ticks) throws InterruptedException {
        ViewGroup fire = activity.findViewById(R.id.fire_container);
        // The loop stops as soon as a flame appears. The real 100 ms sleep lets work off the main
        // thread make progress, because idling the looper only advances simulated time.
        for (int tick = 0; tick < ticks && fire.getChildCount() == 0; tick++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return fire;
    }

    @Test
    public void loudBlowShowsAFlameThenALargerOneAndComesBackAfterAPause() throws InterruptedException {
        // 30000 is close to the short maximum of 32767, loud enough that a flame must appear
        // within 10 ticks, about 3000 ms of simulated time.
        ActivityController<FireBlowActivity> loud = blowAt((short) 30000);
        ViewGroup fire = flamesAfter(loud.get(), 10);
        assertEquals(1, fire.getChildCount());
        // One more tick keeps a single child, but its width becomes 360 scaled by screenDensity.
        // The larger flame therefore replaces the first one instead of being added beside it.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, fire.getChildCount());
        assertEquals((int) (360 * HomeActivity.screenDensity), fire.getChildAt(0).getLayoutParams().width);

        // While paused, the flame must be gone within 2500 ms. After resume, the same loud source
        // must bring one back within 10 ticks.
        loud.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0, fire.getChildCount());
        loud.resume();
        assertEquals(1, flamesAfter(loud.get(), 10).getChildCount());
        loud.pause();

        // A level of 1000 must never show a flame within 10 ticks (3000 ms), which sets the quiet
        // case apart from the loud one.
        ActivityController<FireBlowActivity> quiet = blowAt((short) 1000);
        assertEquals(0, flamesAfter(quiet.get(), 10).getChildCount());
        quiet.pause();
    }
}
