/*
 * Stand-in for OPPO's game center SDK (com.nearme.game.sdk), which is not served by any registry.
 * Every purchase is answered unpaid (failure, code 1001) at once. Only a test may set another
 * answer: a result code, SUCCESS, or CARRIER_PAY for a hand-over to carrier billing.
 */
package com.nearme.game.sdk;

import android.app.Activity;

import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {
	public static final int SUCCESS = 0, CARRIER_PAY = -1;
	private static GameCenterSDK instance;
	private static int answerCode = 1001;
	public final GameCenterSettings settings;
	/** Whether the game is in front, as onPause and onResume told. */
	public boolean resumed;
	/** The last purchase asked for. */
	public PayInfo payInfo;

	private GameCenterSDK(GameCenterSettings settings) {
		this.settings = settings;
	}

	public static void init(GameCenterSettings settings, Activity activity) {
		instance = new GameCenterSDK(settings);
	}

	public static GameCenterSDK getInstance() {
		return instance;
	}

	/** For tests only: the answer that purchases get from now on. */
	public static void setAnswerCode(int code) {
		answerCode = code;
	}

	public void onPause() {
		resumed = false;
	}

	public void onResume(Activity activity) {
		resumed = true;
	}

	public void doSinglePay(Activity activity, PayInfo info, SinglePayCallback callback) {
		payInfo = info;
		if (answerCode == SUCCESS) {
			callback.onSuccess("{\"order\":\"" + info.order + "\"}");
		} else if (answerCode == CARRIER_PAY) {
			callback.onCallCarrierPay(info);
		} else {
			callback.onFailure("pay failed", answerCode);
		}
	}
}
