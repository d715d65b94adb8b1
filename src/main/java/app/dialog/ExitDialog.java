/*
 * Shows the exit prompt with two buttons and a native ad slot. onCreate sets the layout and
 * window, wires the buttons to the listener, and then fills the ad slot. The buttons only call the
 * listener, so with none set a tap does nothing, and the dialog never dismisses itself. A loaded
 * ad is kept in AdConfig's exit slot, so later dialogs reuse it instead of loading again.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;
import app.resources.LayoutIds;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalviren.screen.brokenscreen.funny.pranks.R;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

/**
 * Asks whether to leave the app: Exit and Stay, with the exit native ad beside them.
 */
public final class ExitDialog extends Dialog {
    private final Activity activity;
    /**
     * Optional, and it may be set before or after show, because the click handlers read it at tap
     * time.
     */
    private ExitDialogListener listener;
    private FrameLayout nativeContainer;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setListener(ExitDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Looked up after setContentView, which every later use of the container depends on.
        nativeContainer = findViewById(R.id.exit_native_container);
        findViewById(R.id.btn_exit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onExit();
            }
        });
        findViewById(R.id.btn_stay).setOnClickListener(v -> {
            if (listener != null) {
                listener.onStay();
            }
        });
        loadNativeAd();
    }

    /**
     * The cached exit ad is shown when there is one; otherwise one is loaded into the cache and
     * shown. Without the flag, a network or consent the container is hidden.
     */
    private void loadNativeAd() {
        if (!AdConfig.Companion.isLoadNativeExit() || !AppExtensionsKt.isWifiOrMobileConnected(activity)
                || !ConsentHelper.getInstance(activity).canRequestAds()) {
            AppExtensionsKt.removeAllViewsAndHide(nativeContainer);
            return;
        }
        // A cached ad skips the network request. An ad loaded below is cached before it is shown,
        // so the next dialog takes this path.
        if (AdConfig.Companion.getNativeAdExit() != null) {
            showNativeAd(AdConfig.Companion.getNativeAdExit());
            return;
        }
        // The load is asynchronous. On failure nothing is cached, so the next dialog tries again,
        // and this one hides its container.
        Admob.getInstance().loadNativeAd(activity, AdConfig.Companion.getAdId(activity, "native_exit"), new NativeCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                AdConfig.Companion.setNativeAdExit(nativeAd);
                showNativeAd(nativeAd);
            }

            @Override
            public void onAdFailedToLoad() {
                AppExtensionsKt.removeAllViewsAndHide(nativeContainer);
            }
        });
    }

    private void showNativeAd(NativeAd nativeAd) {
        NativeAdView adView = AdConfig.Companion.inflateNativeAdView(activity, LayoutIds.layout_native_medium, LayoutIds.layout_native_medium);
        // Old views are removed first, so a second ad replaces the first rather than stacking on
        // it.
        nativeContainer.removeAllViews();
        nativeContainer.addView(adView);
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
    }

    public interface ExitDialogListener {
        void onExit();

        void onStay();
    }
}
