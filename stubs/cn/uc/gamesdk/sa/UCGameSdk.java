/*
 * Stand-in for UC's single-player game SDK (cn.uc.gamesdk.sa), which is not served by any
 * registry. A purchase before init, and every purchase after it, is answered unpaid (an error) at
 * once. Only a test may set a successful answer of some response type.
 */
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class UCGameSdk {
	private static final UCGameSdk INSTANCE = new UCGameSdk();
	private static Integer answerType;
	private final SDKCallbackListener[] callbacks = new SDKCallbackListener[2];
	/** The init parameters, null before init; the last lifecycle event; the last order. */
	public Bundle params;
	public ActivityLifeCycle lifeCycle;
	public Bundle order;

	public static UCGameSdk defaultSdk() {
		return INSTANCE;
	}

	/** For tests only: purchases after init succeed with this response type (null: error). */
	public static void setAnswerType(Integer type) {
		answerType = type;
	}

	public void setCallback(int what, SDKCallbackListener listener) {
		callbacks[what] = listener;
	}

	public void init(Activity activity, Bundle params) {
		this.params = params;
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle event) {
		lifeCycle = event;
	}

	public void pay(Activity activity, Bundle order, SDKCallbackListener listener) {
		this.order = order;
		if (params == null || answerType == null) {
			listener.onErrorResponse(new SDKError(params == null ? "not initialised" : "not paid"));
		} else {
			listener.onSuccessful(0, new Response(answerType));
		}
	}
}
