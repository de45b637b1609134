/*
 * Tests GLibAnZhiPay against the Anzhi pay and user center SDKs, whose answers the tests set
 * through static setters. A purchase is answered at once to the SDK callback and reaches the game
 * as "result/feeIndex" after the main looper is idled. initInfo posts the user center's init to
 * the UI thread. When the init finishes, it logs in, and only a successful login submits the game
 * info.
 */
package com.raldador.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.anzhi.djpay.sdk.AnzhidjPay;
import com.anzhi.usercenter.sdk.AnzhiUserCenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GLibAnZhiPayTest {
	private Activity game;
	private GLibAnZhiPay pay;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		pay = new GLibAnZhiPay(game);
	}

	@Test
	public void payAsksForTheFeeAndMapsTheAnswer() throws Exception {
		long before = System.currentTimeMillis();
		// Answer codes 0, 1, 2 and 3 reach the game as 0, 1, 5 and 2, each for fee index 4. The
		// code is static, so it is set back to 0 afterwards.
		for (int code = 0; code <= 3; code++) {
			AnzhidjPay.setAnswerCode(code);
			pay.pay(4, (result, index) -> results.add(result + "/" + index));
			shadowOf(Looper.getMainLooper()).idle();
		}
		AnzhidjPay.setAnswerCode(0);
		assertEquals(Arrays.asList("0/4", "1/4", "5/4", "2/4"), results);
		AnzhidjPay sdk = AnzhidjPay.getInstance();
		// Fee index 4 is asked for under the name "金币60" at money 6, the same fee that other pays
		// send as 600 hundredths.
		assertEquals("金币60", sdk.name);
		assertEquals(6f, sdk.money, 0f);
		// The order id is the fee index followed by a yyMMddHHmmssSSS timestamp. Parsing that
		// timestamp must give a time between the start of the test and now.
		assertTrue(sdk.cpOrderId.startsWith("4"));
		long ordered = new SimpleDateFormat("yyMMddHHmmssSSS").parse(sdk.cpOrderId.substring(1)).getTime();
		assertTrue(before <= ordered && ordered <= System.currentTimeMillis());
	}

	@Test
	public void loginAfterInitSubmitsTheGameInfoOnlyOnSuccess() {
		AnzhiUserCenter center = AnzhiUserCenter.getInstance();
		center.gameInfo = null;
		// Login code 200 ends with the game info submitted, with its app name read as "GLib Game".
		AnzhiUserCenter.setLoginCode(200);
		pay.initInfo();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("GLib Game", center.gameInfo.getAppName());

		center.gameInfo = null;
		// With login code 401, no game info is submitted and a toast is shown instead.
		AnzhiUserCenter.setLoginCode(401);
		pay.initInfo();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(center.gameInfo);
		assertEquals("登录账号与上次不符，请重新登录", ShadowToast.getTextOfLatestToast());

		// User center callbacks carry JSON. A callback_key of key_logout shows a logout toast,
		// while text that is not JSON shows nothing. That leaves two toasts in all and still no
		// game info.
		pay.mCallback.onCallback(null, "{\"callback_key\":\"key_logout\"}");
		assertEquals("已退出账户 ！", ShadowToast.getTextOfLatestToast());
		pay.mCallback.onCallback(null, "not json");
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(center.gameInfo);
	}

	/**
	 * Asks the exit question as the user center's back key would, clicks the given button of the
	 * alert dialog and idles the looper.
	 */
	private void answerExit(int button) {
		pay.keyback.keybackCall();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		question.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitQuestionFinishesTheGameOnlyWhenConfirmed() {
		// initInfo runs first so the user center has been inited with pay.azOutInter, which
		// finishes the game on a confirmed exit.
		pay.initInfo();
		shadowOf(Looper.getMainLooper()).idle();
		// Declining leaves the game running; only the positive button finishes it.
		answerExit(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		answerExit(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}
}
