/*
 * Walks the intro pager by pressing each page's next button and checks where the last page leads.
 * It also checks how many pages appear when full-screen ad pages are enabled and how step codes
 * map to steps. pressNext finds the current page in the fragment manager under the tag "f" plus
 * the pager position. That is the tag ViewPager2's FragmentStateAdapter gives with default item
 * ids, so the lookup works only for an adapter of that kind.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdConfig;
import app.ads.AppPrefs;
import app.ads.FullIntroStep;
import app.ads.IntroStep;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.IntroNewActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.PermissionActivity;
import com.nlbn.ads.util.Admob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /** Presses the next button of the page on screen, as many times as given. */
    private static Intent pressNext(IntroNewActivity activity, int times) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < times; i++) {
            // Idling before the lookup lets the pager attach the current page's fragment. Idling
            // after the click lets the page change or launch settle before the next press.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            page.requireView().findViewById(R.id.btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void nextWalksThePagesThenOpensPermissionTheFirstTime() {
        IntroNewActivity activity = Robolectric.buildActivity(IntroNewActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // With ads off there are four pages. One press moves to page 1 and opens nothing. Three
        // more presses pass the remaining pages, and the last one opens PermissionActivity because
        // that screen has not been shown yet.
        assertEquals(4, pager.getAdapter().getItemCount());

        assertNull(pressNext(activity, 1));
        assertEquals(1, pager.getCurrentItem());
        Intent next = pressNext(activity, 3);
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void lastPageOpensHomeOncePermissionScreenWasShown() {
        IntroNewActivity activity = Robolectric.buildActivity(IntroNewActivity.class).setup().get();
        // With the show-permission flag cleared, the press on the fourth page goes to HomeActivity
        // instead.
        AppPrefs.setShowPermissionActivity(activity, false);
        Intent next = pressNext(activity, 4);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fullAdPagesJoinTheIntroWhenTheirFlagsAreOn() {
        Online.wifi();
        Admob.getInstance().setLoadFullAds(true);
        try {
            // With full ads and the network on, only the second full-ad page flag is set, so
            // exactly one page is added: 4 + 1 = 5.
            AdConfig.Companion.setLoadNativeFullIntro2(true);
            AdConfig.Companion.setLoadNativeFullIntro3(false);
            IntroNewActivity activity = Robolectric.buildActivity(IntroNewActivity.class).setup().get();
            assertEquals(5, ((ViewPager2) activity.findViewById(R.id.view_pager)).getAdapter().getItemCount());
        } finally {
            Admob.getInstance().setLoadFullAds(false);
        }
    }

    @Test
    public void stepCodesFallBackWhenUnknown() {
        // Code 2 maps to INTRO3, while 4 and null fall back to INTRO1. For FullIntroStep, 4 maps
        // to INTRO_FULL_2 and 0 to INTRO_FULL_3.
        assertEquals(IntroStep.INTRO3, IntroStep.fromCode(2));
        assertEquals(IntroStep.INTRO1, IntroStep.fromCode(4));
        assertEquals(IntroStep.INTRO1, IntroStep.fromCode(null));
        assertEquals(FullIntroStep.INTRO_FULL_2, FullIntroStep.fromCode(4));
        assertEquals(FullIntroStep.INTRO_FULL_3, FullIntroStep.fromCode(0));
    }
}
