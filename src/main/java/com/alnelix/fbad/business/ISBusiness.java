/*
 * Drives ironSource interstitial and rewarded video through the static IronSource API and reports
 * each lifecycle callback through Global.onEvent. loadIAd installs an interstitial listener and
 * then starts a load; the listener retries failed loads below a limit and reloads after close.
 * loadVAd only installs the rewarded video listener and requests nothing, so availability arrives
 * through onRewardedVideoAvailabilityChanged. showIAd and showVAd display only when the SDK
 * reports ready; showVAd also stores the reward string and increments AdGlobal's show count, and
 * the reward callback forwards to UnityMessageAssist.onRewardEnd.
 */
package com.alnelix.fbad.business;

import com.alnelix.fbad.AdGlobal;
import com.alnelix.fbad.Global;
import com.alnelix.fbad.UnityMessageAssist;
import com.alnelix.fbad.util.LogUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class ISBusiness {
	/**
	 * Consecutive interstitial load failures; reset in onInterstitialAdReady and not by a new
	 * loadIAd call.
	 */
	private static int mErrorINum;
	/**
	 * With 3, failures 1 and 2 trigger a reload and the third stops retrying.
	 */
	private static final int mErrorMaxNum=3;
	
	public static void loadIAd() {
		Global.onEvent("ISIAdRequest");
		// The listener is installed before loading so that callbacks from this load reach it.
		IronSource.setInterstitialListener(new InterstitialSmashListener() {

			@Override
			public void onInterstitialInitSuccess() {
				LogUtils.d("IS");
			}

			@Override
			public void onInterstitialInitFailed(IronSourceError ironSourceError) {
				LogUtils.d("onInterstitialInitFailed:Code="+ironSourceError.getErrorCode()+",Error="+ironSourceError.getErrorMessage());
				// An init failure is reported as a fail event but is neither counted nor retried.
				Global.onEvent("ISIAdFail","onInterstitialInitFailed:Code="+ironSourceError.getErrorCode()+",Error="+ironSourceError.getErrorMessage());
			}

			@Override
			public void onInterstitialAdVisible() {
				LogUtils.d("IS");
			}

			@Override
			public void onInterstitialAdReady() {
				LogUtils.d("IS");
				Global.onEvent("ISIAdLoad");
				mErrorINum=0;
			}

			@Override
			public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
				LogUtils.d("onInterstitialAdLoadFailed:Code="+ironSourceError.getErrorCode()+",Error="+ironSourceError.getErrorMessage());
				Global.onEvent("ISIAdFail","onInterstitialAdLoadFailed:Code="+ironSourceError.getErrorCode()+",Error="+ironSourceError.getErrorMessage());
				mErrorINum++;
				if(mErrorINum<mErrorMaxNum){
					// The ready check skips the request if an ad became ready in the meantime.
					if(!IronSource.isInterstitialReady()) {
						IronSource.loadInterstitial();
					}
					LogUtils.d("i error="+mErrorINum);
				} else {
					LogUtils.d("i error");
				}
			}

			@Override
			public void onInterstitialAdOpened() {
				LogUtils.d("IS");
			}

			@Override
			public void onInterstitialAdClosed() {
				LogUtils.d("IS");
				Global.onEvent("ISIAdSkip");
				// Reload after close so the next showIAd can find an ad ready.
				if(!IronSource.isInterstitialReady()) {
					IronSource.loadInterstitial();
				}
			}

			@Override
			public void onInterstitialAdShowSucceeded() {
				LogUtils.d("IS");
				Global.onEvent("ISIAdShow");
			}

			@Override
			public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
				LogUtils.d("onInterstitialAdShowFailed:Code="+ironSourceError.getErrorCode()+",Error="+ironSourceError.getErrorMessage());
				// Show failures are reported but trigger no reload and do not touch the counter.
				Global.onEvent("ISIAdFail","onInterstitialAdShowFailed:Code="+ironSourceError.getErrorCode()+",Error="+ironSourceError.getErrorMessage());
			}

			@Override
			public void onInterstitialAdClicked() {
				LogUtils.d("IS");
				Global.onEvent("ISIAdClick");
			}
			
		});

		if(!IronSource.isInterstitialReady()) {
			IronSource.loadInterstitial();
		}
	}
	
	public static void loadVAd() {
		Global.onEvent("ISVAdRequest");
		// Unlike loadIAd, no load is requested after installing this listener.
		IronSource.setRewardedVideoListener(new RewardedVideoListener() {

			@Override
			public void onRewardedVideoAdOpened() {
				LogUtils.d("IS");
			}

			@Override
			public void onRewardedVideoAdClosed() {
				LogUtils.d("IS");
				// Closing the video requests nothing further; there is no reload here.
				Global.onEvent("ISVAdSkip");
			}

			@Override
			public void onRewardedVideoAvailabilityChanged(boolean available) {
				LogUtils.d("IS:"+available);
				// Only a change to available counts as a load event; losing availability is just
				// logged.
				if(available) {
					Global.onEvent("ISVAdLoad");
				}
			}

			@Override
			public void onRewardedVideoAdStarted() {
				LogUtils.d("IS");
				Global.onEvent("ISVAdShow");
			}

			@Override
			public void onRewardedVideoAdEnded() {
				LogUtils.d("IS");
			}

			@Override
			public void onRewardedVideoAdRewarded(Placement placement) {
				LogUtils.d("IS:"+placement);
				// The reward message to Unity is sent from this callback, not from
				// onRewardedVideoAdEnded.
				UnityMessageAssist.onRewardEnd(Global.mContext);
			}

			@Override
			public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
				LogUtils.d("onRewardedVideoAdShowFailed:Code="+ironSourceError.getErrorCode()+",Error="+ironSourceError.getErrorMessage());
				// Video has no retry counter; show failures are only reported.
				Global.onEvent("ISVAdFail","onRewardedVideoAdShowFailed:Code="+ironSourceError.getErrorCode()+",Error="+ironSourceError.getErrorMessage());
			}

			@Override
			public void onRewardedVideoAdClicked(Placement placement) {
				LogUtils.d("IS:"+placement);
				Global.onEvent("ISVAdClick");
			}
			
		});
	}
  
	/**
	 * Shows only when IronSource reports an interstitial ready; otherwise it logs and returns.
	 */
	public static void showIAd() {
		if(IronSource.isInterstitialReady()) {
			IronSource.showInterstitial();
		} else {
	    	LogUtils.d("ISInterstitial is no Ready");
		}
	}
	
	public static void showVAd(String rewardString) {
		if(IronSource.isRewardedVideoAvailable()){
			IronSource.showRewardedVideo();
			// Reward string and show count are set only when a video was available, after
			// showRewardedVideo returns.
			AdGlobal.mRewardString=rewardString;
			AdGlobal.mShowNum++;
		}else{
			LogUtils.d("ISVideo is no Ready");
		}
	}
	
    /**
     * Reports rewarded video availability only; interstitial readiness is not part of it.
     */
    public static boolean isISReady(){
        return IronSource.isRewardedVideoAvailable();
    }
	
}
