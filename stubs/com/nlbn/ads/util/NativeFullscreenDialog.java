// Stand-in for the com.nlbn.ads ad library (see Admob): a full-screen native ad after an
// interstitial; tapping it closes it and tells the listener.
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeFullscreenDialog extends Dialog {
    public NativeFullscreenDialog(Activity activity, NativeAd nativeAd, com.nlbn.ads.util.OnDismissListener listener) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        adView.addView(headline);
        adView.setHeadlineView(headline);
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
        adView.setOnClickListener(v -> dismiss());
        setContentView(adView);
        setOnDismissListener(dialog -> listener.onDismiss());
    }
}
