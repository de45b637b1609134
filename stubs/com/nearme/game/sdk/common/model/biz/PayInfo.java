/* Stand-in for OPPO's game center SDK: one purchase. */
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
	public final String order, productName, attach;
	public final int amount;

	public PayInfo(String order, int amount, String productName, String attach) {
		this.order = order;
		this.amount = amount;
		this.productName = productName;
		this.attach = attach;
	}
}
