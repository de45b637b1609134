/*
 * Wraps the UC game SDK behind the GLibPay interface. The constructor reads fee names, amounts,
 * the game name, app id and key, and a pay-type flag from string resources, then reads the
 * subscriber identity to pick which fee-code array to load. The host must call onCreate
 * afterwards, because that method forwards the create event and only then calls initSDK with the
 * stored id and key; the other lifecycle methods forward their events to the same SDK singleton.
 * pay posts its work to the handler, and each result returns through a per-call UcCallback that
 * carries the fee index.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;

import java.lang.reflect.Method;
import java.util.UUID;

public class GLibUcPay implements GLibPay {
	
	/**
	 * Static, so every instance and every SDK call uses the activity given to the most recently
	 * constructed instance.
	 */
	public static Activity activity;
	static String gameName =null ;
	/**
	 * Filled only by imisi; pay reads feeCodes, feeNames and feeMoneys at the same index, so the
	 * resource arrays must line up entry for entry.
	 */
	static String[] feeCodes = null;
	static String[] feeNames = null;
	static String[] feeMoneys = null;
	
	private static String appId = null ;
	private static String appKey = null ;
	
	private Handler handler;
	/**
	 * Read from resources; the value "1" picks one of two code arrays for payType 0 in imisi, and
	 * in pay it only changes the log line.
	 */
	private static String UC_paytypes = null;
	
	/**
	 * Defaults to PAYTYPE_CM (0), so when the subscriber identity is empty or matches no prefix,
	 * imisi still loads the payType 0 fee codes.
	 */
	private int payType = 0;
	private final int PAYTYPE_CM = 0 ;
	private final int PAYTYPE_CU = 1 ;
	private final int PAYTYPE_CT = 2 ;
	
	/**
	 * 初始化
	 */
	public GLibUcPay(Activity  vActivity) {
		
		 activity = vActivity;
		 
		 // A Handler built here is bound to the constructing thread's looper, so the Runnables
		 // posted by pay run on that thread.
		 handler = new Handler();
		 
		// init must run before imisi, because imisi reads UC_paytypes in its payType 0 branch.
		init();
		imisi();
	}
	
	private void init()
	{
		feeNames=activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_names")); 
		feeMoneys = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_moneys")); 
		gameName =activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_game_info_name"));
		
		appId = activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_sms_mmw_app_id"));
		appKey = activity.getString(CommUtils.getResString(activity.getPackageName(),"glib_sms_mmw_app_key"));
		//uc合作或短代支付
		UC_paytypes = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_uc_pay_types"));
	}
	
    /**
     * SDK	初始化
     */
	private void initSDK() {
		// Both global callbacks set here are empty; results for individual purchases come only
		// through the UcCallback passed to pay.
		UCGameSdk.defaultSdk().setCallback(1,
				new SDKCallbackListener() {
					@Override
					public void onErrorResponse(SDKError error) {
					}
					public void onSuccessful(int what, final Response response) {
					}
				});
		
		UCGameSdk.defaultSdk().setCallback(0,
				new SDKCallbackListener() {
					@Override
					public void onErrorResponse(SDKError error) {
					}
					public void onSuccessful(int what, Response response) {
					}
				}
		);
		
		Bundle sdkParams = new Bundle();
		sdkParams.putString("app_id", appId);            // 研发商提供的appId
        sdkParams.putString("app_key", appKey);         // 研发商提供的appKey
      
        try {            
        	// A failed init is only logged, and later pay calls still reach the SDK; if one of
        	// them throws, pay reports PAY_FAIL.
        	UCGameSdk.defaultSdk().init(activity, sdkParams);   // 初始化接口调用
        } catch (Exception e) {
        	Log.e("GLib：payInitData","UCGameSdk.defaultSdk().init  uc初始化失败");
        }
	}
	
	public void check()
	{
	}
	
	public void onPause() {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_PAUSE);
	}
	public void onResume() {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_RESUME);
	}
	public void onStart() {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_START);
	}
	public void onStop() {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_STOP);
	}
	public void onDestroy() {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_DESTROY);
	}
	public void onCreate() {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_CREATE);
		
		// Runs after the create event is forwarded, so the SDK is initialised only when the host
		// calls onCreate.
		initSDK();
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
   /**
    * Binds one purchase's fee index and caller callback, so the SDK's answer can be reported for
    * the right item.
    */
   class UcCallback implements SDKCallbackListener {
		
		private int feeIndex;
		private GLibPayCallback a5PayCallback = null;
		
		public UcCallback( int vFeeIndex , GLibPayCallback vPayCallback ){
			
			feeIndex = vFeeIndex;
			a5PayCallback = vPayCallback;
		}
		
	    @Override
	    public void onErrorResponse(SDKError sdkError) {
	    	// 支付失败回调
	    	a5PayCallback.onPayResult(GLibPayConstant.PAY_FAIL, feeIndex);
	    }
	    
	    @Override
		public void onSuccessful(int what, final Response response) {
	    	// Only a response of type 101 is reported; a successful response of any other type
	    	// triggers no callback to the caller.
	    	if ( response.getType() == 101) {
	    		// 支付成功
	    		a5PayCallback.onPayResult(GLibPayConstant.PAY_SUCCESS, feeIndex);
	        	// Set after the caller's callback returns, so an exception thrown inside that
	        	// callback skips this step.
	        	response.setMessage("00");
	    	}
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
				Bundle orderInfo=new Bundle();
				// A fresh random UUID each call means a retried purchase is sent as a new order.
				orderInfo.putString("order_id", UUID.randomUUID().toString());	// 游戏方订单号，不能为空
				// An out-of-range vFeeIndex throws here, before the try block, so the caller
				// receives no callback for it.
				orderInfo.putString("pay_code", feeCodes[vFeeIndex]);
				orderInfo.putString("product_name", feeNames[vFeeIndex]);
				orderInfo.putString("amount", feeMoneys[vFeeIndex]);
				
				if ("1".equals(UC_paytypes)) {
					Log.e("GLib：payway","短代");
				}else {
					Log.e("GLib：payway","定额");

				}
				
				try {
					UCGameSdk.defaultSdk().pay(activity, orderInfo, new UcCallback(vFeeIndex, vPayCallback));	//支付接口调用
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception from the SDK pay call becomes PAY_FAIL for the same fee index,
					// so the caller still gets exactly one answer.
					vPayCallback.onPayResult(GLibPayConstant.PAY_FAIL, vFeeIndex);
				}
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
	public String getName() 
	{
		return "UC";
	}

	@Override
	/**
	 * 获取道具信息
	 */
	public GLibPayInfo getA5PayInfo(int vFeeIndex) 
	{
		return null;
	}
	
	/**
	 * Chooses the fee-code array from the device's subscriber identity. It reads the identity,
	 * matches its leading digits against three prefix groups to set payType, and then loads the
	 * resource array for that payType.
	 */
	public void imisi()
	{
		Log.e("GLib：imisi","start");
		
		String imsi = "";
		try {
			// The method name is built from a literal at run time and called by reflection on the
			// TelephonyManager; any failure, including a denied permission, is only printed and
			// leaves imsi empty.
			String m="gxtSubscribxrId".replace("x", "e");
			TelephonyManager telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
			Class<?> class1 = Class.forName("android.telephony.TelephonyManager");
			Method method = class1.getMethod(m);
			imsi =(String) method.invoke(telephonyManager);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (StringUtil.isEmptyStr(imsi)) {
			//获取失败
		}else {
			// Example: an identity starting 46002 sets payType 0, one starting 46006 sets 1, and
			// one starting 46011 sets 2; any other prefix leaves payType at 0.
			if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007") || imsi.startsWith("46020")) {
				payType = PAYTYPE_CM;
			}
			else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
				payType = PAYTYPE_CU;
			}
			else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
				payType = PAYTYPE_CT;
			}
		}
		//短代计费点
		if (payType == PAYTYPE_CM) {
			// Only payType 0 consults the pay-type flag; payTypes 1 and 2 each have a single code
			// array.
			if (UC_paytypes.equals("1")) {
				feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_cm_fee_indexs")); 
				Log.e("GLib：feeCodes", "glib_sms_cm_fee_indexs");
			}else {
				feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_mmw_codes"));
				Log.e("GLib：feeCodes", "glib_sms_mmw_codes");
			}

		}
		else if (payType == PAYTYPE_CU) {
			feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_cu_codes")); 

		}
		else if (payType == PAYTYPE_CT) {
			feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_ct_codes"));
		}
		Log.e("GLib：imisi","end");

	}
	
}
