/* Stand-in for Anzhi's pay SDK: the purchase callback (type 0: pay ended, result as JSON). */
package com.anzhi.djpay.sdk.inter;

public interface AnzhiDjCallback {
	void onCallback(int type, String result);
}
