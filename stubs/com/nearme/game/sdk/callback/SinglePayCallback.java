/* Stand-in for OPPO's game center SDK: a purchase's answer. */
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback {
	void onSuccess(String resultInfo);

	void onFailure(String resultInfo, int resultCode);

	/** The game center hands the purchase back to the game for carrier billing. */
	void onCallCarrierPay(PayInfo payInfo);
}
