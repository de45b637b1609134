/*
 * Wraps the JNEPay SDK behind GLibPay. The constructor loads fee names, amounts, codes and the
 * screen-orientation setting from resources, then initialises the SDK with the activity. pay posts
 * to the handler and passes the chosen fee's price, name and code, plus the orientation constant,
 * to JNEPay.pay. A uumengCallback reports cancel, failure and success back to the caller with the
 * fee index. The lifecycle hooks do nothing.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;

import com.raldador.lib.util.CommUtils;
import com.jiangnane.paysdk.JNEPay;
import com.jiangnane.paysdk.JNEPayListener;

import java.util.Map;

public class GLibUumengPay implements GLibPay {
	
	public static String SCREEN = null ;
	/**
	 * Stays at 0 unless the orientation string matches one of the four handled values, and pay
	 * passes it to the SDK on every call.
	 */
	public static int SCREEN_ORIENTATION = 0;
	private static boolean isLand = false;
	private static String[] feeCodes = null;
	static String[] feeNames = null;
	static String[] feeMoneys = null;
	public static String m_price = "";
	public static String mhtOrderName ="";
	static String CPhao = "";
	Activity activity;
	private Handler handler;
	
	/**
	 * 初始化
	 */
	public GLibUumengPay(Activity  vActivity) {
		
		Log.e("uumeng","start");
		 activity = vActivity;
		 
		 handler = new Handler();
		 
		// init runs before JNEPay.init, so the fee arrays and orientation are ready before any
		// purchase can be posted.
		init();
		Log.e("uumeng","init");
		JNEPay.init(activity);
	}
	
	private void init()
	{
		
		SCREEN = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_screen_orientation") );
		feeNames=activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_names")); 
		feeMoneys = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_moneys")); 
		feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_uumeng_codes"));
		// Example: "landscape" gives SCREEN_ORIENTATION_LANDSCAPE and "portrait" gives
		// SCREEN_ORIENTATION_PORTRAIT; an unmatched string keeps the previous static value, which
		// is 0 on first load.
		if (SCREEN.equals("landscape")) {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			isLand = true;
		}else if (SCREEN.equals("portrait")) {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			isLand = false;
		}else if (SCREEN.equals("sensorLandscape")) {
			isLand = true;
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		}else if (SCREEN.equals("sensor_portrait")) {
			isLand = true;
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
		}
	}
	
	public void check()
	{
	}
	
	public void onPause() {
		
	}
	public void onResume() {
		
	}
	public void onStart() {
	}
	public void onStop() {

	}
	public void onDestroy() {

	}
	public void onCreate() {
		
	}	
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
	
	/**
	 * Forwards each SDK answer once, with the fee index; the order map and failure code supplied
	 * by the SDK are not passed on.
	 */
	class uumengCallback implements JNEPayListener{
		private GLibPayCallback a5PayCallback;
		private int feeIndex;
		
		public uumengCallback(int feeIndex, GLibPayCallback callback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = callback;
		}
		
		
		@Override
		public void payCancel(Map order) {
			a5PayCallback.onPayResult(GLibPayConstant.PAY_CANCEL, feeIndex);
		}

		@Override
		public void payFailed(Map order, int code) {
			a5PayCallback.onPayResult(GLibPayConstant.PAY_FAIL, feeIndex);
			
		}

		@Override
		public void paySuccess(Map order) {
			a5PayCallback.onPayResult(GLibPayConstant.PAY_SUCCESS, feeIndex);
			
		}
		
	}
	
	
	@Override
	/**
	 * 支付
	 */
	public void pay(final int vFeeIndex, final GLibPayCallback vPayCallback) 
	{
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				Log.e("uumeng","pay");
				
				// These static fields are overwritten on every call, so they hold only the latest
				// purchase's values.
				m_price = feeMoneys[vFeeIndex];
				mhtOrderName = feeNames[vFeeIndex];
				CPhao = feeCodes[vFeeIndex];
				// The description argument is the same fixed literal for every product.
				JNEPay.pay(activity, SCREEN_ORIENTATION, new uumengCallback(vFeeIndex, vPayCallback), m_price,
						mhtOrderName, "订单描述", CPhao);
			}
		});
	}
	
	/**
	 * 获取运营商
	 */
	public int getOper()
	{
		return 0;
	}

	@Override
	/**
	 * 获取道具名称
	 */
	public String getName() 
	{
		return null;
	}

	@Override
	/**
	 * 获取道具信息
	 */
	public GLibPayInfo getA5PayInfo(int vFeeIndex) 
	{
		return null;
	}
	
}
