/*
 * Relays a payment page result to the game. Success adds the order id to the returned Bundle under
 * a key from StringCipher.decode before calling onPaySuccess. Failure and user cancellation both
 * become onPayFail with the message.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.open.utils.StringCipher;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class PayCallback implements SdkResultCallback {

    final PlatformManager manager;

    final String siOrderId;

    PayCallback(PlatformManager manager, String siOrderId) {
        super();
        this.manager = manager;
        this.siOrderId = siOrderId;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        bundle.putString(StringCipher.decode(""), this.siOrderId);
        this.manager.msdkCallback.onPaySuccess(bundle);
    }

    @Override
    public void onFail(String s) {
        this.manager.msdkCallback.onPayFail(s);
    }

    @Override
    public void onCancel(String s) {
        onFail(s);
    }
}
