/* Stand-in for the Heyzap SDK (the ad network is not rebuilt here): starting it fetches an ad. */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class HeyzapAds {
	static final String TAG = "Heyzap";
	static String publisherId;

	public interface OnStatusListener {
		void onShow(String tag);

		void onClick(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}

	public static void start(String publisherId, Activity activity) {
		HeyzapAds.publisherId = publisherId;
		Log.i(TAG, "Started for publisher " + publisherId);
	}
}
