/*
 * Wraps the game's IFoxMsdkCallback so that each of its ten notifications is handed as a Runnable
 * to PlatformManager.runOnUiThread with the manager's context, instead of being called on the
 * current thread. Each method captures its arguments in a lambda and posts it; none calls the
 * wrapped callback directly.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.sdk.m.IFoxMsdkCallback;

class MsdkCallbackWrapper implements IFoxMsdkCallback {

    final PlatformManager manager;

    final IFoxMsdkCallback callback;

    MsdkCallbackWrapper(PlatformManager manager, IFoxMsdkCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * Single funnel for all ten methods, so a change to how callbacks are dispatched applies to
     * every notification at once.
     */
    private void post(Runnable runnable) {
        this.manager.runOnUiThread(this.manager.context, runnable);
    }

    @Override
    public void onInitSuccess() {
        post(this.callback::onInitSuccess);
    }

    @Override
    public void onInitFail(String s) {
        post(() -> this.callback.onInitFail(s));
    }

    @Override
    public void onLoginSuccess(Bundle bundle) {
        // The Bundle is captured by reference, so changes made to it before the posted runnable
        // runs are visible to the game.
        post(() -> this.callback.onLoginSuccess(bundle));
    }

    @Override
    public void onLoginFail(String s) {
        post(() -> this.callback.onLoginFail(s));
    }

    @Override
    public void onUserSwitchSuccess(Bundle bundle) {
        post(() -> this.callback.onUserSwitchSuccess(bundle));
    }

    @Override
    public void onUserSwitchFail(String s) {
        post(() -> this.callback.onUserSwitchFail(s));
    }

    @Override
    public void onLogoutSuccess() {
        post(this.callback::onLogoutSuccess);
    }

    @Override
    public void onPaySuccess(Bundle bundle) {
        post(() -> this.callback.onPaySuccess(bundle));
    }

    @Override
    public void onPayFail(String s) {
        post(() -> this.callback.onPayFail(s));
    }

    @Override
    public void onExitSuccess() {
        post(this.callback::onExitSuccess);
    }
}
