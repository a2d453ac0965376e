/*
 * Reads and writes SDK configuration. It keeps one boolean in the private "msdk_config"
 * preferences and reads the sdk and show_exit integers from the manifest meta-data. setIsNewPay
 * and getIsNewLogin share the "is_new" key, so one reads what the other writes, and the flag
 * defaults to false.
 */
package com.torvato.sdk.m.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.torvato.sdk.m.model.bean.MsdkBean;

public class MConfigManager {

    public static void setIsNewPay(Context context, boolean isNew) {
        context.getSharedPreferences("msdk_config", Context.MODE_PRIVATE).edit().putBoolean("is_new", isNew).apply();
    }

    public static boolean getIsNewLogin(Context context) {
        return context.getSharedPreferences("msdk_config", Context.MODE_PRIVATE).getBoolean("is_new", false);
    }

    public static MsdkBean getMsdkBean(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // getInt yields 0 for a missing key. Only a failed package lookup or missing meta-data
            // makes this method return null.
            return new MsdkBean(metaData.getInt("sdk"), metaData.getInt("show_exit"));
        } catch (Exception e) {
            return null;
        }
    }
}
