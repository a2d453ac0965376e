/*
 * Shows a confirmation dialog whose Exit button calls the given listener. Cancel has a null
 * listener, so it only dismisses the dialog.
 */
package com.torvato.sdk.m.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MViewUtil {

    public static void showAndoridExit(Context context, DialogInterface.OnClickListener exitListener) {
        new AlertDialog.Builder(context).setMessage("Leave the game?")
                .setPositiveButton("Exit", exitListener).setNegativeButton("Cancel", null).show();
    }
}
