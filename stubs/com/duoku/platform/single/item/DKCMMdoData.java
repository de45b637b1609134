/* Stand-in for Baidu's single-player game SDK: China Mobile's MDO billing data. */
package com.duoku.platform.single.item;

public class DKCMMdoData {
	public final String propsId, money, payCode, dest, channel;

	public DKCMMdoData(String propsId, String money, String payCode, String dest, String channel) {
		this.propsId = propsId;
		this.money = money;
		this.payCode = payCode;
		this.dest = dest;
		this.channel = channel;
	}
}
