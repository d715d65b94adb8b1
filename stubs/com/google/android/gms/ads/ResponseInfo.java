// Stand-in for Google Mobile Ads' ResponseInfo (see MobileAds).
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        // Always empty here, unlike the real adapter name.
        return "";
    }
}
