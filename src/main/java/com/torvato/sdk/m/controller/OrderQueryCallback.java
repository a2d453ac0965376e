/*
 * Finishes an order query. On success it adds the trade number, pay channel and extra string to
 * the server's result Bundle under keys from StringCipher.decode. It then reports payment success
 * to the game, and only after that tells the MResultCallback. On failure both get the same
 * message, again with the game first.
 */
package com.torvato.sdk.m.controller;

import android.os.Bundle;

import com.torvato.open.utils.StringCipher;
import com.torvato.sdk.m.interfaces.MResultCallback;
import com.torvato.sdk.m.interfaces.MsdkCallback;

class OrderQueryCallback implements MsdkCallback {

    final PlatformManager manager;

    final String tradeNo;

    final String payChannel;

    final String extra;

    final MResultCallback resultCallback;

    OrderQueryCallback(PlatformManager manager, String tradeNo, String payChannel, String extra, MResultCallback resultCallback) {
        super();
        this.manager = manager;
        this.tradeNo = tradeNo;
        this.payChannel = payChannel;
        this.extra = extra;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // The server Bundle is modified in place, so these entries join what the server returned
        // and overwrite any server entry with the same key.
        bundle.putString(StringCipher.decode(""), this.tradeNo);
        bundle.putString(StringCipher.decode(""), this.payChannel);
        bundle.putString(StringCipher.decode(""), this.extra);
        this.manager.msdkCallback.onPaySuccess(bundle);
        this.resultCallback.onSuccess();
    }

    @Override
    public void onFail(String s) {
        this.manager.msdkCallback.onPayFail(s);
        this.resultCallback.onFail(s);
    }
}
