/*
 * Tests the library's entry point under Robolectric. setUp inits GLib.GLibPay with a fresh
 * activity, so GLib.GLibPay.pay is the pay of the channel that the shipped glib_game_info_for
 * names. The picker tests open GLibMyDialog through GLib.GLibPay.pay and click one of its buttons,
 * found by resource name. Each answer is added to results as "result/feeIndex" and compared at the
 * end.
 */
package com.raldador.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import cn.uc.gamesdk.sa.UCGameSdk;
import com.anzhi.djpay.sdk.AnzhidjPay;
import com.raldador.lib.enums.GLibAppFor;
import com.raldador.lib.enums.GLibPayType;
import com.raldador.lib.pay.GLibUcPay;
import com.raldador.lib.util.CommUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLibTest {
	private Activity game;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		GLib.GLibPay.init(game);
	}

	@Test
	public void initMakesThePayOfTheShippedChannel() {
		assertTrue(GLib.GLibPay.pay instanceof GLibUcPay);
	}

	@Test
	public void channelIdsMapToPayTypes() {
		// Channel 25 parses to the Anzhi pay type. Channel 77 parses to OTHER, whose pay type is
		// MIX. On their own, pay type id 22 parses to UUMENG and 99 to CM.
		assertEquals(GLibPayType.ANZHI, GLibAppFor.parse(25).getPayType());
		assertEquals(GLibAppFor.OTHER, GLibAppFor.parse(77));
		assertEquals(GLibPayType.MIX, GLibAppFor.parse(77).getPayType());
		assertEquals(GLibPayType.UUMENG, GLibPayType.parse(22));
		assertEquals(GLibPayType.CM, GLibPayType.parse(99));
	}

	/**
	 * Opens the picker for one fee and returns the dialog that GLib.GLibPay.pay left in its static
	 * field. The callback records each answer in results.
	 */
	private GLibMyDialog showPicker(int feeIndex) {
		GLib.GLibPay.pay(feeIndex, (result, index) -> results.add(result + "/" + index));
		GLibMyDialog dialog = GLib.GLibPay.dialog;
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * Finds the button by its resource name through CommUtils and clicks it. Idling the main
	 * looper runs posted work so the callback can fire. Then it checks that the click closed the
	 * picker.
	 */
	private void click(GLibMyDialog dialog, String button) {
		dialog.findViewById(CommUtils.getResId(game.getPackageName(), button)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void pickerPaysThroughTheChannelOrAnzhiOrCancels() {
		// The order is cleared so the assertion below can only read an order sent by this click.
		// Fee index 3 goes out as pay code "004" through the shipped channel's pay.
		UCGameSdk.defaultSdk().order = null;
		click(showPicker(3), "paytype_pay1");
		assertEquals("004", UCGameSdk.defaultSdk().order.getString("pay_code"));

		// The second button pays through Anzhi, where answer code 3 reaches the game as result 2.
		// The static code is reset afterwards so later purchases get answer 0 again.
		AnzhidjPay.setAnswerCode(3);
		click(showPicker(5), "paytype_pay2");
		AnzhidjPay.setAnswerCode(0);

		// The cancel button also answers the callback, here with 0 for fee index 7.
		click(showPicker(7), "paytype_quxiao");
		assertEquals(Arrays.asList("0/3", "2/5", "0/7"), results);
	}

	@Test
	public void backKeyLeavesThePickerOpen() {
		GLibMyDialog dialog = showPicker(1);
		// A full back press, down and then up, leaves the picker showing.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(dialog.isShowing());
	}
}
