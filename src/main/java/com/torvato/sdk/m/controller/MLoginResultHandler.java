/*
 * Receives the platform login result. A success Bundle goes to
 * PlatformManager.handlePlatformLoginSuccess together with the caller's MLoginCallback. A failure
 * skips the manager and reaches that callback directly.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MLoginCallback;
import com.torvato.sdk.m.interfaces.MsdkCallback;

class MLoginResultHandler implements MsdkCallback {

    final PlatformManager manager;

    final MLoginCallback loginCallback;

    MLoginResultHandler(PlatformManager manager, MLoginCallback loginCallback) {
        super();
        this.manager = manager;
        this.loginCallback = loginCallback;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.manager.handlePlatformLoginSuccess(bundle, this.loginCallback);
    }

    @Override
    public void onFail(String s) {
        this.loginCallback.onFail(s);
    }
}
