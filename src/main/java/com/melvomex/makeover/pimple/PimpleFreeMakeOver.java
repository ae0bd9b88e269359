/*
 * Runs the native game library in a Cocos2d-x activity and wires in the message receiver, ads,
 * preferences and in-app billing. onCreate builds the receiver and registers it with
 * AndroidNDKHelper, opens preferences, then builds the banner views before the ad library's
 * onCreate, which is handed those views. Purchase results arrive through UpdateAgainstResponse and
 * go to consumeFinished. That method adds a coin amount to CrossComReceiver.params and sends it to
 * the native side as "updateCoins". The pause, resume, start, stop and destroy callbacks are
 * passed on to the ad, billing and receiver code.
 */
package com.melvomex.makeover.pimple;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.easyndk.classes.AndroidNDKHelper;
import com.ralmero.dynamicads.TenlogixAds;
import com.ralmero.inAppV3.InAppListener;
import com.ralmero.inAppV3.TenlogixInApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;

public class PimpleFreeMakeOver extends Cocos2dxActivity implements
		InAppListener {
	/**
	 * Set by initializePrefs, which must run before setUserId or getUserId_2.
	 */
	public static SharedPreferences myPref;
	public static SharedPreferences.Editor myprefEdit;

	CrossComReceiver crossCom;
	/**
	 * Incremented on each onResume, including the first one after onCreate.
	 */
	int resume_counter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		crossCom = new CrossComReceiver(this);
		// The receiver must be registered here so native messages have a handler.
		AndroidNDKHelper.SetNDKReciever(crossCom);
		initializePrefs();
		// This call must come before TenlogixAds.onCreate, which reads crossCom.adLayout and
		// adCrossButtonAdMob; those fields are null until it runs.
		crossCom.initBannerLayouts();

		TenlogixAds.enableAds(true, true, true, true, true, true, true, true,
				true);
		TenlogixAds.initTenlogixAds(this, "Tenlogix", false,
				TenlogixAds.ScreenOrientation_Portrait);
		TenlogixAds.onCreate(this, crossCom.adLayout, "MainMenu",
				crossCom.adCrossButtonAdMob);
		
		
		TenlogixInApp.initInApp(this);
	}

	static {
		// Runs when the class loads, so the native library is present before onCreate.
		System.loadLibrary("game");
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// request a stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	public void initializePrefs() {
		myPref = getSharedPreferences("R.values.prefs", MODE_PRIVATE);
		myprefEdit = myPref.edit();
	}

	public void setUserId() {
		// The id is created only once. It is "tls" followed by the yyyyMMdd_HHmmss timestamp, and
		// commit writes it synchronously.
		if (getUserId_2() == null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String currentDateandTime = sdf.format(new Date());
			myprefEdit.putString("mUserID", "tls" + currentDateandTime).commit();
			Log.d("mUserID", "gss" + currentDateandTime);
		}
	}

	public String getUserId_2() {
		return myPref.getString("mUserID", null);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
		TenlogixInApp.onActivityResult(requestCode, resultCode, data);		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Activity's own onKeyDown is not called, and every key event is reported as
		// unhandled.
		return false;
	}

	@Override
	public void onDestroy() {

		// The billing helper is released before the superclass tears down the activity.
		TenlogixInApp.destroyHelper();
		super.onDestroy();

	}

	@Override
	protected void onStart() {
		super.onStart();
		crossCom.startFlurry();
}
	
	@Override
	protected void onPause() {
		super.onPause();
		TenlogixAds.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TenlogixAds.onResume(this);
		resume_counter++;
		   
	}

	@Override
	public void onStop() {
		super.onStop();
		crossCom.stopFlurry();
	}

	/**
	 * Maps each known SKU to an amount under "dessert_mania_offer": offer2 is 200 and offer8 is
	 * 8000. The test SKU adds 200 under "coin", and unknown SKUs send nothing. It depends on
	 * CrossComReceiver.params having been set earlier, and only JSONException is caught.
	 */
	public void consumeFinished(String SKU) {
		Log.d("inapp", "purchase  " + SKU);

		try {
			if (SKU.equals("dessert_mania_offer2")) {
				CrossComReceiver.params.accumulate("dessert_mania_offer", 200);
				AndroidNDKHelper.SendMessageWithParameters("updateCoins",CrossComReceiver.params);
			}
			if (SKU.equals("dessert_mania_offer3")) {
				CrossComReceiver.params.accumulate("dessert_mania_offer", 500);
				AndroidNDKHelper.SendMessageWithParameters("updateCoins",
						CrossComReceiver.params);
			}
			if (SKU.equals("dessert_mania_offer4")) {
				CrossComReceiver.params.accumulate("dessert_mania_offer", 1000);
				AndroidNDKHelper.SendMessageWithParameters("updateCoins",
						CrossComReceiver.params);
			}

			if (SKU.equals("dessert_mania_offer5")) {
				CrossComReceiver.params.accumulate("dessert_mania_offer", 2000);
				AndroidNDKHelper.SendMessageWithParameters("updateCoins",
						CrossComReceiver.params);
			}
			if (SKU.equals("dessert_mania_offer6")) {
				CrossComReceiver.params.accumulate("dessert_mania_offer", 5000);
				AndroidNDKHelper.SendMessageWithParameters("updateCoins",
						CrossComReceiver.params);
			}
			if (SKU.equals("dessert_mania_offer7")) {
				CrossComReceiver.params.accumulate("dessert_mania_offer", 7000);
				AndroidNDKHelper.SendMessageWithParameters("updateCoins",
						CrossComReceiver.params);
			}
			if (SKU.equals("dessert_mania_offer8")) {
				CrossComReceiver.params.accumulate("dessert_mania_offer", 8000);
				AndroidNDKHelper.SendMessageWithParameters("updateCoins",
						CrossComReceiver.params);
			}
			if (SKU.equals("android.test.purchased")) {
				Log.i("Jordan", "update coin Test Purchase");
				CrossComReceiver.params.accumulate("coin", 200);
				AndroidNDKHelper.SendMessageWithParameters("updateCoins",
						CrossComReceiver.params);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void LaunchPurchase(String SKU)
	{
		TenlogixInApp.LaunchPurchase(SKU);
	}
	
	/**
	 * Scans every installed application and returns true on the first exact package-name match.
	 */
	public boolean packageExists(String targetPackage) {
		PackageManager pm = getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(targetPackage)) return true;
		}
		return false;
	}

	@Override
	public void UpdateAgainstResponse(String SKU) {
		consumeFinished(SKU);
	}

}
