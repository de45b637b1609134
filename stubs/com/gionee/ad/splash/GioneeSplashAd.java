/*
 * Stand-in for Gionee's splash ad SDK (com.gionee.ad.splash), which is not served by any registry.
 * No ad comes here: a new splash ad reports that it failed, later on the main thread.
 */
package com.gionee.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class GioneeSplashAd {
	public static final int NO_AD = 1;
	/** The last splash ad made, for tests. */
	public static GioneeSplashAd last;
	public final ViewGroup container;
	public final String splashId;
	public final GioneeSplashListener listener;
	public boolean destroyed;

	private GioneeSplashAd(ViewGroup container, String splashId, GioneeSplashListener listener) {
		this.container = container;
		this.splashId = splashId;
		this.listener = listener;
	}

	public static GioneeSplashAd newInstance(Activity activity, ViewGroup container, String splashId,
			final GioneeSplashListener listener) {
		last = new GioneeSplashAd(container, splashId, listener);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onFailedReceiveAd(NO_AD);
			}
		});
		return last;
	}

	public void destroy() {
		destroyed = true;
	}
}
