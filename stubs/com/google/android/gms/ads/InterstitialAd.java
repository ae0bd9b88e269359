/*
 * Stand-in for Google Mobile Ads (the ad network is not rebuilt here): an interstitial. A load
 * makes it ready; showing it uses it up, and the player closes it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		// Ready at once and never fails here; Google's loads asynchronously and may fail.
		loaded = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		Log.i(MobileAds.TAG, "Interstitial " + adUnitId + " shown");
		if (adListener != null) {
			new Handler(Looper.getMainLooper()).post(adListener::onAdClosed);
		}
	}
}
