/*
 * Forwards login outcomes to PlatformManager. It passes true as the first argument when this
 * instance is a SwitchCallback, including UserSwitchCallback, so one class serves both login and
 * account switch.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class LoginCallback implements SdkResultCallback {

    final PlatformManager manager;

    LoginCallback(PlatformManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.manager.handleLoginAndSwitchCallbackBundle(this instanceof SwitchCallback, bundle);
    }

    @Override
    public void onFail(String s) {
        this.manager.handleLoginAndSwitchCallbackFail(this instanceof SwitchCallback, s);
    }

    @Override
    public void onCancel(String s) {
        // Cancellation drops the message; only the switch flag reaches the manager.
        this.manager.handleLoginAndSwitchCallbackCancel(this instanceof SwitchCallback);
    }
}
