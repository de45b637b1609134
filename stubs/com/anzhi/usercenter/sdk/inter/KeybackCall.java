/* Stand-in for Anzhi's user center SDK: told when the back key is pressed in the user center. */
package com.anzhi.usercenter.sdk.inter;

public interface KeybackCall {
	void keybackCall();
}
