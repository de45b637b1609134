/*
 * Tests GLibBduPay against DKPlatform, whose recorded inits, order data and pay answers the tests
 * read and set. Prices come from the static feeMoneys, in hundredths. Which carrier data a
 * purchase carries depends on the static bdu_Paytypes and on the SIM's subscriber id. The static
 * baidu_init would otherwise survive from one test to the next, so setUp clears it.
 */
package com.raldador.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.duoku.platform.single.DKPlatform;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLibBduPayTest {
	/** A game that leaves out the optional glib_game_baidu_pay_types. */
	public static class GameWithoutPayTypes extends OneStringGame {
		String name() {
			return "glib_game_baidu_pay_types";
		}

		/**
		 * A null value makes getString throw NotFoundException for glib_game_baidu_pay_types, as
		 * it would for a game that lacks that string.
		 */
		String value() {
			return null;
		}
	}

	private Activity game;
	private final DKPlatform sdk = DKPlatform.getInstance();
	private final List<String> results = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// baidu_init is a private static flag. It is cleared by reflection so that the first
		// GLibBduPay of each test inits the SDK again.
		Field init = GLibBduPay.class.getDeclaredField("baidu_init");
		init.setAccessible(true);
		init.setBoolean(null, false);
	}

	private void pay(GLibBduPay pay, int feeIndex) {
		pay.pay(feeIndex, (result, index) -> results.add(result + "/" + index));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void firstInstanceInitsTheSdkAndPaysWithGbData() {
		// Two instances init the SDK only once but init its ad part each time. After construction
		// gbData is set and mmData is not.
		int inits = sdk.inits, adInits = sdk.adInits;
		GLibBduPay pay = new GLibBduPay(game);
		new GLibBduPay(game);
		assertEquals(inits + 1, sdk.inits);
		assertEquals(adInits + 2, sdk.adInits);
		assertNotNull(sdk.gbData);
		assertNull(sdk.mmData);

		// Fee index 4 costs "6" and goes through mdoData, with no gbData sent. Index 0 costs "0.5"
		// and sends gbData with pay code "001", with no mdoData.
		pay(pay, 4);
		assertEquals("6", sdk.props.price);
		assertNotNull(pay.mdoData);
		assertNull(sdk.gbData);
		pay(pay, 0);
		assertEquals("0.5", sdk.props.price);
		assertEquals("001", sdk.gbData.payCode);
		assertNull(pay.mdoData);
		// feeMoneys is read at each purchase: "650" hundredths is sent as price "6.5".
		GLibBduPay.feeMoneys[1] = "650";
		pay(pay, 1);
		assertEquals("6.5", sdk.props.price);
		assertEquals(Arrays.asList("0/4", "0/0", "0/1"), results);
	}

	@Test
	public void payTypesPickTheChinaMobileData() {
		GLibBduPay pay = new GLibBduPay(game);
		// With bdu_Paytypes "2", fee index 2 sends only mmData, with pay code BDMM02. With "3", it
		// sends that mmData together with gbData "003".
		GLibBduPay.bdu_Paytypes = "2";
		pay(pay, 2);
		assertEquals("BDMM02", sdk.mmData.paycode);
		assertNull(sdk.gbData);
		GLibBduPay.bdu_Paytypes = "3";
		pay(pay, 2);
		assertEquals("BDMM02", sdk.mmData.paycode);
		assertEquals("003", sdk.gbData.payCode);
	}

	@Test
	public void aGameWithoutPayTypesInitsAndPaysWithBothData() {
		// bdu_Paytypes is cleared so it is read again from a game that lacks the string. A missing
		// string leads to both data being set at construction and both being sent with a purchase.
		GLibBduPay.bdu_Paytypes = null;
		GLibBduPay pay = new GLibBduPay(Robolectric.buildActivity(GameWithoutPayTypes.class).setup().get());
		assertNotNull(sdk.gbData);
		assertNotNull(sdk.mmData);
		pay(pay, 2);
		assertEquals("BDMM02", sdk.mmData.paycode);
		assertEquals("003", sdk.gbData.payCode);
	}

	@Test
	public void anotherCarriersSimSendsNoChinaMobileData() {
		// Both permissions are granted so the subscriber id can be read. An id starting 46001 is
		// another carrier's than China Mobile, and once imisi() has read it, a purchase sends
		// neither gbData nor mmData.
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				"android.permission.READ_PRIVILEGED_PHONE_STATE");
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE))
				.setSubscriberId("460011234567890");
		GLibBduPay pay = new GLibBduPay(game);
		pay.imisi();
		pay(pay, 1);
		assertNull(sdk.gbData);
		assertNull(sdk.mmData);
	}

	@Test
	public void answerCodesMapToResults() {
		GLibBduPay pay = new GLibBduPay(game);
		// A function_status_code of 3010 reports 1, 3012 and 3014 report 2, and 3011 and 9999
		// report 0.
		for (String answer : new String[] {"3010", "3012", "3014", "3011", "9999"}) {
			DKPlatform.setPayAnswer("{\"function_status_code\":" + answer + "}");
			pay(pay, 1);
		}
		// An answer without function_status_code reports nothing, so results still holds the
		// loop's five entries.
		DKPlatform.setPayAnswer("{\"function_code\":3010}");
		pay(pay, 1);
		DKPlatform.setPayAnswer("{\"function_status_code\":3015}");
		assertEquals(Arrays.asList("1/1", "2/1", "2/1", "0/1", "0/1"), results);
	}

	@Test
	public void lifecycleReachesTheSdk() {
		GLibBduPay pay = new GLibBduPay(game);
		// onPause turns the SDK's statistic off and onResume turns it back on. onDestroy leaves
		// the suspension off.
		pay.onPause();
		assertFalse(sdk.statistic);
		pay.onResume();
		assertTrue(sdk.statistic);
		pay.onDestroy();
		assertFalse(sdk.suspension);
	}
}
