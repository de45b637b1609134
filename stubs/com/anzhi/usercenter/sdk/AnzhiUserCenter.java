/*
 * Stand-in for Anzhi's user center SDK (com.anzhi.usercenter.sdk), which is not served by any
 * registry. Init answers later on the main thread, as the service does; login answers the callback
 * that setCallback set with key_login and a failed code (no account here) unless a test sets
 * another; the exit question is a plain dialog whose answer goes to the AzOutGameInter of init.
 */
package com.anzhi.usercenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.AzOutGameInter;
import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.anzhi.usercenter.sdk.item.UserGameInfo;

public class AnzhiUserCenter {
	private static final AnzhiUserCenter INSTANCE = new AnzhiUserCenter();
	private static int loginCode = 401;
	private Activity activity;
	private CPInfo cpInfo;
	private AzOutGameInter outGame;
	private AnzhiCallback callback;
	private KeybackCall keyback;
	private int orientation;
	private boolean outGameSet;
	/** The game info last submitted. */
	public UserGameInfo gameInfo;

	public static AnzhiUserCenter getInstance() {
		return INSTANCE;
	}

	/** For tests only: the code that logins are answered with from now on (200: logged in). */
	public static void setLoginCode(int code) {
		loginCode = code;
	}

	public void azinitSDK(Activity activity, CPInfo cpInfo, final InitSDKCallback initCallback,
			AzOutGameInter outGame) {
		this.activity = activity;
		this.cpInfo = cpInfo;
		this.outGame = outGame;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				initCallback.initSdkCallback();
			}
		});
	}

	public void login(Activity activity) {
		callback.onCallback(cpInfo, "{\"callback_key\":\"key_login\",\"code\":" + loginCode
				+ ",\"code_desc\":\"login " + loginCode + "\",\"login_name\":\"\",\"uid\":\"\"}");
	}

	public void submitGameInfo(Activity activity, UserGameInfo info) {
		gameInfo = info;
	}

	public void azoutGame() {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				outGame.azOutGameInter(which == DialogInterface.BUTTON_POSITIVE);
			}
		};
		new AlertDialog.Builder(activity).setMessage(cpInfo.getGameName())
				.setPositiveButton(android.R.string.ok, answer)
				.setNegativeButton(android.R.string.cancel, answer).show();
	}

	public void setIsOutGame(boolean outGameSet) {
		this.outGameSet = outGameSet;
	}

	public void setKeybackCall(KeybackCall keyback) {
		this.keyback = keyback;
	}

	public void setCallback(AnzhiCallback callback) {
		this.callback = callback;
	}

	public void setActivityOrientation(int orientation) {
		this.orientation = orientation;
	}
}
