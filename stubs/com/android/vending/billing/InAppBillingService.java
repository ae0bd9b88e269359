/*
 * Stand-in for Google Play's in-app billing service (version 3) and its purchase screen; the store
 * is not rebuilt. It sells nothing: every purchase is answered as the player leaving the store
 * without paying, unless a test calls answerPaid(true). The answer reaches the activity's
 * onActivityResult, as the system delivers it on a phone.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class InAppBillingService {
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
	private static final String TAG = "InAppBilling";

	private static boolean paid;
	private final Set<String> ownedTokens = new HashSet<>();

	/** Only a test calls this. */
	public static void answerPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public InAppBillingService(Context context) {
		Log.i(TAG, "Billing connected for " + context.getPackageName());
	}

	public void purchase(final Activity activity, String sku, final int requestCode) {
		final Intent data = new Intent();
		final int resultCode;
		if (paid) {
			String token = UUID.randomUUID().toString();
			ownedTokens.add(token);
			data.putExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
			data.putExtra(INAPP_PURCHASE_DATA, "{\"productId\":" + JSONObject.quote(sku) + ",\"purchaseToken\":\"" + token + "\"}");
			resultCode = Activity.RESULT_OK;
		} else {
			data.putExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_USER_CANCELED);
			resultCode = Activity.RESULT_CANCELED;
		}
		Log.i(TAG, "Purchase screen for " + sku + (paid ? ": paid" : ": left without paying"));
		// No purchase screen appears in this stub; the answer is posted at once from the flag,
		// whereas the real store waits for the player.
		new Handler(Looper.getMainLooper()).post(() -> activity.onActivityResult(requestCode, resultCode, data, null));
	}

	public int consumePurchase(String purchaseToken) {
		return ownedTokens.remove(purchaseToken) ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
	}

	public void release() {
		Log.i(TAG, "Billing connection released");
	}
}
