/*
 * Stand-in for the Chartboost SDK (the ad network is not rebuilt here). Caching a location makes
 * an interstitial ready there once the SDK is started; showing one uses it up.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final Set<String> cachedLocations = new HashSet<>();
	private static ChartboostDelegate delegate;
	private static String appId;

	public static void startWithAppId(Activity activity, String id, String signature) {
		appId = id;
		Log.i(TAG, "Started for app " + id);
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	/**
	 * Ignores the level; the Chartboost SDK sets its logging from it.
	 */
	public static void setLoggingLevel(CBLogging.Level level) {
	}

	/**
	 * onCreate, onStart and onStop do nothing here; the SDK follows the activity's lifecycle
	 * through them.
	 */
	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		appId = null;
		cachedLocations.clear();
	}

	public static void cacheInterstitial(String location) {
		if (appId == null) {
			if (delegate != null) {
				delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
			}
			return;
		}
		cachedLocations.add(location);
		if (delegate != null) {
			delegate.didCacheInterstitial(location);
		}
	}

	public static boolean hasInterstitial(String location) {
		return cachedLocations.contains(location);
	}

	public static void showInterstitial(String location) {
		if (cachedLocations.remove(location)) {
			Log.i(TAG, "Interstitial shown at " + location);
			if (delegate != null) {
				delegate.didDisplayInterstitial(location);
			}
		}
	}
}
