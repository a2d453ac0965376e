/*
 * Exit dialog listener that ignores which button was pressed and calls PlatformManager.exitGameS
 * with the manager's own context.
 */
package com.torvato.sdk.m.controller;

import android.content.DialogInterface;

class NewSdkExitCallback implements DialogInterface.OnClickListener {

    final PlatformManager manager;

    NewSdkExitCallback(PlatformManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.manager.exitGameS(this.manager.context);
    }
}
