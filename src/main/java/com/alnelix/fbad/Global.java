/*
 * Events are logged as "event=NAME" or "event=NAME, DETAIL", the prefix the tests count by.
 * mContext is set by AdGlobal.init.
 */
package com.alnelix.fbad;

import android.content.Context;

import com.alnelix.fbad.util.LogUtils;

/**
 * Holds the game's activity and reports each ad event as one log line.
 */
public class Global {
	
	public static Context mContext;
	
	public static void onEvent(String name) {
		LogUtils.d("event=" + name);
	}
	
	public static void onEvent(String name, String detail) {
		LogUtils.d("event=" + name + ", " + detail);
	}
}
