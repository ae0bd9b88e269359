/*
 * Bridges messages from the native game code to Android features: ad requests, banner visibility,
 * toasts, store and web pages, the feedback screen and in-app purchases. The activity registers an
 * instance with AndroidNDKHelper, and each public method taking a JSONObject handles one message.
 * Some handlers answer through AndroidNDKHelper.SendMessageWithParameters. The static params holds
 * the JSON object from the latest getPath, gotoFB, downloadPaidApp or inAppButtonClick call, and
 * the activity's consumeFinished later adds to it. initBannerLayouts must run before any banner
 * show or hide method, because those use the views it creates.
 */
package com.melvomex.makeover.pimple;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easyndk.classes.AndroidNDKHelper;
import com.ralmero.dynamicads.TenlogixAds;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CrossComReceiver {
	/**
	 * Owning activity, used as the Context for views, toasts and intents, and as the target of
	 * LaunchPurchase.
	 */
	PimpleFreeMakeOver context;
	/**
	 * Text for the no-argument showToast; each caller sets it just before that call.
	 */
	String toastString;
	JSONObject myobj;
	/**
	 * Intermediate percentage from getY, overwritten on every call.
	 */
	float y;

	/**
	 * Read once in the constructor; saveImage checks this stored value instead of querying storage
	 * again.
	 */
	private boolean isSdCardAvailable;

	/**
	 * Stays null when storage is not mounted, so getPath then sends the text "null", because
	 * string concatenation converts null that way.
	 */
	private String FilePathTemp;

	ImageView adCrossButtonAdMob, adCrossButtonInMobi, adCrossButtonDirectTap,
			adCrossButtonInMobi2;
	FrameLayout adLayout;

	Handler delayHandler;
	/**
	 * Static so the activity's consumeFinished can reach it; null until one of getPath, gotoFB,
	 * downloadPaidApp or inAppButtonClick has run.
	 */
	static JSONObject params;

	public CrossComReceiver(PimpleFreeMakeOver cxt) {
		context = cxt;

		isSdCardAvailable = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (isSdCardAvailable) {
			FilePathTemp = "/mnt/sdcard/Tempfunfairfacepaint";
			File folderTemp = new File(FilePathTemp);
			// mkdirs returns false if the folder already exists, and that result is ignored.
			folderTemp.mkdirs();

		} else {
			toastString = "SD Card not found.";
			showToast();

		}

	}

	public void getPath(JSONObject prms) {
		try {
			params = prms;

			// accumulate adds to the caller's own object; if "path" is already present, its value
			// becomes an array holding both entries instead of being replaced.
			params.accumulate("path", "" + FilePathTemp);
			AndroidNDKHelper.SendMessageWithParameters("path", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void loadInterstitial(JSONObject prms) {
		try {
			// Without an "AdPlace" key, getString throws, the trace is printed and no ad is
			// requested.
			TenlogixAds.getInterestitial(prms.getString("AdPlace"), context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void loadExitAd(JSONObject prms) {
		Log.v("", "alkfjlakdjf;lmd;dm");
		try {
			TenlogixAds.getExitAd(prms.getString("AdPlace"), context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void loadOffer(JSONObject prms) {
	}

	public void loadBackAd(JSONObject prms) {
	}

	public void loadDialogAd(JSONObject prms) {

	}

	public void GAlogscene(JSONObject prms) {
		Log.v("", "SceneLogged");
		try {
			TenlogixAds.logScreen(prms.getString("Scene"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void loadCrossPromotion(JSONObject prms) {
		// prms is ignored; the placement is always "crosspromo".
		TenlogixAds.getInterestitial("crosspromo", context);
	}

	public void initializeBannerAds() {
	}

	public void initBannerLayouts() {

		// Called once from the activity's onCreate; the activity then passes adLayout and
		// adCrossButtonAdMob to the ad library.
		adLayout = new FrameLayout(context);
		delayHandler = new Handler();

		adCrossButtonAdMob = new ImageView(context);
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(50, 50);
		lp1.gravity = Gravity.RIGHT;
		adCrossButtonAdMob.setLayoutParams(lp1);
		adCrossButtonAdMob.setBackgroundResource(R.drawable.adcrossingbtn);
		adCrossButtonAdMob.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				// hide the banner and its close button for 30 seconds
				adCrossButtonAdMob.setVisibility(View.INVISIBLE);
				adLayout.setVisibility(View.INVISIBLE);
				// Each click posts its own restore after 30000 ms, so the views reappear 30
				// seconds after the earliest pending click.
				delayHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						adCrossButtonAdMob.setVisibility(View.VISIBLE);
						adLayout.setVisibility(View.VISIBLE);
					}
				}, 1000 * 30);

			}
		});

		// The layout is added on top of the content view at the top edge, sized from the display
		// width and getY(90) high.
		adLayout.setBackgroundColor(Color.TRANSPARENT);
		// Example: getY(90) on a 1920-pixel-high display gives 90 / 960 * 100 = 9.375, then 9.375
		// / 100 * 1920 = 180 pixels.
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
				context.getWindowManager().getDefaultDisplay().getWidth(),
				(int) getY(90));
		p.gravity = Gravity.TOP;
		context.addContentView(adLayout, p);

	}

	/**
	 * Hides only the layout; HideBannerAdd also hides the close button.
	 */
	public void hidebanner(JSONObject prms) {
		Log.i("log", "bANNER HIDDEN");
		adLayout.setVisibility(View.INVISIBLE);
	}

	public void showbanner(JSONObject prms) {
		adLayout.setVisibility(View.VISIBLE);
	}

	public void HideBannerAdd(JSONObject prms) {
		Log.d("Banner", "Hide Banner");
		adCrossButtonAdMob.setVisibility(View.INVISIBLE);
		adLayout.setVisibility(View.INVISIBLE);
	}

	public void showBannerAdd(JSONObject prms) {
		Log.d("Banner", "Show Banner");
		adCrossButtonAdMob.setVisibility(View.VISIBLE);
		adLayout.setVisibility(View.VISIBLE);
	}

	public void loadStartAppAd(JSONObject prms) {
		if (isInternetOn()) {
		}
	}

	public void loadChartBoostInterstitial(JSONObject prms) {
		Log.i("log", "ChartBoost Called");
	}

	public void showRatingDialog(JSONObject prms) {
		TenlogixAds.ShowRateDialog(context);
	}

	public void showFeedBackClass(JSONObject prms) {
		Log.i("log", "FeedBack Called");
		try {
			Intent i1 = new Intent(context, Feedback.class);

			// Any failure to start the screen is only logged.
			context.startActivity(i1);
		} catch (Exception e) {
			Log.e("log", "" + e);
		}
	}

	public void startFlurry() {
	}

	public void stopFlurry() {
	}

	public void logFlurryEvent(JSONObject prms) {
		Log.i("log", "Flurry Logged");
	}

	public void logInmobiStartSession(JSONObject prms) {
		Log.i("log", "inmobisession started");
	}

	public void logInmobiEndSession(JSONObject prms) {
		Log.i("log", "inmobi");
	}

	public void logInmobiEvent(JSONObject prms) {
		Log.i("log", "inmobi event Logged");
	}

	public void moreApps(JSONObject prms) {

		Log.i("log", "ExampleStudioButton Clicked");

		try {
			String url = "https://play.google.com/store/apps/developer?id=Example+Studio";
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			context.startActivity(i1);
		} catch (Exception e) {
			Log.e("log", "" + e);
		}

	}

	/**
	 * prms is not read; any existing Image.jpg is deleted and a stream to that file is opened,
	 * flushed and closed.
	 */
	public void saveImage(JSONObject prms) {
		if (isSdCardAvailable) {
			File file = new File(FilePathTemp, "Image.jpg");

			if (file.exists())
				file.delete();
			try {
				FileOutputStream out = new FileOutputStream(file);
				out.flush();
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			toastString = "SD Card not found.";
			showToast();

		}

	}

	public void gotoFB(JSONObject prms) {
		try {
			params = prms;
			String url = "https://www.facebook.com/examplestudio";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			context.startActivity(i);
			// The coin value sent under "updateCoinsM" is 100 when isInternetOn reports a
			// connection and 0 otherwise. Because the catch is empty, a failure to open the page
			// means no coin message is sent.
			if (isInternetOn()) {
				params.accumulate("coin", 100);
				Log.i("key", "key ");
				AndroidNDKHelper.SendMessageWithParameters("updateCoinsM",
						params);
			} else {
				params.accumulate("coin", 0);
				AndroidNDKHelper.SendMessageWithParameters("updateCoinsM",
						params);
			}

		} catch (Exception e) {
		}

	}

	public void downloadPaidApp(JSONObject prms) {
		try {
			params = prms;

			String url = "market://details?id=com.example.cakemaker.pro";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			context.startActivity(i);
			// The reply goes to the native method named by the "call_back_Method" key and carries
			// the same params object.
			AndroidNDKHelper.SendMessageWithParameters(
					params.getString("call_back_Method"), params);
		} catch (Exception e) {
		}

	}

	public void showdialogad(JSONObject prms) {

	}

	void complain(String message) {
		Log.e("log", "****Error: " + message);
		toastString = "Error: " + message;
		showToast();

	}

	private void showToast() {

		try {
			// Any exception while showing the toast is ignored.
			Toast.makeText(context, toastString, 3).show();
		} catch (Exception e) {
		}
	}

	public void showToast(JSONObject prms) {
		try {
			Toast.makeText(context, prms.getString("Toast"), 3)
					.show();
		} catch (Exception e) {
		}
	}

	public boolean isInternetOn() {

		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		NetworkInfo[] netInfo = connec.getAllNetworkInfo();

		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		// Matches by case-insensitive type name, and other network types are skipped; an empty
		// array gives false.
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

	public float getY(float Y) {
		// scales a value given for a 960-pixel-high layout to the screen height
		y = Y / 960 * 100;
		// Uses the display height at the time of the call, so the result follows the current
		// orientation.
		return ((y / 100) * context.getWindowManager().getDefaultDisplay()
				.getHeight());
	}
	
	public void inAppButtonClick(JSONObject prms){
		
		// Stored so consumeFinished can add the purchased amount to this object once the purchase
		// completes.
		params = prms;
		Log.e("Test-Inapp", "ButtonClickCalled");
		try {
			context.LaunchPurchase(prms.getString("bundleId"));
			Log.d("id used", prms.getString("bundleId"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
	}

	
}
