/*
 * Tests GLibUumengPay against JNEPay, whose answer is set before each purchase and which keeps the
 * last order as a map. The answers SUCCESS, FAILED and CANCEL reach the game as 1, 0 and 2.
 */
package com.raldador.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.jiangnane.paysdk.JNEPay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLibUumengPayTest {

	@Test
	public void paySendsTheFeeCodeAndMapsTheAnswer() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		GLibUumengPay pay = new GLibUumengPay(game);
		List<String> results = new ArrayList<String>();
		for (int answer : new int[] {JNEPay.SUCCESS, JNEPay.FAILED, JNEPay.CANCEL}) {
			JNEPay.setAnswer(answer);
			pay.pay(8, (result, index) -> results.add(result + "/" + index));
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.asList("1/8", "0/8", "2/8"), results);
		// Fee index 8 is ordered with code "UM08", price "2000", name "金币200" and landscape
		// orientation.
		assertEquals("UM08", JNEPay.order.get("code"));
		assertEquals("2000", JNEPay.order.get("price"));
		assertEquals("金币200", JNEPay.order.get("name"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, JNEPay.order.get("orientation"));
	}
}
