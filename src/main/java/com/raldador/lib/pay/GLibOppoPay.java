/*
 * Puts OPPO's GameCenterSDK single-pay flow behind the GLibPay interface. Unlike the Baidu class,
 * every instance reloads its resources into static fields and re-initialises the SDK with the app
 * key, the secret and an orientation flag. pay posts a doSinglePay call to the handler.
 * OppoCallback reports success, cancel (code 1004) or failure for that fee index and shows a
 * toast. When the SDK asks for carrier billing instead, OppoCallback sets TAG and passes the same
 * index and callback to GLib.GLibPay.pay1.
 */
package com.raldador.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.raldador.lib.GLib;
import com.raldador.lib.util.CommUtils;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GLibOppoPay implements GLibPay {
    Activity activity;
    private Handler handler;
    static String[] feeNames = null;
    static String[] feeAmounts = null;
    private static String[] feeDiscribes = null;
    private GLibPayCallback a5PayCallback;
    /**
     * Static, so it holds the fee index of the latest pay call across instances.
     */
    public static int m_feeindex = 0;
    public static String mhtOrderName = "";
    public static String appkey = "";
    public static String appsecret = "";
    public static String SCREEN = null;
    public static int SCREEN_ORIENTATION = 0;
    private static boolean isLand = true;
    /**
     * Set to true in onCallCarrierPay; nothing in this class resets it.
     */
    public static boolean TAG = false;

    public GLibOppoPay(Activity activity) {
        this.activity = activity;
        this.handler = new Handler();

        init();
        initOppo();
    }

    private void init() {
        feeNames = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_names"));
        feeAmounts = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_moneys"));
        feeDiscribes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "glib_sms_fee_tips"));
        appkey = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_oppo_appKey"));
        appsecret = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_oppo_appSecret"));
        SCREEN = activity.getString(CommUtils.getResString(activity.getPackageName(), "glib_game_info_screen_orientation"));
        Log.e("GLib", "BDU_screen_orientation " + SCREEN);

        // isLand becomes false for landscape and sensorLandscape and true for portrait, and other
        // values keep the default true. It becomes the last GameCenterSettings argument.
        if (SCREEN.equals("landscape")) {
            SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            isLand = false;
        } else if (SCREEN.equals("portrait")) {
            SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            isLand = true;
        } else if (SCREEN.equals("sensorLandscape")) {
            isLand = false;
            SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        Log.e("GLib", "isLand " + isLand);
    }

    private void initOppo() {
        // Runs on each construction, using the key, secret and flag that init has just loaded.
        GameCenterSDK.init(new GameCenterSettings(true, appkey, appsecret, false, isLand), activity);
        Log.e("OPPOSDK", "success");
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

    @Override
    public void onPause() {
        // Pause and resume forward to the SDK instance that GameCenterSDK.init set up.
        GameCenterSDK.getInstance().onPause();
    }

    @Override
    public void onResume() {
        GameCenterSDK.getInstance().onResume(this.activity);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Holds one pay call's fee index and caller callback, so the SDK's result is reported for that
     * index.
     */
    class OppoCallback implements SinglePayCallback {
        private GLibPayCallback a5PayCallback;
        private int feeIndex;

        public OppoCallback(int index, GLibPayCallback payCallback) {
            feeIndex = index;
            a5PayCallback = payCallback;
        }

        @Override
        public void onSuccess(String resultInfo) {

            a5PayCallback.onPayResult(GLibPayConstant.PAY_SUCCESS, feeIndex);
            Log.e("OPPOSDK", "支付成功");
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(String resultInfo, int resultCode) {
            // Only 1004 counts as a cancel; every other code is reported as a failure.
            switch (resultCode) {
                case 1004:
                    a5PayCallback.onPayResult(GLibPayConstant.PAY_CANCEL, feeIndex);
                    Log.e("OPPOSDK", "支付取消");
                    Toast.makeText(activity, "支付取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    a5PayCallback.onPayResult(GLibPayConstant.PAY_FAIL, feeIndex);
                    Log.e("OPPOSDK", "支付失败");
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    break;
            }

        }

        @Override
        public void onCallCarrierPay(PayInfo paramPayInfo) {
            GLibOppoPay.TAG = true;
            // The carrier path delegates the purchase, so the caller's result comes from pay1 and
            // not from this callback.
            GLib.GLibPay.pay1(feeIndex, a5PayCallback);
        }

    }

    @Override
    public void pay(final int feeIndex, final GLibPayCallback a5PayCallback) {
        this.handler.post(new Runnable() {

            @Override
            public void run() {

                // Logs the previous call's index before it is overwritten.
                Log.e("OPPOSDK", "" + m_feeindex);
                m_feeindex = feeIndex;
                // The order name, amount and item name are fixed. Only the fee index changes, sent
                // as text, so index 3 becomes "3".
                PayInfo info = new PayInfo("demo_order", 10, "jinbi", m_feeindex + "");

                GameCenterSDK.getInstance().doSinglePay(activity, info, new OppoCallback(feeIndex, a5PayCallback));
            }

        });
    }

    @Override
    public int getOper() {
        return 0;
    }

    @Override
    public String getName() {
        return "OPPO";
    }

    @Override
    public GLibPayInfo getA5PayInfo(int feeIndex) {
        return null;
    }


}
