/* Stand-in for Anzhi's user center SDK: told when the init is done. */
package com.anzhi.usercenter.sdk.inter;

public interface InitSDKCallback {
	void initSdkCallback();
}
