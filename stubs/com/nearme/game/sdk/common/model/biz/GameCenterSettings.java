/* Stand-in for OPPO's game center SDK: the game's keys and orientation. */
package com.nearme.game.sdk.common.model.biz;

public class GameCenterSettings {
	public final boolean debug, reserved, orientationFlag;
	public final String appKey, appSecret;

	public GameCenterSettings(boolean debug, String appKey, String appSecret, boolean reserved,
			boolean orientationFlag) {
		this.debug = debug;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.reserved = reserved;
		this.orientationFlag = orientationFlag;
	}
}
