/*
 * Checks that coins reach the native game only once a purchase is paid and consumed, and that
 * closing the game releases billing. InAppBillingService.answerPaid decides whether the purchase
 * screen answers paid.
 */
package com.melvomex.makeover.pimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBillingService;
import com.ralmero.inAppV3.TenlogixInApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class InAppTest extends OnPhone {

	static String buy(String sku) {
		return "{\"method\": \"inAppButtonClick\", \"params\": {\"bundleId\": \"" + sku + "\"}}";
	}

	@Test
	public void boughtCoinsReachTheGameOnlyWhenThePurchaseIsPaid() {
		launch();
		send(buy("dessert_mania_offer2"));
		// By default the purchase screen answers unpaid, so nothing is sent.
		assertEquals(Collections.emptyList(), sentToNative());

		InAppBillingService.answerPaid(true);
		List<String> expected = new ArrayList<>();
		int[] coins = {200, 500, 1000, 2000, 5000, 7000, 8000};
		for (int offer = 2; offer <= 8; offer++) {
			send(buy("dessert_mania_offer" + offer));
			// Offer n expects coins[n - 2], e.g. offer 5 gives 2000.
			expected.add("updateCoins {\"bundleId\":\"dessert_mania_offer" + offer + "\",\"dessert_mania_offer\":" + coins[offer - 2] + "}");
		}
		send(buy("android.test.purchased"));
		expected.add("updateCoins {\"bundleId\":\"android.test.purchased\",\"coin\":200}");
		send(buy("unknown_offer"));
		int purchases = logs("InAppBilling").size();
		send("{\"method\": \"inAppButtonClick\", \"params\": {}}");
		// Without a bundleId no purchase starts, so the InAppBilling log does not grow.
		assertEquals(purchases, logs("InAppBilling").size());
		assertEquals(expected, sentToNative());
	}

	@Test
	public void closingTheGameReleasesBilling() {
		launch();
		controller.pause().stop().destroy();
		assertTrue(logs("InAppBilling").contains("Billing connection released"));
		InAppBillingService.answerPaid(true);
		TenlogixInApp.LaunchPurchase("dessert_mania_offer2");
		idle();
		// destroy released the helper, so LaunchPurchase only logs an error and nothing reaches
		// the game.
		assertEquals(Collections.emptyList(), sentToNative());
	}
}
