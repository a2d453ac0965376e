/*
 * Handles the reply to a pay-order request made through PayRequestWrapper. On failure the message
 * goes straight to the game's pay-fail callback. On success it builds a PayOrder from the original
 * request parameters plus the returned order number and records it with PayRecordManager. The
 * returned status then picks one of two paths. A matching status sets the new-pay flag and opens a
 * pay page through PayHelper, whose result comes back through PayResultCallbackAdapter. Any other
 * status clears the flag, writes the order number and message into the shared request parameters,
 * and hands them to the platform core's pay call.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.open.utils.StringCipher;
import com.torvato.sdk.framework.pay.PayOrder;
import com.torvato.sdk.confuse.pay.PayConfig;
import com.torvato.sdk.m.interfaces.MsdkCallback;
import com.torvato.sdk.m.model.MConfigManager;
import com.torvato.sdk.m.utils.PayHelper;

class PayAuthCallback implements MsdkCallback {

    /**
     * Entry point to the shared request state: its parameter map, and through its manager the game
     * callback, the context and the platform core.
     */
    final PayRequestWrapper owner;

    PayAuthCallback(final PayRequestWrapper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFail(String s) {
        this.owner.requestContext.manager.msdkCallback.onPayFail(s);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        String orderNo = bundle.getString(StringCipher.decode(""));
        String payStatus = bundle.getString(StringCipher.decode(""));
        String message = bundle.getString(StringCipher.decode(""));
        String payPageUrl = bundle.getString(StringCipher.decode(""));
        PayOrder order = new PayOrder();
        order.setOrderId(this.owner.requestContext.params.get(StringCipher.decode("")));
        order.setServerId(this.owner.requestContext.params.get(StringCipher.decode("")));
        order.setRoleId(this.owner.requestContext.params.get(StringCipher.decode("")));
        order.setProductId(this.owner.requestContext.params.get(StringCipher.decode("")));
        order.setProductName(this.owner.requestContext.params.get(StringCipher.decode("")));
        order.setAmount(this.owner.requestContext.params.get(StringCipher.decode("")));
        order.setCurrency(this.owner.requestContext.params.get(StringCipher.decode("")));
        order.setExtra(this.owner.requestContext.params.get(StringCipher.decode("")));
        order.setNotifyUrl(this.owner.requestContext.params.get(StringCipher.decode("")));
        order.setTradeNo(orderNo);
        order.setPayChannel(StringCipher.decode(""));
        // The order is recorded before the status is checked, so it is kept on both paths.
        PayRecordManager.getInstance().addPayOrder(order);
        // Only an exact match with the decoded status constant opens the pay page; a missing
        // status key gives null and takes the platform-core path.
        if (StringCipher.decode("").equals(payStatus)) {
            MConfigManager.setIsNewPay(this.owner.requestContext.manager.context, true);
            // An empty or missing page URL falls back to PayConfig.DEFAULT_PAY_URL before the page
            // is started.
            if (TextUtils.isEmpty(payPageUrl)) {
                payPageUrl = PayConfig.DEFAULT_PAY_URL;
            }
            PayHelper.startPay(this.owner.requestContext.manager.context,payPageUrl, order, new PayResultCallbackAdapter(this));
        } else {
            MConfigManager.setIsNewPay(this.owner.requestContext.manager.context, false);
            // These puts change the same map the order was created from, so mUserPay receives the
            // original parameters plus the server's order number and message.
            this.owner.requestContext.params.put(StringCipher.decode(""), orderNo);
            this.owner.requestContext.params.put(StringCipher.decode(""), message);
            this.owner.requestContext.manager.platformCore.mUserPay(this.owner.requestContext.manager.context, this.owner.requestContext.params);
        }
    }
}
