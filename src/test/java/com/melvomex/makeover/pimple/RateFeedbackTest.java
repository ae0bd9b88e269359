/*
 * Checks the rating dialog and the feedback screen: liking opens the market and marks the app
 * rated, disliking opens feedback, "not now" only closes, and the dialog's art follows the brand
 * name. The feedback screen is built from the intent the game started, then driven through its
 * send button.
 */
package com.melvomex.makeover.pimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.ralmero.dynamicads.GSSFeedback;
import com.ralmero.dynamicads.TenlogixAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RateFeedbackTest extends OnPhone {

	/**
	 * Returns the latest dialog rather than a new one, so when no dialog opens the previous one
	 * comes back; the assertSame checks rely on this.
	 */
	static Dialog askForRating() {
		send("{\"method\": \"showRatingDialog\"}");
		return ShadowDialog.getLatestDialog();
	}

	static int drawableOf(Dialog dialog, int viewId) {
		// Reads which drawable resource the view's background was made from.
		return shadowOf(dialog.findViewById(viewId).getBackground()).getCreatedFromResId();
	}

	@Test
	public void likingItOpensTheMarketAndTheDialogNeverComesBack() {
		launch();
		Dialog rate = askForRating();
		assertTrue(rate.isShowing());
		assertEquals(R.drawable.tenlogix, drawableOf(rate, R.id.dialogmainlayout));
		rate.findViewById(R.id.likeitb).performClick();
		assertFalse(rate.isShowing());
		assertEquals("market://details?id=com.melvomex.makeover.pimple", shadowOf(game).getNextStartedActivity().getDataString());
		assertTrue(TenlogixAds.isAppRatedByUser());
		// Once rated, asking again opens no new dialog, so the latest is still the closed one.
		assertSame(rate, askForRating());
	}

	@Test
	public void notLikingItAsksForFeedbackNotNowClosesAndOfflineNothingOpens() {
		launch();
		Dialog rate = askForRating();
		rate.findViewById(R.id.dontlikeitb).performClick();
		assertFalse(rate.isShowing());
		assertEquals(GSSFeedback.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		rate = askForRating();
		rate.findViewById(R.id.notnowb).performClick();
		assertFalse(rate.isShowing());
		// Not now starts nothing.
		assertNull(shadowOf(game).getNextStartedActivity());
		setOnline(false);
		// Offline, asking opens no new dialog either.
		assertSame(rate, askForRating());
	}

	@Test
	public void eachBrandShowsItsOwnArt() {
		launch();
		// Each row holds the dialog background and the like-button drawable for the brand at the
		// same index in brands, so the two arrays must stay aligned.
		int[][] brandArt = {{R.drawable.gssbgdialog, R.drawable.likeit}, {R.drawable.booboodialog, R.drawable.likeitdboo},
				{R.drawable.mgbgdialog, R.drawable.likeit_mg}, {R.drawable.fcbgdialog, R.drawable.likeit_fc},
				{R.drawable.apptishbgdialog, R.drawable.likeit}};
		String[] brands = {"GSS", "BooBoo", "MG", "FunCrafts", "Apptish"};
		for (int i = 0; i < brands.length; i++) {
			// BrandName is static, so setting it changes the art of the next dialog without a
			// relaunch.
			TenlogixAds.BrandName = brands[i];
			Dialog rate = askForRating();
			assertEquals(brands[i], brandArt[i][0], drawableOf(rate, R.id.dialogmainlayout));
			assertEquals(brands[i], brandArt[i][1], drawableOf(rate, R.id.likeitb));
			rate.dismiss();
		}
	}

	@Test
	public void feedbackIsHandedToMailAndEmptyFeedbackIsRefused() {
		launch();
		send("{\"method\": \"showFeedBackClass\"}");
		Intent open = shadowOf(game).getNextStartedActivity();
		assertEquals(Feedback.class.getName(), open.getComponent().getClassName());
		// The screen is built from the started intent, since the game only asks for it to be
		// started.
		Feedback feedback = Robolectric.buildActivity(Feedback.class, open).setup().get();
		feedback.findViewById(R.id.sendfeedback).performClick();
		assertEquals("Please write your feedback first.", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		((EditText) feedback.findViewById(R.id.feedbacktext)).setText("Loved the salon!");
		feedback.findViewById(R.id.sendfeedback).performClick();
		Intent mail = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("Loved the salon!", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(feedback.isFinishing());
	}
}
