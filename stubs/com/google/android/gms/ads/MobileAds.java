/* Stand-in for Google Mobile Ads (the ad network is not rebuilt here): starting the SDK. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
	static final String TAG = "AdMob";

	public static void initialize(Context context, String applicationId) {
		Log.i(TAG, "Started for app " + applicationId);
	}
}
