/*
 * Robolectric tests of the language picker: the first-run screen opened from the splash, the
 * settings screen, and the saved language being applied to the app's locale. The two screen tests
 * lay out the picker's RecyclerView through row, click one row and then the done button. They then
 * check what AppPrefs stored and which activity was started next. The locale test changes the JVM
 * default locale, so it sets it back to English at its end.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.LocaleManager;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.IntroNewActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.LanguageActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.LanguageSettingActivity;

import onboarding.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LanguageTest {

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 px so its view holders are bound.
     * findViewHolderForAdapterPosition gives null for a row that has not been laid out, and
     * reading itemView from that null would throw.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void startPickAndDoneSavesTheLanguageAndOpensTheIntro() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("splash", true);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        assertFalse(activity.getBinding().done.isEnabled());

        // The device language is English, so the list keeps its order: hi, es, fr, en, ...
        row(activity.getBinding().rvLanguage, 2).performClick();
        assertTrue(activity.getBinding().done.isEnabled());
        activity.getBinding().done.performClick();

        // Position 2 is fr in that order, so the stored code, position and flag must all match
        // that one row.
        assertEquals("fr", AppPrefs.instance.getLang(activity));
        assertEquals(2, AppPrefs.instance.getPosition(activity));
        assertEquals(app.resources.DrawableIds.flag_fr, AppPrefs.instance.getFlag(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsPickAndDoneReopensHomeWithTheNewLanguage() {
        LanguageSettingActivity activity = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        row(activity.getBinding().rvLanguage, 0).performClick();
        activity.getBinding().done.performClick();
        // Idling runs any work the done click posted to the main looper before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hi", AppPrefs.instance.getLang(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The CLEAR_TASK flag shows that Home starts as a fresh task, not on top of the settings
        // screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void savedLanguageIsTheOneApplied() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppPrefs.instance.setLang(app, "de");
        LocaleManager.INSTANCE.applySavedLanguage(app);
        assertEquals("de", app.getResources().getConfiguration().locale.getLanguage());
        assertEquals("de", Locale.getDefault().getLanguage());
        // Puts the JVM default back, which applySavedLanguage had changed, so later tests don't
        // run with German as the default.
        Locale.setDefault(Locale.ENGLISH);
    }
}
