/* Stand-in for Baidu's single-player game SDK: China Mobile's GB (base) billing data. */
package com.duoku.platform.single.item;

public class DKCMGBData {
	public final String gameName, cpName, cpNum, payCode;

	public DKCMGBData(String gameName, String cpName, String cpNum) {
		this.gameName = gameName;
		this.cpName = cpName;
		this.cpNum = cpNum;
		this.payCode = null;
	}

	public DKCMGBData(String payCode) {
		this.gameName = null;
		this.cpName = null;
		this.cpNum = null;
		this.payCode = payCode;
	}
}
