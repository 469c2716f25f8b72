// Stand-in for Facebook Audience Network: the members this library calls; callbacks come later.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends PlacementAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String id) {
        super(id);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    AdListener listener() {
        return listener;
    }

    @Override
    void onShown() {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
