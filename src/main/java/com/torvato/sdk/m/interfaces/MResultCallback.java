/*
 * Outcome callback without payload: success, or failure with a message.
 */
package com.torvato.sdk.m.interfaces;

public interface MResultCallback {

    void onSuccess();
    void onFail(String s);
}
