package com.raldador.lib.pay;

/**
 * Information on one fee point, as returned by GLibPay.getA5PayInfo.
 */
public class GLibPayInfo {
}
