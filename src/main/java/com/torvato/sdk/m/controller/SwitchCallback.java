/*
 * Marker subtype: LoginCallback checks instanceof against it to flag an account switch.
 */
package com.torvato.sdk.m.controller;

class SwitchCallback extends LoginCallback {

    SwitchCallback(PlatformManager manager) {
        super(manager);
    }
}
