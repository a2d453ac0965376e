/*
 * Receives the create-order server response. Success wraps the response Bundle in a
 * PayRequestWrapper and hands it to PlatformManager.runOnUiThread. Failure reports onPayFail to
 * the game straight away. The original params map stays reachable through this object for the
 * wrapper.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

import java.util.HashMap;

class PayRequestContext implements MsdkCallback {

    final PlatformManager manager;

    final HashMap<String, String> params;

    PayRequestContext(PlatformManager manager, HashMap<String, String> params) {
        super();
        this.manager = manager;
        this.params = params;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.manager.runOnUiThread(this.manager.context, new PayRequestWrapper(this, bundle));
    }

    @Override
    public void onFail(String s) {
        this.manager.msdkCallback.onPayFail(s);
    }
}
