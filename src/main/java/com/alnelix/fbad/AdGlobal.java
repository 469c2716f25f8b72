/*
 * Parses the JSON config with Gson and uses only the first result entry. A closed entry loads
 * nothing. An open one starts IronSource with its key, then loads both IronSource ads. Facebook
 * loads its two placements only when its own block is present and open.
 */
package com.alnelix.fbad;

import android.app.Activity;

import com.alnelix.fbad.bean.AdConfig;
import com.alnelix.fbad.bean.AdConfigResult;
import com.alnelix.fbad.bean.FB;
import com.alnelix.fbad.business.FBBusiness;
import com.alnelix.fbad.business.ISBusiness;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;

/**
 * The game's first call, and the reward of the video last shown with the count of shows.
 */
public class AdGlobal {
	
	public static String mRewardString;
	public static int mShowNum;
	
	/**
	 * Reads the first AdConfig of the JSON config and, when it is open, starts IronSource and
	 * loads the ads it opens.
	 */
	public static void init(Activity activity, String config) {
		// Set before the open check, so the context exists even when ads stay off.
		Global.mContext = activity;
		AdConfig adConfig = new Gson().fromJson(config, AdConfigResult.class).getResult().get(0);
		if(!adConfig.isOpen()) {
			return;
		}
		IronSource.init(activity, adConfig.getKey_is());
		ISBusiness.loadIAd();
		ISBusiness.loadVAd();
		FB fb = adConfig.getFB();
		if(fb!=null && fb.isOpen()) {
			FBBusiness.loadIAd(activity, fb.getFbIId());
			FBBusiness.loadVAd(activity, fb.getFbVId());
		}
	}
}
