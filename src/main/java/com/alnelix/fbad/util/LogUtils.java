/*
 * Every line goes at debug level under the tag "fbad", which the tests filter on.
 */
package com.alnelix.fbad.util;

import android.util.Log;

/**
 * Writes the library's debug lines to the Android log under one tag.
 */
public class LogUtils {
	
	private static final String TAG = "fbad";
	
	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
