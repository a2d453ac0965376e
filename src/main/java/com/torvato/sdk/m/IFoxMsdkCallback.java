/*
 * Game-facing listener for init, login, account switch, logout, pay and exit outcomes, with
 * failure variants only for init, login, switch and pay.
 */
package com.torvato.sdk.m;

import android.os.Bundle;

public interface IFoxMsdkCallback {

    void onInitSuccess();
    void onInitFail(String s);
    void onLoginSuccess(Bundle bundle);
    void onLoginFail(String s);
    void onUserSwitchSuccess(Bundle bundle);
    void onUserSwitchFail(String s);
    void onLogoutSuccess();
    void onPaySuccess(Bundle bundle);
    void onPayFail(String s);
    void onExitSuccess();
}
