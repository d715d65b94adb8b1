/*
 * Builds the onboarding pager, which has four intro pages plus a full-screen ad page after the
 * second and third intro. Each ad page is added only when full ads are enabled, its config flag is
 * on and a network connection exists. The pager reports each scrolled position to the shared view
 * model. A collector that runs while the activity is started moves the pager to any page the view
 * model selects, then clears that selection. Each page is scaled vertically and faded according to
 * its distance from the centre.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity

import app.wallpaper.IntroPagerAdapter
import app.ads.AdConfig
import app.ads.FullIntroStep
import app.ads.IntroStep
import app.ads.LocaleManager
import app.ads.isWifiOrMobileConnected
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.nlbn.ads.util.Admob
import databinding.ActivityIntroBinding
import kotlinx.coroutines.launch
import onboarding.FullAdPageFactory
import onboarding.IntroFragment
import viewmodel.IntroViewModel
import kotlin.math.absoluteValue

class IntroNewActivity : BaseActivity() {

    private lateinit var binding: ActivityIntroBinding
    private val viewModel: IntroViewModel by lazy {
        ViewModelProvider(this)[IntroViewModel::class.java]
    }
    private lateinit var adapter: IntroPagerAdapter

    /**
     * The saved language is applied before super.onCreate and inflation, so the views created
     * afterwards use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply saved language before anything else
        LocaleManager.INSTANCE.applySavedLanguage(this)

        super.onCreate(savedInstanceState)

        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up ViewPager with fragments
        setupPager()
    }

    private fun setupPager() {
        val fragments = arrayListOf<Fragment>()
        
        // INTRO01
        fragments.add(IntroFragment.newInstance(IntroStep.INTRO1.code))
        
        // INTRO02
        fragments.add(IntroFragment.newInstance(IntroStep.INTRO2.code))
        
        // FULL_AD_2 (if available)
        if (Admob.getInstance()
                .isLoadFullAds() && AdConfig.isLoadNativeFullIntro2() && isWifiOrMobileConnected(this)
        ) {
            fragments.add(FullAdPageFactory.newInstance(FullIntroStep.INTRO_FULL_2.code))
        }

        // INTRO03
        fragments.add(IntroFragment.newInstance(IntroStep.INTRO3.code))

        // FULL_AD_3 (if available)
        if (Admob.getInstance()
                .isLoadFullAds() && AdConfig.isLoadNativeFullIntro3() && isWifiOrMobileConnected(this)
        ) {
            fragments.add(FullAdPageFactory.newInstance(FullIntroStep.INTRO_FULL_3.code))
        }
        
        // INTRO04
        fragments.add(IntroFragment.newInstance(IntroStep.INTRO4.code))

        // Set the index of the last page in the ViewModel
        viewModel.setPageCount(fragments.size - 1)

        // Create adapter with all fragments
        adapter = IntroPagerAdapter(this, fragments)
        // The list holds four to six fragments, so the last index given to setPageCount is between
        // 3 and 5. For example, with both ad pages the last index is 5.
        binding.viewPager.adapter = adapter
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        // Together with the disabled clipping, this keeps up to three pages on each side attached,
        // so their transforms can take effect before they scroll in.
        binding.viewPager.offscreenPageLimit = 3

        // Child 0 is ViewPager2's inner RecyclerView, which does the actual scrolling, so the
        // overscroll mode has to be set there.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS

        // Compose page transformers: margin + slight scale + alpha
        val composite = CompositePageTransformer()
        composite.addTransformer(MarginPageTransformer(0))
        composite.addTransformer { page, position ->
            applyPageTransform(page, position)
        }
        binding.viewPager.setPageTransformer(composite)

        // Register page change listener
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // During a drag, position is the index of the page on the left, so moving from
                // page 2 to page 3 keeps reporting 2 until the scroll settles.
                viewModel.setCurrentPage(position)
                Log.d("dncIntro", "onPageScrolled: position = ${viewModel.currentPage}")
            }
        })

        // Listen for page selection events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions move nothing, but the selection is still cleared.
                viewModel.selectedPageFlow().collect { page ->
                    if (page != null) {
                        binding.viewPager.currentItem = page
                    }
                    // Reset selection after handling
                    viewModel.clearPageSelect()
                }
            }
        }
    }

    private fun applyPageTransform(page: View, position: Float) {
        val pos = position.absoluteValue
        // With |position| 0, 0.5 and 1, the scale is 1, 0.9 and 0.8, and the alpha is 1, 0.65 and
        // 0.3.
        val scale = 0.8f + (1 - pos) * 0.2f
        page.scaleY = scale
        page.alpha = 1f - pos * 0.7f
    }

}
