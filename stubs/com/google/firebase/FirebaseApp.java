/* Stand-in for Firebase (not rebuilt here): starting it. */
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {

	public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
		Log.i("FirebaseApp", "Started for " + options.applicationId);
		return new FirebaseApp();
	}
}
