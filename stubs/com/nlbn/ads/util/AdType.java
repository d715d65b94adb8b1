// Stand-in for the com.nlbn.ads ad library (see Admob): the kind of ad a paid event is for.
package com.nlbn.ads.util;

public enum AdType {
    BANNER, INTERSTITIAL, NATIVE
}
