/*
 * Coordinates several ad SDKs (AdMob, Chartboost, Unity Ads, AppLovin, HeyZap, Leadbolt
 * AppTracker) and Firebase Analytics from one static facade. It loads a JSON file of ad placements
 * from a server, falling back to the app's asset file of the same name, decodes the ad IDs it
 * holds, starts each enabled network, and sends interstitial, banner and exit requests to the
 * network named for a placement. Calls must come in order: initTenlogixAds sets the context,
 * checks the asset and starts the TenlogixData fetch. onCreate, once per activity, builds the exit
 * dialog and runs InitAds once the JSON is parsed; InitAds decodes IDs, starts SDKs for a new
 * activity, shows the banner and replays an early interstitial request. onExitApp resets the
 * shared static state so the sequence can run again.
 */
package com.ralmero.dynamicads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.heyzap.sdk.ads.HeyzapAds;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field, method and nested type here is static, so one set of state is shared by every
 * activity of the app.
 */
public class TenlogixAds {
    public static int ScreenOrientation_LandScape = 1;
    public static int ScreenOrientation_Portrait = 2;
    /**
     * Set from the orientation argument of initTenlogixAds; it stays 0 until that call.
     */
    public static int CurrentScreenOrientation = 0;
    /**
     * Written by TenlogixData.doInBackground on a worker thread while it reads the server
     * response.
     */
    private static Scanner mscScanner;

    /**
     * Holds the raw JSON text, filled either from the server or from the asset fallback, then
     * handed to parseJson in TenlogixData.onPostExecute.
     */
    private static StringBuilder mBuilder;

    private static URL mURL;

    /**
     * Parsed placements, one AdData per top-level JSON key. It is null before initTenlogixAds
     * succeeds and again after onExitApp, and every show path checks for that.
     */
    private static ArrayList<AdData> mAdData;

    /**
     * The fetch task started by getJson; a new instance is made for each fetch.
     */
    private static TenlogixData mData;

    /**
     * The package name plus ".txt" is appended to this base to form the per-app JSON URL.
     */
    private static String TextFileLink = "https://adhost.example/cupcakemania/Ads/NewAds/";

    private static String CurrentVersion = "1.4 Updated On 5/10/2016";

    /**
     * Gates Log output, Unity debug mode, Chartboost verbose logging and the one-time test-mode
     * toast.
     */
    static boolean debugEnable = false;

    /**
     * Context from initTenlogixAds, used for toasts, connectivity checks and the asset fallback.
     * It is null before initialization and after onExitApp, which makes isInternetOn return false.
     */
    private static Context mcxt;

    /**
     * Guards initTenlogixAds so repeated calls do nothing until onExitApp resets it.
     */
    private static boolean AreIdsGet;

    private static String LeadboltAppTrackerID;

    /**
     * Keys passed to getAdName to choose which network name a placement uses for interstitial,
     * banner or exit ads.
     */
    private static String intrestitial = "Interestitial";

    private static String banner = "Banner";
    private static String exitAd = "ExitAd";

    /**
     * The activity that InitAds last started SDKs and a banner for; comparing it with mAct stops
     * the SDKs being started twice for the same activity.
     */
    private static Activity mPrevAct;
    static Activity mAct;

    /**
     * Per-network switches written by enableAds. onStartAsync reads them to decide which SDKs
     * start, and the show methods read them again on every request.
     */
    static boolean GLOBAL_HeyZapInterestitialEnable = true;
    static boolean GLOBAL_GoogleAnalyticsEnabled = true;
    /**
     * enableAds never sets this one; it only gates the AppTracker pause and resume calls in
     * onPause and onResume.
     */
    private static boolean GLOBAL_LBDDInterestitialEnable = true;
    static boolean GLOBAL_AdmobInterestitialEnable = true;
    static boolean GLOBAL_AdmobBannerEnable = true;
    static boolean GLOBAL_ChartboostEnable = true;
    static boolean GLOBAL_AppLovinEnaled = true;
    static boolean GLOBAL_LeadboltEnable = true;
    static boolean GLOBAL_UnityEnable = true;

    /**
     * Set true by the Leadbolt listener's onModuleCached and cleared after every display attempt,
     * so each display needs a fresh cache.
     */
    private static boolean  isLeadboltCached = false;

    /**
     * Makes readAdIDsfromFile decode the IDs only once per session; onExitApp clears it.
     */
    private static boolean AdIdsSet = false;

    static String AdmobBannerID = null;
    /**
     * Any value containing "Smart" gives a smart banner in onStartAsync; any other value gives the
     * standard banner size.
     */
    static String AdmobBannerType = "Banner";
    static String AdmobInterID = null;
    static String AdmobAppID;

    static String ChartboostID = null;
    static String ChartboostSignature = null;

    static String UnityAdID;
    /**
     * Set by onCreate when the JSON has not been parsed yet, and consumed by
     * TenlogixData.onPostExecute to start the waiting InitAds.
     */
    private static boolean InitAdsPending;
    /**
     * True once TenlogixData.onPostExecute has run parseJson; onCreate checks it to decide whether
     * InitAds can start at once.
     */
    private static boolean TextFileRead;

    static ChartboostDelegate Chartboostdelegate;

    /**
     * Set by InitAds when initialization finishes. Until then, show requests are deferred or
     * ignored and the pause and resume hooks do nothing.
     */
    private static boolean canCallResume = false;

    static AdView AdmobadView;
    /**
     * Records an interstitial request made before initialization finished. InitAds replays it
     * once, using mCurrentAdPlace rather than the place first requested.
     */
    public static boolean canCallIntersAfterLoading = false;
    static InterstitialAd Admobinterstitial;
    /**
     * Banner container and optional close button supplied by onCreate; getBanner clears the
     * container and adds the AdView and button to it.
     */
    private static FrameLayout mBannerAddFramlayout;
    private static ImageView AdCrossingButton;

    static AlertDialog.Builder bld;
    /**
     * Built asynchronously by CreateExitDialog on the UI thread, so it is null until that posted
     * runnable has run.
     */
    static AlertDialog ExitDialog;

    static String heyZapPublisherID = "";
    private static InitAds mInitAdsObj;
    /**
     * Placement given to onCreate; InitAds uses it for the banner and for any replayed
     * interstitial.
     */
    private static String mCurrentAdPlace;
    /**
     * Set when IDs are missing, the asset file reads as empty, or there is no network at fetch
     * time. It blocks every show path until onExitApp clears it.
     */
    private static boolean HaltEveryThing;
    /**
     * Makes the debug toast appear only once per session; onExitApp re-arms it.
     */
    private static boolean Show_TestDialog = true;
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static boolean isFirebaseInit;

    // GLOBALLY ENABLE /DISABLE ADS FROM HERE
    public static void enableAds(boolean mGLOBAL_HeyZapInterestitialEnable, boolean mGLOBAL_AdmobInterestitialEnable, boolean mGLOBAL_AdmobBannerEnable, boolean mGLOBAL_ChartboostEnable, boolean mLeadBoltEnable, boolean googleAnalyticsEanbled, boolean superSonicAdsEnabled, boolean mUnityEnable, boolean AppLovinEnabled) {
        GLOBAL_HeyZapInterestitialEnable = mGLOBAL_HeyZapInterestitialEnable;
        GLOBAL_AdmobInterestitialEnable = mGLOBAL_AdmobInterestitialEnable;
        GLOBAL_AdmobBannerEnable = mGLOBAL_AdmobBannerEnable;
        GLOBAL_ChartboostEnable = mGLOBAL_ChartboostEnable;
        GLOBAL_LeadboltEnable = mLeadBoltEnable;
        GLOBAL_UnityEnable = mUnityEnable;
        GLOBAL_GoogleAnalyticsEnabled = googleAnalyticsEanbled;
        GLOBAL_AppLovinEnaled = AppLovinEnabled;
    }

    /**
     * Implemented by the host app to grant a reward; it is called from the Unity listener's
     * onUnityAdsFinish.
     */
    public interface IuserInIcentivizedCallback {
        void incentivizeUsers();
    }

    /**
     * Set by showRewardedVideoAd and cleared before any non-rewarded Unity show, so finishing an
     * ordinary placement video grants no reward.
     */
    public static IuserInIcentivizedCallback incentivizingUserCallBack;

    static IUnityAdsListener unityAdListener;

    /**
     * Runs only once per session and only if the parsed data has an "IDs" entry holding a
     * placement also named "IDs". It then decodes each stored ID with decryptID; otherwise it
     * shows a toast and halts all ads.
     */
    private static void readAdIDsfromFile() {

        if (!AdIdsSet) {
            if (checkFileHasIDsSpecified()) {
                AdmobBannerID = decryptID(DynamicPrefs.getAdID("AdmobBannerID"));
                // The banner type is stored in plain form, so it is read without decoding.
                AdmobBannerType = DynamicPrefs.getAdID("BannerType");
                AdmobInterID = decryptID(DynamicPrefs.getAdID("AdmobInterID"));
                AdmobAppID = decryptID(DynamicPrefs.getAdID("AdmobAppID"));

                ChartboostID = decryptID(DynamicPrefs.getAdID("ChartboostID"));
                ChartboostSignature = decryptID(DynamicPrefs.getAdID("ChartboostSignature"));
                LeadboltAppTrackerID = decryptID(DynamicPrefs.getAdID("LeadboltAppTrackerID"));
                UnityAdID = decryptID(DynamicPrefs.getAdID("UnityAdID"));
                heyZapPublisherID = decryptID(DynamicPrefs.getAdID("heyZapPublisherID"));
                // The Chartboost signature is logged only as set or null, never as its value.
                Log(" AdmobBannerID: " + AdmobBannerID + " \nAdmobInterID: " + AdmobInterID + " \nAdmobAppID: " + AdmobAppID +
                        " \nAdmobBannerType:" + AdmobBannerType + " \nChartboostID: " + ChartboostID + " \nChartboostSignature: " + (ChartboostSignature != null ? "<set>" : "null")
                        + " \nUnityAdID: " + UnityAdID + " \nLeadboltAppTrackerID: " + LeadboltAppTrackerID + " \nheyZapPublisherID: " + heyZapPublisherID);
                CheckIDsSet();

                // Set even when CheckIDsSet has just halted, so the IDs are not read again until
                // onExitApp clears this flag.
                AdIdsSet = true;

            } else {
                Toast.makeText(mcxt, "Some ID is missing in JSON File. Please verify JSON File.", Toast.LENGTH_SHORT).show();
                HaltEveryThing = true;
            }
        }
    }

    /**
     * Called from the exit dialog's Yes button. It unhooks the SDK callbacks and resets the static
     * state so initTenlogixAds and onCreate can run again, and it does nothing when mcxt is
     * already null.
     */
    public static void onExitApp() {
        if (mcxt != null) {
            // Kept so the tracking session can still be closed after the context is released
            Context exitContext = mcxt;
            TextFileRead = false;
            InitAdsPending = false;
            try {
                // Runs before mAct is cleared further down, because Chartboost needs the activity
                // it was started with.
                Chartboost.onStop(mAct);
                Chartboost.onDestroy(mAct);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared so the next initialization decodes the IDs again.
            AdIdsSet = false;
            try {
                com.heyzap.sdk.ads.InterstitialAd.setOnStatusListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Show_TestDialog = true;
            HaltEveryThing = false;

            mcxt = null;
            mData = null;
            mURL = null;
            mscScanner = null;
            mBuilder = null;
            mAdData = null;
            // The banner view is destroyed only while the banner flag is on; the reference is
            // dropped either way a few steps later.
            if (GLOBAL_AdmobBannerEnable) {
                if (AdmobadView != null) {
                    AdmobadView.destroy();
                }
            }
            if (Admobinterstitial != null) {
                // Removes the listener that reloads after close, so a dropped interstitial cannot
                // start another load.
                Admobinterstitial.setAdListener(null);
            }
            Admobinterstitial = null;
            AdmobadView = null;
            bld = null;
            mInitAdsObj = null;

            mAct = null;
            canCallResume = false;
            Log("Destroying Tenlogix Ads");
            // Clearing this and mPrevAct lets the next initTenlogixAds fetch again and the next
            // InitAds restart the SDKs.
            AreIdsGet = false;
            AdCrossingButton = null;
            mPrevAct = null;
            try {
                // Uses the context saved at the top, because mcxt has already been set to null by
                // this point.
                AppTracker.closeSession(exitContext.getApplicationContext(), true);
            } catch (Exception e) {
            }
            Log("Exitting App --------------------------");
        }
    }

    /**
     * Both branches have the same effect, showing a toast and halting ads when any of the seven
     * required IDs is null.
     */
    private static void CheckIDsSet() {
        if (ChartboostID == null || AdmobBannerID == null || ChartboostSignature == null) {
            Toast.makeText(mcxt, "Some ID is missing in JSON File. Please verify JSON File.", Toast.LENGTH_SHORT).show();
            HaltEveryThing = true;
        } else if (heyZapPublisherID == null || AdmobInterID == null || LeadboltAppTrackerID == null || AdmobAppID == null) {
            Toast.makeText(mcxt, "Some ID is missing in JSON File. Please verify JSON File.", Toast.LENGTH_SHORT).show();
            HaltEveryThing = true;
        }
    }

    /**
     * The removal is kept by DynamicPrefs; every show method checks areAllAdsRemoved before doing
     * any work.
     */
    public static void removeAllAds() {
        DynamicPrefs.removeAllAds();
    }

    public static boolean areAllAdsRemoved() {
        return DynamicPrefs.areAllAdsRemoved();
    }


    /**
     * Matched by substring in ShowRateDialog to choose the dialog's background and button images.
     */
    public static String BrandName = "";

    /**
     * Must run before onCreate, because it sets mcxt and starts the fetch that onCreate waits on.
     * The Unity listener is rebuilt on every call, but the rest runs only while AreIdsGet is
     * false.
     */
    public static void initTenlogixAds(Context cxt, String mBrandName, boolean mdebugEnable, int orientation) {
        CurrentScreenOrientation = orientation;
        DynamicPrefs.InitializePrefs(cxt);
        unityAdListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                // Runs for any FinishState, and only when a rewarded caller has set the callback.
                if (incentivizingUserCallBack != null)
                    incentivizingUserCallBack.incentivizeUsers();

            }

            @Override
            public void onUnityAdsReady(String placementId) {

            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }
        };
        if (!AreIdsGet) {
            BrandName = mBrandName;
            mcxt = cxt;
            Log("Looking for File: " + mcxt.getPackageName());
            // ReadFromfile returns an empty builder when the asset is missing, unreadable or
            // empty. Here the asset only proves the app has a config; its contents are not parsed.
            if (ReadFromfile(mcxt.getPackageName() + ".txt", mcxt).toString().equalsIgnoreCase("")) {
                Toast.makeText(mcxt, "There is an error in JSON Format. Please verify JSON File.", Toast.LENGTH_SHORT).show();
                HaltEveryThing = true;
            } else {
                // debugEnable is set only on this success path, so a missing asset leaves debug
                // logging off.
                debugEnable = mdebugEnable;
                mAdData = new ArrayList<>();
                AreIdsGet = true;
                // The fetch runs asynchronously; the Chartboost delegate below is ready long
                // before any SDK starts in onStartAsync.
                getJson();
                initChartboostDelegate();
                Log.d(TAG, "GSS ADS VERSION:::" + CurrentVersion);
            }
        }
    }

    /**
     * With no network at call time nothing is fetched and ads halt, so the asset fallback inside
     * TenlogixData is never reached.
     */
    private static void getJson() {
        if (isInternetOn()) {
            mData = new TenlogixData();
            mData.execute(TextFileLink + mcxt.getPackageName() + ".txt");
        } else {
            HaltEveryThing = true;
            Log("UNABLE TO CONNECT TO INTERNET. DONT EXPECT ANY ADS");
        }
    }

    /**
     * Each top-level value must itself be a JSON object; getString returns its text, which is
     * parsed again for AdData. A JSONException stops the loop, keeping the entries already added.
     * For example, an object with keys IDs and MainMenu gives two AdData.
     */
    private static void parseJson(String str) {
        Log("Starting to Parse Jason");
        try {
            JSONObject mJsonObject = new JSONObject(str);
            Iterator<String> keys = mJsonObject.keys();

            while (keys.hasNext()) {

                String key = keys.next();
                String value = mJsonObject.getString(key);
                mAdData.add(new AdData(key, new JSONObject(value)));

            }
            Log("JasonObjects are:" + mAdData.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread. It finds the AdData whose key equals AdPlace, then the placement
     * inside it with the same name, and uses the first network whose name appears in the
     * interstitial entry and whose flag is on.
     */
    public static void getInterestitial(final String AdPlace, final Activity mact) {
        if (mact != null && !DynamicPrefs.areAllAdsRemoved()) {
            mact.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // When halted, or when mAdData is null after init, the request is dropped
                    // without a log. Only a request made before init finished is remembered.
                    if (!HaltEveryThing
                            && (canCallResume) && mAdData != null) {

                        for (int i = 0; i < mAdData.size(); i++) {
                            Log("ADPLACS ARE::" + mAdData.get(i).AdPlace);
                            if (mAdData.get(i).AdPlace.equals(AdPlace)) {
                                for (int ii = 0; ii < mAdData.get(i).mAdPlaces.size(); ii++) {
                                    if (mAdData.get(i).mAdPlaces.get(ii)
                                            .getPlacementName().equals(AdPlace)) {
                                        Log("AdPlace Found in AdPlacements: "
                                                + AdPlace
                                                + "___ADNAME IS__"
                                                + mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(
                                                        intrestitial));
                                        // Substring tests are tried in a fixed order: heyzap,
                                        // admob, chart, leadbolt, unit, appl. If a name matches
                                        // but its flag is off, the next tests run; if none pass,
                                        // the final branch logs and returns.
                                        if (mAdData.get(i).mAdPlaces.get(ii)
                                                .getAdName(intrestitial)
                                                .contains("heyzap") && GLOBAL_HeyZapInterestitialEnable) {
                                            showHeyZapInter(AdPlace, mact);
                                            return;
                                        } else if (mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(intrestitial)
                                                .contains("admob") && GLOBAL_AdmobInterestitialEnable) {
                                            showAdmobInter(AdPlace, mact);
                                            return;
                                        } else if (mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(intrestitial)
                                                .contains("chart") && GLOBAL_ChartboostEnable) {
                                            showChartboost(AdPlace, mact);
                                            return;
                                        } else if (mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(intrestitial)
                                                .contains("leadbolt") && GLOBAL_LeadboltEnable) {
                                            Log("Leadbolt Inter App Will be Displayed " + AdPlace);
                                            DisplayLeadBoltInterestitial(mact);
                                            return;
                                        } else if (mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(intrestitial)
                                                .contains("unit") && GLOBAL_UnityEnable) {
                                            Log("Unity Video Ad Will be displayed at " + AdPlace);
                                            // Cleared so the shared Unity listener grants no
                                            // reward for this non-rewarded video.
                                            incentivizingUserCallBack = null;
                                            // The no-argument isReady and show use Unity's default
                                            // placement, unlike the named rewarded zone.
                                            if (UnityAds.isReady()) {
                                                UnityAds.show(mact);
                                            } else {
                                                Log("Unity Video Ad failed to display at " + AdPlace);
                                            }
                                            return;
                                        } else if (mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(intrestitial)
                                                .contains("appl") && GLOBAL_AppLovinEnaled) {
                                            Log("AppLovin Will be displayed at " + AdPlace);
                                            if (AppLovinInterstitialAd
                                                    .isAdReadyToDisplay(mact)) {
                                                AppLovinInterstitialAd
                                                        .show(mact);
                                            } else {
                                                Log("AppLovin Failed to Load at " + AdPlace + " Calling BackFill");

                                            }
                                        } else {
                                            Log("No Ad Enabled for :" + AdPlace);
                                            return;
                                        }

                                    }
                                }
                            }
                        }

                    } else {
                        if (!canCallResume) {
                            Log("CantCall getInter Ads are being Initialized.......");
                            // InitAds reads this once it finishes and then calls getInterestitial
                            // again for mCurrentAdPlace.
                            canCallIntersAfterLoading = true;
                        }
                    }
                }
            });
        }else {
            Log("mact is null in getInterestitial or RemoveAd Funtion is Called.");
        }
    }


    /**
     * Called only by InitAds once initialization is done. Only AdMob is supported for banners,
     * using the single AdmobadView that onStartAsync made for the current activity.
     */
    private static void getBanner(final String AdPlace1, final Activity mact) {
        if (DynamicPrefs.areAllAdsRemoved()) {
            Log("All ads are removed. No Ad will be displayed.");
        } else {
            Log("Getting Banner");
            if (!HaltEveryThing && (canCallResume) && mAdData != null) {
                Log("Searching AdPlace: " + AdPlace1);
                if (mBannerAddFramlayout != null) {
                    // Clearing first removes the previous banner and close button, so switching
                    // placements never stacks views.
                    mBannerAddFramlayout.removeAllViews();
                }

                for (int i = 0; i < mAdData.size(); i++) {
                    if (mAdData.get(i).AdPlace.equals(AdPlace1)) {
                        for (int ii = 0; ii < mAdData.get(i).mAdPlaces.size(); ii++) {
                            if (mAdData.get(i).mAdPlaces.get(ii)
                                    .getPlacementName().equals(AdPlace1)) {
                                if (mAdData.get(i).mAdPlaces.get(ii)
                                        .getAdName(banner).contains("admob") && GLOBAL_AdmobBannerEnable) {
                                    Log("ADMOB banner WILL BE DISPLAYED on "
                                            + AdPlace1);
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    // The request is sent before the view is attached; the
                                    // listener below re-lays out the frame when content arrives.
                                    AdmobadView.loadAd(adRequest);
                                    mBannerAddFramlayout.addView(AdmobadView);

                                    // The listener is attached only once per AdView; a view made
                                    // by onStartAsync for a new activity starts without one.
                                    if (AdmobadView.getAdListener() == null) {
                                        AdmobadView.setAdListener(new AdListener() {
                                            @Override
                                            public void onAdLoaded() {
                                                Log("Banner Ad Loaded.");
                                                mBannerAddFramlayout
                                                        .requestLayout();
                                            }

                                            @Override
                                            public void onAdFailedToLoad(int errorCode) {
                                                Log("Banner Ad Failed to Load with Error Code:" + errorCode);
                                            }

                                            @Override
                                            public void onAdClosed() {
                                            }

                                            @Override
                                            public void onAdLeftApplication() {
                                            }

                                            @Override
                                            public void onAdOpened() {

                                            }
                                        });
                                    }
                                    if (AdCrossingButton != null) {
                                        // The close button is added after the AdView and brought
                                        // to front so it draws on top of the banner.
                                        mBannerAddFramlayout.addView(AdCrossingButton);
                                        mBannerAddFramlayout
                                                .bringChildToFront(AdCrossingButton);
                                        AdCrossingButton.setVisibility(View.VISIBLE);
                                        Log(mBannerAddFramlayout.getChildCount() + "");
                                    } else {
                                        Log("Adcrossing Button is Null");

                                    }
                                } else {
                                    Log("No Banner Found FOR " + AdPlace1);
                                }
                            }
                        }
                    }
                }
            } else {
                Log("IN ELSE OF MAIN GET BANNER");
            }
        }
    }

    /**
     * Returns true only when the entry keyed "IDs" contains a placement also named "IDs"; an empty
     * list returns false. It needs mAdData to be non-null.
     */
    private static boolean checkFileHasIDsSpecified() {
        for (int i = 0; i < mAdData.size(); i++) {
            if (mAdData.get(i).AdPlace.equals("IDs")) {
                for (int ii = 0; ii < mAdData.get(i).mAdPlaces.size(); ii++) {
                    if (mAdData.get(i).mAdPlaces.get(ii).getPlacementName()
                            .equals("IDs")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses mAct, so onCreate must have run first. The instanceof test fails only for null, so
     * passing null clears any earlier reward callback.
     */
    public static void showRewardedVideoAd(IuserInIcentivizedCallback mIncentivizingUserCallBack) {
        if (mIncentivizingUserCallBack instanceof IuserInIcentivizedCallback) {
            incentivizingUserCallBack = mIncentivizingUserCallBack;
        } else {
            incentivizingUserCallBack = null;
        }
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Rewarded videos always use the named zone, whatever placement the app is on.
                if (UnityAds.isReady("rewardedVideoZone")) {
                    UnityAds.show(mAct, "rewardedVideoZone");
                } else {
                    Toast.makeText(mAct, "Video is not available at this time. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the exit dialog and, when ads are ready, tries an ad on top of it using the exit-ad
     * entry for AdPlace. Unlike getInterestitial, a request made before init finished is not
     * remembered.
     */
    public static void getExitAd(final String AdPlace, final Activity mact) {
        if (DynamicPrefs.areAllAdsRemoved()) {
            Log("All ads are removed. No Ad will be displayed.");
            try {
                // Run directly rather than on the UI thread; the try catches the case where
                // CreateExitDialog's runnable has not yet built the dialog.
                ExitDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            mact.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (!mact.isFinishing()) {
                        ExitDialog.show();
                    }
                    if (!HaltEveryThing && (canCallResume) && mAdData != null) {

                        Log("Searching AdPlace: " + AdPlace);

                        for (int i = 0; i < mAdData.size(); i++) {
                            if (mAdData.get(i).AdPlace.equals(AdPlace)) {
                                for (int ii = 0; ii < mAdData.get(i).mAdPlaces
                                        .size(); ii++) {
                                    if (mAdData.get(i).mAdPlaces.get(ii)
                                            .getPlacementName().equals(AdPlace)) {
                                        // Same substring tests as getInterestitial, but leadbolt
                                        // is tried before chart here, so a name containing both
                                        // picks Leadbolt for exit ads.
                                        if (mAdData.get(i).mAdPlaces.get(ii)
                                                .getAdName(exitAd).contains("heyzap") && GLOBAL_HeyZapInterestitialEnable) {
                                            showHeyZapInter(AdPlace, mact);
                                        } else if (mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(exitAd)
                                                .contains("admob") && GLOBAL_AdmobInterestitialEnable) {
                                            showAdmobInter(AdPlace, mact);
                                        } else if (mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(exitAd)
                                                .contains("leadbolt") && GLOBAL_LeadboltEnable) {
                                            Log("Leadbolt Inter App Will be Displayed " + AdPlace);
                                            DisplayLeadBoltInterestitial(mact);
                                        } else if (mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(exitAd)
                                                .contains("chart") && GLOBAL_ChartboostEnable) {
                                            showChartboost(AdPlace, mact);
                                        } else if (mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(exitAd)
                                                .contains("unit") && GLOBAL_UnityEnable) {
                                            Log("Unity Video Ad Will be displayed at " + AdPlace);
                                            incentivizingUserCallBack = null;
                                            if (UnityAds.isReady()) {
                                                UnityAds.show(mact);
                                            } else {
                                                Log("Unity Video Ad failed to display at " + AdPlace);
                                            }
                                        } else if (mAdData.get(i).mAdPlaces
                                                .get(ii).getAdName(exitAd)
                                                .contains("appl") && GLOBAL_AppLovinEnaled) {
                                            Log("AppLovin Will be displayed at " + AdPlace);
                                            if (AppLovinInterstitialAd
                                                    .isAdReadyToDisplay(mact)) {
                                                AppLovinInterstitialAd
                                                        .show(mact);
                                            } else {
                                                Log("AppLovin Failed to Load at " + AdPlace + " Calling BackFill");
                                            }
                                        } else {
                                            Log("No ExitAd Found for:  " + AdPlace);
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // When ads are unavailable and the device is offline, the dialog is shown
                        // from this branch too.
                        if (!isInternetOn()) {
                            ExitDialog.show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts every enabled SDK on the UI thread, but only if the device is online when the
     * runnable runs. InitAds calls it once for each new activity, after readAdIDsfromFile has
     * filled the IDs it passes on.
     */
    public static void onStartAsync(final Activity mact) {
        Log("onStartAsync Called");
        if (mact != null) {
            mact.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (isInternetOn()) {
                        if (GLOBAL_UnityEnable) {
                            // The fourth argument passes debugEnable as Unity's test-mode flag, so
                            // debug builds get test ads.
                            UnityAds.initialize(mact, UnityAdID, unityAdListener, debugEnable);
                            UnityAds.setDebugMode(debugEnable);
                        }
                        if (GLOBAL_GoogleAnalyticsEnabled) {
                            initializeFirebaseAnalytics(mact);
                        }

                        if (GLOBAL_HeyZapInterestitialEnable) {
                            // HeyZap is started with the decoded publisher ID. Its status
                            // callbacks below are empty, so availability is not tracked here.
                            HeyzapAds.start(heyZapPublisherID, mact);
                            com.heyzap.sdk.ads.InterstitialAd
                                    .setOnStatusListener(new HeyzapAds.OnStatusListener() {

                                        @Override
                                        public void onShow(String tag) {

                                        }

                                        @Override
                                        public void onAvailable(String tag) {

                                        }

                                        @Override
                                        public void onClick(String tag) {

                                        }

                                        @Override
                                        public void onAudioFinished() {

                                        }

                                        @Override
                                        public void onHide(String tag) {

                                        }

                                        @Override
                                        public void onAudioStarted() {

                                        }

                                        @Override
                                        public void onFailedToFetch(String tag) {

                                        }

                                        @Override
                                        public void onFailedToShow(String tag) {

                                        }

                                    });
                        }

                        // The interstitial is created once per session and kept across activities;
                        // onExitApp nulls it, which allows it to be created again.
                        if (GLOBAL_AdmobInterestitialEnable && Admobinterstitial==null) {
                            MobileAds.initialize(mact, AdmobAppID);
                            Admobinterstitial = new InterstitialAd(mact);

                            Admobinterstitial.setAdUnitId(AdmobInterID);
                            Admobinterstitial.setAdListener(null);
                            Admobinterstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Loading again after close means the next showAdmobInter
                                    // usually finds an ad ready.
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    Admobinterstitial.loadAd(adRequest);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Log("Admob Inter Failed to Load with error code: " + errorCode);

                                }

                                @Override
                                public void onAdLoaded() {
                                    Log("Admob Inter Loaded. Now It Can be Displayed.");
                                }
                            });
                            AdRequest adRequest = new AdRequest.Builder().build();
                            Admobinterstitial.loadAd(adRequest);
                        }

                        if (GLOBAL_AdmobBannerEnable) {
                            // An AdView is tied to the activity it was built with, so the old one
                            // is destroyed and a new one made for each new activity.
                            if (AdmobadView != null) {
                                AdmobadView.destroy();
                            }
                            AdmobadView = new AdView(mact);
                            AdmobadView.setAdUnitId(AdmobBannerID);
                            if (AdmobBannerType.contains("Smart")) {
                                AdmobadView.setAdSize(AdSize.SMART_BANNER);
                                Log("Admob Banner Type will be SMART.");
                            } else {
                                AdmobadView.setAdSize(AdSize.BANNER);
                                Log("Admob Banner Type will be BANNER.");
                            }
                        }
                        if (GLOBAL_ChartboostEnable) {

                            // The delegate is cleared before start and set again after, so no
                            // callbacks from the restart reach a half-configured state.
                            Chartboost.setDelegate(null);
                            // Uses mAct rather than the mact argument; when InitAds calls this
                            // method they are the same activity.
                            Chartboost.startWithAppId(mAct, ChartboostID, ChartboostSignature);
                            Chartboost.setDelegate(Chartboostdelegate);
                            Chartboost.onCreate(mAct);
                            Log("Chartboost Init Call Sent...");
                            if (debugEnable) {
                                Chartboost.setLoggingLevel(CBLogging.Level.ALL);
                            }
                            Chartboost.onStart(mAct);
                            // Pre-caches the "Default" location, which is the only location
                            // showChartboost uses.
                            Chartboost.cacheInterstitial("Default");
                        }

                        if (GLOBAL_AppLovinEnaled) {
                            AppLovinSdk.initializeSdk(mAct);
                        }
                        if (GLOBAL_LeadboltEnable) {
                            try {
                                // Leadbolt errors are caught here so a failure does not stop an
                                // otherwise completed initialization.
                                initLeadboltSDK(mAct);

                            } catch (Exception e) {
                                Log("Error Initializing Leadbolt:::" + e.toString());
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Shows the in-app module only if the listener has reported a cache; otherwise it asks for a
     * cache for next time. The flag is cleared either way.
     */
    private static void DisplayLeadBoltInterestitial(Activity mact) {
        if (GLOBAL_LeadboltEnable) {
            if (isLeadboltCached) {

                AppTracker.loadModule(mact.getApplicationContext(), "inapp");
            } else {
                Log("Leadbolt Failed to Load.Calling Backfill");
                AppTracker.loadModuleToCache(mact.getApplicationContext(), "inapp");
            }
            isLeadboltCached = false;
        }
    }

    public static void dismissAll() {
        Log("Dismissing All Ads...");
        if (isInternetOn()) {

        }
    }

    /**
     * Call once per activity after initTenlogixAds. A new InitAds is built on each call because an
     * AsyncTask instance can be executed only once.
     */
    public static void onCreate(Activity act,
                                FrameLayout bannerFrameLayout, String AdPlace, ImageView AdCrossButton) {
        Log("SDK ON CREATE CALLED");
        mCurrentAdPlace = AdPlace;
        mBannerAddFramlayout = bannerFrameLayout;
        AdCrossingButton = AdCrossButton;

        mAct = act;
        mInitAdsObj = new InitAds();
        CreateExitDialog(act);
        // onCreate and the server fetch can finish in either order. If the JSON is already parsed,
        // the ads start now. Otherwise InitAdsPending tells TenlogixData.onPostExecute to start
        // mInitAdsObj once parsing is done.
        if (TextFileRead) {
            mInitAdsObj.execute("");
        } else {
            InitAdsPending = true;
        }
    }

    /**
     * The dialog is built inside a posted runnable, so ExitDialog stays null until the UI thread
     * runs it. Yes tears everything down through onExitApp before finishing the activity.
     */
    private static void CreateExitDialog(final Activity mAct) {
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ExitDialog = null;
                bld = new AlertDialog.Builder(mAct);
                bld.setMessage("Are you sure to exit?");
                bld.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        onExitApp();
                        mAct.finish();
                    }
                });

                bld.setNegativeButton("Not Now", null);
                bld.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A market URI for the app's own package opens its store page, and the
                        // activity then finishes.
                        String url = "market://details?id=" + mAct.getPackageName();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        mAct.startActivity(i);
                        mAct.finish();
                    }
                });
                ExitDialog = bld.create();
            }
        });
    }

    /**
     * Despite the name, this shows a long toast, posted to the UI thread.
     */
    private static void ShowDebugDialog(final Activity mAct) {
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(
                        mAct,
                        "TEST MODE ENABLED: DISABLE IT  BEFORE PUBLISHING APP..!!!",
                        Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Nothing is logged unless debugEnable was set by a successful initTenlogixAds.
     */
    public static void Log(String msg) {
        if (debugEnable) {
            Log.d(TAG, msg);
        }
    }

    private static final String TAG = "TenlogixAds";

    /**
     * Treats connected or connecting on the mobile or Wi-Fi network as online; a type the device
     * lacks counts as disconnected. Any exception, including a null mcxt before initialization,
     * yields false.
     */
    public static final boolean isInternetOn() {

        boolean InternetState = false;
        try {
            ConnectivityManager connec = (ConnectivityManager) mcxt
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connec == null) {
                return false;
            }
            // A device without a mobile radio (or without Wi-Fi) has no info for that type.
            NetworkInfo.State mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null
                    ? NetworkInfo.State.DISCONNECTED
                    : connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            NetworkInfo.State wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null
                    ? NetworkInfo.State.DISCONNECTED
                    : connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            if (mobile == NetworkInfo.State.CONNECTED
                    || mobile == NetworkInfo.State.CONNECTING
                    || wifi == NetworkInfo.State.CONNECTING
                    || wifi == NetworkInfo.State.CONNECTED) {
                InternetState = true;
            } else if (mobile == NetworkInfo.State.DISCONNECTED
                    && wifi == NetworkInfo.State.DISCONNECTED) {
                InternetState = false;

            }
        } catch (Exception e) {
        }
        return InternetState;
    }

    // ---------------- AsyncTask that will initialize All Ads.
    static class InitAds extends AsyncTask<String, Void, String> {
        StringBuilder mStringBuilder = new StringBuilder();

        @Override
        protected String doInBackground(String... urls) {
            return null;
        }

        @Override
        protected void onPostExecute(String feed) {
            if (isInternetOn()) {
                // The IDs are decoded only when online; onStartAsync skips every SDK when offline
                // in any case.
                readAdIDsfromFile();
            }

            // SDKs start only for an activity that differs from the last one set up here.
            if (mPrevAct != mAct) {
                Log("Initializing All Ads");
                onStartAsync(mAct);
            } else {
                Log("Ads Are Already Initialized...");
            }

            // Set whether or not ads halted; HaltEveryThing is checked on its own by each show
            // path.
            canCallResume = true;
            if (mBannerAddFramlayout != null && mAdData != null) {
                if (mPrevAct != mAct) {
                    Log("All Ads Successfully Initialized");
                    mBannerAddFramlayout.removeAllViews();
                    // mPrevAct changes only inside this branch. For an activity passed with a null
                    // banner frame, a later InitAds for the same activity runs onStartAsync again.
                    mPrevAct = mAct;
                    getBanner(mCurrentAdPlace, mAct);
                    Log("Banner Ad Framelayout is not Null");
                    // The early request is replayed once with the current placement, after the
                    // flag is cleared so the replay cannot repeat.
                    if (canCallIntersAfterLoading) {
                        canCallIntersAfterLoading = false;
                        getInterestitial(mCurrentAdPlace, mAct);
                    }
                } else {
                    Log("Not Adding New Banner. Activity is Same!!!");
                }
            } else {
                Log("Banner Ad Framelayout is Null. No Banner Ad Will Be Displayed");

            }

            // Resumes the banner view right away, because no onResume call may come after the late
            // initialization.
            resume();
            // The test toast appears only once per session in debug mode, while an activity is
            // present.
            if ((debugEnable) && Show_TestDialog && mAct != null) {
                ShowDebugDialog(mAct);
                Show_TestDialog = false;
            }
        }
    }

    // ---------------- AsyncTask that will initialize All Ads. END

    // ----------------- Reading TextFile Method
    private static StringBuilder ReadFromfile(String fileName, Context context) {

        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            fIn = context.getResources().getAssets()
                    .open(fileName, AssetManager.ACCESS_RANDOM);
            isr = new InputStreamReader(fIn);
            input = new BufferedReader(isr);
            String line = "";
            while ((line = input.readLine()) != null) {
                returnString.append(line);
            }
        } catch (Exception e) {
            Log("Exception:catch::" + e);
        } finally {
            try {
                // All three layers are closed in turn; an exception from one close skips the ones
                // after it but is only logged.
                if (isr != null)
                    isr.close();
                if (fIn != null)
                    fIn.close();
                if (input != null)
                    input.close();
            } catch (Exception e2) {
                Log("ReadFromFile:Finally:::" + e2);
            }
        }
        return returnString;
    }

    // ----------------- Reading TextFile Method END

    public static boolean ShowRateDialog(final Activity mAct) {
        if (!DynamicPrefs.isRated() && isInternetOn()) {
            mAct.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    final Dialog feed_back_dialog = new Dialog(mAct);
                    // A transparent window background lets the layout's own background image give
                    // the dialog its shape.
                    feed_back_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    feed_back_dialog.setCancelable(false);
                    // requestWindowFeature must come before setContentView, or Android throws
                    // because content has already been added.
                    feed_back_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    feed_back_dialog.setContentView(R.layout.gssratedialog);

                    RelativeLayout mainLayout = feed_back_dialog.findViewById(R.id.dialogmainlayout);

                    // Brand groups are tried top to bottom and the first substring match wins. A
                    // brand matching none keeps the layout's default background.
                    if (BrandName.contains("Ten") || BrandName.contains("ten")) {
                        mainLayout.setBackgroundResource(R.drawable.tenlogix);
                    } else if (BrandName.contains("GSS") || BrandName.contains("gss") || BrandName.contains("Gss")) {
                        mainLayout.setBackgroundResource(R.drawable.gssbgdialog);
                    } else if (BrandName.contains("Boo") || BrandName.contains("boo")) {
                        mainLayout.setBackgroundResource(R.drawable.booboodialog);
                    } else if (BrandName.contains("MG") || BrandName.contains("mg") || BrandName.contains("Mg")) {
                        mainLayout.setBackgroundResource(R.drawable.mgbgdialog);
                    } else if (BrandName.contains("Fun") || BrandName.contains("fun") || BrandName.contains("FUN")) {
                        mainLayout.setBackgroundResource(R.drawable.fcbgdialog);
                    } else if (BrandName.contains(
                            "apptish") || BrandName.contains("App") || BrandName.contains("tish")) {
                        mainLayout.setBackgroundResource(R.drawable.apptishbgdialog);
                    }

                    ImageView likeIt = feed_back_dialog.findViewById(R.id.likeitb);
                    ImageView DontLikeIt = feed_back_dialog.findViewById(R.id.dontlikeitb);
                    ImageView NotNow = feed_back_dialog.findViewById(R.id.notnowb);
                    if (BrandName.contains("Boo") || BrandName.contains("boo")) {
                        likeIt.setBackgroundResource(R.drawable.likeitdboo);
                        DontLikeIt.setBackgroundResource(R.drawable.dontlikedboo);
                        NotNow.setBackgroundResource(R.drawable.notnowdboo);
                    } else if (BrandName.contains("MG") || BrandName.contains("mg") || BrandName.contains("Mg")) {
                        likeIt.setBackgroundResource(R.drawable.likeit_mg);
                        DontLikeIt.setBackgroundResource(R.drawable.dontlike_mg);
                        NotNow.setBackgroundResource(R.drawable.notnowd_mg);
                    } else if (BrandName.contains("Fun") || BrandName.contains("fun") || BrandName.contains("FUN")) {
                        likeIt.setBackgroundResource(R.drawable.likeit_fc);
                        DontLikeIt.setBackgroundResource(R.drawable.dontlike_fc);
                        NotNow.setBackgroundResource(R.drawable.notnowd_fc);
                    }

                    likeIt.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String url = "market://details?id=" + mAct.getPackageName();
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            mAct.startActivity(i);
                            feed_back_dialog.dismiss();
                            // The rating is recorded only on this button, so choosing Don't Like
                            // or Not Now lets the dialog appear again later.
                            DynamicPrefs.setRating();
                        }
                    });
                    DontLikeIt.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            feed_back_dialog.dismiss();
                            // Opens the feedback activity after closing the dialog, without
                            // recording a rating.
                            mAct.startActivity(new Intent(mAct, GSSFeedback.class));
                        }
                    });

                    NotNow.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            feed_back_dialog.dismiss();
                        }
                    });

                    feed_back_dialog.show();
                }
            });
            return true;
        } else {
            return false;
        }

    }

    public static boolean isAppRatedByUser() {
        return DynamicPrefs.isRated();

    }

    /**
     * Called once at the end of InitAds to restart the banner view it has just set up.
     */
    private static void resume() {
        if (isInternetOn()) {

            if (GLOBAL_AdmobBannerEnable && AdmobadView != null) {
                try {
                    AdmobadView.resume();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Does nothing until initialization is finished or while offline. The AppTracker call uses
     * mcxt, and any failure there is swallowed.
     */
    public static void onResume(Activity mact) {
        if (isInternetOn() && canCallResume) {
            try {
                if (GLOBAL_AdmobBannerEnable && AdmobadView != null) {
                    AdmobadView.resume();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (GLOBAL_LBDDInterestitialEnable) {
                try {
                    AppTracker.resume(mcxt.getApplicationContext());
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Mirrors onResume: it pauses the banner view and the AppTracker session only after
     * initialization and while online.
     */
    public static void onPause(Activity activity) {
        if (isInternetOn() && canCallResume) {

            if (GLOBAL_AdmobBannerEnable && AdmobadView != null) {
                AdmobadView.pause();
            }
            if (GLOBAL_LBDDInterestitialEnable) {
                try {
                    AppTracker.pause(mcxt.getApplicationContext());
                } catch (Exception e) {

                }
            }
        }
    }

    private static AppModuleListener leadboltListener;

    /**
     * The listener is set before the session starts so the first cache callback can set
     * isLeadboltCached. The session then starts with the decoded ID and pre-caches the in-app
     * module.
     */
    public static void initLeadboltSDK(final Activity mact) {
        Log("Leadbolt SDK INIT CALLED");
        leadboltListener = new AppModuleListener() {

            @Override
            public void onModuleLoaded(String location) {
                Log("Leadbolt Module Loaded");
            }

            @Override
            public void onModuleFailed(String location, String error, boolean isCache) {
                Log("Leadbolt Module Failed with Error: " + error);
            }

            @Override
            public void onModuleClosed(String location) {
                Log("Leadbolt Module Closed");
                // Caching again after close or click keeps a module ready for the next
                // DisplayLeadBoltInterestitial call.
                AppTracker.loadModuleToCache(mact.getApplicationContext(), "inapp");
            }

            @Override
            public void onModuleClicked(String location) {
                Log("Leadbolt Module Clicked");
                AppTracker.loadModuleToCache(mact.getApplicationContext(), "inapp");
            }

            @Override
            public void onModuleCached(String location) {
                Log("Leadbolt Module Cashed");
                isLeadboltCached = true;

            }

            @Override
            public void onMediaFinished(boolean viewCompleted) {

                Log("Leadbolt Module Finished");

            }
        };

        AppTracker.setModuleListener(leadboltListener);
        //Initialize the SDK
        AppTracker.startSession(mact.getApplicationContext(), LeadboltAppTrackerID);
        AppTracker.loadModuleToCache(mact.getApplicationContext(), "inapp");
    }

    // --------------------------------------Admobs Methods--------------------------------

    private static void showAdmobInter(String AdPlace, Activity mact) {
        Log("ADMOB intrestitial WILL BE DISPLAYED on " + AdPlace);
        try {
            if (Admobinterstitial.isLoaded()) {
                Admobinterstitial.show();
            } else {
                Log("Admob Inter was not Loaded, Loading Again.");
                AdRequest adRequest = new AdRequest.Builder().build();
                Admobinterstitial.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    // --------------------------------------Admobs Methods end--------------------------------

    // --------------------------------------HeyZap Methods--------------------------------

    private static void showHeyZapInter(String AdPlace, Activity mact) {
        Log("HEYZAP intrestitial WILL BE DISPLAYED on " + AdPlace);
        // Calls display directly without checking whether an ad is available.
        com.heyzap.sdk.ads.InterstitialAd.display(mact);
    }

    // --------------------------------------HeyZap Methods end--------------------------------

    // --------------------------------------Chartboost Methods--------------------------------
    private static void showChartboost(String AdPlace, Activity mact) {
        Log("Chartboost intrestitial WILL BE DISPLAYED on " + AdPlace);
        if (Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
            Log("Chartboost Displayed at " + AdPlace);
        } else {
            Log("Chartboost Failed to be Displayed at " + AdPlace + " Calling Backfill");
            Chartboost.cacheInterstitial("Default");
        }
    }

    // --------------------------------------Chartboost Methods end--------------------------------

    // ------------------------------------Decrypt Encrypted AdIDs-----------------------------------

    private static String decryptID(String value) {
        boolean isValueLengthEven;
        int startDecryptionFrom;
        int endDecryptionFrom;
        char firstCharacter;
        char lastCharacter;
        if (value.length() >= 5) {

            ArrayList<Character> decryptedChars = new ArrayList<>();
            StringBuilder partialDecryptedString = new StringBuilder();
            // A placeholder only; the odd-length result never includes it.
            lastCharacter = 'a';

            isValueLengthEven = (value.length() % 2 == 0);
            if (isValueLengthEven) {


                startDecryptionFrom = 1;
                // For even length n the inner run has n-2 characters, for example indices 1 to 4
                // when n is 6.
                endDecryptionFrom = (value.length() - 2);

                firstCharacter = value.charAt(0);
                lastCharacter = value.charAt(value.length() - 1);

                for (int i = startDecryptionFrom; i <= endDecryptionFrom; i++) {
                    decryptedChars.add(value.charAt(i));
                }
            } else {

                startDecryptionFrom = 1;
                // For odd length n the inner run has n-1 characters, for example indices 1 to 6
                // when n is 7.
                endDecryptionFrom = value.length() - 1;
                firstCharacter = value.charAt(0);

                for (int i = startDecryptionFrom; i <= endDecryptionFrom; i++) {
                    decryptedChars.add(value.charAt(i));
                }
            }

            // Swap each pair of inner characters
            for (int i = 0; i <= decryptedChars.size() - 1; i += 2) {
                // The inner run always has an even length, n-2 or n-1, so i+1 stays in range on
                // every pass.
                Character temp = decryptedChars.get(i);
                decryptedChars.set(i, decryptedChars.get(i + 1));
                decryptedChars.set(i + 1, temp);
            }

            for (int i = 0; i <= decryptedChars.size() - 1; i++) {
                partialDecryptedString.append(decryptedChars.get(i));
            }

            // For example, abcdef keeps a and f, inner bcde becomes cbed, giving acbedf; abcdefg
            // keeps a, inner bcdefg becomes cbedgf, giving acbedgf.
            return (isValueLengthEven)
                    ? ("" + firstCharacter + partialDecryptedString.toString() + lastCharacter)
                    : ("" + firstCharacter + partialDecryptedString.toString());
        } else {
            Log("Unable to Decrypt ID. Please verify the Encrypted IDs.");
            return "";
        }
    }

    // ------------------------------------Decrypt Encrypted AdIDs END-----------------------------------

    static void initializeFirebaseAnalytics(Activity act) {
        try {
            FirebaseApp.initializeApp(act, FirebaseOptions.fromResource(act.getApplicationContext()));
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(act.getApplicationContext());
            isFirebaseInit = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs under the same event name as logEvent, told apart by the fixed "Scene" category. Before
     * Firebase starts, the null instance throws inside the try and nothing is logged.
     */
    public static void logScreen(String action) {
        try {
            Bundle params = new Bundle();
            params.putString("event_category", "Scene");
            params.putString("event_action", action);
            mFirebaseAnalytics.logEvent("share_image", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same event name as logScreen, with the caller's category and action as parameters.
     */
    public static void logEvent(String category, String action) {
        try {
            Bundle params = new Bundle();
            params.putString("event_category", category);
            params.putString("event_action", action);
            mFirebaseAnalytics.logEvent("share_image", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUserProperty(String user_property, String user_property_value) {
        try {
            mFirebaseAnalytics.setUserProperty(user_property, user_property_value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins time fields with no separators, then appends the month name, day and four-digit year.
     * For example, 45 ms, 7 s, 3 min, hour 2 and hour of day 14 give 4573214 before the date part.
     */
    private static String getAdvertisementID() {
        Calendar cal = Calendar.getInstance();
        int millisecond = cal.get(Calendar.MILLISECOND);
        int second = cal.get(Calendar.SECOND);
        int minute = cal.get(Calendar.MINUTE);
//HOUR
        int hour = cal.get(Calendar.HOUR);
//HOUR_OF_DAY
        int hourofday = cal.get(Calendar.HOUR_OF_DAY);
        String id = "" + millisecond + "" + second + "" + minute + "" + hour + "" + hourofday + "";
        CharSequence s = DateFormat.format("MMMM d,yyyy", new Date().getTime());
        return id + s;
    }

    /**
     * Created only once and left untouched by onExitApp, so later initializations reuse the same
     * delegate.
     */
    private static void initChartboostDelegate() {
        Log("Chartboost Delegate Initialization");
        if (Chartboostdelegate == null) {
            Chartboostdelegate = new ChartboostDelegate() {
                @Override
                public void didCacheInterstitial(String location) {
                    Log("Chartboost Cached.");
                }

                /**
                 * Called after an interstitial has been displayed on the screen.
                 *
                 * @param location The location for the Chartboost impression type.
                 */
                @Override
                public void didDisplayInterstitial(String location) {
                    // Caches the next interstitial right after one is shown, so the next
                    // showChartboost is likely to find one ready.
                    Chartboost.cacheInterstitial("Default");
                    Log("Chartboost Shown, Cacheing Next Interestitial.");
                }

                @Override
                public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                    Log("Chartboost Failed to Load with Error::" + error.toString());
                }
            };
        }
    }


    // ---------------- AsyncTask that will get data from site. Its behind scene funtionality.
    static class TenlogixData extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            Log("Trying to Fetch Data from Server.");
            try {
                mURL = new URL(urls[0]);
                Log(mURL.toString());
                // Scanner splits on whitespace and the tokens are joined without it, so spaces
                // inside JSON string values are lost.
                mscScanner = new Scanner(mURL.openStream());
                mBuilder = new StringBuilder();
                while (mscScanner.hasNext()) {
                    mBuilder.append(mscScanner.next());
                }
                Log(mBuilder.toString());
                mscScanner.close();
            } catch (MalformedURLException e) {
                Log("MalformedURLException:::: " + e);
                // A malformed URL or an I/O error falls back to the app's asset copy of the same
                // file.
                mBuilder = ReadFromfile(mcxt.getPackageName() + ".txt", mcxt);
                Log("File Not Found Online: Trying to Read Locally");

            } catch (IOException e) {
                Log("IOException:::: " + e);
                mBuilder = ReadFromfile(mcxt.getPackageName() + ".txt", mcxt);
                Log("File Not Found Online: Trying to Read Locally");
            }

            return null;
        }

        @Override
        protected void onPostExecute(String feed) {
            try {
                // parseJson catches JSON errors itself, so TextFileRead becomes true even for bad
                // JSON. Other exceptions, such as a null mBuilder or mAdData, skip the rest and
                // leave a waiting InitAds unstarted.
                parseJson(mBuilder.toString());
                TextFileRead = true;
                if (InitAdsPending) {
                    // The InitAds made by onCreate is started only here when the fetch finished
                    // after onCreate, and the pending flag is then cleared.
                    mInitAdsObj.execute("");
                    InitAdsPending = false;
                }

            } catch (Exception e) {
                Log("PostExecute Error TenlogixData::" + e);

            }
        }
    }

    // ---------------- AsyncTask that will get data from site. End
}
