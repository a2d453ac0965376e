/*
 * On a successful logout it sets the manager's isAccountSwitch to true and then tells the game.
 * Failure and cancel are ignored.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class LogoutCallback implements SdkResultCallback {

    final PlatformManager manager;

    LogoutCallback(PlatformManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // The flag is set before the game is notified, so it is already true if the game reacts by
        // logging in again.
        this.manager.isAccountSwitch = true;
        this.manager.msdkCallback.onLogoutSuccess();
    }

    @Override
    public void onFail(String s) {
    }

    @Override
    public void onCancel(String s) {
    }
}
