package com.raldador.lib.pay;

/**
 * Implemented by the game: receives the result of a purchase, one of GLibPayConstant, with the
 * fee index that was paid.
 */
public interface GLibPayCallback {

	void onPayResult(int result, int feeIndex);
}
