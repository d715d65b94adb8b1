/*
 * Tests the uninstall flow and two info screens. UninstallActivity leads to
 * UninstallReasonActivity, which shows a toast and goes no further until a reason row is picked;
 * after that it opens the app's details page in system settings. The last row takes a typed
 * reason: picking it shows an EditText, and while that field is empty the screen still counts no
 * reason as chosen. The last test checks AboutUsActivity's version text and PrivacyActivity's web
 * view and back button.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppPrefs;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.AboutUsActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.PrivacyActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.UninstallActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.UninstallReasonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UninstallTest {

    /**
     * Measures and lays out the reason list at 720 by 2000 px so its view holders exist. Call it
     * again after any adapter change, because findViewHolderForAdapterPosition gives null for a
     * row that is not laid out.
     */
    private static RecyclerView laidOut(UninstallReasonActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_reason);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    @Test
    public void uninstallLeadsToReasonsWhichNeedOneBeforeSettingsOpen() {
        UninstallActivity uninstall = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        uninstall.findViewById(R.id.btn_uninstall).performClick();
        // Idles so anything the button posted runs before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent reasons = shadowOf(uninstall).getNextStartedActivity();
        assertEquals(UninstallReasonActivity.class.getName(), reasons.getComponent().getClassName());

        UninstallReasonActivity activity = Robolectric.buildActivity(UninstallReasonActivity.class, reasons).setup().get();
        activity.findViewById(R.id.btn_uninstall).performClick();
        assertEquals(activity.getString(R.string.pls_choose_reason), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 1 is a fixed reason, so one click is enough for the next press to open settings.
        laidOut(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.btn_uninstall).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is "package:" followed by this app's package name, which points the
        // settings screen at this app's details page.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void theLastReasonIsTypedAndEmptyTextCountsAsNone() {
        UninstallReasonActivity activity = Robolectric.buildActivity(UninstallReasonActivity.class).setup().get();
        RecyclerView list = laidOut(activity);
        // After row 4 is clicked, the adapter is notified and the list laid out again. That
        // rebinds the row so it shows its typed-reason state with the EditText.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        list.getAdapter().notifyDataSetChanged();
        laidOut(activity);
        View typedRow = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(activity.getString(R.string.other_reason), ((TextView) typedRow.findViewById(R.id.tv_reason)).getText().toString());
        EditText field = typedRow.findViewById(R.id.et_reason);
        assertEquals(View.VISIBLE, field.getVisibility());

        activity.findViewById(R.id.btn_uninstall).performClick();
        assertEquals(activity.getString(R.string.pls_choose_reason), ShadowToast.getTextOfLatestToast());
        field.setText("Too loud");
        activity.findViewById(R.id.btn_uninstall).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutShowsTheVersionAndPrivacyBackCloses() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The expected text is the version label string, a space, then the version name.
        assertEquals(about.getString(R.string.version) + " 1.2.2", ((TextView) about.findViewById(R.id.version_text)).getText().toString());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertTrue(privacy.findViewById(R.id.privacy_web_view).isShown());
        // getLastLoadedUrl gives the URL from the most recent loadUrl call, which must be
        // AppPrefs.POLICY.
        assertEquals(AppPrefs.POLICY, shadowOf((WebView) privacy.findViewById(R.id.privacy_web_view)).getLastLoadedUrl());
        privacy.findViewById(R.id.back_button).performClick();
        assertTrue(privacy.isFinishing());
    }
}
