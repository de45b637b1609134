/* Stand-in for Xiaomi's game center SDK: the logged-in player. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
	private final String uid;

	public MiAccountInfo(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}
}
