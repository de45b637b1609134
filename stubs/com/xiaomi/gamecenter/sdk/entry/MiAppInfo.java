/* Stand-in for Xiaomi's game center SDK: the game's keys, type and orientation. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	public String appId, appKey;
	public MiAppType appType;
	public ScreenOrientation orientation;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppType(MiAppType appType) {
		this.appType = appType;
	}

	public void setOrientation(ScreenOrientation orientation) {
		this.orientation = orientation;
	}
}
