/*
 * Bridges a new-SDK exit result to the old exit path. Success runs OldSdkExitCallback.onClick,
 * which notifies the game and finishes the manager's context activity. Failure and cancel do
 * nothing.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class ExitCallback extends OldSdkExitCallback implements SdkResultCallback {

    ExitCallback(PlatformManager manager) {
        super(manager, manager.context);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        onClick(null, 0);
    }

    @Override
    public void onFail(String s) {
    }

    @Override
    public void onCancel(String s) {
    }
}
