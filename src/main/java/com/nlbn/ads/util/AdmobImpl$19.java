package com.nlbn.ads.util;

import com.nlbn.ads.callback.RewardCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Passes reward items to rewardCallback; with a null callback, rewards are dropped without notice.
 */
class AdmobImpl$19 implements OnUserEarnedRewardListener {
    final RewardCallback rewardCallback;

    public AdmobImpl$19(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public void onUserEarnedReward(RewardItem rewardItem) {
        if (this.rewardCallback != null) {  // Check if the callback is set
            this.rewardCallback.onEarnedReward(rewardItem);  // Call the method to handle the reward
        }
    }
}
