/*
 * Payment-choice dialog: the constructor loads the paytype_dialog layout by resource name through
 * CommUtils and wires its three buttons to this listener. A click first dismisses whatever dialog
 * GLib.GLibPay.dialog holds, which need not be this instance. It then starts the first payment
 * route, starts the AnZhi route through glibAnZhiPay, or reports a result to the callback, passing
 * the fee index given at construction in each case.
 */
package com.raldador.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.raldador.lib.pay.GLibPayCallback;
import com.raldador.lib.pay.GLibPayConstant;
import com.raldador.lib.util.CommUtils;

/**
 * Dialog that lets the player pick a payment channel or cancel.
 *
 */
public class GLibMyDialog extends Dialog implements
		View.OnClickListener{
	
		Button pay1;
		Button pay2;
		Button quxiao;
		int feeIndex;
		GLibPayCallback a5PayCallback;
		
		public GLibMyDialog(Context context,int feeIndex,GLibPayCallback a5PayCallback) {
			super(context);
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Layout and ids are resolved by name at runtime, so the host package must define
			// paytype_dialog and the three paytype_ ids for the button lookups below to find
			// views.
			int layoutId = CommUtils.getResLayout(context.getPackageName(), "paytype_dialog");
			
			setContentView(layoutId);

			pay1 = findViewById(CommUtils.getResId(context.getPackageName(), "paytype_pay1"));
			pay2 = findViewById(CommUtils.getResId(context.getPackageName(), "paytype_pay2"));
			quxiao = findViewById(CommUtils.getResId(context.getPackageName(), "paytype_quxiao"));
			
			pay1.setOnClickListener(this);
			pay2.setOnClickListener(this);
			quxiao.setOnClickListener(this);
		}
		
		public void onClick(View v) {
			if(v == pay1){//pay1 a5pay
				if(GLib.GLibPay.dialog != null){
					GLib.GLibPay.dialog.dismiss();
				}
				GLib.GLibPay.pay1(feeIndex, a5PayCallback);
			}else if(v == pay2){//pay2 anzhipay
				if(GLib.GLibPay.dialog != null){
					GLib.GLibPay.dialog.dismiss();
				}
				GLib.GLibPay.glibAnZhiPay(feeIndex, a5PayCallback);
			}else if(v == quxiao){
				if(GLib.GLibPay.dialog != null){
					GLib.GLibPay.dialog.dismiss();
				}
				// Cancelling is reported as PAY_FAIL rather than a separate cancel status, so
				// callers see it as a failed payment.
				a5PayCallback.onPayResult(GLibPayConstant.PAY_FAIL, feeIndex);
			}
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back presses return false before reaching the base Dialog handler, so its default
			// back handling is not started from here.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return false;
			}
			return super.onKeyDown(keyCode, event);
		}
}
