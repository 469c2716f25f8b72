// Stand-in for the Unity engine's player, which hosts the game that loads this library: it writes
// each message meant for the game to the Android log under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Logs only; Unity calls the named object's method.
        Log.d("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
