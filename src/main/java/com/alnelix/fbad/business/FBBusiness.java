/*
 * Loads and shows one Facebook Audience Network interstitial and one rewarded video through static
 * methods. loadIAd and loadVAd build a fresh ad with a listener that reports lifecycle events
 * through Global.onEvent, retries failed loads below a limit and reloads after the user closes the
 * ad. showIAd and showVAd display only an ad that reports loaded. showVAd also records the reward
 * string and increments AdGlobal's show count. A completed rewarded video is reported through
 * UnityMessageAssist.onRewardEnd, and a load call must come first or show does nothing.
 */
package com.alnelix.fbad.business;

import android.content.Context;

import com.alnelix.fbad.AdGlobal;
import com.alnelix.fbad.Global;
import com.alnelix.fbad.UnityMessageAssist;
import com.alnelix.fbad.util.LogUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * All state is static, so one interstitial and one rewarded video exist per process. Each load
 * call destroys the previous ad object and replaces it and its listener.
 */
public class FBBusiness {
	
	private static InterstitialAd mInterstitialAd;
	private static RewardedVideoAd rewardedVideoAd;
	/**
	 * Consecutive load failures per ad type; reset only on a successful load, so the count carries
	 * over across load calls.
	 */
	private static int mErrorINum;
	private static int mErrorVNum;
	/**
	 * With a limit of 3, failures 1 and 2 each trigger a reload and the third stops, so a run of
	 * failures gets at most two automatic retries.
	 */
	private static final int mErrorMaxNum=3;
	
	public static void loadIAd(Context context,String id) {
		// A null context or id returns before any request event is counted.
		if(context==null || id==null) {
			return;
		}
		Global.onEvent("FBIAdRequest");
		try {
			// The old instance is destroyed before the static reference is overwritten, because
			// after that nothing here holds it.
			if(mInterstitialAd!=null) {
				mInterstitialAd.destroy();
			}
			mInterstitialAd = new InterstitialAd(context, id);
			mInterstitialAd.setAdListener(new InterstitialAdListener() {

				@Override
				public void onError(Ad ad, AdError adError) {
					LogUtils.d("fb error="+adError.getErrorMessage()+",code="+adError.getErrorCode());
					Global.onEvent("FBIAdFail", "fb error="+adError.getErrorMessage()+",code="+adError.getErrorCode());
					mErrorINum++;
					if(mErrorINum<mErrorMaxNum){
						// The listener reads the static field, so it acts on whichever
						// interstitial is current, which after a newer loadIAd is the newer one.
						if(!mInterstitialAd.isAdLoaded()) {
							mInterstitialAd.loadAd();
						}
						LogUtils.d("i error="+mErrorINum);
					} else {
						LogUtils.d("i error");
					}
				}

				@Override
				public void onAdLoaded(Ad ad) {
					LogUtils.d("I FB");
					Global.onEvent("FBIAdLoad");
					// Success clears the failure count so later failures get fresh retries.
					mErrorINum=0;
				}

				@Override
				public void onAdClicked(Ad ad) {
					LogUtils.d("I FB");
					Global.onEvent("FBIAdClick");
				}

				@Override
				public void onLoggingImpression(Ad ad) {
					LogUtils.d("I FB");
				}

				@Override
				public void onInterstitialDisplayed(Ad ad) {
					LogUtils.d("I FB");
					Global.onEvent("FBIAdShow");
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					LogUtils.d("I FB");
					Global.onEvent("FBIAdSkip");
					// Reload after dismissal so the next showIAd finds an ad ready.
					if(!mInterstitialAd.isAdLoaded()) {
						mInterstitialAd.loadAd();
					}
					
				}
			});
			// Initial load; the callbacks above drive all retries and reloads after this.
			if(!mInterstitialAd.isAdLoaded()) {
				mInterstitialAd.loadAd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same flow as loadIAd for the rewarded video, but with no try/catch, so exceptions reach the
	 * caller.
	 */
	public static void loadVAd(Context context,String id) {
		if(context==null || id==null) {
			return;
		}
		Global.onEvent("FBVAdRequest");
		if(rewardedVideoAd!=null) {
			rewardedVideoAd.destroy();
		}
		rewardedVideoAd = new RewardedVideoAd(context, id);
		rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				LogUtils.d("fb video Error="+adError.getErrorMessage()+",Code="+adError.getErrorCode());
				Global.onEvent("FBVAdFail", "fb video Error="+adError.getErrorMessage()+",Code="+adError.getErrorCode());
				mErrorVNum++;
				if(mErrorVNum<mErrorMaxNum){
					if(!rewardedVideoAd.isAdLoaded()) {
						rewardedVideoAd.loadAd();
					}
					LogUtils.d("v error="+mErrorVNum);
				} else {
					LogUtils.d("v error");
				}
			}

			@Override
			public void onAdLoaded(Ad ad) {
				LogUtils.d("V FB");
				Global.onEvent("FBVAdLoad");
				mErrorVNum=0;
			}

			@Override
			public void onAdClicked(Ad ad) {
				LogUtils.d("V FB");
				Global.onEvent("FBVAdClick");
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				LogUtils.d("V FB");
				// For video, the impression callback is what counts as the show event.
				Global.onEvent("FBVAdShow");
			}

			@Override
			public void onRewardedVideoClosed() {
				LogUtils.d("V FB");
				Global.onEvent("FBVAdSkip");
				if(!rewardedVideoAd.isAdLoaded()) {
					rewardedVideoAd.loadAd();
				}
			}

			@Override
			public void onRewardedVideoCompleted() {
				LogUtils.d("V FB");
				// Completion triggers the reward message, using the app-wide Global.mContext
				// rather than the context given to loadVAd.
				UnityMessageAssist.onRewardEnd(Global.mContext);
			}
			
		});

		if(!rewardedVideoAd.isAdLoaded()) {
			rewardedVideoAd.loadAd();
		}
	}
	
	/**
	 * Does nothing if loadIAd was never called; logs when the ad is not yet loaded.
	 */
	public static void showIAd() {
		try {
			if(mInterstitialAd!=null) {
				if(mInterstitialAd.isAdLoaded()) {
					mInterstitialAd.show();
				} else {
			    	LogUtils.d("FBInterstitial is no Ready");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void showVAd(String rewardString) {
		if(rewardedVideoAd!=null){
			if(rewardedVideoAd.isAdLoaded()){
				rewardedVideoAd.show();
				// Reward string and show count are set only when a video was actually shown, after
				// show() returns.
				AdGlobal.mRewardString=rewardString;
				AdGlobal.mShowNum++;
			}else{
				LogUtils.d("FBVideo is no Ready");
			}
		}
	}
	
    /**
     * False before loadVAd has run or while the video is still loading.
     */
    public static boolean isFBReady(){
        return rewardedVideoAd!=null && rewardedVideoAd.isAdLoaded();
    }
}
