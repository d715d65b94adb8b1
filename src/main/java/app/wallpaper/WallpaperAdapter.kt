/*
 * Fills a RecyclerView with wallpaper thumbnails and puts native ad cells at fixed positions: 2,
 * 11, and then every ninth position up to 56. getItemViewType chooses the cell kind and
 * onCreateViewHolder builds the matching holder. onBindViewHolder either shows a thumbnail or asks
 * AdConfig whether to fill or hide the ad cell at that position. Tapping a thumbnail records
 * selectedPosition, may show an interstitial ad, and then calls
 * CrackEffectActivity.saveAndOpenDetail() and raises the stored ad load count by one.
 */
package app.wallpaper

import app.databinding.NativeAdBinding
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.LoadAdError
import app.ads.AdConfig
import app.ads.isWifiOrMobileConnected
import app.resources.LayoutIds
import app.resources.ViewIds
import com.jalviren.screen.brokenscreen.funny.pranks.activity.CrackEffectActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class WallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var allItems: List<Any> = ArrayList()
    /**
     * Assigning a new list redraws every row through notifyDataSetChanged(). Each non-ad position
     * must hold a Number, because ItemViewHolder casts it. Entries at ad positions are never read.
     */
    var items: List<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Holds -1 until a position is set through setCurrentPosition() or a thumbnail click.
     */
    var selectedPosition = -1
    private val ITEM_TYPE = 1
    private val AD_TYPE = 2

    fun setCurrentPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // native ads take these fixed positions in the list
    override fun getItemViewType(position: Int): Int {
        // The list has to agree with the when blocks in onBindViewHolder, getNativeAd and
        // getAdUnitId. For example, position 29 returns AD_TYPE and position 30 returns ITEM_TYPE.
        if (position == 2 || position == 11 || position == 20 || position == 29 || position == 38 || position == 47 || position == 56) {
            return AD_TYPE
        }
        return ITEM_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == AD_TYPE) {
            val binding = NativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_wallpaper, null)
            return ItemViewHolder(view)
        }
    }

    /**
     * Only ad positions produce an AdViewHolder, so the when below covers every case that reaches
     * it. Each position group is gated by its own AdConfig flag.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind()
        } else {
            when (position) {
                2 -> {
                    if (AdConfig.isLoadNativeWallpaper())
                        (holder as AdViewHolder).bindAd()
                    else (holder as AdViewHolder).hideAd()
                }

                11 -> {
                    if (AdConfig.isLoadNativeWallpaper1())
                        (holder as AdViewHolder).bindAd()
                    else (holder as AdViewHolder).hideAd()
                }

                // All ad cells after position 11 share one flag. getNativeAd and getAdUnitId also
                // group them the same way.
                20, 29, 38, 47, 56 -> {
                    if (AdConfig.isLoadNativeWallpaper2())
                        (holder as AdViewHolder).bindAd()
                    else (holder as AdViewHolder).hideAd()
                }
            }
        }
    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.requireViewById(ViewIds.wallpaper_image)
        private val container: ViewGroup = itemView.requireViewById(ViewIds.wallpaper_container)
        private val context = itemView.context

        fun bind() {
            // Each entry must be a Number holding an image resource. When the entry at the adapter
            // position is -1, the image comes from the entry at the layout position instead.
            if ((items[adapterPosition] as Number).toInt() != -1) {
                imageView.setImageResource((items[adapterPosition] as Number).toInt())
            } else {
                (items[layoutPosition] as Number).toInt().let { imageView.setImageResource(it) }
            }

            // Registered again on every bind, which replaces the previous listener on this
            // container.
            container.setOnClickListener { view -> onItemClick(this@WallpaperAdapter, this@ItemViewHolder, view) }

        }

        /**
         * Every route ends by calling saveAndOpenDetail() and raising the ad load count. When
         * there is no network, or an AdConfig check is false, this happens directly. When an ad is
         * shown, it happens only once the callback fires. The context is cast to
         * CrackEffectActivity, so the adapter must be used inside that activity.
         */
        private fun onItemClick(
            adapter: WallpaperAdapter,
            holder: ItemViewHolder,
            view: View?
        ) {
            // Set before any ad call so the tapped position is stored before detail opens.
            adapter.selectedPosition = holder.adapterPosition
            if (AdConfig.isNetworkConnected(holder.context as CrackEffectActivity)) {
                if (AdConfig.isLoadInterWallpaper()) {
                    // An interstitial is attempted only when both AdConfig checks return true.
                    // Otherwise the else branch opens detail right away.
                    if (AdConfig.isFullAdsDue()  &&
                        AdConfig.isAdCountReached()) {
                        // onAdFailedToLoad forwards to onNextAction. A load failure therefore
                        // still opens detail and raises the count, the same as after a shown ad.
                        val adCallback = object : AdCallback() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                onNextAction()
                            }

                            override fun onNextAction() {
                                super.onNextAction()
                                (holder.context as CrackEffectActivity).saveAndOpenDetail()
                                AdConfig.setAdLoadCount(AdConfig.getAdLoadCount() + 1)
                            }
                        }
                        // When Admob.getInstance().isLoadFullAds is true, the interstitial is
                        // paired with the "native_full_all" native unit. Otherwise only the
                        // "inter_wallpaper" unit is used.
                        if (Admob.getInstance().isLoadFullAds) {
                            Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                                (holder.context as Activity),
                                AdConfig.getAdId(holder.context, "inter_wallpaper"),
                                AdConfig.getAdId(holder.context, "native_full_all"),
                                true,
                                adCallback
                            )
                        } else {
                            Admob.getInstance().loadAndShowInter(
                                (holder.context as Activity),
                                AdConfig.getAdId(holder.context, "inter_wallpaper"),
                                true,
                                adCallback
                            )
                        }
                    } else {
                        (holder.context as CrackEffectActivity).saveAndOpenDetail()
                        AdConfig.setAdLoadCount(AdConfig.getAdLoadCount() + 1)
                    }
                } else {
                    (holder.context as CrackEffectActivity).saveAndOpenDetail()
                    AdConfig.setAdLoadCount(AdConfig.getAdLoadCount() + 1)
                }
            } else {
                (holder.context as CrackEffectActivity).saveAndOpenDetail()
                AdConfig.setAdLoadCount(AdConfig.getAdLoadCount() + 1)
            }
        }
    }

    inner class AdViewHolder(private val binding: NativeAdBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        /**
         * The container is made visible first. If isLoadFullAds is false, there is no connection,
         * or consent does not allow requests, control falls through to clear and hide the
         * container.
         */
        fun bindAd() {
            binding.adContainer.visibility = View.VISIBLE

            if (Admob.getInstance().isLoadFullAds) {
                if (isWifiOrMobileConnected(context) &&
                    ConsentHelper.getInstance(context).canRequestAds()
                ) {

                    // With no cached native ad for this position, a load is started and the cell
                    // is filled from the callback. With a cached ad, the cell is filled
                    // immediately.
                    if (getNativeAd() == null) {
                        Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                            context,
                            getAdUnitId(),
                            object : NativeCallback() {
                                // On failure the container is cleared but stays VISIBLE.
                                override fun onAdFailedToLoad() {
                                    super.onAdFailedToLoad()
                                    binding.adContainer.removeAllViews()
                                }

                                override fun onNativeAdLoaded(ad: NativeAd) {
                                    super.onNativeAdLoaded(ad)

                                    val adView = AdConfig.inflateNativeAdView(
                                        context,
                                        LayoutIds.native_ad_primary,
                                        LayoutIds.native_ad_secondary
                                    )

                                    // Any earlier ad view is removed so a rebound holder never
                                    // stacks two ad views.
                                    binding.adContainer.removeAllViews()
                                    binding.adContainer.addView(adView)

                                    Admob.getInstance().pushAdsToViewCustom(ad, adView)
                                }
                            })
                    } else {
                        val adView =
                            AdConfig.inflateNativeAdView(context, LayoutIds.native_ad_primary, LayoutIds.native_ad_secondary)
                        binding.adContainer.removeAllViews()
                        binding.adContainer.addView(adView)

                        Admob.getInstance().pushAdsToViewCustom(getNativeAd(), adView)
                    }
                    // Returning here keeps the container visible and skips the hide steps below.
                    return
                }
            }
            binding.adContainer.removeAllViews()
            binding.adContainer.visibility = View.GONE
        }

        fun hideAd() {
            binding.adContainer.removeAllViews()
            binding.adContainer.visibility = View.GONE
        }

        /**
         * Chooses which cached ad from AdConfig to reuse, based on adapterPosition. Any unlisted
         * position, including -1 when the holder is not attached, falls back to the same ad as
         * positions 20 to 56.
         */
        private fun getNativeAd(): NativeAd? {
            return when (adapterPosition) {
                2 -> AdConfig.getNativeAdWallpaper()
                11 -> AdConfig.getNativeAdHome()
                20, 29, 38, 47, 56 -> AdConfig.getNativeAdUninstall()
                else -> AdConfig.getNativeAdUninstall()
            }
        }

        /**
         * Returns the AdConfig key for each position group, using the same grouping and fallback
         * as getNativeAd.
         */
        private fun getAdUnitId(): String {
            return when (adapterPosition) {
                2 -> AdConfig.getAdId(context, "native_wallpaper")
                11 -> AdConfig.getAdId(context, "native_wallpaper1")
                20, 29, 38, 47, 56 -> AdConfig.getAdId(context, "native_wallpaper2")
                else -> AdConfig.getAdId(context, "native_wallpaper2")
            }
        }
    }
}
