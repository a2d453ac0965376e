/*
 * Runnable that, when run, builds a PayAuthCallback around this wrapper and feeds it the saved
 * server Bundle through onSuccess.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

class PayRequestWrapper implements Runnable {

    final PayRequestContext requestContext;

    final Bundle bundle;

    PayRequestWrapper(PayRequestContext requestContext, Bundle bundle) {
        super();
        this.requestContext = requestContext;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        new PayAuthCallback(this).onSuccess(this.bundle);
    }
}
