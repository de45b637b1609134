/*
 * Tests GLibXiaoMiPay against MiCommplatform, whose login and purchase answers are set together.
 * The static loginState survives from one pay to the next, so setUp clears it and tearDown puts
 * the answers back to -102 and -18003. A purchase made before login logs in instead and reports
 * that login's result. Only once logged in does a later purchase buy.
 */
package com.raldador.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.raldador.lib.GLib;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GLibXiaoMiPayTest {
	/** A Xiaomi build's game activity: glib_game_info_for reads 26 (Xiaomi). */
	public static class XiaomiGame extends OneStringGame {
		String name() {
			return "glib_game_info_for";
		}

		/**
		 * Channel "26" has the Xiaomi pay type, so GLib.GLibPay.init builds a GLibXiaoMiPay for
		 * this activity.
		 */
		String value() {
			return "26";
		}
	}

	private Activity game;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		GLibXiaoMiPay.loginState = false;
	}

	@After
	public void tearDown() {
		MiCommplatform.setAnswers(-102, -18003);
	}

	private void pay(GLibXiaoMiPay pay, int login, int answer, int feeIndex) {
		MiCommplatform.setAnswers(login, answer);
		pay.pay(feeIndex, (result, index) -> results.add(result + "/" + index));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loggedInPayBuysTheProductCode() {
		// Login answer 0 is already set at construction, so the first pay buys at once. Fee index
		// 5 goes out as product code MI05 and reports 1, and the app info asks for horizontal
		// orientation.
		MiCommplatform.setAnswers(0, 0);
		GLibXiaoMiPay pay = new GLibXiaoMiPay(game);
		assertEquals(ScreenOrientation.horizontal, MiCommplatform.getInstance().appInfo.orientation);
		pay(pay, 0, 0, 5);
		assertEquals("MI05", MiCommplatform.getInstance().buyInfo.productCode);
		assertEquals(Arrays.asList("1/5"), results);
	}

	@Test
	public void payAnswersMapToResults() {
		MiCommplatform.setAnswers(0, 0);
		GLibXiaoMiPay pay = new GLibXiaoMiPay(game);
		// Purchase answer -18004 reports 2, -12 and -102 report 6, -18006 reports 5 and -18005
		// reports 4. Both -18003 and 7 report 0. The latest toast is the one saying the item was
		// already bought.
		for (int answer : new int[] {-18004, -12, -102, -18006, -18005, -18003, 7}) {
			pay(pay, 0, answer, 1);
		}
		assertEquals("您已经购买过，无需购买", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("2/1", "6/1", "6/1", "5/1", "4/1", "0/1", "0/1"), results);
	}

	@Test
	public void payBeforeLoginLogsInAndReportsTheLogin() {
		// Before login, login answers -102, -12 and 7 report 0, 6 and 0 for their fees. Login 0
		// reports 2 for fee 3 rather than buying. The next pay of fee 3 then buys and reports 1.
		GLibXiaoMiPay pay = new GLibXiaoMiPay(game);
		pay(pay, -102, 0, 2);
		pay(pay, -12, 0, 1);
		pay(pay, 7, 0, 4);
		pay(pay, 0, 0, 3);
		assertEquals(Arrays.asList("0/2", "6/1", "0/4", "2/3"), results);
		pay(pay, 0, 0, 3);
		assertEquals(Arrays.asList("0/2", "6/1", "0/4", "2/3", "1/3"), results);
	}

	@Test
	public void relaunchAfterAPurchaseThatWaitedOnLoginReportsNothingToTheOldGame() {
		// A purchase waits on login under one activity, then init runs again with a new activity.
		// Afterwards, the old callback holds nothing beyond the login's 2.
		GLib.GLibPay.init(Robolectric.buildActivity(XiaomiGame.class).setup().get());
		pay((GLibXiaoMiPay) GLib.GLibPay.pay, 0, 0, 3);
		GLib.GLibPay.init(Robolectric.buildActivity(XiaomiGame.class).setup().get());
		assertEquals(Arrays.asList("2/3"), results);
	}
}
