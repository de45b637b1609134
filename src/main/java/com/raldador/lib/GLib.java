package com.raldador.lib;

import android.app.Activity;
import android.util.Log;

import com.raldador.lib.enums.GLibAppFor;
import com.raldador.lib.pay.GLibAnZhiPay;
import com.raldador.lib.pay.GLibBduPay;
import com.raldador.lib.pay.GLibOppoPay;
import com.raldador.lib.pay.GLibPayCallback;
import com.raldador.lib.pay.GLibUcPay;
import com.raldador.lib.pay.GLibUumengPay;
import com.raldador.lib.pay.GLibXiaoMiPay;
import com.raldador.lib.util.CommUtils;

/**
 * The library's start: the game calls GLib.GLibPay.init(activity) once, hands its lifecycle calls
 * on to GLib.GLibPay.pay and pays through the channel picker.
 */
public class GLib {

	public static class GLibPay {
		public static Activity activity;
		/** The pay of the channel that glib_game_info_for names, or null where it has none. */
		public static com.raldador.lib.pay.GLibPay pay;
		/** The channel picker that is showing. */
		public static GLibMyDialog dialog;
		private static GLibAnZhiPay anZhiPay;

		public static void init(Activity activity) {
			GLibPay.activity = activity;
			anZhiPay = null;
			int channelId = Integer.parseInt(activity.getString(
					CommUtils.getResString(activity.getPackageName(), "glib_game_info_for")));
			switch (GLibAppFor.parse(channelId).getPayType()) {
			case BDU:
				pay = new GLibBduPay(activity);
				break;
			case UC:
				pay = new GLibUcPay(activity);
				break;
			case OPPO:
				pay = new GLibOppoPay(activity);
				break;
			case ANZHI:
				pay = anZhiPay = new GLibAnZhiPay(activity);
				break;
			case XIAOMI:
				pay = new GLibXiaoMiPay(activity);
				break;
			case UUMENG:
				pay = new GLibUumengPay(activity);
				break;
			default:
				pay = null;
				break;
			}
			Log.e("GLib", "channel " + channelId + " pay " + pay);
		}

		/** Shows the channel picker for that fee. */
		public static void pay(int feeIndex, GLibPayCallback callback) {
			dialog = new GLibMyDialog(activity, feeIndex, callback);
			dialog.show();
		}

		/** Pays through the channel's pay. */
		public static void pay1(int feeIndex, GLibPayCallback callback) {
			pay.pay(feeIndex, callback);
		}

		/** Pays through Anzhi. */
		public static void glibAnZhiPay(int feeIndex, GLibPayCallback callback) {
			if (anZhiPay == null) {
				anZhiPay = new GLibAnZhiPay(activity);
			}
			anZhiPay.pay(feeIndex, callback);
		}
	}
}
