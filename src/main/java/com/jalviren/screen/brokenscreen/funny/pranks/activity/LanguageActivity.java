/*
 * Shows twelve languages, moving the device's language to the fourth row when it is listed and is
 * not English. When done is tapped, it saves the chosen name, list position and flag to AppPrefs.
 * onCreate restores the stored choice, builds the list, wires the done and back buttons, and
 * registers a global native-ad click handler, which onDestroy replaces with a no-op. A true
 * "splash" extra selects onboarding mode: no back arrow, done disabled until a row is tapped, a
 * native ad loaded at once, an intro ad possibly shown on the first pick, then IntroNewActivity.
 * Otherwise done restarts HomeActivity as a fresh task.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import base.BaseActivity;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;
import databinding.ActivityLanguageBinding;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class LanguageActivity extends BaseActivity
{



    /**
     * Display name of the chosen language, saved to AppPrefs on done; it has no initial value, so
     * getLanguage throws until onCreate sets it from the stored preference.
     */
    public String language;
    /**
     * Adapter position of the chosen row: first the stored position from AppPrefs, then each tap's
     * position; done refuses to save while it equals 99.
     */
    private int selectedIndex;
    /**
     * Flag drawable of the chosen language, saved with the choice; English's flag until onCreate
     * reads the stored one.
     */
    private int langResId = DrawableIds.flag_en;
    /**
     * Created in setupLanguageList and null before that, which is why the selection callback
     * checks it.
     */
    private LanguageAdapter adapter;
    /**
     * Set by showNativeAd once the intro ad is placed, so later taps in onLanguageSelected don't
     * push it again.
     */
    private boolean nativeAdShown = false;

    public ActivityLanguageBinding binding;
    public static final Companion companion = new Companion();
    private static String savedLanguage = "";


    /**
     * Returns the view binding set in onCreate; reading it earlier throws an
     * uninitialized-property exception instead of returning null.
     */
    public ActivityLanguageBinding getBinding() {
        ActivityLanguageBinding activityLanguageBinding = this.binding;
        if (activityLanguageBinding != null) {
            return activityLanguageBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public void setBinding(ActivityLanguageBinding activityLanguageBinding) {
        Intrinsics.checkNotNullParameter(activityLanguageBinding, "<set-?>");
        this.binding = activityLanguageBinding;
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
     * Applies an empty override configuration here because Android accepts
     * applyOverrideConfiguration only before the activity's resources are first read.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        applyOverrideConfiguration(new Configuration());

    }


    /**
     * Throws rather than returning null when no language has been set yet.
     */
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



    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and inflation so the views built below use
        // it.
        ThemeManager.instance.applyTheme(this);
        super.onCreate(savedInstanceState);
        ActivityLanguageBinding inflate = ActivityLanguageBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The binding must be set before the setup calls below, since each of them reaches views
        // through getBinding.
        setBinding(inflate);
        setContentView(getBinding().getRoot());

        // The stored flag seeds both the adapter and langResId, and the stored name seeds
        // language, so pressing done without tapping a row saves the values already stored.
        LanguageAdapter.Companion.updateFlag(AppPrefs.instance.getFlag(this));
        this.langResId = AppPrefs.instance.getFlag(this);
        setLanguage(String.valueOf(AppPrefs.instance.getLang(this)));

        setupLanguageList();
        setupDoneClick();
        setupBackButton();

        // Only the two named events are acted on; any other event name is ignored. The handler
        // keeps a reference to this activity until onDestroy drops it.
        AdConfig.Companion.setOnNativeAdClick(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String event) {
                if (Intrinsics.areEqual(event, "click_ads_native_lang_start")) {
                    loadNativeAdOnClick(LanguageActivity.this);
                } else if (Intrinsics.areEqual(event, "click_ads_native_lang_select")) {
                    showNativeAdOnClick(LanguageActivity.this);
                }
                return Unit.INSTANCE;
            }


        });
    }

    @Override
    protected void onDestroy() {
        AdConfig.Companion.setOnNativeAdClick(event -> Unit.INSTANCE);
        super.onDestroy();
    }

    /**
     * Static entry points used by the ad click handler and by the row selection callback; each
     * forwards to the matching instance method.
     */
    public static final void loadNativeAdOnClick(LanguageActivity activity) {
        activity.loadNativeAd();
    }

    public static final void showNativeAdOnClick(LanguageActivity activity) {
        activity.showNativeAd();
    }

    /**
     * Configures the screen by launch mode, read from the "splash" boolean extra, which defaults
     * to false.
     */
    private void setupBackButton() {
        if (getIntent().getBooleanExtra("splash", false)) {
            // Opened from the splash flow: no way back, done stays disabled until a language is picked
            loadNativeAd();
            getBinding().done.setEnabled(false);
            getBinding().done.setAlpha(0.1f);
            getBinding().ivBack.setVisibility(View.GONE);
            getBinding().rlNative.setVisibility(View.VISIBLE);
        } else {
            // Opened from elsewhere: the back arrow just finishes with no ad, and the native ad
            // area is hidden.
            getBinding().tvTitle.setGravity(Gravity.CENTER);
            getBinding().ivBack.setVisibility(View.VISIBLE);
            getBinding().rlNative.setVisibility(View.GONE);
            getBinding().ivBack.setOnClickListener(view -> finishOnClick(this, view));
        }
    }


    private static final void finishOnClick(LanguageActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }


    /**
     * Handles done taps. throttleFirst passes the first click and drops any others within the next
     * second, so a double tap cannot save twice or start two activities.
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
                        // Any index other than 99 is saved; 99 saves nothing and only shows a
                        // toast asking the user to pick a language.
                        if (selectedIndex != 99) {
                            // Name, position and flag are written together, so the next opening of
                            // this screen restores a matching highlight and flag.
                            AppPrefs.instance.setLang(LanguageActivity.this, getLanguage());
                            AppPrefs.instance.setPosition(LanguageActivity.this, selectedIndex);
                            AppPrefs.instance.setFlag(LanguageActivity.this, langResId);
                            // In onboarding mode the flow continues to IntroNewActivity, and this
                            // screen finishes so back does not return to it.
                            if (LanguageActivity.this.getIntent().getBooleanExtra("splash", false)) {
                                startActivity(new Intent(LanguageActivity.this, IntroNewActivity.class));
                                finish();
                            } else {
                                Intent intent = new Intent(LanguageActivity.this, HomeActivity.class);
                                // Home starts as the root of a fresh task and earlier screens are
                                // dropped.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Context context = LanguageActivity.this;
                            String string = context.getString(StringIds.please_select_language);
                            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds the row list, moves the device language up, wires row selection and restores the
     * stored highlight.
     */
    private void setupLanguageList() {
        savedLanguage = getLanguage();
        ArrayList<Language> languages = new ArrayList<>();
        addLanguages(languages);

        // The code is read from the system Resources, so it reflects the device's first locale and
        // not any override applied to this activity's own configuration.
        String langDevice = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        Language languageSelect = null;
        Iterator<Language> it = languages.iterator();

        // The loop stops at the first row whose key equals the device code; if none matches,
        // languageSelect stays null and the default order is kept.
        while (it.hasNext()) {
            Language next = it.next();
            if (Intrinsics.areEqual(next.getKey(), langDevice)) {
                languageSelect = next;
                break;
            }
        }

        // Move the device language to the fourth slot unless it is English
        if (languageSelect != null && !Intrinsics.areEqual(languageSelect.getKey(), "en")) {
            // Example: on a French device, removing fr gives hi, es, en, ar, ... and inserting at
            // index 3 gives hi, es, en, fr, ar, ...; on a Korean device the list becomes hi, es,
            // fr, ko, en, .... English already sits at index 3 by default.
            languages.remove(languageSelect);
            languages.add(3, languageSelect);
            Log.d("dncLang", "getLanguage: langDevice: " + langDevice);
        }

        // Each tap stores the row's position, name and flag, re-highlights the row, enables done
        // at full opacity and shows the ivFocus animation.
        this.adapter = new LanguageAdapter(new LanguageAdapter.OnLanguageSelected() {
            @Override
            public void onLanguageSelected(int position, String name, int iconResId) {
                Intrinsics.checkNotNullParameter(name, "name");
                selectedIndex = position;
                setLanguage(name);
                langResId = iconResId;
                LanguageAdapter adapter = LanguageActivity.this.getAdapter();
                if (adapter != null) {
                    adapter.setSelected(selectedIndex);
                }

                getBinding().done.setEnabled(true);
                getBinding().done.setAlpha(1.0f);
                LottieAnimationView focusView = getBinding().ivFocus;
                Intrinsics.checkNotNullExpressionValue(focusView, "ivFocus");
                AppExtensionsKt.makeVisible(focusView);

                // Outside onboarding mode a tap only updates the selection and the done button.
                if (!getIntent().getBooleanExtra("splash", false)) {
                    return;
                }

                // The intro ad is pushed only on the first tap, and only if AdConfig already holds
                // it.
                if (!nativeAdShown && AdConfig.Companion.getNativeAdIntro2() != null) {
                    showNativeAdOnClick(LanguageActivity.this);
                }
            }
        }, this, true);

        selectedIndex = AppPrefs.instance.getPosition(LanguageActivity.this);
        // In onboarding mode no row is highlighted (-1), although selectedIndex still holds the
        // stored position; because done stays disabled until a tap, that position cannot be saved
        // without a fresh pick.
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
     * Shows a native ad only when consent allows ad requests, the remote language-ad flag is on
     * and Wi-Fi or mobile data is connected; if any check fails, the container is set to gone.
     */
    private void loadNativeAd() {
        if (ConsentHelper.getInstance(this).canRequestAds()) {
            if (AdConfig.Companion.isLoadNativeLanguage() && AppExtensionsKt.isWifiOrMobileConnected(this)) {
                FrameLayout frNativeAds = getBinding().frNativeAds;
                Intrinsics.checkNotNullExpressionValue(frNativeAds, "frNativeAds");
                AppExtensionsKt.makeVisible(frNativeAds);

                // A native ad already held in AdConfig's exit slot is reused without a request;
                // otherwise a new one is requested with the native_language_1 ad ID.
                if (AdConfig.Companion.getNativeAdExit() == null) {
                    Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this,
                            AdConfig.Companion.getAdId(this, "native_language_1"),
                            new NativeCallback() {
                                // A failed load empties the container but leaves it visible.
                                public void onAdFailedToLoad() {
                                    getBinding().frNativeAds.removeAllViews();
                                }

                                public void onNativeAdLoaded(NativeAd nativeAd) {
                                    Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                                    NativeAdView adView = AdConfig.Companion.inflateNativeAdView(LanguageActivity.this, LayoutIds.native_ad_language, LayoutIds.native_ad_language_alt);
                                    // Old views are removed first, so each load replaces the ad
                                    // instead of stacking another view.
                                    getBinding().frNativeAds.removeAllViews();
                                    getBinding().frNativeAds.addView(adView);
                                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                                }
                            }
                    );
                    Log.d("dncAds", "idNativeLangStart: " + AdConfig.Companion.getAdId(this, "native_language_1"));
                } else {
                    NativeAdView adView = AdConfig.Companion.inflateNativeAdView(this, LayoutIds.native_ad_language, LayoutIds.native_ad_language_alt);
                    getBinding().frNativeAds.removeAllViews();
                    getBinding().frNativeAds.addView(adView);
                    Admob.getInstance().pushAdsToViewCustom(AdConfig.Companion.getNativeAdExit(), adView);
                }
                return;
            }
        }

        FrameLayout frNativeAds = getBinding().frNativeAds;
        Intrinsics.checkNotNullExpressionValue(frNativeAds, "frNativeAds");
        AppExtensionsKt.makeGone(frNativeAds);
    }

    /**
     * Fills the list with twelve languages in a fixed order, with English at index 3; each key is
     * a two-letter code matched against the device locale in setupLanguageList.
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
     * Places the intro ad from AdConfig when the remote select-ad flag is on, revealing both
     * rlNative and the ad container; otherwise the container is emptied and hidden.
     */
    private void showNativeAd() {

        if (AdConfig.Companion.isLoadNativeLanguageSelect()) {

            View linearLayoutView = getBinding().rlNative;
            Intrinsics.checkNotNullExpressionValue(linearLayoutView, "rlNative");
            linearLayoutView.setVisibility(View.VISIBLE);

            View frameLayoutView = getBinding().frNativeAds;
            Intrinsics.checkNotNullExpressionValue(frameLayoutView, "frNativeAds");
            frameLayoutView.setVisibility(View.VISIBLE);

            NativeAdView adView = AdConfig.Companion.inflateNativeAdView(this, LayoutIds.native_ad_language, LayoutIds.native_ad_language_alt);
            getBinding().frNativeAds.removeAllViews();
            getBinding().frNativeAds.addView(adView);
            Admob.getInstance().pushAdsToViewCustom(AdConfig.Companion.getNativeAdIntro2(), adView);

            nativeAdShown = true;
        } else {
            FrameLayout nativeAdContainer = getBinding().frNativeAds;
            Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "frNativeAds");
            AppExtensionsKt.removeAllViewsAndHide(nativeAdContainer);
        }
    }


    /**
     * Holds no state.
     */
    public static final class Companion {
        private Companion() {
        }

    }

}
