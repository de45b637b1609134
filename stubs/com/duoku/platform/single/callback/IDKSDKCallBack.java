/* Stand-in for Baidu's single-player game SDK: its answers, as JSON. */
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String resultData);
}
