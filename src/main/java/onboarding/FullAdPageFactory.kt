/*
 * Shows one native ad full-screen inside an intro page, or hides the ad container when no ad may
 * be requested. newInstance stores the step code in the fragment arguments, and onViewCreated
 * reads it back. It then picks the intro2 or intro3 flag and ad unit from AdConfig and asks Admob
 * to load the ad. A loaded ad replaces whatever the container holds, while a failed load only
 * empties it.
 */
package onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ads.AdConfig
import app.ads.FullIntroStep
import app.ads.isWifiOrMobileConnected
import app.ads.makeGone
import app.resources.LayoutIds
import com.google.android.gms.ads.nativead.NativeAd
import com.jalviren.screen.brokenscreen.funny.pranks.R
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import android.widget.FrameLayout

/**
 * The intro's full-screen native ad page, for FullIntroStep 4 and 5.
 */
class FullAdPageFactory : Fragment(R.layout.fragment_full_ad) {

    companion object {
        fun newInstance(code: Int): FullAdPageFactory {
            return FullAdPageFactory().apply {
                // The key must match the one read in onViewCreated; the arguments bundle survives
                // fragment recreation, unlike constructor parameters.
                arguments = bundleOf("VALUE_FULL_INTRO_KEY" to code)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.requireViewById<FrameLayout>(R.id.fl_full_ad)
        val step = FullIntroStep.fromCode(arguments?.getInt("VALUE_FULL_INTRO_KEY"))
        val enabled = if (step == FullIntroStep.INTRO_FULL_2) AdConfig.isLoadNativeFullIntro2() else AdConfig.isLoadNativeFullIntro3()
        val ctx = requireContext()
        // Three checks must all pass: the step's flag is on, a network connection exists, and
        // consent allows ad requests. Otherwise makeGone is applied to the container and nothing
        // is loaded; any step other than INTRO_FULL_2 uses the intro3 flag and unit.
        if (!enabled || !isWifiOrMobileConnected(ctx) || !ConsentHelper.getInstance(ctx).canRequestAds()) {
            container.makeGone()
            return
        }
        val adId = AdConfig.getAdId(ctx, if (step == FullIntroStep.INTRO_FULL_2) "native_full_intro2" else "native_full_intro3")
        Admob.getInstance().loadNativeAd(ctx, adId, object : NativeCallback() {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                // The load callback can arrive after the fragment is detached, and in that case
                // the ad is not put on screen.
                if (!isAdded) return
                val adView = AdConfig.inflateNativeAdView(ctx, LayoutIds.ad_unified_intro_full, LayoutIds.ad_unified_intro_full)
                container.removeAllViews()
                container.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
            }

            override fun onAdFailedToLoad() {
                container.removeAllViews()
            }
        })
    }
}
