package com.raldador.lib.pay;

import com.anzhi.usercenter.sdk.inter.InitSDKCallback;

/** Once the user center's init is done, logs the player in; the answer reaches UserCenterCallback. */
class InitSdkCallback implements InitSDKCallback {
	final GLibAnZhiPay pay;
	InitSdkCallback(GLibAnZhiPay pay) {
		this.pay = pay;
	}

	public void initSdkCallback() {
		pay.userCenter.login(pay.activity);
	}
}
