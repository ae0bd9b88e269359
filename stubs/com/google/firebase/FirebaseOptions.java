/* Stand-in for Firebase (not rebuilt here): the app's options. */
package com.google.firebase;

import android.content.Context;

public class FirebaseOptions {
	final String applicationId;

	FirebaseOptions(String applicationId) {
		this.applicationId = applicationId;
	}

	/**
	 * Firebase reads these from string resources; this stub uses the package name.
	 */
	public static FirebaseOptions fromResource(Context context) {
		return new FirebaseOptions(context.getPackageName());
	}
}
