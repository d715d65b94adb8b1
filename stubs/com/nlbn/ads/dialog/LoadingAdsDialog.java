// Stand-in for the com.nlbn.ads ad library (see AdCallback): the dialog shown while an ad loads.
package com.nlbn.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingAdsDialog extends Dialog {
    public LoadingAdsDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
