/*
 * Stand-in for Anzhi's pay SDK (com.anzhi.djpay.sdk), which is not served by any registry. It
 * charges nothing: every purchase is answered unpaid (code 0, failed) to the callback that
 * azinitSDK was handed, at once. Only a test may set another answer code.
 */
package com.anzhi.djpay.sdk;

import android.app.Activity;

import com.anzhi.djpay.sdk.inter.AnzhiDjCallback;
import com.anzhi.djpay.sdk.item.CPDJInfo;

public class AnzhidjPay {
	private static final AnzhidjPay INSTANCE = new AnzhidjPay();
	private static int answerCode = 0;
	private AnzhiDjCallback callback;
	/** The last purchase asked for: name, money, description, order id. */
	public String name, desc, cpOrderId;
	public float money;

	public static AnzhidjPay getInstance() {
		return INSTANCE;
	}

	/** For tests only: the code that purchases are answered with from now on. */
	public static void setAnswerCode(int code) {
		answerCode = code;
	}

	public void azinitSDK(Activity activity, CPDJInfo info, AnzhiDjCallback callback) {
		this.callback = callback;
	}

	public void pay(Activity activity, String name, float money, String desc, String cpOrderId) {
		this.name = name;
		this.money = money;
		this.desc = desc;
		this.cpOrderId = cpOrderId;
		callback.onCallback(0, "{\"code\":" + answerCode + ",\"orderId\":\"" + cpOrderId
				+ "\",\"callbackinfo\":\"" + desc + "\"}");
	}
}
