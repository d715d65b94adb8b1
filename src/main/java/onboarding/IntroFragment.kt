/*
 * Shows one page of a four-page intro flow and, on the last page, leaves the flow for the
 * permission or home screen, possibly after a full-screen ad. The page number comes from the
 * fragment arguments as an IntroStep, and every later step (ad unit, dot highlight, slider
 * visibility, text and image) is chosen by that step. Native ads load once per setup, gated by a
 * per-step config flag, connectivity and ad consent, and an in-flight flag stops duplicate
 * requests. Paging state lives in the activity-scoped IntroViewModel, so all intro pages share the
 * current and last page.
 */
package onboarding

import base.BaseFragment
import databinding.IntroNormalFragmentBinding
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.ads.AdConfig
import app.ads.AppPrefs
import app.ads.IntroStep
import app.ads.isWifiOrMobileConnected
import app.ads.makeGone
import app.ads.makeInvisible
import app.ads.makeVisible
import com.jalviren.screen.brokenscreen.funny.pranks.activity.HomeActivity
import com.jalviren.screen.brokenscreen.funny.pranks.activity.PermissionActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import viewmodel.IntroViewModel

class IntroFragment : BaseFragment<IntroNormalFragmentBinding>(IntroNormalFragmentBinding::inflate) {
    /**
     * Scoped to the host activity so every intro page reads and moves the same current page.
     */
    private val viewModel by activityViewModels<IntroViewModel>()

    /**
     * Defaults to INTRO1 until setupFragment reads the argument.
     */
    private var activityType = IntroStep.INTRO1
    /**
     * Indexed by activityType.code; stays empty if setupFragment runs without a context.
     */
    private var nativeIntroId = listOf<String>()
    /**
     * Set before a request starts and cleared in both callbacks, so a second loadNativeAd call
     * during a pending load does nothing.
     */
    private var isNativeAdLoading = false

    companion object {
        /**
         * The bundle key here must match the one setupFragment reads; any other key leaves
         * IntroStep.fromCode with a null code.
         */
        fun newInstance(valueKey: Int): IntroFragment {
            return IntroFragment().apply {
                arguments = bundleOf("VALUE_INTRO_KEY" to valueKey)
            }
        }
    }

    override fun setupFragment() {
        // Must run first: the ad, dot, slider and content steps below all branch on activityType.
        activityType = IntroStep.fromCode(arguments?.getInt("VALUE_INTRO_KEY"))
        println("type = $activityType")
        // Built before loadNativeAd, which picks its ad unit from this list by the step's code.
        nativeIntroId = listOf<String>().toMutableList().apply {
            context?.let {
                add(AdConfig.getAdId(it, "native_intro1"))
                add(AdConfig.getAdId(it, "native_intro1"))
                add(AdConfig.getAdId(it, "native_intro3"))
                add(AdConfig.getAdId(it, "native_intro4"))
            }
        }

        loadNativeAd()

        bindIntroContent()

        updateSliderVisibility()
        // Each step's code doubles as the index into the four items, so code 2 (INTRO3) shows the
        // third image and text.
        binding.title.setText(buildIntroItems()[activityType.code].title)
        binding.textView.setText(buildIntroItems()[activityType.code].content)
        binding.imageView.setImageResource(buildIntroItems()[activityType.code].id)
        binding.btnNext.setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun setNativeAdLoading(isLoading: Boolean) {
        this.isNativeAdLoading = isLoading
    }

    private fun loadNativeAd() {
        val ctx = context ?: return
        // When ads are off for this step the container is removed from layout rather than left as
        // empty space.
        if (!shouldShowNativeAd()) {
            binding.flNativeAds.makeGone()
            return
        }

        if (isNativeAdLoading) return

        setNativeAdLoading(true)
        binding.flNativeAds.makeVisible()
        // The ad unit is the list entry at the step's code, for example index 3 for INTRO4.
        Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(requireActivity(), nativeIntroId[activityType.code],
            object : NativeCallback() {
                override fun onAdFailedToLoad() {
                    setNativeAdLoading(false)
                    binding.flNativeAds.removeAllViews()
                }

                override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                    // The ad may arrive after the fragment is detached; touching binding then
                    // would fail, so the result is dropped.
                    if (!isAdded) return
                    setNativeAdLoading(false)


                    // The full-ads mode picks the larger ad layout; both are cast to NativeAdView,
                    // so each layout's root must be one.
                    val adView = if (Admob.getInstance().isLoadFullAds) {
                        LayoutInflater.from(ctx).inflate(LayoutIds.ad_unified_intro_full, null)
                    } else {
                        LayoutInflater.from(ctx).inflate(LayoutIds.ad_unified_intro, null)
                    }

                    binding.flNativeAds.run {
                        // Clears any earlier ad before adding the new view so only one ad is
                        // shown.
                        removeAllViews()
                        addView(adView as NativeAdView)
                    }

                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adView as NativeAdView)
                }
            })
    }

    private fun shouldShowNativeAd(): Boolean {
        // Per-step rule: INTRO2 never shows a native ad, INTRO3 only outside full-ads mode, INTRO4
        // only in full-ads mode, INTRO1 only by its config flag.
        val enableFlag = when (activityType) {
            IntroStep.INTRO1 -> AdConfig.isLoadNativeIntro1()

            IntroStep.INTRO2 -> false

            IntroStep.INTRO3 -> AdConfig.isLoadNativeIntro3() && !Admob.getInstance().isLoadFullAds

            IntroStep.INTRO4 -> AdConfig.isLoadNativeIntro4() && Admob.getInstance().isLoadFullAds
        }

        // A missing context yields false, so no ad request is made.
        return context?.let {
            enableFlag && isWifiOrMobileConnected(it) && ConsentHelper.getInstance(it).canRequestAds()
        } ?: false
    }

    /**
     * Order matters: position n must match the step whose code is n.
     */
    private fun buildIntroItems(): ArrayList<Tip> {
        return arrayListOf<Tip>().apply {
            add(
                Tip(
                    DrawableIds.img_intro_1,
                    getString(StringIds.content_intro_1)
                )
            )

            add(
                Tip(
                    DrawableIds.img_intro_2,
                    getString(StringIds.content_intro_2)
                )
            )

            add(
                Tip(
                    DrawableIds.img_intro_3,
                    getString(StringIds.content_intro_3)
                )
            )

            add(
                Tip(
                    DrawableIds.img_intro_4,
                    getString(StringIds.content_intro_4)
                )
            )
        }
    }

    private fun updateSliderVisibility() {
        val ctx = context ?: return
        val slider = binding.slider

        // Offline, every page except INTRO4 shows the slider and stops here, so the branches below
        // run only when online or for INTRO4.
        if (!isWifiOrMobileConnected(ctx) && activityType != IntroStep.INTRO4) {
            slider.makeVisible()
            return
        }

        when (activityType) {
            // Reached only online for INTRO1, so this resolves to GONE.
            IntroStep.INTRO1 -> slider.visibility =
                if (isWifiOrMobileConnected(ctx)) View.GONE else View.VISIBLE

            IntroStep.INTRO2 -> {
                if (Admob.getInstance().isLoadFullAds) {
                    slider.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the slider's space, unlike GONE on INTRO3, so the layout
                    // does not shift.
                    slider.makeInvisible()
                }
            }

            IntroStep.INTRO3 -> {
                if (Admob.getInstance().isLoadFullAds) {
                    slider.visibility = View.VISIBLE
                } else {
                    slider.makeGone()
                }
            }

            // Example: INTRO4 with full ads and no network gives INVISIBLE; with network it gives
            // GONE; without full ads it is always INVISIBLE.
            IntroStep.INTRO4 -> {
                if (Admob.getInstance().isLoadFullAds) {
                    if (!isWifiOrMobileConnected(ctx)) {
                        slider.makeInvisible()
                    } else {
                        slider.makeGone()
                    }
                } else {
                    slider.makeInvisible()
                }
            }
        }
    }

    private fun bindIntroContent() {

        // Exactly one of the four dots is set to the selected drawable, matching the current step.
        when (activityType) {
            IntroStep.INTRO1 -> {
                binding.dotIntro1.setImageResource(DrawableIds.dot_intro_select)
                binding.dotIntro2.setImageResource(DrawableIds.dot_intro_unselect)
                binding.dotIntro3.setImageResource(DrawableIds.dot_intro_unselect)
                binding.dotIntro4.setImageResource(DrawableIds.dot_intro_unselect)

            }
            IntroStep.INTRO2 -> {
                binding.dotIntro1.setImageResource(DrawableIds.dot_intro_unselect)
                binding.dotIntro2.setImageResource(DrawableIds.dot_intro_select)
                binding.dotIntro3.setImageResource(DrawableIds.dot_intro_unselect)
                binding.dotIntro4.setImageResource(DrawableIds.dot_intro_unselect)

            }
            IntroStep.INTRO3 -> {
                binding.dotIntro1.setImageResource(DrawableIds.dot_intro_unselect)
                binding.dotIntro2.setImageResource(DrawableIds.dot_intro_unselect)
                binding.dotIntro3.setImageResource(DrawableIds.dot_intro_select)
                binding.dotIntro4.setImageResource(DrawableIds.dot_intro_unselect)

            }
            IntroStep.INTRO4 -> {
                binding.dotIntro1.setImageResource(DrawableIds.dot_intro_unselect)
                binding.dotIntro2.setImageResource(DrawableIds.dot_intro_unselect)
                binding.dotIntro3.setImageResource(DrawableIds.dot_intro_unselect)
                binding.dotIntro4.setImageResource(DrawableIds.dot_intro_select)
            }
        }

    }

    private fun onNextClicked(v: View) {
        // Only the last page leaves the intro; other pages ask the shared view model to move
        // forward by one.
        if (viewModel.current == viewModel.lastPage) {
            showIntroAd()
        } else {
            viewModel.navigateTo(viewModel.current + 1)
        }
    }

    private fun showIntroAd() {
        context?.let {
            // The interstitial is tried only when online, enabled in config and in full-ads mode;
            // otherwise navigation happens at once.
            if (isWifiOrMobileConnected(it) && AdConfig.isLoadInterIntro() && Admob.getInstance().isLoadFullAds) {
                Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                    requireActivity(),
                    AdConfig.getAdId(it, "inter_intro"),
                    AdConfig.getAdId(it, "native_full_all"),
                    true,
                    object : AdCallback() {
                        // A failed load still moves on, so the user is never stuck on the last
                        // page.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            proceedToNext()
                        }

                        override fun onNextAction() {
                            proceedToNext()
                        }
                    }
                )
                // Skips the direct proceedToNext below so navigation happens once, from the
                // callback.
                return
            }
            proceedToNext()
        }
    }

    private fun proceedToNext() {
        openHomeOrPermission()
    }

    private fun openHomeOrPermission() {
        val ctx = context ?: return
        // The permission screen is opened and the host finished only when the context is an
        // AppCompatActivity; the home route needs no finish because CLEAR_TASK drops the existing
        // task.
        if (AppPrefs.getShowPermissionActivity(ctx)) {
            startActivity(Intent(ctx, PermissionActivity::class.java))
            (ctx as? AppCompatActivity)?.finish()
        } else {
            startActivity(
                Intent(ctx, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("permission", true)
            )
        }
    }

}
