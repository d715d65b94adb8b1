/*
 * Inflates every XML file under src/main/res/layout with the dark theme and checks that each one
 * gives a view. Native-ad layouts, picked by name prefix, must also have a NativeAdView root that
 * holds an ad_headline view.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndNativeAdLayoutsHoldTheirAd() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.DarkTheme));
        // The path is relative to the working directory, so the test must run from the module
        // root. Otherwise listFiles returns null and the length check throws.
        File[] layouts = new File("src/main/res/layout").listFiles();
        assertTrue(layouts.length > 40);
        for (File file : layouts) {
            String name = file.getName().replace(".xml", "");
            // Finds the generated R.layout field by file name through reflection; a file with no
            // matching field throws NoSuchFieldException and fails the test.
            int id = R.layout.class.getField(name).getInt(null);
            View root = inflater.inflate(id, new FrameLayout(inflater.getContext()), false);
            assertNotNull(name, root);
            if (name.startsWith("native_ad_") || name.startsWith("ad_unified") || name.equals("layout_native_medium") || name.startsWith("native_home")) {
                assertTrue(name, root instanceof NativeAdView);
                assertNotNull(name, root.findViewById(R.id.ad_headline));
            }
        }
    }
}
