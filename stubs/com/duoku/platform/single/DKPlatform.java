/*
 * Stand-in for Baidu's single-player game SDK (com.duoku.platform.single), which is not served by
 * any registry. Init answers its callback at once; every purchase is answered unpaid (status 3015,
 * failed) at once. Only a test may set another answer.
 */
package com.duoku.platform.single;

import android.app.Activity;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMGBData;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.DKCMMdoData;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
	private static final DKPlatform INSTANCE = new DKPlatform();
	private static String payAnswer = "{\"function_status_code\":3015}";
	/** Calls of init and of bdgameInit so far. */
	public int inits, adInits;
	/** Whether the game's statistics are running and its floating window is shown. */
	public boolean statistic, suspension;
	/** What init and the last purchase were handed. */
	public DKCMMMData mmData;
	public DKCMGBData gbData;
	public GamePropsInfo props;

	public static DKPlatform getInstance() {
		return INSTANCE;
	}

	/** For tests only: the answer that purchases get from now on. */
	public static void setPayAnswer(String answer) {
		payAnswer = answer;
	}

	public void init(Activity activity, boolean isLand, DKPlatformSettings.SdkMode mode,
			DKCMMMData mmData, DKCMGBData gbData, IDKSDKCallBack callback) {
		inits++;
		this.mmData = mmData;
		this.gbData = gbData;
		statistic = true;
		suspension = true;
		callback.onResponse("{\"function_code\":0}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		adInits++;
		callback.onResponse("{\"function_code\":0}");
	}

	public void pauseBaiduMobileStatistic(Activity activity) {
		statistic = false;
	}

	public void resumeBaiduMobileStatistic(Activity activity) {
		statistic = true;
	}

	public void stopSuspenstionService(Activity activity) {
		suspension = false;
	}

	public void invokePayCenterActivity(Activity activity, GamePropsInfo props, DKCMMdoData mdoData,
			DKCMMMData mmData, DKCMGBData gbData, Object other, IDKSDKCallBack callback) {
		this.props = props;
		this.mmData = mmData;
		this.gbData = gbData;
		callback.onResponse(payAnswer);
	}
}
