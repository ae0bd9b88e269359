/*
 * Stand-in for Google Mobile Ads (the ad network is not rebuilt here): a banner. Once loaded it
 * shows a plain placeholder of its size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdListener getAdListener() {
		return adListener;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Nothing checks that the size and ad unit id are set, unlike Google Mobile Ads, which throws
	 * IllegalStateException.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			setBackgroundColor(Color.rgb(255, 193, 7));
			Log.i(MobileAds.TAG, "Banner " + adUnitId + " loaded and shown");
			if (adListener != null) {
				adListener.onAdLoaded();
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = adSize.width == AdSize.FULL_WIDTH ? getResources().getDisplayMetrics().widthPixels
				: (int) (adSize.width * density);
		setMeasuredDimension(width, (int) (adSize.height * density));
	}

	/**
	 * Logs only; Google Mobile Ads pauses the banner's work here.
	 */
	public void pause() {
		Log.i(MobileAds.TAG, "Banner " + adUnitId + " paused");
	}

	public void resume() {
		Log.i(MobileAds.TAG, "Banner " + adUnitId + " resumed");
	}

	public void destroy() {
		Log.i(MobileAds.TAG, "Banner " + adUnitId + " destroyed");
	}
}
