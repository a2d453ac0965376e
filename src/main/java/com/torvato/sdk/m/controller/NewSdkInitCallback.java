/*
 * Relays new-SDK initialisation to the manager's game callback. Success becomes onInitSuccess and
 * the Bundle is discarded. Failure and cancellation both become onInitFail with the message.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class NewSdkInitCallback implements SdkResultCallback {

    final PlatformManager manager;

    NewSdkInitCallback(PlatformManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        this.manager.msdkCallback.onInitSuccess();
    }

    @Override
    public void onFail(String s) {
        this.manager.msdkCallback.onInitFail(s);
    }

    @Override
    public void onCancel(String s) {
        onFail(s);
    }
}
