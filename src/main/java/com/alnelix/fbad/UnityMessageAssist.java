/*
 * Passes AdGlobal.mRewardString to AdManager.OnRewardEnd in the game; context is unused, so the
 * reward must already be set.
 */
package com.alnelix.fbad;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

/**
 * Hands the reward of the video just watched back to the game.
 */
public class UnityMessageAssist {
	
	private static final String GAME_OBJECT = "AdManager";
	private static final String METHOD = "OnRewardEnd";
	
	public static void onRewardEnd(Context context) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, METHOD, AdGlobal.mRewardString);
	}
}
