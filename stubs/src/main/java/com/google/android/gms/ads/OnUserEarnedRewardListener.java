// Stand-in for Google Mobile Ads (AdMob): OnUserEarnedRewardListener, told the reward of a
// rewarded ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
