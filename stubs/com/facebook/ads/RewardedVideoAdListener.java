// Stand-in for Facebook Audience Network: the members this library calls; callbacks come later.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();
    void onRewardedVideoClosed();
}
