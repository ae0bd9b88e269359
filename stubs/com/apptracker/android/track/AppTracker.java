/*
 * Stand-in for Leadbolt's AppTracker SDK (the ad network is not rebuilt here). In a started
 * session, caching a placement makes its ad ready; loading it shows it and uses it up, and the
 * player closes it.
 */
package com.apptracker.android.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.apptracker.android.listener.AppModuleListener;

import java.util.HashSet;
import java.util.Set;

public class AppTracker {
	private static final String TAG = "AppTracker";
	private static final Set<String> cachedPlacements = new HashSet<>();
	private static AppModuleListener listener;
	private static String appKey;

	public static void setModuleListener(AppModuleListener moduleListener) {
		listener = moduleListener;
	}

	public static void startSession(Context context, String key) {
		appKey = key;
		Log.i(TAG, "Started for app " + key);
	}

	public static void closeSession(Context context, boolean endSession) {
		appKey = null;
		cachedPlacements.clear();
		Log.i(TAG, "Session closed");
	}

	public static void pause(Context context) {
		Log.i(TAG, "Session paused");
	}

	public static void resume(Context context) {
		Log.i(TAG, "Session resumed");
	}

	public static void loadModuleToCache(Context context, String placement) {
		if (appKey == null) {
			listener.onModuleFailed(placement, "No session", true);
			return;
		}
		cachedPlacements.add(placement);
		listener.onModuleCached(placement);
	}

	public static void loadModule(Context context, final String placement) {
		if (!cachedPlacements.remove(placement)) {
			listener.onModuleFailed(placement, "Nothing cached", false);
			return;
		}
		Log.i(TAG, "Ad shown at " + placement);
		listener.onModuleLoaded(placement);
		new Handler(Looper.getMainLooper()).post(() -> listener.onModuleClosed(placement));
	}
}
