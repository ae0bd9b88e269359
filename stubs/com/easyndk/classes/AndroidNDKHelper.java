/*
 * Stand-in for EasyNDK's Java bridge between the native cocos2d-x game and its Java receiver. The
 * native game is not here: what would go to it is logged under the tag "AndroidNDKHelper", and the
 * host hands in its messages through ReceiveNativeMessage.
 */
package com.easyndk.classes;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidNDKHelper {
	private static final String TAG = "AndroidNDKHelper";
	private static Object receiver;

	public static void SetNDKReciever(Object ndkReceiver) {
		receiver = ndkReceiver;
	}

	/** Hands a message to the native game, which here is the log. */
	public static void SendMessageWithParameters(String methodName, JSONObject params) {
		Log.i(TAG, "to native: " + methodName + " " + params);
	}

	/**
	 * A message from the native game, {"method": name, "params": {...}}, run on the UI thread by
	 * the receiver's public method of that name: with the params (empty when the message has
	 * none), or without them where the method takes none.
	 */
	public static void ReceiveNativeMessage(String message) {
		final String name;
		final JSONObject params;
		try {
			JSONObject json = new JSONObject(message);
			name = json.getString("method");
			params = json.has("params") ? json.getJSONObject("params") : new JSONObject();
		} catch (JSONException e) {
			Log.e(TAG, "Unreadable message " + message + ": " + e);
			return;
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				try {
					receiver.getClass().getMethod(name, JSONObject.class).invoke(receiver, params);
				} catch (NoSuchMethodException e) {
					receiver.getClass().getMethod(name).invoke(receiver);
				}
			} catch (NoSuchMethodException e) {
				Log.e(TAG, "The receiver has no method " + name);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
