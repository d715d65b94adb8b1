// Stand-in for the com.nlbn.ads ad library (see AppOpenManager): its one instance.
package com.nlbn.ads.util;

public final class AppOpenManagerImpl extends AppOpenManager {
    private static final AppOpenManagerImpl instance = new AppOpenManagerImpl();

    public static AppOpenManagerImpl getImplInstance() {
        return instance;
    }
}
