package com.raldador.lib.pay;

/**
 * Status values passed to GLibPayCallback.onPayResult along with the fee index.
 */
public interface GLibPayConstant {

    int PAY_FAIL = 0; // 支付失败
    int PAY_SUCCESS = 1; // 支付成功
    int PAY_CANCEL = 2;// 取消支付
    int PAY_TIMEOUT = 3; //支付超时
    int PAY_NEEDNOT = 4; //无需调用计费
    int PAY_LOADING = 5; //调用计费中
    int PAY_NOTLOGIN = 6; //用户未登陆

}
