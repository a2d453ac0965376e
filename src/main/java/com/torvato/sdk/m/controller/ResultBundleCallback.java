/*
 * Adds nothing to ServerResultCallback and forwards results to the wrapped MResultCallback exactly
 * the same way.
 */
package com.torvato.sdk.m.controller;

import com.torvato.sdk.m.interfaces.MResultCallback;

class ResultBundleCallback extends ServerResultCallback {

    ResultBundleCallback(PlatformManager manager, MResultCallback resultCallback) {
        super(manager, resultCallback);
    }
}
