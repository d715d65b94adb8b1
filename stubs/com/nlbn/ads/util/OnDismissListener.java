// Stand-in for the com.nlbn.ads ad library (see Admob): told when a full-screen native closes.
package com.nlbn.ads.util;

public interface OnDismissListener {
    void onDismiss();
}
