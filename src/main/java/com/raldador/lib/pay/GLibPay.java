package com.raldador.lib.pay;

import android.content.Intent;

/**
 * One app store's payment SDK behind the library's pay interface. The game hands its Activity
 * lifecycle calls on to it and pays with a fee index.
 */
public interface GLibPay {

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void check();

	void onStart();

	void onCreate();

	void onPause();

	void onResume();

	void onStop();

	void onDestroy();

	void pay(int feeIndex, GLibPayCallback a5PayCallback);

	int getOper();

	String getName();

	GLibPayInfo getA5PayInfo(int feeIndex);
}
