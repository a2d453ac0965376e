/*
 * Three-way outcome callback: success with a result Bundle, or failure or cancellation with a
 * message.
 */
package com.torvato.sdk.framework.interfaces;

import android.os.Bundle;

public interface SdkResultCallback {

    void onSuccess(Bundle bundle);
    void onFail(String s);
    void onCancel(String s);
}
