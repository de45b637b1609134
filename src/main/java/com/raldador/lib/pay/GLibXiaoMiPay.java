/*
 * Wraps the Xiaomi game-center SDK's offline purchase flow behind GLibPay. The constructor reads
 * the app id, key, fee arrays and orientation from resources, initialises MiCommplatform with them
 * and starts a login straight away. pay posts to the handler. Once loginState is true, it sends an
 * order for the product code at the fee index with a BuyOff listener. Otherwise it stores the
 * caller and fee index, sets payLogin and starts another login, and the login listener then
 * answers for that purchase. loginState is static and shared; the pending-purchase fields belong
 * to each instance.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.raldador.lib.util.CommUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import java.util.UUID;

public class GLibXiaoMiPay implements GLibPay {
	Activity activity;
	static String TAG = "GLibXiaoMiPay";
	/**
	 * Set by pay only while not logged in, and used by the login listener only when payLogin is
	 * true.
	 */
	GLibPayCallback loginPayCallback;
	int loginPayFeeIndex;

	private static String SCREEN = null;
	private static int SCREEN_ORIENTATION = 0;
	private static String[] feeAmounts;
	private static String[] feeNames;
	private static String[] feeIndex;
	static String[] productCode ;

	private static String appId = "";
	private static String appKey = "";
	/**
	 * True only for "portrait"; initMI turns it into a vertical orientation, and every other
	 * setting gives horizontal.
	 */
	private static boolean flag = false;// 判断横竖屏
	private Handler handler;
	
	private static boolean payflag = false;
	
	static boolean loginState = false;// 登录状态
	boolean payLogin = false;
	private MiAccountInfo accountInfo;
	private String session;// 登录后获取的session
	private Context context;

	/**
	 * Does no setup; init, initMI and login run only through the Activity constructor.
	 */
	public GLibXiaoMiPay() {

	}

	public GLibXiaoMiPay(Activity activity) {
		super();
		this.activity = activity;
		handler = new Handler();
		// The order matters: init fills appId, appKey and flag for initMI, and initMI must set up
		// the platform before miLogin uses its instance.
		init();
		
		initMI();// 登录初始化
		login();

	}

	private void init() { 
		
		appId = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_xiaomi_appid"));
		appKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_xiaomi_appkey"));
		feeNames = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"glib_sms_fee_names"));
		
		feeAmounts = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"glib_sms_fee_moneys"));
		
		productCode = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"glib_sms_mi_fee_code"));

		SCREEN = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "glib_game_info_screen_orientation"));
		if (SCREEN.equals("landscape")) {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		} else if (SCREEN.equals("portrait")) {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			flag = true;
		} else if (SCREEN.equals("sensorLandscape")) {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		}

		Log.e(TAG, "appId = " + appId);
	} 

	public void check() {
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

	class BuyOff implements OnPayProcessListener {
		private GLibPayCallback a5PayCallback;
		private int feeIndex;

		public BuyOff(int feeIndex, GLibPayCallback callback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = callback;
		}
  
		@Override
		public void finishPayProcess(int code) {

			// Maps SDK codes to GLibPayCallback results: 0→1, -18004→2, -12 and -102→6, -18006→5,
			// -18005 (bought before)→4, and -18003 or any unknown code→0.
			switch (code) {
			case 0:
				a5PayCallback.onPayResult(GLibPayConstant.PAY_SUCCESS, feeIndex);
				break;
			case -18004:
				a5PayCallback.onPayResult(GLibPayConstant.PAY_CANCEL, feeIndex);
				break;
			case -12:
				a5PayCallback.onPayResult(GLibPayConstant.PAY_NOTLOGIN, feeIndex);
				break;
			case -18006:
				a5PayCallback.onPayResult(GLibPayConstant.PAY_LOADING, feeIndex);
				break;
			case -102:
				a5PayCallback.onPayResult(GLibPayConstant.PAY_NOTLOGIN, feeIndex);
				// The not-logged-in and already-bought cases also show a long toast on the
				// activity after the callback.
				Toast.makeText(activity, "您还没有登陆，请先登陆",
						Toast.LENGTH_LONG).show();
				break;
			case -18005:
				a5PayCallback.onPayResult(GLibPayConstant.PAY_NEEDNOT, feeIndex);
				Toast.makeText(activity, "您已经购买过，无需购买",
						Toast.LENGTH_LONG).show();
				break;
			case -18003:
			default:
				a5PayCallback.onPayResult(GLibPayConstant.PAY_FAIL, feeIndex);
				Log.e("XiaoMi SDK", "返回码为:" + code);
				break;
			}
		}

	}

	public void initMI() { 
		Log.e(TAG, "xiaomi sdk init s");
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(appId);
		appInfo.setAppKey(appKey);
		appInfo.setAppType(MiAppType.offline);
		if (flag) {
			appInfo.setOrientation(ScreenOrientation.vertical);
		} else {
			appInfo.setOrientation(ScreenOrientation.horizontal);
		}

		MiCommplatform.Init(activity, appInfo);
		Log.e(TAG, "xiaomi sdk init e");
	}

	public void login() {
		Log.e(TAG, "miLogin start");
		MiCommplatform.getInstance().miLogin(activity,
				new OnLoginProcessListener() {
					@Override
					public void finishLoginProcess(int code,
							MiAccountInfo accountInfo) {
						// Every branch that ends a waiting purchase clears payLogin before
						// answering, so the stored callback is answered at most once per waiting
						// purchase.
						switch (code) {
						case 0:
							loginState = true;
							// A purchase that waited on this login is reported as PAY_CANCEL even
							// though login succeeded, so the caller has to call pay again to buy.
							if (payLogin) {
								payLogin = false;
								loginPayCallback.onPayResult(GLibPayConstant.PAY_CANCEL,
										loginPayFeeIndex);
							}
							Log.e(TAG, "loin suceess");
							break;
						// Login codes map differently from payment codes: -102 gives PAY_FAIL here
						// but PAY_NOTLOGIN in BuyOff.
						case -102:
							if (payLogin) {
								payLogin = false;
								loginPayCallback.onPayResult(GLibPayConstant.PAY_FAIL,
										loginPayFeeIndex);
							}
							Log.e(TAG, "login fail-102");
							break;
						case -12:
							if (payLogin) {
								payLogin = false;
								loginPayCallback.onPayResult(GLibPayConstant.PAY_NOTLOGIN,
										loginPayFeeIndex);
							}
							Log.e(TAG, "login cancel");

							break;
						// A login is already running, and its listener reports the waiting purchase.
						case -18006:
							Log.e(TAG, "login loading");

							break;
						default:
							if (payLogin) {
								payLogin = false;
								loginPayCallback.onPayResult(GLibPayConstant.PAY_FAIL,
										loginPayFeeIndex);
							}
							Log.e(TAG, "login break");

							break;
						}
					}
				});
		Log.e(TAG, "miLogin end");
	}

	@Override
	public void pay(final int feeIndex, final GLibPayCallback a5PayCallback) {
		Log.e(TAG, "Pay start");
		handler.post(new Runnable() {

			@Override
			public void run() {
				// loginState is static, so a login finished by any instance lets this one pay
				// directly.
				if (loginState) {
					MiBuyInfoOffline miBuyInfo = new MiBuyInfoOffline();
					// A new random order id is generated for each purchase attempt.
					String cpOrderId = UUID.randomUUID().toString();
					miBuyInfo.setCpOrderId(cpOrderId);
					Log.e(TAG, "cpOrderId="+cpOrderId);
					 miBuyInfo.setProductCode(productCode[feeIndex]); 
					 Log.e(TAG, "productCode="+productCode[feeIndex]+";feeIndex = "+feeIndex);
					// Each call buys exactly one unit of the product.
					miBuyInfo.setCount(1);
					MiCommplatform.getInstance().miUniPayOffline(activity,
							miBuyInfo, new BuyOff(feeIndex, a5PayCallback));
				} else {
					// the login listener reports the result of this purchase
					loginPayCallback = a5PayCallback;
					// A second pay arriving before the login finishes overwrites these fields, so
					// only the latest caller gets an answer.
					loginPayFeeIndex = feeIndex;
					payLogin = true;
					login();
				}
				Log.e(TAG, "Pay end");
			}
		});
	}

	/**
	 * 获取运营商
	 */
	public int getOper() {
		return 0;
	}

	@Override
	/**
	 * 获取道具名称
	 */
	public String getName() {
		return null;
	}

	@Override
	/**
	 * 获取道具信息
	 */
	public GLibPayInfo getA5PayInfo(int vFeeIndex) {
		return null;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

}
