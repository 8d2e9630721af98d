/*
 * Checks SendMessUtils, a purchase made by text message, against Robolectric's simulated activity
 * and SMS manager. Each test shows the prompt, clicks its buttons through ShadowAlertDialog, and
 * reads back the last message recorded by the shadow SmsManager. networkAnswers plays the
 * network's reply by broadcasting the saved sent intent with a chosen result code. The main looper
 * is idled after each step, so posted work and broadcasts run before the asserts.
 */
package com.raldario.sendmess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class SendMessUtilsTest {
	private Activity activity;

	@Before
	public void setUp() {
		// setup() takes a plain Activity through create, start and resume, so dialogs can be shown
		// from it.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static void idle() {
		// Runs everything queued on the paused main looper, including broadcast receivers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String promptText() {
		// This is always the newest alert dialog, so after a failure it is the failure prompt
		// rather than the first prompt.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static void click(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle();
	}

	private static ShadowSmsManager.TextSmsParams sent() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	/** What the network does once the message is out: it answers the sent intent. */
	private void networkAnswers(int resultCode) {
		// The sent PendingIntent is unwrapped to the Intent it holds, so the test can broadcast
		// that Intent itself.
		Intent sentIntent = shadowOf(sent().getSentIntent()).getSavedIntent();
		// An ordered broadcast carries this initial result code, which the receiver reads as its
		// result, just as the network's answer would set it.
		activity.sendOrderedBroadcast(sentIntent, null, null, null, resultCode, null, null);
		idle();
	}

	@Test
	public void buyingSendsTheSmsAndPaysOnlyWhenTheNetworkReportsItSent() {
		// The arguments are the item name, the destination number, the message text, the activity
		// and the amount shown in the prompt; the cancel test shows that the last flag decides
		// whether closing the dialog finishes the activity.
		SendMessUtils purchase = new SendMessUtils("FullGame", "10658", "BUY FULL", activity, 5, true, false);
		purchase.show();
		assertTrue(promptText().contains("FullGame") && promptText().contains("5"));
		// While the prompt is up, the purchase reports itself paused.
		assertTrue(purchase.isPause());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("10658", sent().getDestinationAddress());
		assertEquals("BUY FULL", sent().getText());
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// Sending the message alone buys nothing, and the progress dialog waits for the network's
		// answer.
		assertFalse(purchase.isBuy());

		networkAnswers(Activity.RESULT_OK);
		assertFalse(progress.isShowing());
		assertTrue(purchase.isBuy());
		// A new instance for the same item already reports it bought, while another item name does
		// not, so the purchase outlives the instance and is keyed by item name.
		assertTrue(new SendMessUtils("FullGame", "10658", "BUY FULL", activity, 5, true, false).isBuy());
		assertFalse(new SendMessUtils("OtherItem", "10658", "BUY FULL", activity, 5, true, false).isBuy());
		click(AlertDialog.BUTTON_POSITIVE);
		// With the last flag false, closing the dialog after paying leaves the activity running.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void anErrorCodeShowsTheFailureAndBuysNothingThenFinishesWhenAsked() {
		SendMessUtils purchase = new SendMessUtils("FullGame", "10658", "BUY FULL", activity, 5, false, true);
		purchase.show();
		String prompt = promptText();
		click(AlertDialog.BUTTON_POSITIVE);
		networkAnswers(SmsManager.RESULT_ERROR_NO_SERVICE);
		String failure = promptText();
		assertNotEquals(prompt, failure);
		// The failure prompt ends with the result code written as 0x and zero-padded hex digits,
		// and this exact string only matches a single-digit code.
		assertTrue(failure.endsWith("0x0000000" + SmsManager.RESULT_ERROR_NO_SERVICE));
		assertFalse(purchase.isBuy());
		assertFalse(new SendMessUtils("FullGame", "10658", "BUY FULL", activity, 5, false, true).isBuy());
		click(AlertDialog.BUTTON_POSITIVE);
		// Here the last flag is true, so dismissing the failure prompt finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelFinishesTheActivityOnlyWhenAsked() {
		new SendMessUtils("FullGame", "10658", "BUY FULL", activity, 5, false, false).show();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		new SendMessUtils("FullGame", "10658", "BUY FULL", activity, 5, false, true).show();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
		// Neither cancel sent any message.
		assertNull(sent());
	}

	@Test
	public void showRunPromptsOnlyAfterSetShowAndRemembersIt() {
		SendMessUtils purchase = new SendMessUtils("FullGame", "10658", "BUY FULL", activity, 5, false, false);
		purchase.show_run();
		// Before setShow(true), show_run shows no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		purchase.setShow(true);
		// A new instance prompts after setShow(true) was called on the old one, so the setting is
		// not held per instance.
		new SendMessUtils("FullGame", "10658", "BUY FULL", activity, 5, false, false).show_run();
		assertTrue(promptText().contains("FullGame"));
	}
}
