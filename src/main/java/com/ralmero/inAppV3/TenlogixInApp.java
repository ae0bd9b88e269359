package com.ralmero.inAppV3;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * In-app billing for one activity, which is also the InAppListener. The store's answer to a
 * purchase comes back through that activity's onActivityResult; a bought item is consumed
 * there, and only then is its SKU handed to the listener.
 */
public class TenlogixInApp {
	static final int RC_REQUEST = 10001;
	private static final String TAG = "TenlogixInApp";

	private static Activity mActivity;
	private static InAppListener mListener;
	private static InAppBillingService mService;

	/**
	 * act must implement InAppListener, or the cast throws ClassCastException.
	 */
	public static void initInApp(Activity act) {
		mActivity = act;
		mListener = (InAppListener) act;
		mService = new InAppBillingService(act);
	}

	/**
	 * Before initInApp or after destroyHelper this only logs, and no purchase starts.
	 */
	public static void LaunchPurchase(String SKU) {
		if (mService == null) {
			Log.e(TAG, "Billing is not set up. Purchase of " + SKU + " not started.");
			return;
		}
		mService.purchase(mActivity, SKU, RC_REQUEST);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with other request codes belong to other screens and are ignored, as are results
		// arriving after destroyHelper.
		if (requestCode != RC_REQUEST || mService == null) {
			return;
		}
		// A purchase counts only when the result code, the extras and the store's response code
		// all say OK.
		if (resultCode != Activity.RESULT_OK || data == null
				|| data.getIntExtra(InAppBillingService.RESPONSE_CODE, -1) != InAppBillingService.BILLING_RESPONSE_RESULT_OK) {
			Log.d(TAG, "Purchase cancelled or failed.");
			return;
		}
		try {
			JSONObject purchase = new JSONObject(data.getStringExtra(InAppBillingService.INAPP_PURCHASE_DATA));
			// The SKU reaches the listener only for a token the store accepted and consumed, so
			// the item can be bought again.
			if (mService.consumePurchase(purchase.getString("purchaseToken")) == InAppBillingService.BILLING_RESPONSE_RESULT_OK) {
				mListener.UpdateAgainstResponse(purchase.getString("productId"));
			} else {
				Log.e(TAG, "Consumption of " + purchase.getString("productId") + " failed.");
			}
		} catch (JSONException e) {
			// Purchase data that is not JSON or lacks a field is only printed, and the listener is
			// not called.
			e.printStackTrace();
		}
	}

	public static void destroyHelper() {
		if (mService != null) {
			mService.release();
		}
		// Cleared even without a service, so later purchases and results do nothing.
		mService = null;
		mActivity = null;
		mListener = null;
	}
}
