/* Stand-in for Baidu's single-player game SDK: the item a purchase buys. */
package com.duoku.platform.single.item;

public class GamePropsInfo {
	public final String propsId, price, title, userData;

	public GamePropsInfo(String propsId, String price, String title, String userData) {
		this.propsId = propsId;
		this.price = price;
		this.title = title;
		this.userData = userData;
	}
}
