/* Stand-in for the AppLovin SDK (the ad network is not rebuilt here): starting it preloads an ad. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
	public static final String TAG = "AppLovin";
	public static boolean initialized;

	public static void initializeSdk(Context context) {
		initialized = true;
		Log.i(TAG, "Started for " + context.getPackageName());
	}
}
