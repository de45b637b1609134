/* Stand-in for Anzhi's user center SDK: its answers (login, logout) as JSON. */
package com.anzhi.usercenter.sdk.inter;

import com.anzhi.usercenter.sdk.item.CPInfo;

public interface AnzhiCallback {
	void onCallback(CPInfo info, String result);
}
