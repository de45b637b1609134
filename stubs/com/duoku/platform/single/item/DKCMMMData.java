/* Stand-in for Baidu's single-player game SDK: China Mobile's MM billing data. */
package com.duoku.platform.single.item;

public class DKCMMMData {
	public final String appId, appKey;
	public String userdata, paycode;
	public int skin;

	public DKCMMMData(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void setUserdata(String userdata) {
		this.userdata = userdata;
	}

	public void setSKIN(int skin) {
		this.skin = skin;
	}

	public void setPaycode(String paycode) {
		this.paycode = paycode;
	}
}
