/*
 * Public SDK contract that a host game calls for initialisation, user actions, role and server
 * reports, and Activity lifecycle forwarding. The user actions are login, switch, logout, pay,
 * exit and real-name auth. Reports pass their data as string maps. Every method returns void, and
 * the only callback parameter is the IFoxMsdkCallback taken by doInit, so results of the other
 * calls can only reach the game through that callback.
 */
package com.torvato.sdk.m.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.torvato.sdk.m.IFoxMsdkCallback;

import java.util.HashMap;

public interface MsdkInterface {

    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onConfigurationChanged(Configuration configuration);
    void onDestroy();
    void onNewIntent(Intent intent);
    void onPause();
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onRestart();
    void onResume();
    void onStart();
    void onStop();
    void openUserNameAuth(Context context, boolean showNotify);
    void doExitGame(Context context);
    void doInit(Context context, String e, IFoxMsdkCallback iFoxMsdkCallback);
    void roleChangeName(HashMap<String, String> hashMap);
    void roleCreate(HashMap<String, String> hashMap);
    void roleEnterGame(HashMap<String, String> hashMap);
    void roleLevelUp(HashMap<String, String> hashMap);
    void serverSelect(HashMap<String, String> hashMap);
    void userLogin(Context context);
    void userLogout(Context context);
    void userPay(Context context, HashMap<String, String> hashMap);
    void userSwitch(Context context);
}
