/*
 * Returns a login result to an MsdkCallback. Success hands over the login Bundle captured at
 * construction rather than any new data, and failure passes the message through unchanged.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MResultCallback;
import com.torvato.sdk.m.interfaces.MsdkCallback;

class LoginResultCallback implements MResultCallback {

    final MsdkCallback callback;

    final Bundle loginBundle;

    LoginResultCallback(PlatformManager manager, MsdkCallback callback, Bundle loginBundle) {
        super();
        this.callback = callback;
        this.loginBundle = loginBundle;
    }

    @Override
    public void onSuccess() {
        this.callback.onSuccess(this.loginBundle);
    }

    @Override
    public void onFail(String s) {
        this.callback.onFail(s);
    }
}
