package com.nlbn.ads.util;

import com.nlbn.ads.callback.RewardCallback;

import d2.q_2;

import x2.b_2;

/**
 * Passes reward items to rewardCallback; with a null callback, rewards are dropped without notice.
 */
class AdmobImpl$19 implements q_2 {
    final RewardCallback rewardCallback;

    public AdmobImpl$19(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public void d(b_2 rewardItem) {
        if (this.rewardCallback != null) {  // Check if the callback is set
            this.rewardCallback.onEarnedReward(rewardItem);  // Call the method to handle the reward
        }
    }
}
