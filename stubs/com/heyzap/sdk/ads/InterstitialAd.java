/*
 * Stand-in for the Heyzap SDK (the ad network is not rebuilt here): an interstitial, ready once
 * the SDK is started, which fetches the next one after each show.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {
	private static HeyzapAds.OnStatusListener listener;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener statusListener) {
		listener = statusListener;
	}

	public static void display(Activity activity) {
		if (HeyzapAds.publisherId == null) {
			if (listener != null) {
				listener.onFailedToShow(null);
			}
			return;
		}
		Log.i(HeyzapAds.TAG, "Interstitial shown");
		if (listener != null) {
			listener.onShow(null);
			listener.onHide(null);
		}
	}
}
