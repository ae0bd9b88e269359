package com.melvomex.makeover.pimple;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.easyndk.classes.AndroidNDKHelper;
import com.ralmero.dynamicads.TenlogixAds;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: the device as a phone has it (storage mounted, Wi-Fi connected), the game
 * launched on it, and the native game's side of the messages.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OnPhone {
	/**
	 * Background tasks wait here instead of running, so each test decides when the ad setup
	 * proceeds.
	 */
	private final Queue<Runnable> backgroundWork = new ArrayDeque<>();
	ActivityController<PimpleFreeMakeOver> controller;
	PimpleFreeMakeOver game;

	@Before
	public void phone() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		setOnline(true);
		ShadowPausedAsyncTask.overrideExecutor(backgroundWork::add);
	}

	@After
	public void closeGame() {
		// This state is static and outlives a test, so ads are torn down and the store goes back
		// to unpaid answers.
		TenlogixAds.onExitApp();
		InAppBillingService.answerPaid(false);
	}

	/** Wi-Fi connected, or every network down. */
	static void setOnline(boolean online) {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		String[] typeNames = {"MOBILE", "WIFI"};
		// Relies on TYPE_MOBILE being 0 and TYPE_WIFI being 1, which also index typeNames.
		for (int type = ConnectivityManager.TYPE_MOBILE; type <= ConnectivityManager.TYPE_WIFI; type++) {
			boolean connected = online && type == ConnectivityManager.TYPE_WIFI;
			NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
					: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
			// Set directly so that code reading the type name sees MOBILE or WIFI.
			ReflectionHelpers.setField(info, "mTypeName", typeNames[type]);
			shadowOf(connectivity).setNetworkInfo(type, info);
		}
	}

	/** Launches the game and lets its ad setup (two AsyncTasks) finish. */
	PimpleFreeMakeOver launch() {
		controller = Robolectric.buildActivity(PimpleFreeMakeOver.class).setup();
		game = controller.get();
		finishAdSetup();
		return game;
	}

	void finishAdSetup() {
		// Each task may post UI work or queue the next task, so the looper idles after every task
		// until the queue is empty.
		idle();
		while (!backgroundWork.isEmpty()) {
			backgroundWork.poll().run();
			idle();
		}
	}

	/** Delivers a message as the native game sends it, and lets the UI thread run it. */
	static void send(String message) {
		AndroidNDKHelper.ReceiveNativeMessage(message);
		// Idling runs whatever the message posted before the caller checks.
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the game sent to the native side so far, as "method params". */
	static List<String> sentToNative() {
		// Every line of this tag is cut by the prefix length, so call it only where no other line
		// of the tag was logged.
		return logs("AndroidNDKHelper").stream().map(text -> text.substring("to native: ".length()))
				.collect(Collectors.toList());
	}

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
