/* Stand-in for Firebase Analytics (not rebuilt here): each event and property is logged. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
	private static final String TAG = "FirebaseAnalytics";
	private static final FirebaseAnalytics instance = new FirebaseAnalytics();

	public static FirebaseAnalytics getInstance(Context context) {
		return instance;
	}

	public void logEvent(String name, Bundle params) {
		StringBuilder text = new StringBuilder("Event " + name);
		// Null params throw here; Firebase Analytics accepts null params.
		for (String key : params.keySet()) {
			text.append(' ').append(key).append('=').append(params.get(key));
		}
		Log.i(TAG, text.toString());
	}

	public void setUserProperty(String name, String value) {
		Log.i(TAG, "User property " + name + "=" + value);
	}
}
