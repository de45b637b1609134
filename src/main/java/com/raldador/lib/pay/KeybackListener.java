package com.raldador.lib.pay;

import com.anzhi.usercenter.sdk.inter.KeybackCall;

/** The back key in the user center asks the exit question. */
class KeybackListener implements KeybackCall {
	final GLibAnZhiPay pay;
	KeybackListener(GLibAnZhiPay pay) {
		this.pay = pay;
	}

	public void keybackCall() {
		pay.anzhiExit();
	}
}
