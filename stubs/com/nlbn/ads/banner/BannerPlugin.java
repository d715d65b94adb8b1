// Stand-in for the com.nlbn.ads ad library (see AdCallback): the banner settings that
// Admob.loadBannerPlugin takes.
package com.nlbn.ads.banner;

public final class BannerPlugin {
    private BannerPlugin() {
    }

    public enum BannerType {
        Adaptive
    }

    public static class Config {
        public String defaultAdUnitId;
        public BannerType defaultBannerType;
        public int defaultRefreshRateSec;
        public int defaultCBFetchIntervalSec;
    }
}
