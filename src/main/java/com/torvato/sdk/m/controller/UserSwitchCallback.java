/*
 * Also counts as a switch, since it extends SwitchCallback.
 */
package com.torvato.sdk.m.controller;

class UserSwitchCallback extends SwitchCallback {

    UserSwitchCallback(PlatformManager manager) {
        super(manager);
    }
}
