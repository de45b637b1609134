/*
 * Connects the GLibPay interface to the Anzhi payment and user-center SDKs. The Activity
 * constructor reads the fee tables and Anzhi settings from resources into static fields, creates a
 * Handler and initializes the payment SDK. initInfo sets up the user center separately and must
 * run before anzhiExit or getUserCenter. pay posts each purchase to the Handler, re-initializes
 * the SDK with a per-purchase callback and maps the JSON result code to a GLibPayConstant status.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;

import com.anzhi.djpay.sdk.AnzhidjPay;
import com.anzhi.djpay.sdk.inter.AnzhiDjCallback;
import com.anzhi.djpay.sdk.item.CPDJInfo;
import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.AzOutGameInter;
import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.anzhi.usercenter.sdk.item.UserGameInfo;
import com.raldador.lib.util.CommUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/** anzhi
 * 
 * input 
 * 		appKey
 * 		appSecret
 * 		channel
 * 
 * result
 * 		AnzhiUserCenter userCenter
 * 		feeNames[]
 * 		feeAmounts[]
 * 		feeDiscribes[]
 */
public class GLibAnZhiPay implements GLibPay {
	private static final String TAG="GLibAnZhiPay";
	private static String appKey = "";
	private static String appSecret = "";
	private static String channel = "";
	private static String gameName = "";
	private static String SCREEN = "" ;
	private Handler handler;
	private static int SCREEN_ORIENTATION = 0;
	private static int activityOrientation = 0;
	
	AnzhiUserCenter userCenter;
	Activity activity;
	private Context context;
	/**
	 * feeNames, feeAmounts and feeDiscribes are parallel arrays indexed by feeIndex, filled from
	 * glib_sms_fee_names, glib_sms_fee_moneys and glib_sms_fee_tips.
	 */
	static String[] feeNames;
	static String[] feeAmounts;
	private static String[] feeDiscribes;
	AnzhidjPay anzhiPay;
	String loginName;
	final CPDJInfo cpdjInfo = new CPDJInfo();
	/**
	 * Each listener holds this instance; keyback and mCallback are registered on the user center
	 * in initInfo.
	 */
	AzOutGameInter azOutInter = new AzOutGameListener(this);
	InitSDKCallback initsdk = new InitSdkCallback(this);
	KeybackCall keyback = new KeybackListener(this);
	AnzhiCallback mCallback = new UserCenterCallback(this);
	

	
	/**
	 * Leaves activity, handler and anzhiPay unset, so pay and the init methods need the Activity
	 * constructor.
	 */
	public GLibAnZhiPay(){

	}
	public GLibAnZhiPay(Activity activity) {
		this.activity = activity;
		// new Handler() binds to the constructing thread's Looper, so this constructor must run on
		// a thread that has one, and pay's work later runs on that thread.
		handler = new Handler();
		init();
		initPayInfo();
	}
	/**
	 * The order id is the fee index followed by a 15-digit yyMMddHHmmssSSS timestamp; fee index 3
	 * gives "3" plus those 15 digits.
	 */
	final String getCpOrder(int feeIndex){

		Date date = new Date();
		SimpleDateFormat sf = new SimpleDateFormat("yyMMddHHmmssSSS");
		String time = sf.format(date);
		return String.valueOf(feeIndex)+time;
	}
	private void init(){
		Log.e(TAG,"init()");
		feeNames = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_names"));
		feeAmounts = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_moneys"));
		feeDiscribes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_tips"));
		appKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_anzhi_appkey"));
		appSecret = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_anzhi_appsecret"));
		channel = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_anzhi_channel"));
		gameName = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_name"));
		SCREEN = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_screen_orientation"));
		// landscape and sensorLandscape leave the static activityOrientation as it was, 0 unless
		// an earlier call changed it; portrait sets 1, and any other value sets 4 with a sensor
		// orientation.
		if(SCREEN.equals("landscape")){
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}else if(SCREEN.equals("portrait")){
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			activityOrientation = 1;
		}else if(SCREEN.equals("sensorLandscape")){
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		}else{
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
			activityOrientation = 4;
		}
		Log.e(TAG, appKey+"");
		Log.e(TAG, channel+"");
		Log.e(TAG, gameName+"");
	}
	
	final void submit(int state){
		// Only state 1 reports anything: a UserGameInfo carrying the game name with empty profile
		// fields. State 2 and other values do nothing.
		switch(state){
		case 1:
			UserGameInfo usergameinfo = new UserGameInfo();//声明上报类
			usergameinfo.setAppName(gameName); //游戏中文名称
			usergameinfo.setGameArea(""); //游戏所属分区
			usergameinfo.setGameLevel(""); //用户游戏等级 
			usergameinfo.setMemo(""); //备注（可空）
			usergameinfo.setNickName(""); //用户昵称
			usergameinfo.setUid(""); //用户id
			usergameinfo.setUserRole(""); //用户角色
			AnzhiUserCenter.getInstance().submitGameInfo(activity,usergameinfo);//上报用户资料
			break;
		case 2:
			break;
		}
	}
	/**
	 * 退出
	 */
	public void anzhiExit(){
		// userCenter is assigned only in initInfo, so initInfo must have run first.
		userCenter.azoutGame();
		userCenter.setIsOutGame(true);
	}

	public void check() {

	}
	public GLibPayInfo getA5PayInfo(int feeIndex) {
		return null;
	}
	public Activity getActivity() {
		return activity;
	}

	public String getName() {
		return null;
	}
	public int getOper() {
		return 0;
	}
	public AnzhiUserCenter getUserCenter() {
		return userCenter;
	}
	
	public void initInfo(){
		Log.e(TAG,"initInfo start");
		CPInfo cpInfo = new CPInfo(); // 声明CPInfo
		cpInfo.setAppKey(appKey); // 设置CP应用的appkey
		cpInfo.setSecret(appSecret); // 设置CP应用的appsecret
		cpInfo.setChannel(channel); // 设置渠道号
		cpInfo.setGameName(gameName); // 设置CP应用的游戏名称
		cpInfo.setGameType(1); // 设置CP应用的游戏类型
		cpInfo.setRank(false); // 是否需要提交排行榜数据
		cpInfo.setBindAccount(false); // 设置是否开启绑定账户列表模式。true：开启 false：关闭
		userCenter = AnzhiUserCenter.getInstance();  //获取安智用户中心实例
		Log.e("1","anzhinitSDK");
		// 在UI线程中初始化用户中心
		InitRunnable in = new InitRunnable(this, cpInfo);    
		// runOnUiThread runs the InitRunnable at once when already on the UI thread and otherwise
		// queues it, so the setters below may run before it does.
		activity.runOnUiThread(in);
		Log.e("1","anzhinitSDK end");
		userCenter.setKeybackCall(keyback); // 设置返回键回调
		userCenter.setCallback(mCallback);// 设置用户中心回调
		userCenter.setActivityOrientation(activityOrientation); //横屏 0.竖屏1
		Log.e("1","initInfo end");
	}
	public void initPayInfo(){
		Log.e(TAG,"initPayInfo start");
		cpdjInfo.setAppKey(appKey);
		cpdjInfo.setSecret(appSecret);
		cpdjInfo.setChannel(channel);
		anzhiPay = AnzhidjPay.getInstance();
		// This first azinitSDK uses a callback with no GLibPayCallback; pay re-initializes with
		// one per purchase.
		anzhiPay.azinitSDK(activity, cpdjInfo, new AnzhiPayCallback());
		Log.e(TAG,"initPayInfo end");
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
	public void onCreate() {
	}
	public void onDestroy() {
	}
	public void onPause() {
	}
	public void onResume() {
	}
	public void onStart() {
	}
	public void onStop() {
	}

	public void pay(final int feeIndex, final GLibPayCallback a5PayCallback) {
			handler.post(new Runnable() {
				public void run(){
				
					Log.e(TAG,"feeIndex="+feeIndex);
					if(cpdjInfo == null){
						Log.e("TAG","cpdjInfo == null");
					}
					if(a5PayCallback == null){
						Log.e("TAG","a5PayCallback == null");
					}
					// Re-initializing here gives the SDK a callback that carries this purchase's
					// fee index and GLibPayCallback.
					anzhiPay.azinitSDK(activity, cpdjInfo, new AnzhiPayCallback(feeIndex, a5PayCallback));
					// Amounts are stored in hundredths, so "600" becomes 6.0. The fee name serves
					// as both product name and description. A feeIndex outside the arrays, or a
					// non-numeric amount, throws inside the posted Runnable.
					anzhiPay
							.pay(activity, feeNames[feeIndex],
									Float.parseFloat(feeAmounts[feeIndex]) / 100,
									feeNames[feeIndex], getCpOrder(feeIndex));

				}
			});
		
	}
	/**
	 * Results are forwarded to a5PayCallback, which only the two-argument constructor sets.
	 */
	class AnzhiPayCallback implements AnzhiDjCallback {// 定义支付回调接口的实现类
		private int feeIndex = 0;
		private GLibPayCallback a5PayCallback = null;
		public AnzhiPayCallback(){}
		public AnzhiPayCallback(int feeIndex, GLibPayCallback a5PayCallback){
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}

		public void onCallback(int type, String result) {

			// type为回调的类型，0为支付结束回调；result为JSON格式数据。
			switch (type) {
			// Only type 0, the end of a payment, is handled. optInt yields 0 when "code" is
			// missing, so that case reports PAY_FAIL, and codes other than 0 to 3 report nothing.
			case 0:
				Log.e(TAG, result);
				try {
					JSONObject jObj = new JSONObject(result);
					int code = jObj.optInt("code");
					switch(code){
					case 0:
						a5PayCallback.onPayResult(GLibPayConstant.PAY_FAIL, feeIndex);
						Log.e("anzhiPay", "支付失败");
						break;
					case 1:
						a5PayCallback.onPayResult(GLibPayConstant.PAY_SUCCESS, feeIndex);
						Log.e("anzhiPay", "支付成功");
						break;
					case 2:
						a5PayCallback.onPayResult(GLibPayConstant.PAY_LOADING, feeIndex);
						Log.e("anzhiPay", "支付中");
						break;
					case 3:
						a5PayCallback.onPayResult(GLibPayConstant.PAY_CANCEL, feeIndex);
						Log.e("anzhiPay", "支付取消");
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
