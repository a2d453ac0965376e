package com.torvato.sdk.s.app;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.open.utils.StringCipher;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.pay.PayOrder;

/** Stand-in for the maker's newer SDK: pay answers unpaid unless a test sets it paid. */
public class NewSdkManager {

    private static final NewSdkManager INSTANCE = new NewSdkManager();

    private String appId;

    public boolean paid;

    public boolean userNameAuthAsked;

    private SdkResultCallback logoutCallback;

    private SdkResultCallback switchCallback;

    public static NewSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, SdkResultCallback callback) {
        this.appId = appId;
        if (TextUtils.isEmpty(appId)) {
            callback.onFail("no game key");
        } else {
            callback.onSuccess(new Bundle());
        }
    }

    public void setUserLogoutCallback(SdkResultCallback callback) {
        this.logoutCallback = callback;
    }

    public void setUserSwitchCallback(SdkResultCallback callback) {
        this.switchCallback = callback;
    }

    public void userLogin(Context context, SdkResultCallback callback) {
        Bundle user = new Bundle();
        user.putString(StringCipher.decode(""), "user-" + this.appId);
        callback.onSuccess(user);
    }

    public void userSwitch(Context context, SdkResultCallback callback) {
        userLogin(context, callback);
    }

    public void userPay(Context context, PayOrder order, SdkResultCallback callback) {
        if (this.paid) {
            callback.onSuccess(new Bundle());
        } else {
            callback.onFail("unpaid");
        }
    }

    public void userExit(Context context, SdkResultCallback callback) {
        callback.onSuccess(new Bundle());
    }

    public void openUserNameAuth(Context context, boolean showNotify) {
        this.userNameAuthAsked = true;
    }

    public void logout() {
        this.logoutCallback.onSuccess(new Bundle());
    }

    public void switchAccount() {
        userLogin(null, this.switchCallback);
    }
}
