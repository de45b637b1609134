/*
 * Stand-in for Xiaomi's game center SDK (com.xiaomi.gamecenter.sdk), which is not served by any
 * registry. Login answers its listener at once with a failed login (-102, no account here) and
 * every purchase is answered unpaid (-18003, failed), unless a test sets other codes.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

public class MiCommplatform {
	private static MiCommplatform instance;
	private static int loginCode = -102, payCode = -18003;
	public final MiAppInfo appInfo;
	/** Logins asked for so far; the last purchase asked for. */
	public int logins;
	public MiBuyInfoOffline buyInfo;

	private MiCommplatform(MiAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public static void Init(Activity activity, MiAppInfo appInfo) {
		instance = new MiCommplatform(appInfo);
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	/** For tests only: the codes that logins and purchases are answered with from now on. */
	public static void setAnswers(int login, int pay) {
		loginCode = login;
		payCode = pay;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		logins++;
		listener.finishLoginProcess(loginCode, loginCode == 0 ? new MiAccountInfo("player") : null);
	}

	public void miUniPayOffline(Activity activity, MiBuyInfoOffline buyInfo,
			OnPayProcessListener listener) {
		this.buyInfo = buyInfo;
		listener.finishPayProcess(payCode);
	}
}
