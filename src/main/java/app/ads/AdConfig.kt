/*
 * Keeps the app's process-wide advertising settings: which ad placements may load, which ad unit
 * ID each placement uses, and a cache of loaded native ads. loadRemoteAdIds fills the enable flags
 * and the ID overrides from remote values. getAdId then resolves each placement key to an override
 * or to a bundled string resource. The two native load methods request an ad only while their
 * cache slot is empty. Their private callbacks put the loaded ad into the slot and empty it again
 * after an impression, so the next load call asks for a fresh ad. All of this state sits in the
 * companion object, so every caller shares one copy.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.LayoutInflater
import com.jalviren.screen.brokenscreen.funny.pranks.Application
import com.jalviren.screen.brokenscreen.funny.pranks.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import org.json.JSONObject

/**
 * Everything lives in the companion, so callers use AdConfig.Companion members directly and no
 * instance is needed for any of them.
 */
abstract class AdConfig {
    companion object {
        /**
         * This is the only flag that starts false. loadRemoteAdIds overwrites it from the
         * is_load_banner_splash key.
         */
        private var loadBannerSplash = false

        /**
         * Each of these holds one cached native ad, and null means nothing is ready. The wallpaper
         * and "all" slots fill when an ad loads and empty after an impression, driven by the
         * callbacks below. That cycle is what reopens the null check in their load methods.
         */
        private var nativeAdFullSplash: NativeAd? = null
        private var nativeAdAll: NativeAd? = null
        private var nativeAdExit: NativeAd? = null
        private var nativeAdIntro2: NativeAd? = null
        private var nativeAdWallpaper: NativeAd? = null
        private var nativeAdHome: NativeAd? = null
        private var nativeAdUninstall: NativeAd? = null

        /**
         * Wall-clock milliseconds of the last full-screen ad, as set by callers. Because the start
         * value is 0, the first isFullAdsDue check finds a huge gap and counts as due.
         */
        private var lastFullAdTime: Long = 0
        /**
         * Read only through isAdCountReached, which treats any value of 1 or more as reached.
         */
        private var adLoadCount = 0

        /**
         * The default is a do-nothing listener, so the native callbacks can invoke it without a
         * null check before setOnNativeAdClick has been called.
         */
        private var onNativeAdClick: (String) -> Unit = object : (String) -> Unit {
            override fun invoke(event: String) {

            }
        }

        /**
         * Every load and switch flag below starts true, so until loadRemoteAdIds runs every
         * placement counts as enabled. After it runs, each flag holds whatever isAdUnitEnabled
         * returned for its key.
         */
        private var loadNativeLanguage = true
        private var loadNativeLanguageSelect = true
        private var loadNativeLanguageSetting = true

        private var loadNativeIntro1 = true
        private var loadNativeIntro2 = true
        private var loadNativeIntro3 = true
        private var loadNativeIntro4 = true

        private var loadNativeHome = true
        private var loadNativeFire = true
        private var loadNativeAttention = true
        private var loadNativeElectric = true
        private var loadNativePermissionInapp = true
        private var loadNativePermission = true
        private var loadNativeExit = true
        private var loadNativeWallpaper = true
        private var loadNativeWallpaper1 = true
        private var loadNativeWallpaper2 = true
        private var loadNativePermissionOverlay = true
        private var loadNativePermissionNotification = true
        private var loadNativeUninstall = true
        private var loadNativeFullIntro2 = true
        private var loadNativeFullIntro3 = true

        private var loadInterBack = true
        private var loadInterScreen = true
        private var loadInterIntro = true
        private var loadInterWallpaper = true
        private var loadInterFire = true
        private var loadInterElectric = true
        private var loadInterSplashFromUninstall = true
        private var loadInterUninstall = true

        private var loadBannerCollapseView = true
        private var loadBanner = true
        private var loadBannerCollapse = true
        private var switchBannerCollapseBannerDefault = true

        private var switchNotificationPermissionHome = true

        // Ad unit IDs from remote config; blank means the bundled default is used
        private var interSplashId = ""
        private var interWallpaperId = ""
        private var interFireId = ""
        private var interIntroId = ""
        private var interElectricId = ""
        private var interBackId = ""
        private var interScreenId = ""
        private var interUninstallId = ""
        private var interSplashFromUninstallId = ""
        private var bannerId = ""
        private var bannerSplashId = ""
        private var nativeLanguage1Id = ""
        private var nativeLanguageSelectId = ""
        private var nativeIntro1Id = ""
        private var nativeIntro3Id = ""
        private var nativeIntro4Id = ""
        private var nativePermissionId = ""
        private var nativeHomeId = ""
        private var nativeAllId = ""
        private var nativeWallpaperId = ""
        private var nativeWallpaper1Id = ""
        private var nativeWallpaper2Id = ""
        private var nativePermissionOverlayId = ""
        private var nativeExitId = ""
        private var nativeUninstallId = ""

        private var nativeFullSplashId = ""
        private var nativeFullAllId = ""
        private var nativeFullIntro2Id = ""
        private var nativeFullIntro3Id = ""

        /**
         * Read only through getAdId("appopen_resume"). initAppOpenAd resolves that once, at the
         * moment it runs.
         */
        private var appOpenResumeId = ""

        /**
         * These getters hand out the cached ad without clearing the slot. For the wallpaper and
         * "all" slots, clearing happens in the impression callbacks, so a screen that reads an ad
         * twice before it is shown gets the same object both times.
         */
        fun getNativeAdAll(): NativeAd? {
            return nativeAdAll
        }

        fun getNativeAdIntro2(): NativeAd? {
            return nativeAdIntro2
        }

        fun getNativeAdUninstall(): NativeAd? {
            return nativeAdUninstall
        }

        fun getNativeAdWallpaper(): NativeAd? {
            return nativeAdWallpaper
        }

        fun getNativeAdExit(): NativeAd? {
            return nativeAdExit
        }

        fun getNativeAdFullSplash(): NativeAd? {
            return nativeAdFullSplash
        }

        fun getNativeAdHome(): NativeAd? {
            return nativeAdHome
        }

        fun getLastFullAdTime(): Long {
            return lastFullAdTime
        }

        /**
         * The callbacks fetch the listener through this getter when the click happens, not when
         * the load starts. A listener set after a request was made still receives that ad's
         * clicks.
         */
        fun getOnNativeAdClick(): (String) -> Unit {
            return onNativeAdClick
        }

        /**
         * The setters from here to setLastFullAdTime only overwrite the stored value. They trigger
         * no load and check nothing, and null is accepted for the ad slots.
         */
        fun setSwitchBannerCollapseBannerDefault(switchBannerCollapseBannerDefault: Boolean) {
            Companion.switchBannerCollapseBannerDefault = switchBannerCollapseBannerDefault
        }

        fun setNativeAdAll(nativeAdAll: NativeAd?) {
            Companion.nativeAdAll = nativeAdAll
        }

        fun setNativeAdFullSplash(nativeAdFullSplash: NativeAd?) {
            Companion.nativeAdFullSplash = nativeAdFullSplash
        }

        fun setNativeAdIntro2(nativeAdIntro2: NativeAd?) {
            Companion.nativeAdIntro2 = nativeAdIntro2
        }

        fun setNativeAdWallpaper(nativeAdWallpaper: NativeAd?) {
            Companion.nativeAdWallpaper = nativeAdWallpaper
        }

        fun setNativeAdExit(nativeAdExit: NativeAd?) {
            Companion.nativeAdExit = nativeAdExit
        }

        fun setOnNativeAdClick(onNativeAdClick: (String) -> Unit) {
            Companion.onNativeAdClick = onNativeAdClick
        }

        fun setLastFullAdTime(lastFullAdTime: Long) {
            Companion.lastFullAdTime = lastFullAdTime
        }

        /**
         * True when the ad library's isLoadFullAds is set, or when more than 20000 ms have passed
         * since lastFullAdTime. Example with the flag off: last shown at 100000, now 115000 gives
         * a gap of 15000, so not due. At 120001 the gap is 20001, which is due. At exactly 120000
         * it is not due, because the comparison is strict.
         */
        fun isFullAdsDue(): Boolean {
            val currentTime = System.currentTimeMillis()
            return Admob.getInstance().isLoadFullAds || (currentTime - getLastFullAdTime() > 20 * 1000)
        }

        fun getAdLoadCount(): Int {
            return adLoadCount
        }

        fun setAdLoadCount(adLoadCount: Int) {
            Companion.adLoadCount = adLoadCount
        }

        /**
         * With a threshold of 1, a count of 0 gives false and any positive count gives true. A
         * negative value stored through setAdLoadCount also gives false.
         */
        fun isAdCountReached(): Boolean {
            return getAdLoadCount() >= 1
        }

        /**
         * The flag accessors from here on are plain reads and writes. loadRemoteAdIds writes each
         * flag through its setter, and the getters only report the current value without deciding
         * anything.
         */
        fun isLoadBanner(): Boolean {
            return loadBanner
        }

        fun setLoadBanner(loadBanner: Boolean) {
            Companion.loadBanner = loadBanner
        }

        fun isLoadInterSplashFromUninstall(): Boolean {
            return loadInterSplashFromUninstall
        }

        fun setLoadInterSplashFromUninstall(loadInterSplashFromUninstall: Boolean) {
            Companion.loadInterSplashFromUninstall = loadInterSplashFromUninstall
        }

        fun isLoadInterScreen(): Boolean {
            return loadInterScreen
        }

        fun setLoadInterScreen(loadInterScreen: Boolean) {
            Companion.loadInterScreen = loadInterScreen
        }

        fun isLoadNativeLanguageSetting(): Boolean {
            return loadNativeLanguageSetting
        }

        fun setLoadNativeLanguageSetting(loadNativeLanguageSetting: Boolean) {
            Companion.loadNativeLanguageSetting = loadNativeLanguageSetting
        }

        fun setLoadNativeIntro2(loadNativeIntro2: Boolean) {
            Companion.loadNativeIntro2 = loadNativeIntro2
        }

        fun isLoadNativeAttention(): Boolean {
            return loadNativeAttention
        }

        fun setLoadNativeAttention(loadNativeAttention: Boolean) {
            Companion.loadNativeAttention = loadNativeAttention
        }

        fun isLoadNativeUninstall(): Boolean {
            return loadNativeUninstall
        }

        fun setLoadNativeUninstall(loadNativeUninstall: Boolean) {
            Companion.loadNativeUninstall = loadNativeUninstall
        }

        fun isLoadInterUninstall(): Boolean {
            return loadInterUninstall
        }

        fun setLoadInterUninstall(loadInterUninstall: Boolean) {
            Companion.loadInterUninstall = loadInterUninstall
        }

        fun isSwitchNotificationPermissionHome(): Boolean {
            return switchNotificationPermissionHome
        }

        fun setSwitchNotificationPermissionHome(switchNotificationPermissionHome: Boolean) {
            Companion.switchNotificationPermissionHome = switchNotificationPermissionHome
        }

        fun isLoadInterFire(): Boolean {
            return loadInterFire
        }

        fun setLoadInterFire(loadInterFire: Boolean) {
            Companion.loadInterFire = loadInterFire
        }

        fun isLoadInterElectric(): Boolean {
            return loadInterElectric
        }

        fun setLoadInterElectric(loadInterElectric: Boolean) {
            Companion.loadInterElectric = loadInterElectric
        }

        fun isLoadNativeElectric(): Boolean {
            return loadNativeElectric
        }

        fun setLoadNativeElectric(loadNativeElectric: Boolean) {
            Companion.loadNativeElectric = loadNativeElectric
        }

        fun isLoadNativeFire(): Boolean {
            return loadNativeFire
        }

        fun setLoadNativeFire(loadNativeFire: Boolean) {
            Companion.loadNativeFire = loadNativeFire
        }

        fun isLoadNativeHome(): Boolean {
            return loadNativeHome
        }

        fun setLoadNativeHome(loadNativeHome: Boolean) {
            Companion.loadNativeHome = loadNativeHome
        }

        fun isLoadNativePermission(): Boolean {
            return loadNativePermission
        }

        fun setLoadNativePermission(loadNativePermission: Boolean) {
            Companion.loadNativePermission = loadNativePermission
        }

        fun isLoadNativePermissionInapp(): Boolean {
            return loadNativePermissionInapp
        }

        fun setLoadNativePermissionInapp(loadNativePermissionInapp: Boolean) {
            Companion.loadNativePermissionInapp = loadNativePermissionInapp
        }

        fun isLoadNativePermissionOverlay(): Boolean {
            return loadNativePermissionOverlay
        }

        fun setLoadNativePermissionOverlay(loadNativePermissionOverlay: Boolean) {
            Companion.loadNativePermissionOverlay = loadNativePermissionOverlay
        }

        fun setLoadNativePermissionNotification(loadNativePermissionNotification: Boolean) {
            Companion.loadNativePermissionNotification = loadNativePermissionNotification
        }

        fun isLoadNativeIntro4(): Boolean {
            return loadNativeIntro4
        }

        fun setLoadNativeIntro4(loadNativeIntro4: Boolean) {
            Companion.loadNativeIntro4 = loadNativeIntro4
        }

        fun isLoadNativeIntro3(): Boolean {
            return loadNativeIntro3
        }

        fun setLoadNativeIntro3(loadNativeIntro3: Boolean) {
            Companion.loadNativeIntro3 = loadNativeIntro3
        }

        fun isLoadNativeIntro1(): Boolean {
            return loadNativeIntro1
        }

        fun setLoadNativeIntro1(loadNativeIntro1: Boolean) {
            Companion.loadNativeIntro1 = loadNativeIntro1
        }

        fun isLoadNativeLanguageSelect(): Boolean {
            return loadNativeLanguageSelect
        }

        fun setLoadNativeLanguageSelect(loadNativeLanguageSelect: Boolean) {
            Companion.loadNativeLanguageSelect = loadNativeLanguageSelect
        }

        fun isLoadNativeLanguage(): Boolean {
            return loadNativeLanguage
        }

        fun setLoadNativeLanguage(loadNativeLanguage: Boolean) {
            Companion.loadNativeLanguage = loadNativeLanguage
        }

        fun isLoadInterIntro(): Boolean {
            return loadInterIntro
        }

        fun setLoadInterIntro(loadInterIntro: Boolean) {
            Companion.loadInterIntro = loadInterIntro
        }

        fun isLoadNativeExit(): Boolean {
            return loadNativeExit
        }

        fun setLoadNativeExit(loadNativeExit: Boolean) {
            Companion.loadNativeExit = loadNativeExit
        }

        fun isLoadNativeWallpaper(): Boolean {
            return loadNativeWallpaper
        }

        fun setLoadNativeWallpaper(loadNativeWallpaper: Boolean) {
            Companion.loadNativeWallpaper = loadNativeWallpaper
        }

        fun isLoadNativeWallpaper1(): Boolean {
            return loadNativeWallpaper1
        }

        fun setLoadNativeWallpaper1(loadNativeWallpaper1: Boolean) {
            Companion.loadNativeWallpaper1 = loadNativeWallpaper1
        }

        fun isLoadNativeWallpaper2(): Boolean {
            return loadNativeWallpaper2
        }

        fun setLoadNativeWallpaper2(loadNativeWallpaper2: Boolean) {
            Companion.loadNativeWallpaper2 = loadNativeWallpaper2
        }

        fun isLoadInterWallpaper(): Boolean {
            return loadInterWallpaper
        }

        fun setLoadInterWallpaper(loadInterWallpaper: Boolean) {
            Companion.loadInterWallpaper = loadInterWallpaper
        }

        fun setLoadBannerCollapseView(loadBannerCollapseView: Boolean) {
            Companion.loadBannerCollapseView = loadBannerCollapseView
        }

        fun setLoadBannerCollapse(loadBannerCollapse: Boolean) {
            Companion.loadBannerCollapse = loadBannerCollapse
        }

        fun isLoadInterBack(): Boolean {
            return loadInterBack
        }

        fun setLoadInterBack(loadInterBack: Boolean) {
            Companion.loadInterBack = loadInterBack
        }

        fun isLoadNativeFullIntro2(): Boolean {
            return loadNativeFullIntro2
        }

        fun setLoadNativeFullIntro2(loadNativeFullIntro2: Boolean) {
            Companion.loadNativeFullIntro2 = loadNativeFullIntro2
        }

        fun isLoadNativeFullIntro3(): Boolean {
            return loadNativeFullIntro3
        }

        fun setLoadNativeFullIntro3(loadNativeFullIntro3: Boolean) {
            Companion.loadNativeFullIntro3 = loadNativeFullIntro3
        }

        /**
         * Inside the companion, this refers to the companion itself, so this assignment targets
         * the same field as the Companion.-qualified setters.
         */
        fun setLoadBannerSplash(loadBannerSplash: Boolean) {
            this.loadBannerSplash = loadBannerSplash
        }

        /**
         * All four conditions short-circuit from the left. When an ad is already cached,
         * canLoadAds and the consent check are never consulted. Nothing is returned here:
         * NativeWallpaperCallback stores the result, and screens read it through
         * getNativeAdWallpaper.
         */
        fun loadNativeWallpaperAd(context: Context) {
            if (getNativeAdWallpaper() == null && canLoadAds(context) && ConsentHelper.getInstance(context).canRequestAds() &&
                Companion.isLoadNativeWallpaper()
            ) {
                // The unit ID is resolved on each call, so a remote override loaded after an
                // earlier request applies to the next one.
                Admob.getInstance().loadNativeAd(
                    context, getAdId(context, "native_wallpaper"), NativeWallpaperCallback()
                )
            }
        }

        /**
         * Returns a freshly inflated view each time. The full-screen layout is chosen while the ad
         * library's isLoadFullAds is true, and the normal layout otherwise.
         */
        fun inflateNativeAdView(
            context: Context,
            layoutId: Int, fullLayoutId: Int
        ): NativeAdView {
            return if (Admob.getInstance().isLoadFullAds) {
                // Inflating with a null parent means the root's layout parameters from XML are not
                // applied. The cast throws ClassCastException if the layout's root is not a
                // NativeAdView.
                LayoutInflater.from(context).inflate(fullLayoutId, null) as NativeAdView
            } else {
                LayoutInflater.from(context).inflate(layoutId, null) as NativeAdView
            }
        }

        /**
         * The resume ID is read through getAdId at this moment. If loadRemoteAdIds runs
         * afterwards, its appopen_resume override does not reach this manager.
         */
        fun initAppOpenAd(context: Context) {
            AppOpenManager.getInstance().setAppResumeAdId(getAdId(context, "appopen_resume"))
            // The manager is initialised with the application instance from Application.companion,
            // not with the passed context. That context is used only to look up the ID string.
            AppOpenManager.getInstance().init(Application.companion.getInstance())
        }

        /**
         * The user is leaving for the system settings: the app-open ad is not shown when they
         * come back from there.
         */
        fun openSettings() {
            AppOpenManager.getInstance().disableAdResumeByClickAction()
        }

        /**
         * Unlike the wallpaper loader, this checks the cache last and has no per-placement enable
         * flag. Only canLoadAds, consent and an empty slot gate the request.
         */
        fun loadNativeAdAll(context: Context) {
            if (canLoadAds(context) && ConsentHelper.getInstance(context).canRequestAds() &&
                getNativeAdAll() == null
            ) {
                Admob.getInstance().loadNativeAd(context, getAdId(context, "native_all"), NativeAllCallback())
            }
        }

        /**
         * Reports true if at least one network whose type name is WIFI or MOBILE (any letter case)
         * is connected. The match is on the type name only.
         */
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When the system reports no networks, the loop below never runs and the result is
            // false.
            val networks = connectivityManager.allNetworkInfo
            var isWifiConnected = false
            var isMobileConnected = false

            // Networks of any other type, such as ethernet, never set either flag, so a device
            // connected only that way counts as offline here.
            networks.forEach { network ->
                if ("WIFI".equals(network.typeName, ignoreCase = true) && network.isConnected) {
                    isWifiConnected = true
                }
                if ("MOBILE".equals(network.typeName, ignoreCase = true) && network.isConnected) {
                    isMobileConnected = true
                }
            }

            return isWifiConnected || isMobileConnected
        }

        /**
         * Callback for loadNativeWallpaperAd. It stores the ad when it loads and empties the slot
         * after the ad is shown, and it forwards clicks to the shared listener.
         */
        private class NativeWallpaperCallback : NativeCallback() {
            override fun onAdClick() {
                super.onAdClick()
                // Forwards a fixed event name to whatever listener is current at click time.
                getOnNativeAdClick().invoke("click_ads_native_wallpaper")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // Emptying the slot after the ad is shown keeps an already displayed ad from being
                // served again. It also lets the next loadNativeWallpaperAd call pass its null
                // check and request a new one.
                setNativeAdWallpaper(null)
            }

            /**
             * This overwrites the slot with no check, so if two requests were in flight the later
             * arrival wins.
             */
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                setNativeAdWallpaper(nativeAd)
            }
        }

        /**
         * Callback for loadNativeAdAll, managing the "all" slot with the same fill-on-load,
         * clear-on-impression cycle.
         */
        private class NativeAllCallback : NativeCallback() {
            override fun onAdClick() {
                super.onAdClick()
                getOnNativeAdClick().invoke("")
            }

            /**
             * Resetting to null on failure keeps the null check in loadNativeAdAll open, so a later
             * call can retry.
             */
            override fun onAdFailedToLoad() {
                super.onAdFailedToLoad()
                setNativeAdAll(null)
            }

            /**
             * Same show-once rule as the wallpaper callback: after an impression, loadNativeAdAll is
             * free to request again.
             */
            override fun onAdImpression() {
                super.onAdImpression()
                setNativeAdAll(null)
            }

            /**
             * Stores the loaded ad so getNativeAdAll can return it and loadNativeAdAll stops
             * requesting until the slot is emptied.
             */
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                setNativeAdAll(nativeAd)
            }
        }

        /**
         * Maps a placement key to a unit ID. A non-blank remote override wins; otherwise the
         * matching string resource is returned. Example: with nativeWallpaperId still "" after
         * loadRemoteAdIds, "native_wallpaper" yields R.string.ad_native_wallpaper. The keys are
         * exact strings and differ from the resource names in places, for example "native_intro1"
         * maps to ad_native_intro_1 and "appopen_resume" maps to ad_resume.
         */
        fun getAdId(context: Context, idAds: String): String {
            // Any key not listed here returns an empty string rather than throwing, so a
            // misspelled key passes an empty ID to the ad library.
            return when (idAds) {
                "inter_splash" -> interSplashId.ifBlank { context.getString(R.string.ad_admod_inter_splash) }
                "inter_intro" -> interIntroId.ifBlank { context.getString(R.string.ad_admod_inter_intro) }
                "inter_screen" -> interScreenId.ifBlank { context.getString(R.string.ad_admod_inter_screen) }
                "inter_wallpaper" -> interWallpaperId.ifBlank { context.getString(R.string.ad_admod_inter_wallpaper) }
                "inter_fire" -> interFireId.ifBlank { context.getString(R.string.ad_admod_inter_fire) }
                "inter_back" -> interBackId.ifBlank { context.getString(R.string.ad_admod_inter_back) }
                "inter_electric" -> interElectricId.ifBlank { context.getString(R.string.ad_admod_inter_electric) }
                "inter_uninstall" -> interUninstallId.ifBlank { context.getString(R.string.ad_admod_inter_uninstall) }
                "inter_splash_from_uninstall" -> interSplashFromUninstallId.ifBlank { context.getString(R.string.ad_admod_inter_splash_from_uninstall) }
                "banner" -> bannerId.ifBlank { context.getString(R.string.ad_banner) }
                "banner_splash" -> bannerSplashId.ifBlank { context.getString(R.string.ad_banner_splash) }
                "native_language_1" -> nativeLanguage1Id.ifBlank { context.getString(R.string.ad_native_language_1) }
                "native_language_select" -> nativeLanguageSelectId.ifBlank { context.getString(R.string.ad_native_language_select) }
                "native_intro1" -> nativeIntro1Id.ifBlank { context.getString(R.string.ad_native_intro_1) }
                "native_intro3" -> nativeIntro3Id.ifBlank { context.getString(R.string.ad_native_intro_3) }
                "native_intro4" -> nativeIntro4Id.ifBlank { context.getString(R.string.ad_native_intro_4) }
                "native_permission" -> nativePermissionId.ifBlank { context.getString(R.string.ad_native_permission) }
                "native_home" -> nativeHomeId.ifBlank { context.getString(R.string.ad_native_home) }
                "native_all" -> nativeAllId.ifBlank { context.getString(R.string.ad_native_all) }
                "native_wallpaper" -> nativeWallpaperId.ifBlank { context.getString(R.string.ad_native_wallpaper) }
                "native_wallpaper1" -> nativeWallpaper1Id.ifBlank { context.getString(R.string.ad_native_wallpaper_1) }
                "native_wallpaper2" -> nativeWallpaper2Id.ifBlank { context.getString(R.string.ad_native_wallpaper_2) }
                "native_permission_overlay" -> nativePermissionOverlayId.ifBlank { context.getString(R.string.ad_native_permission_overlay) }
                "native_exit" -> nativeExitId.ifBlank { context.getString(R.string.ad_native_exit) }
                "native_uninstall" -> nativeUninstallId.ifBlank { context.getString(R.string.ad_native_uninstall) }
                "native_full_splash" -> nativeFullSplashId.ifBlank { context.getString(R.string.ad_native_full_splash) }
                "native_full_all" -> nativeFullAllId.ifBlank { context.getString(R.string.ad_native_full_all) }
                "native_full_intro2" -> nativeFullIntro2Id.ifBlank { context.getString(R.string.ad_native_full_intro_2) }
                "native_full_intro3" -> nativeFullIntro3Id.ifBlank { context.getString(R.string.ad_native_full_intro_3) }
                "appopen_resume" -> appOpenResumeId.ifBlank { context.getString(R.string.ad_resume) }

                else -> ""
            }
        }

        /**
         * Applies remote settings in two stages. First it sets every enable flag from its key.
         * Then, if ads_id_config holds JSON, it replaces the unit ID overrides. Call this before
         * the load and init methods, because they resolve IDs and flags at call time.
         */
        fun loadRemoteAdIds() {
            // The flags are set regardless of the JSON below, so a broken ID config still leaves
            // the enable flags updated.
            setLoadNativeLanguage(isAdUnitEnabled("is_load_native_language"))
            setLoadNativeLanguageSelect(isAdUnitEnabled("is_load_native_language_select"))
            setLoadNativeLanguageSetting(isAdUnitEnabled("is_load_native_language_setting"))
            setLoadNativeIntro1(isAdUnitEnabled("is_load_native_intro1"))
            setLoadNativeIntro2(isAdUnitEnabled("is_load_native_intro2"))
            setLoadNativeIntro3(isAdUnitEnabled("is_load_native_intro3"))
            setLoadNativeIntro4(isAdUnitEnabled("is_load_native_intro4"))
            setLoadInterWallpaper(isAdUnitEnabled("is_load_inter_wallpaper"))
            setLoadInterFire(isAdUnitEnabled("is_load_inter_fire"))
            setLoadInterIntro(isAdUnitEnabled("is_load_inter_intro"))
            setLoadInterElectric(isAdUnitEnabled("is_load_inter_electric"))
            setLoadNativeHome(isAdUnitEnabled("is_load_native_home"))
            setLoadNativeFire(isAdUnitEnabled("is_load_native_fire"))
            setLoadBannerCollapse(isAdUnitEnabled("is_load_banner_collapse"))
            setLoadBannerCollapseView(isAdUnitEnabled("is_load_banner_collapse_view"))
            setLoadBanner(isAdUnitEnabled("is_load_banner"))
            setLoadNativeAttention(isAdUnitEnabled("is_load_native_attention"))
            setLoadNativeElectric(isAdUnitEnabled("is_load_native_electric"))
            setLoadNativePermissionInapp(isAdUnitEnabled("is_load_native_permission_inapp"))
            setLoadNativePermission(isAdUnitEnabled("is_load_native_permission"))
            setSwitchBannerCollapseBannerDefault(isAdUnitEnabled("switch_bannerCollapse_bannerDefault"))
            setLoadNativeWallpaper(isAdUnitEnabled("is_load_native_wallpaper"))
            setLoadNativeWallpaper1(isAdUnitEnabled("is_load_native_wallpaper1"))
            setLoadNativeWallpaper2(isAdUnitEnabled("is_load_native_wallpaper2"))
            setLoadNativePermissionOverlay(isAdUnitEnabled("is_load_native_permission_overlay"))
            setLoadNativePermissionNotification(isAdUnitEnabled("is_load_native_permission_notification"))
            setLoadInterBack(isAdUnitEnabled("is_load_inter_back"))
            setLoadInterScreen(isAdUnitEnabled("is_load_inter_screen"))
            setLoadNativeExit(isAdUnitEnabled("is_load_native_exit"))
            // The only writer of loadBannerSplash, replacing its false start value.
            setLoadBannerSplash(isAdUnitEnabled("is_load_banner_splash"))
            setLoadNativeUninstall(isAdUnitEnabled("is_load_native_uninstall"))
            setLoadNativeFullIntro2(isAdUnitEnabled("is_load_native_full_intro2"))
            setLoadNativeFullIntro3(isAdUnitEnabled("is_load_native_full_intro3"))
            setLoadInterUninstall(isAdUnitEnabled("is_load_inter_uninstall"))
            setLoadInterSplashFromUninstall(isAdUnitEnabled("is_load_inter_splash_from_uninstall"))
            setSwitchNotificationPermissionHome(isAdUnitEnabled("switch_notification_permission_home"))

            // The whole ID table arrives as one JSON string under a single remote key.
            val adIdsJson = getRemoteString("ads_id_config")
            // A blank value leaves every ID field untouched, so overrides from an earlier call are
            // kept rather than cleared.
            if (adIdsJson.isNotBlank()) {
                try {
                    // Invalid JSON makes this constructor throw before any field is assigned, so
                    // on a parse failure all IDs keep their earlier values.
                    val adIdsConfig = JSONObject(adIdsJson)
                    // optString with a "" fallback sets a missing key to blank, which getAdId then
                    // replaces with the bundled resource. This means a key absent from a newer
                    // config also wipes an override set by an earlier call.
                    interSplashId = adIdsConfig.optString("inter_splash", "")
                    interWallpaperId = adIdsConfig.optString("inter_wallpaper", "")
                    interFireId = adIdsConfig.optString("inter_fire", "")
                    interIntroId = adIdsConfig.optString("inter_intro", "")
                    interElectricId = adIdsConfig.optString("inter_electric", "")
                    interBackId = adIdsConfig.optString("inter_back", "")
                    interScreenId = adIdsConfig.optString("inter_screen", "")
                    interUninstallId = adIdsConfig.optString("inter_uninstall", "")
                    interSplashFromUninstallId =
                        adIdsConfig.optString("inter_splash_from_uninstall", "")
                    bannerId = adIdsConfig.optString("banner", "")
                    bannerSplashId = adIdsConfig.optString("banner_splash", "")
                    nativeLanguage1Id = adIdsConfig.optString("native_language_1", "")
                    nativeLanguageSelectId = adIdsConfig.optString("native_language_select", "")
                    nativeIntro1Id = adIdsConfig.optString("native_intro1", "")
                    nativeIntro3Id = adIdsConfig.optString("native_intro3", "")
                    nativeIntro4Id = adIdsConfig.optString("native_intro4", "")
                    nativePermissionId = adIdsConfig.optString("native_permission", "")
                    nativeHomeId = adIdsConfig.optString("native_home", "")
                    nativeAllId = adIdsConfig.optString("native_all", "")
                    nativeWallpaperId = adIdsConfig.optString("native_wallpaper", "")
                    nativeWallpaper1Id = adIdsConfig.optString("native_wallpaper1", "")
                    nativeWallpaper2Id = adIdsConfig.optString("native_wallpaper2", "")
                    nativePermissionOverlayId =
                        adIdsConfig.optString("native_permission_overlay", "")
                    nativeExitId = adIdsConfig.optString("native_exit", "")
                    nativeUninstallId = adIdsConfig.optString("native_uninstall", "")
                    nativeFullSplashId = adIdsConfig.optString("native_full_splash", "")
                    nativeFullAllId = adIdsConfig.optString("native_full_all", "")
                    nativeFullIntro2Id = adIdsConfig.optString("native_full_intro2", "")
                    nativeFullIntro3Id = adIdsConfig.optString("native_full_intro3", "")

                    // The app-open override is refreshed here, but initAppOpenAd has only seen it
                    // if it ran after this call.
                    appOpenResumeId = adIdsConfig.optString("appopen_resume", "")
                } catch (ex: Exception) {
                    // The failure is only logged and not rethrown, so callers of loadRemoteAdIds
                    // see no error and the app continues on the previous or default IDs.
                    Log.e("dncRemoteConfig", "ERROR: Can't parse json ads id config")
                }
            }
        }
    }
}
