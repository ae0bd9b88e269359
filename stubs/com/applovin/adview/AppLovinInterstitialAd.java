/*
 * Stand-in for the AppLovin SDK (the ad network is not rebuilt here): an interstitial, ready once
 * the SDK is started, which preloads the next one after each show.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

	public static boolean isAdReadyToDisplay(Context context) {
		return AppLovinSdk.initialized;
	}

	public static void show(Activity activity) {
		if (AppLovinSdk.initialized) {
			Log.i(AppLovinSdk.TAG, "Interstitial shown");
		}
	}
}
