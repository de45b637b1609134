/* Stand-in for Xiaomi's game center SDK: a purchase's answer. */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
