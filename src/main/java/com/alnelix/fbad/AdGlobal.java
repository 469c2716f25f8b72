package com.alnelix.fbad;

/**
 * The reward of the video last shown, and the count of shows.
 */
public class AdGlobal {
	
	public static String mRewardString;
	public static int mShowNum;
}
