/*
 * Stand-in for the Unity Ads SDK (the ad network is not rebuilt here). Starting it with a game id
 * caches a video; showing one uses it up, and the next is cached 30 seconds later.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
	private static final String TAG = "UnityAds";
	private static final String DEFAULT_PLACEMENT = "video";
	private static IUnityAdsListener listener;
	private static boolean videoCached;

	public enum UnityAdsError {
		NOT_INITIALIZED
	}

	public enum FinishState {
		COMPLETED
	}

	public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
		listener = unityAdsListener;
		videoCached = gameId != null && !gameId.isEmpty();
		Log.i(TAG, "Started for game " + gameId);
	}

	public static void setDebugMode(boolean debugMode) {
	}

	public static boolean isReady() {
		return isReady(DEFAULT_PLACEMENT);
	}

	/**
	 * The placement is ignored here, unlike Unity Ads, which tracks readiness per placement.
	 */
	public static boolean isReady(String placementId) {
		return videoCached;
	}

	public static void show(Activity activity) {
		show(activity, DEFAULT_PLACEMENT);
	}

	public static void show(Activity activity, final String placementId) {
		if (!videoCached) {
			listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "No video is ready for " + placementId);
			return;
		}
		videoCached = false;
		Log.i(TAG, "Video shown at " + placementId);
		listener.onUnityAdsStart(placementId);
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(() -> listener.onUnityAdsFinish(placementId, FinishState.COMPLETED));
		handler.postDelayed(() -> videoCached = true, 30 * 1000);
	}
}
