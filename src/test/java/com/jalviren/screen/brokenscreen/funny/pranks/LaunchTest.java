/*
 * Checks where SplashScreenActivity routes at start. A plain launch goes to the language picker
 * with the splash extra set to true and finishes the splash. An intent with the UNINSTALL action
 * opens the uninstall screen instead.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.LanguageActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.SplashScreenActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.UninstallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensLanguageScreenFromSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // LanguageTest sets this same extra to reach the path that ends in the intro screen.
        assertTrue(next.getBooleanExtra("splash", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void uninstallShortcutOpensUninstallScreen() {
        // The intent is built by hand with an action and no component, so the splash has to route
        // on the action alone.
        Intent shortcut = new Intent("com.jalviren.screen.brokenscreen.funny.pranks.UNINSTALL");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, shortcut).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UninstallActivity.class.getName(), next.getComponent().getClassName());
    }
}
