package com.raldador.lib.pay;

import com.anzhi.usercenter.sdk.inter.AzOutGameInter;

/** The player's answer to the exit question of anzhiExit(): a confirmed exit leaves the game. */
class AzOutGameListener implements AzOutGameInter {
	final GLibAnZhiPay pay;
	AzOutGameListener(GLibAnZhiPay pay) {
		this.pay = pay;
	}

	public void azOutGameInter(boolean exit) {
		if (exit) {
			pay.activity.finish();
		}
	}
}
