/*
 * Exit dialog listener that reports exit success to the game and then finishes the activity. The
 * context must be an Activity; otherwise the cast throws ClassCastException after the game has
 * already been told.
 */
package com.torvato.sdk.m.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

class OldSdkExitCallback implements DialogInterface.OnClickListener {

    final PlatformManager manager;

    final Context context;

    OldSdkExitCallback(PlatformManager manager, Context context) {
        super();
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.manager.msdkCallback.onExitSuccess();
        ((Activity) this.context).finish();
    }
}
