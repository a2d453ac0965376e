/*
 * Relays the result of the pay page opened by PayAuthCallback to the game callback, reaching it
 * through the owner chain back to the manager. A cancel is reported as a pay failure with a fixed
 * message, so the game gets no separate cancel event. Fail passes its message on, and success
 * passes the bundle on unchanged.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.open.utils.StringCipher;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class PayResultCallbackAdapter implements SdkResultCallback {

    final PayAuthCallback payAuthCallback;

    PayResultCallbackAdapter(final PayAuthCallback payAuthCallback) {
        super();
        this.payAuthCallback = payAuthCallback;
    }

    @Override
    public void onCancel(String s) {
        // The cancel reason s is dropped and a fixed message is sent instead.
        this.payAuthCallback.owner.requestContext.manager.msdkCallback.onPayFail(StringCipher.decode(""));
    }

    @Override
    public void onFail(String s) {
        this.payAuthCallback.owner.requestContext.manager.msdkCallback.onPayFail(s);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.payAuthCallback.owner.requestContext.manager.msdkCallback.onPaySuccess(bundle);
    }
}
