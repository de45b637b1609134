/*
 * Handles Anzhi user-center events for a GLibAnZhiPay instance by reading callback_key from the
 * JSON result. A login with code 200 triggers the game-info report through submit(1).
 */
package com.raldador.lib.pay;

import android.util.Log;
import android.widget.Toast;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.item.CPInfo;

import org.json.JSONException;
import org.json.JSONObject;

class UserCenterCallback implements AnzhiCallback {
	final GLibAnZhiPay pay;
	UserCenterCallback(GLibAnZhiPay pay){
		this.pay = pay;
	}
	    public void onCallback(CPInfo info,String result) {
			Log.e("GLibAnZhiPay", "result " + result);
	        // 异步回调，结果result是JSON格式的数据
	        try {
				JSONObject jobj = new JSONObject(result);
				// A missing key yields an empty string, which matches neither branch, so the event
				// is only logged.
				String key = jobj.optString("callback_key");
				//注销登录
				if ("key_logout".equals(key)) {
					Toast.makeText(pay.activity, "已退出账户 ！", Toast.LENGTH_SHORT).show();
					// submit(2) has no effect in GLibAnZhiPay, so logout and non-200 logins end
					// with just the toast.
					pay.submit(2);
				} else if ("key_login".equals(key)) {
					//登录回调
					int code = jobj.optInt("code");
					String codeDesc = jobj.optString("code_desc");
					pay.loginName = jobj.optString("login_name");
					Log.e("GLibAnZhiPay",jobj.optString("uid"));
					if (code == 200) {
           	   			//登录成功，上报用户资料
           	   			pay.submit(1);
         	   		} else {
						Toast.makeText(pay.activity, "登录账号与上次不符，请重新登录", Toast.LENGTH_SHORT).show(); 
						pay.submit(2);
						Log.e("AnZhiCallback", ""+codeDesc);
					}
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			  
		}
	}
