/*
 * Lets the user change the app language from inside the app. It lists twelve languages, moving the
 * device's language to the fourth row when it is listed and is not English. When done is tapped,
 * it saves the chosen name, position and flag to AppPrefs and restarts HomeActivity as a fresh
 * task. onCreate restores the stored choice, builds the list, wires the buttons, sets up the
 * native ad and registers a global ad click handler, which onDestroy swaps for a no-op. Back, from
 * the arrow or the system, may show an interstitial before the screen finishes.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import base.BaseActivity;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;
import databinding.ActivityLanguageSettingBinding;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import adapter.LanguageAdapter;

import io.reactivex.rxjava3.functions.Consumer;

import com.jakewharton.rxbinding4.view.RxView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import onboarding.AppPrefs;
import onboarding.Language;
import onboarding.ThemeManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class LanguageSettingActivity extends BaseActivity
{



    /**
     * Display name of the chosen language; getLanguage throws until onCreate sets it from
     * AppPrefs.
     */
    public String language;
    /**
     * Position of the chosen row: first the stored one from AppPrefs, then each tap's; done saves
     * nothing while it is 99.
     */
    private int selectedIndex;
    /**
     * Flag drawable of the chosen language; English's flag until onCreate loads the stored one.
     */
    private int langResId = DrawableIds.flag_en;
    /**
     * Set in setupLanguageList and null before that, which is why the selection callback checks
     * it.
     */
    private LanguageAdapter adapter;

    public ActivityLanguageSettingBinding binding;

    public static final Companion companion = new Companion();
    private static String savedLanguage = "";


    /**
     * Returns the binding set in onCreate, throwing rather than returning null if read earlier.
     */
    public ActivityLanguageSettingBinding getBinding() {
        ActivityLanguageSettingBinding activityLanguageSettingBinding = this.binding;
        if (activityLanguageSettingBinding != null) {
            return activityLanguageSettingBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public void setBinding(ActivityLanguageSettingBinding activityLanguageSettingBinding) {
        Intrinsics.checkNotNullParameter(activityLanguageSettingBinding, "<set-?>");
        this.binding = activityLanguageSettingBinding;
    }

    public LanguageAdapter getAdapter() {
        return adapter;
    }

    public int getLangResId() {
        return langResId;
    }

    public void setLangResId(int langResId) {
        this.langResId = langResId;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The empty override configuration is applied here because Android rejects
     * applyOverrideConfiguration once the activity's resources have been read.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        applyOverrideConfiguration(new Configuration());
    }


    public String getLanguage() {
        String str = this.language;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("language");
        return null;
    }

    public void setLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "<set-?>");
        this.language = language;
    }


    /**
     * System back goes through the ad check instead of finishing directly; super is not called,
     * and showBackAdAndFinish calls finish.
     */
    public void onBackPressed() {
        showBackAdAndFinish();
    }

    private void showBackAdAndFinish() {

        // The back interstitial is only shown when the screen was opened from home
        if (AdConfig.Companion.isFullAdsDue() &&
                AdConfig.Companion.isNetworkConnected(this) &&
                AdConfig.Companion.isLoadInterBack() &&
                Admob.getInstance().isLoadFullAds() &&
                Intrinsics.areEqual(getIntent().getStringExtra("open"), "home")) {

            // The callback finishes the screen whether the ad fails to load or the flow moves on,
            // so back closes the screen after either outcome.
            Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                    this,
                    AdConfig.Companion.getAdId(this, "inter_back"),
                    AdConfig.Companion.getAdId(this, "native_full_all"),
                    true,
                    new AdCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            super.onAdFailedToLoad(error);
                            finish();
                        }

                        @Override
                        public void onNextAction() {
                            finish();
                        }
                    }
            );

        } else {
            // When any condition fails, including an "open" extra other than "home", the screen
            // closes at once.
            finish();
        }
    }

    protected void onCreate(Bundle bundle) {
        // The theme is applied first, so the views inflated below use it.
        ThemeManager.instance.applyTheme(this);
        super.onCreate(bundle);

        ActivityLanguageSettingBinding inflate = ActivityLanguageSettingBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The binding is set before the setup calls, each of which reads views through getBinding.
        setBinding(inflate);
        setContentView(getBinding().getRoot());

        // The stored flag and name seed the adapter, langResId and language; nothing here disables
        // done, so pressing it without a tap re-saves these stored values.
        LanguageAdapter.Companion.updateFlag(AppPrefs.instance.getFlag(this));
        this.langResId = AppPrefs.instance.getFlag(this);
        setLanguage(String.valueOf(AppPrefs.instance.getLang(this)));

        setupLanguageList();
        setupDoneClick();
        setupBackButton();
        setupAds();

        // Only the language-setting click event is handled, and it reloads the native ad; this
        // path does not consult the isLoadNativeLanguageSetting flag checked in setupAds.
        AdConfig.Companion.setOnNativeAdClick(event -> {
            if (Intrinsics.areEqual(event, "click_ads_native_lang_setting")) {
                loadNativeAd();
                Log.d("dncAdsClick", "OnClickLangSetting: --->");
            }
            return Unit.INSTANCE;
        });

    }

    @Override
    protected void onDestroy() {
        // The handler above holds this screen; a no-op takes its place.
        AdConfig.Companion.setOnNativeAdClick(event -> Unit.INSTANCE);
        super.onDestroy();
    }

    /**
     * The back arrow is shown and routes through onBackPressed, so it gets the same interstitial
     * check as system back.
     */
    private void setupBackButton() {
        getBinding().tvTitle.setGravity(Gravity.CENTER);
        getBinding().ivBack.setVisibility(View.VISIBLE);
        getBinding().ivBack.setOnClickListener(view -> onBackClick(this, view));
    }

    private static final void onBackClick(LanguageSettingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();

    }

    /**
     * throttleFirst lets the first tap through and drops others within a second, so quick repeats
     * can't save twice or start Home twice.
     */
    private void setupDoneClick() {
        ImageView doneButton = getBinding().done;
        Intrinsics.checkNotNullExpressionValue(doneButton, "done");
        RxView.clicks(doneButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit clickEvent) {
                        Intrinsics.checkNotNullParameter(clickEvent, "it");
                        // Any index but 99 saves name, position and flag together; 99 only shows a
                        // toast asking for a language.
                        if (selectedIndex != 99) {
                            AppPrefs.instance.setLang(LanguageSettingActivity.this, getLanguage());
                            AppPrefs.instance.setPosition(LanguageSettingActivity.this, selectedIndex);
                            AppPrefs.instance.setFlag(LanguageSettingActivity.this, langResId);
                            // Home becomes the root of a fresh task. It also receives "permission"
                            // set to true.
                            startActivity(new Intent(LanguageSettingActivity.this, HomeActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("permission", true));
                            finish();

                        } else {
                            Context context = LanguageSettingActivity.this;
                            Toast.makeText(context, context.getString(StringIds.please_select_language), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds the row list, moves the device language up and restores the stored highlight.
     */
    private void setupLanguageList() {
        savedLanguage = getLanguage();
        ArrayList<Language> languages = new ArrayList<>();
        addLanguages(languages);

        // The code is the first system locale's language, read from the system Resources rather
        // than this activity's configuration.
        String langDevice = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        Language languageSelect = null;
        Iterator<Language> it = languages.iterator();

        // The loop stops at the first key equal to the device code; with no match, languageSelect
        // stays null and the default order stays.
        while (it.hasNext()) {
            Language next = it.next();
            if (Intrinsics.areEqual(next.getKey(), langDevice)) {
                languageSelect = next;
                break;
            }
        }

        // Move the device language to the fourth slot unless it is English
        if (languageSelect != null && !Intrinsics.areEqual(languageSelect.getKey(), "en")) {
            // Example: on a Russian device, removing ru gives hi, es, fr, en, ar, bn, pt, ... and
            // inserting at index 3 gives hi, es, fr, ru, en, ar, ...; English is excluded because
            // it already sits at index 3.
            languages.remove(languageSelect);
            languages.add(3, languageSelect);
            Log.d("dncLang", "getLanguage: langDevice: " + langDevice);
        }

        // A tap only records position, name and flag and moves the highlight; it changes no
        // buttons or ads.
        this.adapter = new LanguageAdapter(new LanguageAdapter.OnLanguageSelected() {
            @Override
            public void onLanguageSelected(int position, String name, int iconResId) {
                Intrinsics.checkNotNullParameter(name, "name");
                selectedIndex = position;
                setLanguage(name);
                langResId = iconResId;
                LanguageAdapter adapter = LanguageSettingActivity.this.getAdapter();
                if (adapter != null) {
                    adapter.setSelected(selectedIndex);
                }
            }
        }, this, false);

        selectedIndex = AppPrefs.instance.getPosition(LanguageSettingActivity.this);
        // A true "splash" extra leaves no row highlighted (-1), while selectedIndex keeps the
        // stored position.
        int selectedItem = getIntent().getBooleanExtra("splash", false) ? -1 : selectedIndex;

        LanguageAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setSelected(selectedItem);
        }

        if (adapter != null) {
            adapter.submitList(languages);
        }

        // Declares that the RecyclerView's own size does not depend on its content, so item
        // changes need no relayout of the list itself.
        getBinding().rvLanguage.setHasFixedSize(true);
        getBinding().rvLanguage.setAdapter(this.adapter);
    }

    /**
     * With the setting-ad flag on, loadNativeAd runs; with it off, the container is emptied and
     * the whole rlAds area is hidden.
     */
    private void setupAds() {
        if (AdConfig.Companion.isLoadNativeLanguageSetting()) {
            loadNativeAd();
        }else{
            getBinding().frNativeAds.removeAllViews();
            View linearLayoutView = getBinding().rlAds;
            Intrinsics.checkNotNullExpressionValue(linearLayoutView, "rlAds");
            linearLayoutView.setVisibility(View.GONE);
        }
    }

    private void loadNativeAd() {
        // Ads need both consent to request and a Wi-Fi or mobile connection; if either is missing,
        // the container is emptied and hidden.
        if (ConsentHelper.getInstance(this).canRequestAds() && AppExtensionsKt.isWifiOrMobileConnected(this)) {
            // A native ad already cached in AdConfig is reused; only when none is cached is a new
            // one requested with the native_all ID.
            if (AdConfig.Companion.getNativeAdAll() == null)
            {

                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this,
                        AdConfig.Companion.getAdId(this, "native_all"),
                        new NativeCallback() {
                            // A failed load clears the container but leaves its visibility as it
                            // was.
                            public void onAdFailedToLoad() {
                                getBinding().frNativeAds.removeAllViews();
                            }

                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                                NativeAdView adView = AdConfig.Companion.inflateNativeAdView(LanguageSettingActivity.this, LayoutIds.native_ad_setting, LayoutIds.native_ad_setting_alt);
                                // Removing old views first makes each load replace the ad instead
                                // of stacking a second one.
                                getBinding().frNativeAds.removeAllViews();
                                getBinding().frNativeAds.addView(adView);
                                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                            }
                        }
                );

            } else {
                NativeAdView adView = AdConfig.Companion.inflateNativeAdView(this, LayoutIds.native_ad_setting, LayoutIds.native_ad_setting_alt);
                getBinding().frNativeAds.removeAllViews();
                getBinding().frNativeAds.addView(adView);
                Admob.getInstance().pushAdsToViewCustom(AdConfig.Companion.getNativeAdAll(), adView);
            }
            return;
        }

        FrameLayout frNativeAds = getBinding().frNativeAds;
        Intrinsics.checkNotNullExpressionValue(frNativeAds, "frNativeAds");
        AppExtensionsKt.removeAllViewsAndHide(frNativeAds);
    }

    /**
     * Adds twelve languages in a fixed order, with English at index 3; each key is a two-letter
     * code compared with the device locale in setupLanguageList.
     */
    private void addLanguages(ArrayList<Language> languages) {
        int flagHi = DrawableIds.flag_hi;
        String nameHi = getString(StringIds.hindi);
        Intrinsics.checkNotNullExpressionValue(nameHi, "getString(...)");
        languages.add(new Language(flagHi, nameHi, "hi"));

        int flagEs = DrawableIds.flag_es;
        String nameEs = getString(StringIds.spanish);
        Intrinsics.checkNotNullExpressionValue(nameEs, "getString(...)");
        languages.add(new Language(flagEs, nameEs, "es"));

        int flagFr = DrawableIds.flag_fr;
        String nameFr = getString(StringIds.french);
        Intrinsics.checkNotNullExpressionValue(nameFr, "getString(...)");
        languages.add(new Language(flagFr, nameFr, "fr"));

        int flagEn = DrawableIds.flag_en;
        String nameEn = getString(StringIds.english);
        Intrinsics.checkNotNullExpressionValue(nameEn, "getString(...)");
        languages.add(new Language(flagEn, nameEn, "en"));

        int flagAr = DrawableIds.flag_ar;
        String nameAr = getString(StringIds.arabic);
        Intrinsics.checkNotNullExpressionValue(nameAr, "getString(...)");
        languages.add(new Language(flagAr, nameAr, "ar"));

        int flagBn = DrawableIds.flag_bn;
        String nameBn = getString(StringIds.bengali);
        Intrinsics.checkNotNullExpressionValue(nameBn, "getString(...)");
        languages.add(new Language(flagBn, nameBn, "bn"));

        int flagRu = DrawableIds.flag_ru;
        String nameRu = getString(StringIds.russian);
        Intrinsics.checkNotNullExpressionValue(nameRu, "getString(...)");
        languages.add(new Language(flagRu, nameRu, "ru"));

        int flagPt = DrawableIds.flag_pt;
        String namePt = getString(StringIds.portuguese);
        Intrinsics.checkNotNullExpressionValue(namePt, "getString(...)");
        languages.add(new Language(flagPt, namePt, "pt"));

        int flagIn = DrawableIds.flag_in;
        String nameIn = getString(StringIds.indonesian);
        Intrinsics.checkNotNullExpressionValue(nameIn, "getString(...)");
        languages.add(new Language(flagIn, nameIn, "in"));

        int flagDe = DrawableIds.flag_de;
        String nameDe = getString(StringIds.german);
        Intrinsics.checkNotNullExpressionValue(nameDe, "getString(...)");
        languages.add(new Language(flagDe, nameDe, "de"));

        int flagIt = DrawableIds.flag_it;
        String nameIt = getString(StringIds.italian);
        Intrinsics.checkNotNullExpressionValue(nameIt, "getString(...)");
        languages.add(new Language(flagIt, nameIt, "it"));

        int flagKo = DrawableIds.flag_ko;
        String nameKo = getString(StringIds.korean);
        Intrinsics.checkNotNullExpressionValue(nameKo, "getString(...)");
        languages.add(new Language(flagKo, nameKo, "ko"));
    }


    /**
     * Holds no state.
     */
    public static final class Companion {
        private Companion() {
        }

    }
}
