package com.melvomex.makeover.pimple;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the game on a phone with storage and Wi-Fi, then delivers each line of the
 * messages file (-Dmessages, one JSON message a line) as the native game sends it, and prints what
 * a player would see and what the game gets back.
 */
public class PlayMessages extends OnPhone {

	@Test
	public void play() throws Exception {
		// Log lines also go to stdout, interleaved with the printed messages.
		ShadowLog.stream = System.out;
		launch();
		String toast = null;
		Dialog dialog = null;
		// Without -Dmessages, the path is resolved against the working directory.
		for (String message : Files.readAllLines(Paths.get(System.getProperty("messages", "example/messages.txt")))) {
			if (message.isBlank()) {
				continue;
			}
			System.out.println("\n>>> " + message);
			send(message);
			String latestToast = ShadowToast.getTextOfLatestToast();
			// A toast is printed only when its text differs from the last one printed, so a
			// repeated toast is not printed again.
			if (latestToast != null && !latestToast.equals(toast)) {
				toast = latestToast;
				System.out.println("toast: " + toast);
			}
			Dialog shown = ShadowDialog.getLatestDialog();
			// Each dialog is printed once, when it is first seen showing. A dialog that is not an
			// AlertDialog is taken to be the rate dialog.
			if (shown != null && shown != dialog && shown.isShowing()) {
				dialog = shown;
				System.out.println("dialog: " + (shown instanceof AlertDialog
						? shadowOf((AlertDialog) shown).getMessage() : "rate dialog"));
			}
			// Drains every started activity so that each is printed once.
			for (Intent started; (started = shadowOf(game).getNextStartedActivity()) != null;) {
				System.out.println("started: " + started.toUri(0));
			}
			System.out.println("banner: " + (game.crossCom.adLayout.getVisibility() == View.VISIBLE ? "shown" : "hidden")
					+ ", close button: " + (game.crossCom.adCrossButtonAdMob.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		}
	}
}
