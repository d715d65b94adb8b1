// Stand-in for the com.nlbn.ads ad library (see AdCallback): the callback of a rewarded ad.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface RewardCallback {
    void onEarnedReward(RewardItem rewardItem);
}
