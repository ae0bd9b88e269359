/*
 * Checks the game activity on a simulated phone: its window and view order, the answers it sends
 * back to native messages, banner visibility messages, handlers that do nothing, the stored user
 * ID, package lookup and lifecycle forwarding. Messages go in through send, and replies are read
 * back from the "to native:" log lines through sentToNative.
 */
package com.melvomex.makeover.pimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends OnPhone {

	@Test
	public void launchShowsTheGameWithTheBannerOnTop() {
		launch();
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ViewGroup content = game.findViewById(android.R.id.content);
		// The GL surface must be the content view's first child and the banner layout its second,
		// so the banner draws over the game.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(game.crossCom.adLayout, content.getChildAt(1));
		assertTrue(game.crossCom.adLayout.getChildAt(0) instanceof AdView);
		assertEquals(game.crossCom.adCrossButtonAdMob, game.crossCom.adLayout.getChildAt(1));
		// Billing must be connected during launch, as the first InAppBilling line.
		assertEquals("Billing connected for " + game.getPackageName(), logs("InAppBilling").get(0));
	}

	@Test
	public void nativeMessagesGetTheirAnswers() {
		launch();
		send("{\"method\": \"getPath\", \"params\": {}}");
		send("{\"method\": \"downloadPaidApp\", \"params\": {\"call_back_Method\": \"paidAppOpened\"}}");
		assertEquals("market://details?id=com.example.cakemaker.pro", shadowOf(game).getNextStartedActivity().getDataString());
		send("{\"method\": \"gotoFB\"}");
		assertEquals("https://www.facebook.com/examplestudio", shadowOf(game).getNextStartedActivity().getDataString());
		send("{\"method\": \"moreApps\"}");
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
				shadowOf(game).getNextStartedActivity().getDataString());
		send("{\"method\": \"showToast\", \"params\": {\"Toast\": \"Nice look!\"}}");
		assertEquals("Nice look!", ShadowToast.getTextOfLatestToast());
		send("{\"method\": \"saveImage\"}");
		assertTrue(new File("/mnt/sdcard/Tempfunfairfacepaint/Image.jpg").exists());
		// Only three of the messages answer the native side, in send order: getPath with the
		// folder (slashes escaped by JSONObject), downloadPaidApp echoing its params to the named
		// callback, and gotoFB with 100 coins; moreApps, showToast and saveImage send nothing
		// back.
		assertEquals(Arrays.asList("path {\"path\":\"\\/mnt\\/sdcard\\/Tempfunfairfacepaint\"}",
				"paidAppOpened {\"call_back_Method\":\"paidAppOpened\"}", "updateCoinsM {\"coin\":100}"), sentToNative());
	}

	@Test
	public void withoutStorageOrNetworkTheAnswersSaySo() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		setOnline(false);
		launch();
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
		send("{\"method\": \"getPath\"}");
		send("{\"method\": \"gotoFB\"}");
		// Without storage the path is the text "null"; offline, gotoFB gives 0 coins where online
		// it gives 100.
		assertEquals(Arrays.asList("path {\"path\":\"null\"}", "updateCoinsM {\"coin\":0}"), sentToNative());
		// The toast is reset so the next check proves saveImage raised its own "SD Card not
		// found." rather than the one from launch.
		ShadowToast.reset();
		send("{\"method\": \"saveImage\"}");
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerMessagesHideAndShowIt() {
		launch();
		View banner = game.crossCom.adLayout;
		View close = game.crossCom.adCrossButtonAdMob;
		send("{\"method\": \"hidebanner\"}");
		// hidebanner leaves the close button visible, while HideBannerAdd hides both.
		assertEquals(Arrays.asList(View.INVISIBLE, View.VISIBLE), Arrays.asList(banner.getVisibility(), close.getVisibility()));
		send("{\"method\": \"showbanner\"}");
		assertEquals(View.VISIBLE, banner.getVisibility());
		send("{\"method\": \"HideBannerAdd\"}");
		assertEquals(Arrays.asList(View.INVISIBLE, View.INVISIBLE), Arrays.asList(banner.getVisibility(), close.getVisibility()));
		send("{\"method\": \"showBannerAdd\"}");
		assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE), Arrays.asList(banner.getVisibility(), close.getVisibility()));
	}

	@Test
	public void emptyHandlersRunAndUnknownMethodsAreLogged() {
		launch();
		for (String method : new String[] {"loadOffer", "loadBackAd", "loadDialogAd", "initializeBannerAds",
				"loadStartAppAd", "loadChartBoostInterstitial", "startFlurry", "stopFlurry", "logFlurryEvent",
				"logInmobiStartSession", "logInmobiEndSession", "logInmobiEvent", "showdialogad", "noSuchMethod"}) {
			send("{\"method\": \"" + method + "\"}");
		}
		// Every listed method but noSuchMethod must run without an AndroidNDKHelper line, so the
		// missing-method message is the only one.
		assertEquals(Arrays.asList("The receiver has no method noSuchMethod"), logs("AndroidNDKHelper"));
	}

	@Test
	public void userIdIsKeptAndPackagesAreFoundByExactName() {
		launch();
		game.setUserId();
		// A new ID is "tls", eight digits, an underscore and six digits; once a value is stored
		// under mUserID, setUserId keeps it instead of making another.
		assertTrue(game.getUserId_2().matches("tls\\d{8}_\\d{6}"));
		PimpleFreeMakeOver.myprefEdit.putString("mUserID", "tls20260101_120000").commit();
		game.setUserId();
		assertEquals("tls20260101_120000", game.getUserId_2());

		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.cakemaker.pro";
		shadowOf(game.getPackageManager()).installPackage(installed);
		assertTrue(game.packageExists("com.example.cakemaker.pro"));
		// packageExists matches the full name only, so a prefix of an installed package is not
		// found.
		assertFalse(game.packageExists("com.example.cakemaker"));
	}

	@Test
	public void lifecycleReachesAdsAndBilling() {
		launch();
		controller.pause();
		controller.resume();
		List<String> adMob = logs("AdMob");
		List<String> appTracker = logs("AppTracker");
		// The last two lines of each tag show that pause and then resume reached the networks in
		// that order.
		assertTrue(adMob.get(adMob.size() - 2).endsWith(" paused") && adMob.get(adMob.size() - 1).endsWith(" resumed"));
		assertEquals(Arrays.asList("Session paused", "Session resumed"), appTracker.subList(appTracker.size() - 2, appTracker.size()));
		// onKeyDown returns false for Back, so the key is not reported as consumed.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}
}
