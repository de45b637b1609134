/* Stand-in for Anzhi's pay SDK: the game's keys and channel. */
package com.anzhi.djpay.sdk.item;

public class CPDJInfo {
	private String appKey, secret, channel;

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
}
