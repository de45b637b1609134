/* Stand-in for Xiaomi's game center SDK: an offline purchase. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOffline {
	public String cpOrderId, productCode;
	public int count;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
