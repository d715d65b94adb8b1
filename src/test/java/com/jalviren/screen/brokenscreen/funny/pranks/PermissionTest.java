/*
 * Tests PermissionActivity: its overlay and notification rows show permission_on or permission_off
 * by granted state, and its continue button opens Home. Robolectric shadows stand in for the
 * grants, with ShadowSettings for the overlay permission and the application shadow for
 * POST_NOTIFICATIONS. The second test follows the overlay row through its grant dialog to the
 * system settings screen, and then to the TransparentGuideActivity started after a delay.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import app.ads.AppPrefs;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.PermissionActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.TransparentGuideActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /**
     * Returns the resource id that the ImageView's drawable was created from, as Robolectric
     * records it, so the tests can compare it with R.drawable ids.
     */
    static int shownImage(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsReflectGrantedStateAndContinueOpensHomeOnce() {
        ShadowSettings.setCanDrawOverlays(true);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(R.drawable.permission_on, shownImage(activity.findViewById(R.id.overlay_icon)));
        assertEquals(R.drawable.permission_off, shownImage(activity.findViewById(R.id.notification_icon)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The permission was granted before this click, so after the click the icon is expected to
        // switch to permission_on.
        activity.findViewById(R.id.notification_icon).performClick();
        assertEquals(R.drawable.permission_on, shownImage(activity.findViewById(R.id.notification_icon)));

        assertTrue(AppPrefs.getShowPermissionActivity(activity));
        activity.findViewById(R.id.continue_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("permission", false));
        // Clearing this flag is what makes the permission screen show only once.
        assertFalse(AppPrefs.getShowPermissionActivity(activity));
    }

    @Test
    public void missingOverlayShowsTheGrantDialog() {
        ShadowSettings.setCanDrawOverlays(false);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(R.drawable.permission_off, shownImage(activity.findViewById(R.id.overlay_icon)));
        activity.findViewById(R.id.overlay_row).performClick();
        Dialog grant = ShadowDialog.getLatestDialog();
        grant.findViewById(R.id.grant_button).performClick();
        assertFalse(grant.isShowing());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        // The guide activity is started from a delayed main-looper task, so the looper clock is
        // moved on 1500 ms before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent guideIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransparentGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        TransparentGuideActivity guide = Robolectric.buildActivity(TransparentGuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.guide_root).performClick();
        assertTrue(guide.isFinishing());
    }
}
