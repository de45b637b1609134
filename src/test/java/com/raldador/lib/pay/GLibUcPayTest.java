/*
 * Tests GLibUcPay against UCGameSdk, which records the init parameters, the last lifecycle event
 * and the last order. It answers each purchase at once: with an error if it was never inited or no
 * answer type is set, otherwise with a success of that type. The pay helper sets the answer type
 * for one purchase, idles the looper so the result reaches the callback, then clears the type
 * again.
 */
package com.raldador.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLibUcPayTest {
	private Activity game;
	private final UCGameSdk sdk = UCGameSdk.defaultSdk();
	private final List<String> results = new ArrayList<String>();

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private Bundle pay(GLibUcPay pay, Integer answerType, int feeIndex) {
		UCGameSdk.setAnswerType(answerType);
		pay.pay(feeIndex, (result, index) -> results.add(result + "/" + index));
		shadowOf(Looper.getMainLooper()).idle();
		UCGameSdk.setAnswerType(null);
		return sdk.order;
	}

	@Test
	public void payAfterCreateSendsANewOrderAndReportsSuccess() {
		GLibUcPay pay = new GLibUcPay(game);
		// onCreate inits the SDK, with app_id "300000000000" among its parameters.
		pay.onCreate();
		assertEquals("300000000000", sdk.params.getString("app_id"));
		// Fee index 4 goes out as pay code "005", product "金币60" and amount "600", which is 6 in
		// hundredths.
		Bundle order = pay(pay, 101, 4);
		assertEquals("005", order.getString("pay_code"));
		assertEquals("金币60", order.getString("product_name"));
		assertEquals("600", order.getString("amount"));
		// Each purchase gets a fresh, non-empty order_id, so a second order for the same fee
		// differs from the first.
		String orderId = order.getString("order_id");
		assertNotEquals(orderId, pay(pay, 101, 4).getString("order_id"));
		assertFalse(orderId.isEmpty());
		// Response types 101 and 102 both report 1. With no answer type the SDK answers an error,
		// reported as 0.
		pay(pay, 102, 4);
		pay(pay, null, 4);
		assertEquals(Arrays.asList("1/4", "1/4", "0/4"), results);
	}

	@Test
	public void simCarrierPicksTheFeeCodes() {
		// Both permissions are granted so the subscriber id can be read. For fee index 1, ids
		// starting 46001 and 46003 pick fee codes CU01 and CT01. A new GLibUcPay is built after
		// each SIM change.
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				"android.permission.READ_PRIVILEGED_PHONE_STATE");
		TelephonyManager sim = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(sim).setSubscriberId("460011234567890");
		assertEquals("CU01", pay(new GLibUcPay(game), null, 1).getString("pay_code"));
		shadowOf(sim).setSubscriberId("460031234567890");
		assertEquals("CT01", pay(new GLibUcPay(game), null, 1).getString("pay_code"));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		GLibUcPay pay = new GLibUcPay(game);
		// The lifecycle calls reach the SDK as LIFE_ON_PAUSE and LIFE_ON_DESTROY.
		pay.onPause();
		assertEquals(ActivityLifeCycle.LIFE_ON_PAUSE, sdk.lifeCycle);
		pay.onDestroy();
		assertEquals(ActivityLifeCycle.LIFE_ON_DESTROY, sdk.lifeCycle);
	}
}
