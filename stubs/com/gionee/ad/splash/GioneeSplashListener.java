/* Stand-in for Gionee's splash ad SDK: what becomes of the ad. */
package com.gionee.ad.splash;

public interface GioneeSplashListener {
	void onFailedReceiveAd(int ecode);

	void onDisplayAd();

	void onClosedAd();
}
