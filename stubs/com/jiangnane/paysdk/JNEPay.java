/*
 * Stand-in for the JNE pay SDK (com.jiangnane.paysdk), which is not served by any registry. Every
 * purchase is answered unpaid (cancelled) at once. Only a test may set another answer.
 */
package com.jiangnane.paysdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class JNEPay {
	public static final int SUCCESS = 0, FAILED = 1, CANCEL = 2;
	private static int answer = CANCEL;
	/** Whether init ran; the last purchase asked for. */
	public static boolean inited;
	public static final Map<String, Object> order = new HashMap<String, Object>();

	/** For tests only: the answer that purchases get from now on. */
	public static void setAnswer(int value) {
		answer = value;
	}

	public static void init(Activity activity) {
		inited = true;
	}

	public static void pay(Activity activity, int orientation, JNEPayListener listener, String price,
			String name, String desc, String code) {
		order.clear();
		order.put("orientation", orientation);
		order.put("price", price);
		order.put("name", name);
		order.put("desc", desc);
		order.put("code", code);
		if (answer == SUCCESS) {
			listener.paySuccess(order);
		} else if (answer == FAILED) {
			listener.payFailed(order, -1);
		} else {
			listener.payCancel(order);
		}
	}
}
