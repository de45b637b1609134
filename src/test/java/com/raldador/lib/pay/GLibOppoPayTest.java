/*
 * Tests GLibOppoPay against GameCenterSDK, whose answer code each purchase sets and then puts back
 * to 1001. Construction sets up the SDK with app key "oppo-appkey" and orientationFlag false. Each
 * answer shows a toast and reaches the callback as "result/feeIndex". The exception is
 * CARRIER_PAY, which buys through the channel pay held by GLib.GLibPay instead.
 */
package com.raldador.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.sa.UCGameSdk;
import com.nearme.game.sdk.GameCenterSDK;
import com.raldador.lib.GLib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GLibOppoPayTest {
	private Activity game;
	private GLibOppoPay pay;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		pay = new GLibOppoPay(game);
	}

	/**
	 * The answer code is static, so it is restored to 1001 after each purchase. Left unrestored,
	 * it would decide the next test's purchases too.
	 */
	private void pay(int answer, int feeIndex) {
		GameCenterSDK.setAnswerCode(answer);
		pay.pay(feeIndex, (result, index) -> results.add(result + "/" + index));
		shadowOf(Looper.getMainLooper()).idle();
		GameCenterSDK.setAnswerCode(1001);
	}

	@Test
	public void payInitsTheGameCenterAndReportsSuccess() {
		assertEquals("oppo-appkey", GameCenterSDK.getInstance().settings.appKey);
		assertFalse(GameCenterSDK.getInstance().settings.orientationFlag);
		// SUCCESS shows a success toast and reports 1.
		pay(GameCenterSDK.SUCCESS, 2);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("1/2"), results);
	}

	@Test
	public void failuresMapToCancelOrFail() {
		// Code 1004 shows the cancel toast and reports 2. Code 1001 shows the failure toast and
		// reports 0.
		pay(1004, 3);
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
		pay(1001, 3);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("2/3", "0/3"), results);
	}

	@Test
	public void carrierPayHandsThePurchaseToTheChannelPay() {
		// init is needed so that GLib.GLibPay.pay holds the shipped channel's UC pay. That pay
		// sends fee index 6 as pay code "007", and its error answer reaches this callback as 0.
		GLib.GLibPay.init(game);
		pay(GameCenterSDK.CARRIER_PAY, 6);
		assertEquals("007", UCGameSdk.defaultSdk().order.getString("pay_code"));
		assertEquals(Arrays.asList("0/6"), results);
	}

	@Test
	public void pauseAndResumeReachTheSdk() {
		// onResume and onPause are passed on, so the SDK's resumed flag follows them.
		pay.onResume();
		assertTrue(GameCenterSDK.getInstance().resumed);
		pay.onPause();
		assertFalse(GameCenterSDK.getInstance().resumed);
	}
}
