/*
 * Channel adapter that PlatformManager delegates to, with one method per SDK action and one per
 * Activity lifecycle callback. The actions are init, login, switch, logout, pay, exit, real-name
 * auth and role reports. Each lifecycle method is the MsdkInterface name with an m prefix; the
 * test maps each mOnX to PlatformManager.onX by reflection. Renaming either side therefore breaks
 * that test, and any added mOn method needs a matching on method.
 */
package com.torvato.sdk.m.controller;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.HashMap;

public abstract class PlatformCore {

    public abstract void mInit(Context context);
    public abstract void mUserLogin(Context context);
    public abstract void mUserSwitch(Context context);
    public abstract void mUserLogout(Context context);
    public abstract void mUserPay(Context context, HashMap<String, String> params);
    public abstract void mExitGame(Context context);
    public abstract void mOpenUserNameAuth(Context context, boolean showNotify);
    public abstract void mRoleCreate(HashMap<String, String> params);
    public abstract void mRoleEnterGame(HashMap<String, String> params);
    public abstract void mRoleUpgrade(HashMap<String, String> params);
    public abstract void mRoleUpdate(HashMap<String, String> params);
    public abstract void mOnActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void mOnConfigurationChanged(Configuration configuration);
    public abstract void mOnDestroy();
    public abstract void mOnNewIntent(Intent intent);
    public abstract void mOnPause();
    public abstract void mOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    public abstract void mOnRestart();
    public abstract void mOnResume();
    public abstract void mOnStart();
    public abstract void mOnStop();
}
