/*
 * Adapts both MsdkCallback and MResultCallback onto a single MResultCallback. Either success
 * variant calls onSuccess, dropping any Bundle, and failure passes the message on.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MResultCallback;
import com.torvato.sdk.m.interfaces.MsdkCallback;

class ServerResultCallback implements MsdkCallback, MResultCallback {

    final MResultCallback resultCallback;

    ServerResultCallback(PlatformManager manager, MResultCallback resultCallback) {
        super();
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.resultCallback.onSuccess();
    }

    @Override
    public void onSuccess() {
        this.resultCallback.onSuccess();
    }

    @Override
    public void onFail(String s) {
        this.resultCallback.onFail(s);
    }
}
