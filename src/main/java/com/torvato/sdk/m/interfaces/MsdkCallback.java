/*
 * Outcome callback with a result Bundle on success or a message on failure.
 */
package com.torvato.sdk.m.interfaces;

import android.os.Bundle;

public interface MsdkCallback {

    void onSuccess(Bundle bundle);
    void onFail(String s);
}
