// Stand-in for Google Mobile Ads' banner AdView (see MobileAds): a load reports to its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void loadAd(AdRequest request) {
        boolean fills = MobileAds.fills(adUnitId);
        MobileAds.post(() -> {
            if (adListener == null) {
                return;
            }
            if (fills) {
                adListener.onAdLoaded();
                // A fill here brings the impression and a fixed paid event at once, on screen or
                // not.
                adListener.onAdImpression();
                if (onPaidEventListener != null) {
                    onPaidEventListener.onPaidEvent(new AdValue(1000, "USD"));
                }
            } else {
                adListener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }
}
