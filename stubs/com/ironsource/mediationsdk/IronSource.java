// Stand-in for the IronSource SDK: the members this library calls; callbacks come later.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/** Started with a non-empty app key, it has a rewarded video and fills every interstitial load. */
public class IronSource {
    private static boolean started;
    private static boolean interstitialReady;
    private static InterstitialSmashListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    public static void init(Activity activity, String appKey) {
        started = appKey != null && !appKey.isEmpty();
        interstitialReady = false;
        post(() -> rewardedVideoListener.onRewardedVideoAvailabilityChanged(started));
    }

    public static void setInterstitialListener(InterstitialSmashListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Fills every load once started, where IronSource depends on its ad networks.
     */
    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = started;
            if (started) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "Init was not called with an app key"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Silent when not ready, unlike IronSource, which calls onInterstitialAdShowFailed.
     */
    public static void showInterstitial() {
        if (interstitialReady) {
            interstitialReady = false;
            post(() -> {
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
                interstitialListener.onInterstitialAdClosed();
            });
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return started;
    }

    /**
     * Does nothing unless started, unlike IronSource, which reports onRewardedVideoAdShowFailed;
     * here a show never uses up the video.
     */
    public static void showRewardedVideo() {
        if (started) {
            post(() -> {
                rewardedVideoListener.onRewardedVideoAdOpened();
                rewardedVideoListener.onRewardedVideoAdStarted();
                rewardedVideoListener.onRewardedVideoAdEnded();
                rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
                rewardedVideoListener.onRewardedVideoAdClosed();
            });
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
