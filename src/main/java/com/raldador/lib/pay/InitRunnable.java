package com.raldador.lib.pay;

import com.anzhi.usercenter.sdk.item.CPInfo;

/** Starts the user center's init with the game's CPInfo; initInfo runs it on the UI thread. */
class InitRunnable implements Runnable {
	final GLibAnZhiPay pay;
	final CPInfo cpInfo;
	InitRunnable(GLibAnZhiPay pay, CPInfo cpInfo) {
		this.pay = pay;
		this.cpInfo = cpInfo;
	}

	public void run() {
		pay.userCenter.azinitSDK(pay.activity, cpInfo, pay.initsdk, pay.azOutInter);
	}
}
