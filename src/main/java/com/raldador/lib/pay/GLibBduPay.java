/*
 * Puts the Baidu DKPlatform single-player payment SDK behind the GLibPay interface. The first
 * instance reads game, fee and carrier settings from string and array resources into static
 * fields, then initialises the SDK in pay mode, and ads start once the SDK answers. Later
 * instances keep those static values and only call initAds. pay posts to the handler, turns the
 * fee amount into a price string, builds the item and the carrier billing data, and opens the SDK
 * pay center. BAIDUCallback then maps the SDK's JSON status code to a GLibPayConstant result for
 * that fee index. The pause, resume and destroy hooks forward to the SDK.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMGBData;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.DKCMMdoData;
import com.duoku.platform.single.item.GamePropsInfo;
import com.raldador.lib.util.CommUtils;
import com.raldador.lib.util.StringUtil;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class GLibBduPay implements GLibPay {
    /**
     * Supplies resources, the package name and the SDK context; setActivity can replace it after
     * construction.
     */
    Activity activity;
    static String mmw_appId = null;
    static String mmw_appKey = null;
    private static String gameName = null;
    private static String cpName = null;
    private static String cpNum = null;
    static String bdu_Paytypes = null;
    /**
     * The fee arrays are parallel and are indexed by the same feeIndex that pay receives; init
     * fills them once, and because they are static every later instance shares them.
     */
    static String[] feeCodes = null;
    static String[] feeCodes_mm = null;
    static String[] feeCodes_cm = null;
    static String[] feeNames = null;
    static String[] feeMoneys = null;
    static String[] feeCodes_mdo = null;
    static String mDest_mdo = null;
    static String[] mPropsid_mdo = null;
    static String mChannelNum;
    /**
     * Holds the price string from the most recent pay call; it is overwritten on each call.
     */
    static String money = null;
    /**
     * Starts as PAYTYPE_CM (0), and only imisi changes it; pay builds carrier billing data only
     * while it equals PAYTYPE_CM.
     */
    int payType = 0;
    private final int PAYTYPE_CM = 0;
    private final int PAYTYPE_CU = 1;
    private final int PAYTYPE_CT = 2;
    public static String SCREEN = null;
    public static int SCREEN_ORIENTATION = 0;
    /**
     * Static guard, so resource loading and SDK init run once per process and not once per
     * instance.
     */
    private static boolean baidu_init = false;
    /**
     * pay sets it for fee indexes 4 and 9 when the pay type resource is "1", and clears it to null
     * for other indexes on that path.
     */
    DKCMMdoData mdoData = null;
    /**
     * Passed to DKPlatform.init; set by init from the screen orientation resource.
     */
    private static boolean isLand = false;
    /**
     * Created on the constructing thread; pay posts its work through it.
     */
    private Handler handler;

    /**
     * Leaves activity and handler null and does no SDK setup.
     */
    public GLibBduPay() {
    }

    public GLibBduPay(Activity activity) {
        Log.i("GLib", "BDU Pay SDK created");
        this.activity = activity;
        this.handler = new Handler();
        // init must run before initBaiduSDK, because initBaiduSDK reads bdu_Paytypes and the game
        // and MM values that init loads.
        if (!baidu_init) {
            this.init();
            this.initBaiduSDK();
            baidu_init = true;
        } else {
            this.initAds();
        }
    }

    private void init() {
        try {
            // The result is discarded; this call only logs when the package can't be found.
            activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("GLib", "BDU CHANNELID failed");
            e.printStackTrace();
        }

        SCREEN = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_screen_orientation"));
        Log.e("GLib", "BDU_screen_orientation " + SCREEN);
        // Any value other than these three leaves SCREEN_ORIENTATION and isLand unchanged, which
        // is initially 0 and false.
        if (SCREEN.equals("landscape")) {
            SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            isLand = true;
        } else if (SCREEN.equals("portrait")) {
            SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            isLand = false;
        } else if (SCREEN.equals("sensorLandscape")) {
            isLand = true;
            SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        Log.e("GLib", "isLand " + isLand);
        feeNames = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_names"));
        feeMoneys = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_moneys"));
        feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_baidu_codes"));
        feeCodes_mm = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_baidu_mmw_codes"));
        feeCodes_cm = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_cm_fee_indexs"));
        // Reads the same array as feeCodes, so both hold the same codes per index.
        feeCodes_mdo = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_baidu_codes"));
        mPropsid_mdo = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_mdo_id_indexs"));
        mDest_mdo = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sms_mdo_mdest"));
        mChannelNum = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sms_baidu_mdo_mchannelnum"));
        mmw_appId = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sms_baidu_mmw_app_id"));
        mmw_appKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_sms_baidu_mmw_app_key"));
        gameName = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_name"));
        cpName = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_company_name"));
        cpNum = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_service_call_number"));
        // This resource is optional: without it bdu_Paytypes is empty, which builds both GB and MM data.
        try {
            bdu_Paytypes = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_baidu_pay_types"));
        } catch (Exception e) {
            bdu_Paytypes = "";
        }
    }

    final void initAds() {
        DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack() {

            @Override
            public void onResponse(String resultData) {
            }
        });
    }

    /**
     * Chooses which carrier data goes to the SDK: "1" gives only GB data, "2" gives only MM data,
     * and any other value, including an empty string, gives both. The one not built is passed as
     * null.
     */
    private void initBaiduSDK() {
        DKCMMMData mdata = null;
        DKCMGBData gdata = null;
        Log.e("GLib", "baidu_Paytypes ：start" + bdu_Paytypes);
        if (bdu_Paytypes.equals("1")) {

            gdata = new DKCMGBData(gameName, cpName, cpNum);
            Log.e("GLib", "1:  " + bdu_Paytypes + gdata);
        } else if (bdu_Paytypes.equals("2")) {

            mdata = new DKCMMMData(mmw_appId, mmw_appKey);
            Log.e("GLib", "2:  " + bdu_Paytypes + mdata);
        } else {

            mdata = new DKCMMMData(mmw_appId, mmw_appKey);
            gdata = new DKCMGBData(gameName, cpName, cpNum);
            Log.e("GLib", "3:  " + bdu_Paytypes + mdata + gdata);
        }
        Log.e("GLib", "bdu_Paytypes ： end" + bdu_Paytypes + mdata + gdata);


        // The SDK answers asynchronously, so initAds runs from the callback only after init has
        // reported back.
        DKPlatform.getInstance().init(this.activity, isLand, DKPlatformSettings.SdkMode.SDK_PAY, mdata, gdata, new IDKSDKCallBack() {
            @Override
            public void onResponse(String resultData) {
                Log.e("GLib", "BDU init " + resultData);
                // ads are set up once the SDK has answered its init
                initAds();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void check() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCreate() {
    }

    /**
     * Pause and resume forward to the SDK's statistics tracking for this activity.
     */
    @Override
    public void onPause() {
        DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
    }

    @Override
    public void onResume() {
        DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        DKPlatform.getInstance().stopSuspenstionService(activity);//于在游戏退出，退出时停止悬浮窗
    }

    /**
     * Created fresh for each pay call and holds that call's fee index and caller callback, so the
     * result reaches the right caller.
     */
    class BAIDUCallback implements IDKSDKCallBack {
        private GLibPayCallback a5PayCallback;
        private int feeIndex;

        public BAIDUCallback(int index, GLibPayCallback payCallback) {
            feeIndex = index;
            a5PayCallback = payCallback;
        }

        @Override
        public void onResponse(String resultData) {
            Log.e("GamePropsActivity", resultData);
            int code = 0;
            try {
                JSONObject json = new JSONObject(resultData);
                // 3010 maps to success, 3012 and 3014 to cancel, and 3011, 3013, 3015 and any
                // other code to failure. A parse error or a missing key goes to the catch, and
                // then no result is reported.
                code = json.getInt("function_status_code");
                if (code == 3015) {
                    a5PayCallback.onPayResult(GLibPayConstant.PAY_FAIL, feeIndex);
                } else if (code == 3014) {
                    a5PayCallback.onPayResult(GLibPayConstant.PAY_CANCEL, feeIndex);
                } else if (code == 3010) {
                    a5PayCallback.onPayResult(GLibPayConstant.PAY_SUCCESS, feeIndex);
                } else if (code == 3011) {
                    a5PayCallback.onPayResult(GLibPayConstant.PAY_FAIL, feeIndex);

                } else if (code == 3013) {
                    a5PayCallback.onPayResult(GLibPayConstant.PAY_FAIL, feeIndex);

                } else if (code == 3012) {
                    a5PayCallback.onPayResult(GLibPayConstant.PAY_CANCEL, feeIndex);

                } else {
                    a5PayCallback.onPayResult(GLibPayConstant.PAY_FAIL, feeIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void pay(final int feeIndex, final GLibPayCallback a5PayCallback) {
        // Posted so that the pay center starts on the handler's thread, the thread that built this
        // object.
        handler.post(new Runnable() {

            @Override
            public void run() {
                // feeMoneys holds whole numbers in hundredths. For example, "600" gives m = 6 and
                // money "6", while "50" gives money "0.5" and "650" money "6.5".
                int m = Integer.parseInt(feeMoneys[feeIndex]) / 100;

                if (m * 100 != Integer.parseInt(feeMoneys[feeIndex])) {
                    money = Float.toString(Integer.parseInt(feeMoneys[feeIndex]) / (float) 100);
                } else {
                    money = m + "";
                }

                Log.e("GLib:BduPay", money);

                // The item uses the Baidu fee code, the formatted price, the fee name and a fixed
                // user-data string.
                GamePropsInfo gpInfo = new GamePropsInfo(feeCodes[feeIndex], money, feeNames[feeIndex], "dododo");

                DKCMMMData mmdata = null;
                DKCMGBData gbdata = null;
                // When payType is not PAYTYPE_CM, mmdata and gbdata both stay null and only gpInfo
                // describes the purchase.
                if (payType == PAYTYPE_CM) {//已知运营商类型是否为移动,0:移动，1:联通，2:电信
                    //是，使用短代
                    if (bdu_Paytypes.equals("1")) {

                        // Indexes 4 and 9 build MDO data and leave gbdata null; every other index
                        // sends GB data with the index's feeCodes_cm entry.
                        switch (feeIndex) {
                            case 4:
                            case 9:
                                mdoData = new DKCMMdoData(mPropsid_mdo[feeIndex], feeMoneys[feeIndex], feeCodes_mdo[feeIndex], mDest_mdo, mChannelNum);
                                Log.e("BAIDU", "MDO");
                                Log.e("BAIDU", "mPropsid_mdo: " + mPropsid_mdo[feeIndex] + "   money: " + feeMoneys[feeIndex] + " feeCodes_mdo: " + feeCodes_mdo[feeIndex] + "   mDest_mdo:" + mDest_mdo + "    mChannelNum:" + mChannelNum);
                                break;
                            default:
                                mdoData = null;
                                Log.e("BAIDU", "短代");
                                gbdata = new DKCMGBData(feeCodes_cm[feeIndex]);
                                Log.e("BAIDU", "feeIndex = " + feeIndex + "feeCode_cm = " + feeCodes_cm[feeIndex]);
                                break;
                        }

                    } else if (bdu_Paytypes.equals("2")) {
                        //否，使用咪咕
                        mmdata = new DKCMMMData(mmw_appId, mmw_appKey);
                        mmdata.setUserdata("dododo");
                        //设置支付简洁模式
                        mmdata.setSKIN(1);
                        mmdata.setPaycode(feeCodes_mm[feeIndex]);
                    } else {

                        // Same as type "2", plus GB data, so the SDK receives both billing
                        // options.
                        mmdata = new DKCMMMData(mmw_appId, mmw_appKey);
                        mmdata.setUserdata("dododo");
                        mmdata.setSKIN(1);
                        mmdata.setPaycode(feeCodes_mm[feeIndex]);
                        gbdata = new DKCMGBData(feeCodes_cm[feeIndex]);

                    }

                }

                // 调用支付接口
                BAIDUCallback callback = new BAIDUCallback(feeIndex, a5PayCallback);
                // The outcome arrives later through BAIDUCallback, not as a return value.
                DKPlatform.getInstance().invokePayCenterActivity(activity,
                        gpInfo, null, mmdata, gbdata, null, callback);
            }

        });
    }

    @Override
    public int getOper() {
        // Always 0 for this provider.
        return 0;
    }

    @Override
    public String getName() {
        return "百度";
    }

    @Override
    public GLibPayInfo getA5PayInfo(int feeIndex) {
        return null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Sets payType from the subscriber ID prefix. Four prefixes select PAYTYPE_CM, two select
     * PAYTYPE_CU and three select PAYTYPE_CT.
     */
    public void imisi() {
        Log.e("GLib：imisi", "start");
        String s = "gxtSubscribxrId";
        s = s.replace("x", "e");
        String imsi = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(
                    Context.TELEPHONY_SERVICE);
            // A no-argument TelephonyManager method is looked up by the name held in s. Any
            // reflection or permission failure is caught, and imsi stays empty.
            Method method = TelephonyManager.class.getMethod(s);
            imsi = (String) method.invoke(telephonyManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty ID or an unmatched prefix leaves payType as it was.
        if (!StringUtil.isEmptyStr(imsi)) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007") || imsi.startsWith("46020")) {
                payType = PAYTYPE_CM;
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                payType = PAYTYPE_CU;
            } else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
                payType = PAYTYPE_CT;
            }
        }
        Log.e("GLib：imisi", "end");
    }
}
