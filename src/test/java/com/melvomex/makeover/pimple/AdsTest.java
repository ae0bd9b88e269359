/*
 * Checks the ads library as the game uses it on a simulated phone: setup from the ad file, the
 * network chosen per place, the banner's close button, the exit dialog, removed ads, rewarded
 * video and analytics. Ads are asked for by sending the native game's JSON messages, and results
 * are read from each network's log tag, the banner layout and the dialogs shown.
 */
package com.melvomex.makeover.pimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.ralmero.dynamicads.DynamicPrefs;
import com.ralmero.dynamicads.TenlogixAds;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class AdsTest extends OnPhone {

	/**
	 * Builds a loadInterstitial message for one place; the place is pasted in unescaped, so it
	 * must hold no quote.
	 */
	static String loadInterstitial(String place) {
		return "{\"method\": \"loadInterstitial\", \"params\": {\"AdPlace\": \"" + place + "\"}}";
	}

	static String last(List<String> logs) {
		return logs.isEmpty() ? "" : logs.get(logs.size() - 1);
	}

	/** Whether any network showed an ad since the log had that many lines. */
	static boolean adShownSince(int logLines) {
		// Only lines after index logLines are scanned, so a test records the log size before an
		// action and sees only what that action logged.
		return ShadowLog.getLogs().subList(logLines, ShadowLog.getLogs().size()).stream()
				.anyMatch(item -> item.msg.contains(" shown"));
	}

	@Test
	public void setupReadsTheAdFileAndStartsEveryNetwork() {
		launch();
		// The ID comes from the ad file's "IDs" entry, which AdData writes to DynamicPrefs while
		// reading the file.
		assertEquals("placeholder-admob-banner", DynamicPrefs.getAdID("AdmobBannerID"));
		for (String network : new String[] {"UnityAds", "FirebaseApp", "Heyzap", "AdMob", "Chartboost", "AppLovin", "AppTracker"}) {
			// get(0) requires the start message to be each network's first log line.
			assertTrue(network, logs(network).get(0).startsWith("Started for "));
		}
	}

	@Test
	public void aDeviceWithoutAMobileRadioShowsAdsOverWifi() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Dropping the mobile network info leaves only Wi-Fi, and the banner must still be added.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		launch();
		assertTrue(game.crossCom.adLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void aMissingAdFileOrMissingIDsStopAllAds() throws Exception {
		// This package name has no ad file, and setup must report that with the JSON-format toast
		// and show no ads afterwards.
		TenlogixAds.initTenlogixAds(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public String getPackageName() {
				return "com.example.noadfile";
			}
		}, "Tenlogix", false, TenlogixAds.ScreenOrientation_Portrait);
		assertEquals("There is an error in JSON Format. Please verify JSON File.", ShadowToast.getTextOfLatestToast());
		launch();
		int logLines = ShadowLog.getLogs().size();
		send(loadInterstitial("GameOver"));
		assertFalse(adShownSince(logLines));
		assertEquals(0, game.crossCom.adLayout.getChildCount());
		TenlogixAds.onExitApp();

		// The ad server answers with a file that has no "IDs" entry.
		Path server = Files.createTempDirectory("adserver");
		// The ad file has one placement and no "IDs" entry, so no ad ID is stored.
		Files.writeString(server.resolve("com.melvomex.makeover.pimple.txt"), "{\"MainMenu\": {\"MainMenu\": {\"Banner\": \"admob\"}}}");
		String link = ReflectionHelpers.getStaticField(TenlogixAds.class, "TextFileLink");
		// The link is pointed at the temporary directory as a file URI, and the finally block
		// restores it so later tests read the usual ad file even if launch throws.
		ReflectionHelpers.setStaticField(TenlogixAds.class, "TextFileLink", server.toUri().toString());
		try {
			launch();
		} finally {
			ReflectionHelpers.setStaticField(TenlogixAds.class, "TextFileLink", link);
		}
		assertEquals("Some ID is missing in JSON File. Please verify JSON File.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, game.crossCom.adLayout.getChildCount());
	}

	@Test
	public void theCloseButtonHidesTheBannerForThirtySeconds() {
		launch();
		View banner = game.crossCom.adLayout;
		View close = game.crossCom.adCrossButtonAdMob;
		close.performClick();
		// After 29 seconds both are still hidden; one more second reaches 30 and both are shown
		// again.
		ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
		assertEquals(Arrays.asList(View.INVISIBLE, View.INVISIBLE), Arrays.asList(banner.getVisibility(), close.getVisibility()));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE), Arrays.asList(banner.getVisibility(), close.getVisibility()));
	}

	@Test
	public void interstitialsShowTheNetworkThatTheFileNamesForThePlace() {
		launch();
		// Each pair is a place and the log tag of the network the ad file names for its
		// interstitial.
		String[][] placesAndNetworks = {{"MainMenu", "AdMob"}, {"GameOver", "Heyzap"}, {"Makeover", "AppTracker"},
				{"Share", "UnityAds"}, {"Gallery", "AppLovin"}};
		for (String[] placeAndNetwork : placesAndNetworks) {
			send(loadInterstitial(placeAndNetwork[0]));
			assertTrue(placeAndNetwork[0], last(logs(placeAndNetwork[1])).contains(" shown"));
		}
		send("{\"method\": \"loadCrossPromotion\"}");
		assertEquals("Interstitial shown at Default", last(logs("Chartboost")));

		int logLines = ShadowLog.getLogs().size();
		send(loadInterstitial("NoSuchPlace"));
		// An unknown place and a message without AdPlace must both show nothing.
		send("{\"method\": \"loadInterstitial\", \"params\": {}}");
		assertFalse(adShownSince(logLines));
	}

	@Test
	public void anInterstitialAskedForDuringSetupIsShownOnceForTheLaunchPlace() {
		// Built without finishAdSetup, so the two requests below arrive while the ad file is still
		// unread.
		controller = Robolectric.buildActivity(PimpleFreeMakeOver.class).setup();
		game = controller.get();
		send(loadInterstitial("GameOver"));
		send(loadInterstitial("GameOver"));
		assertFalse(adShownSince(0));
		finishAdSetup();
		// The two early requests give a single interstitial, on the network that serves MainMenu,
		// and none from the GameOver network.
		assertEquals(1, logs("AdMob").stream().filter(text -> text.startsWith("Interstitial")).count());
		assertFalse(last(logs("Heyzap")).contains(" shown"));
	}

	@Test
	public void exitAsksFirstThenRatesOrTearsTheAdsDown() {
		launch();
		send("{\"method\": \"loadExitAd\", \"params\": {\"AdPlace\": \"GameOver\"}}");
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertEquals("Are you sure to exit?", shadowOf(exit).getMessage());
		assertEquals(Arrays.asList("Yes", "Not Now", "Rate Us"), Arrays.asList(exit.getButton(AlertDialog.BUTTON_NEUTRAL).getText(),
				exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText(), exit.getButton(AlertDialog.BUTTON_POSITIVE).getText()));
		assertEquals("Interstitial shown", last(logs("Heyzap")));
		// The positive button, "Rate Us", opens the market page for the package and finishes the
		// game.
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("market://details?id=com.melvomex.makeover.pimple", shadowOf(game).getNextStartedActivity().getDataString());
		assertTrue(game.isFinishing());

		launch();
		send("{\"method\": \"loadExitAd\", \"params\": {\"AdPlace\": \"MainMenu\"}}");
		// The neutral button, "Yes", finishes the game and closes the AppTracker session.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertTrue(game.isFinishing());
		assertEquals("Session closed", last(logs("AppTracker")));
	}

	@Test
	public void removedAdsStayRemoved() {
		launch();
		// The flag lives in DynamicPrefs, so it outlasts onExitApp and the relaunch below.
		TenlogixAds.removeAllAds();
		assertTrue(TenlogixAds.areAllAdsRemoved());
		int logLines = ShadowLog.getLogs().size();
		send(loadInterstitial("GameOver"));
		send("{\"method\": \"loadExitAd\", \"params\": {\"AdPlace\": \"GameOver\"}}");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(adShownSince(logLines));
		TenlogixAds.onExitApp();
		launch();
		assertEquals(0, game.crossCom.adLayout.getChildCount());
	}

	@Test
	public void aRewardedVideoRewardsWhenItFinishes() {
		launch();
		AtomicInteger rewards = new AtomicInteger();
		TenlogixAds.showRewardedVideoAd(rewards::incrementAndGet);
		// idle runs the posted completion, so the reward is counted once; the second call finds no
		// video ready and must only toast.
		idle();
		assertEquals(1, rewards.get());
		TenlogixAds.showRewardedVideoAd(() -> fail("no video was ready"));
		idle();
		assertEquals("Video is not available at this time. Please try again later.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scenesEventsAndUserPropertiesReachAnalytics() {
		launch();
		send("{\"method\": \"GAlogscene\", \"params\": {\"Scene\": \"Salon\"}}");
		TenlogixAds.logEvent("Shop", "Opened");
		TenlogixAds.setUserProperty("skin", "clear");
		// The scene and the logged event both go out as the share_image event with a category and
		// an action.
		assertEquals(Arrays.asList("Event share_image event_category=Scene event_action=Salon",
				"Event share_image event_category=Shop event_action=Opened", "User property skin=clear"),
				logs("FirebaseAnalytics"));
	}
}
