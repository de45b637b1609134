/* Stand-in for Anzhi's user center SDK: the player's answer to the exit question. */
package com.anzhi.usercenter.sdk.inter;

public interface AzOutGameInter {
	void azOutGameInter(boolean exit);
}
