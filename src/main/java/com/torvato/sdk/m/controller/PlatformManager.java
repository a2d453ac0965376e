/*
 * Routes the game-facing SDK calls (init, login, switch, role events, pay, exit and lifecycle)
 * either to a NewSdkManager path or to a PlatformCore. The choice is made per call by isNewSdk,
 * which reads the login-mode flag that MConfigManager keeps. setPlatform has to run before calls
 * that use platformCore or msdkBean. doInit has to run before anything that uses the context, the
 * HTTP clients or msdkCallback. Role events are stored in SdkStorage and posted to the server as
 * JSON before being forwarded. Login results carrying a sign are checked with the server before
 * the wrapped game callback is told, and the callback objects created here all hold this manager
 * and call back into it.
 */
package com.torvato.sdk.m.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.open.utils.StringCipher;
import com.torvato.sdk.confuse.storage.SdkStorage;
import com.torvato.sdk.framework.pay.PayOrder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.ToastUtil;
import com.torvato.sdk.m.IFoxMsdkCallback;
import com.torvato.sdk.m.http.LoginHttpClient;
import com.torvato.sdk.m.http.ServerHttpClient;
import com.torvato.sdk.m.interfaces.MLoginCallback;
import com.torvato.sdk.m.interfaces.MResultCallback;
import com.torvato.sdk.m.interfaces.MsdkCallback;
import com.torvato.sdk.m.interfaces.MsdkInterface;
import com.torvato.sdk.m.model.MConfigManager;
import com.torvato.sdk.m.model.bean.MsdkBean;
import com.torvato.sdk.m.utils.LogUtil;
import com.torvato.sdk.m.utils.MViewUtil;
import com.torvato.sdk.m.views.MoneySelectDialog;
import com.torvato.sdk.s.app.NewSdkManager;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformManager implements MsdkInterface {

    /**
     * Set by doInit; isNewSdk, the SdkStorage writes and the toasts all read it, so it stays null
     * until doInit runs.
     */
    protected Context context;

    /**
     * Loaded by setPlatform; while null, isOldSdk returns false and doExitGame in old mode falls
     * back to the Android exit dialog.
     */
    protected MsdkBean msdkBean;

    /**
     * Holds the last map given to a role event, kept as the same object the caller passed.
     */
    protected HashMap<String, String> roleInfos;

    /**
     * Created in doInit; it posts role and server info, creates and queries orders, and reports
     * login events.
     */
    private LoginHttpClient loginHttpClient;

    /**
     * Created in doInit; it verifies login and server results by their sign.
     */
    ServerHttpClient serverHttpClient;

    /**
     * The game's callback wrapped by setMsdkCallback; results in this class are sent through this
     * wrapper.
     */
    protected IFoxMsdkCallback msdkCallback;

    /**
     * Reset to false by doInit; while true, userLogin is turned into userSwitch.
     */
    protected boolean isAccountSwitch = false;

    /**
     * When true, a pay map whose flag key matches the decoded constant opens MoneySelectDialog
     * instead of paying right away.
     */
    protected boolean moneySelectEnabled = true;

    /**
     * Passed as the second argument to createOrder in requestPayOrder.
     */
    protected String defaultValue = StringCipher.decode("");

    /**
     * Set by setPlatform; it serves the calls made while new-SDK mode is off.
     */
    protected PlatformCore platformCore;

    /**
     * Singleton from NewSdkManager.getInstance, set by doInitS. userLoginS, userPayS, exitGameS
     * and userSwitchS call doInitS first when this is still null.
     */
    protected NewSdkManager newSdkManager;

    /**
     * Each lifecycle hook logs first and forwards to platformCore only when new-SDK mode is off;
     * in new-SDK mode the event goes no further.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sendLog(StringCipher.decode(""));
        if (!isNewSdk()) {
            platformCore.mOnActivityResult(requestCode,resultCode,data);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        sendLog(StringCipher.decode(""));
        if (!isNewSdk()) {
            platformCore.mOnConfigurationChanged(configuration);

        }

    }

    @Override
    public void onDestroy() {
        sendLog(StringCipher.decode(""));
        if (!isNewSdk()) {
            platformCore.mOnDestroy();

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        sendLog(StringCipher.decode(""));
        if (!isNewSdk()) {
            platformCore.mOnNewIntent(intent);
        }


    }


    @Override
    public void onPause() {
        sendLog(StringCipher.decode(""));
        if (!isNewSdk()) {
            platformCore.mOnPause();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        sendLog(StringCipher.decode(""));
        if (!isNewSdk()) {
            platformCore.mOnRequestPermissionsResult(requestCode,permissions,grantResults);

        }

    }


    @Override
    public void onRestart() {
        sendLog(StringCipher.decode(""));
        if (!isNewSdk()) {
            platformCore.mOnRestart();

        }

    }

    @Override
    public void onResume() {
        sendLog(StringCipher.decode(""));
        if (!isNewSdk()) {
            platformCore.mOnResume();

        }

    }


    @Override
    public void onStart() {
        sendLog(StringCipher.decode(""));
        if (!isNewSdk()) {
            platformCore.mOnStart();

        }
    }

    @Override
    public void onStop() {
        sendLog(StringCipher.decode(""));
        if (!isNewSdk()) {
            platformCore.mOnStop();

        }
    }

    /**
     * Goes to platformCore whatever the login mode is; openUserNameAuth4S is the NewSdkManager
     * version.
     */
    @Override
    public void openUserNameAuth(Context context, boolean showNotify) {
        platformCore.mOpenUserNameAuth(context, showNotify);
    }

    /**
     * New-SDK mode shows the Android exit dialog. Otherwise platformCore handles exit only when
     * the config's showExit is 1; a missing config or any other value also shows the Android
     * dialog.
     */
    @Override
    public void doExitGame(Context context) {
        if (isNewSdk()) {
            MViewUtil.showAndoridExit(context, new NewSdkExitCallback(this));
        } else {
            if (msdkBean != null && msdkBean.getShowExit() == 1) {
                platformCore.mExitGame(context);
            } else {
                MViewUtil.showAndoridExit(context, new OldSdkExitCallback(this, context));
            }
        }
    }

    /**
     * Context, HTTP clients and callback wrapper are all set before the mode check, so isNewSdk
     * reads the flag with the new context and either branch can report results.
     */
    @Override
    public void doInit(Context context, String e, IFoxMsdkCallback iFoxMsdkCallback) {
        sendLog(StringCipher.decode(""));
        this.context = context;
        isAccountSwitch = false;
        loginHttpClient = new LoginHttpClient(context);
        serverHttpClient = new ServerHttpClient(context);
        setMsdkCallback(iFoxMsdkCallback);

        if (isNewSdk()) {
            sendLog(StringCipher.decode(""));
            doInitS(context);

        } else {
            sendLog(StringCipher.decode(""));
            platformCore.mInit(context);
        }
    }

    /**
     * Later results reach the game through this wrapper, which is built with this manager, not
     * through the raw callback.
     */
    private void setMsdkCallback(final IFoxMsdkCallback iFoxMsdkCallback) {
        msdkCallback = new MsdkCallbackWrapper(this, iFoxMsdkCallback);
    }

    /**
     * A cancelled login or switch is reported as the matching failure, with a fixed message.
     */
    public void handleLoginAndSwitchCallbackCancel(boolean isSwitch) {
        if (isSwitch) {
            msdkCallback.onUserSwitchFail(StringCipher.decode(""));
        } else {
            msdkCallback.onLoginFail(StringCipher.decode(""));
        }
    }

    /**
     * Sends the login sign to the server; MLoginResultHandler gets the reply together with
     * loginCallback.
     */
    public void mLoginSuccess(String sign, MLoginCallback loginCallback) {
        serverHttpClient.requestLoginResult(sign, new MLoginResultHandler(this, loginCallback));
    }

    /**
     * isSwitch selects the user-switch callbacks instead of the login ones; the fail variant below
     * follows the same rule.
     */
    public void handleLoginAndSwitchCallbackBundle(boolean isSwitch, Bundle bundle) {
        if (isSwitch) {
            msdkCallback.onUserSwitchSuccess(bundle);
        } else {
            msdkCallback.onLoginSuccess(bundle);
        }
    }

    public void handleLoginAndSwitchCallbackFail(boolean isSwitch, String message) {
        if (isSwitch) {
            msdkCallback.onUserSwitchFail(message);
        } else {
            msdkCallback.onLoginFail(message);
        }
    }

    /**
     * Role info is stored and uploaded before the mode check, so both modes report to the server;
     * only old mode also calls platformCore. Unlike the other role events, there is no role-id
     * check here.
     */
    @Override
    public void roleChangeName(HashMap<String, String> hashMap) {
        sendLog(StringCipher.decode(""));
        roleInfos = hashMap;
        updateRoleInfos(hashMap);
        String roleChangeName = StringCipher.decode("");
        uploadServerInfo(roleChangeName, hashMap);
        if (isNewSdk()) {
            return;
        } else {
            platformCore.mRoleUpdate(hashMap);
        }
    }

    @Override
    public void roleCreate(HashMap<String, String> hashMap) {
        sendLog(StringCipher.decode(""));
        roleInfos = hashMap;
        updateRoleInfos(hashMap);
        String roleCreate = StringCipher.decode("");
        uploadServerInfo(roleCreate, hashMap);
        String roleId = hashMap.get(StringCipher.decode(""));
        // An empty or missing role id shows a toast and returns before platformCore is called,
        // after the info has already been stored and uploaded.
        if (TextUtils.isEmpty(roleId)) {
            ToastUtil.showToast(context,StringCipher.decode(""));
            return;
        }
        if (isNewSdk()) {
            return;
        } else {
            platformCore.mRoleCreate(hashMap);
        }
    }

    @Override
    public void roleEnterGame(HashMap<String, String> hashMap) {
        sendLog(StringCipher.decode(""));
        roleInfos = hashMap;
        updateRoleInfos(hashMap);
        String roleEnterGame = StringCipher.decode("");
        uploadServerInfo(roleEnterGame, hashMap);
        String roleId = hashMap.get(StringCipher.decode(""));
        if (TextUtils.isEmpty(roleId)) {
            ToastUtil.showToast(context,StringCipher.decode(""));
            return;
        }
        if (isNewSdk()) {
            return;
        } else {
            platformCore.mRoleEnterGame(hashMap);
        }
    }

    @Override
    public void roleLevelUp(HashMap<String, String> hashMap) {
        sendLog(StringCipher.decode(""));
        // The timestamp is whole seconds, after a decoded prefix: at 1700000000123 ms the value is
        // the prefix followed by 1700000000. It is put into the caller's own map before storing
        // and upload.
        String ts = StringCipher.decode("") + (System.currentTimeMillis() / 1000);
        hashMap.put(StringCipher.decode(""), ts);

        roleInfos = hashMap;
        updateRoleInfos(hashMap);
        String roleLevelUp = StringCipher.decode("");
        uploadServerInfo(roleLevelUp, hashMap);
        String roleId = hashMap.get(StringCipher.decode(""));
        if (TextUtils.isEmpty(roleId)) {
            ToastUtil.showToast(context,StringCipher.decode(""));
            return;
        }
        if (isNewSdk()) {
            return;
        } else {
            platformCore.mRoleUpgrade(hashMap);
        }
    }

    /**
     * The server choice is uploaded only when new-SDK mode is off; in new-SDK mode nothing
     * happens.
     */
    @Override
    public void serverSelect(HashMap<String, String> hashMap) {
        sendLog(StringCipher.decode(""));
        if (isNewSdk()) {
            return;
        } else {
            String action = StringCipher.decode("");
            uploadServerInfo(action, hashMap);
        }
    }

    @Override
    public void userLogin(Context context) {
        sendLog(StringCipher.decode(""));
        // While an account switch is pending, login goes to userSwitch. In a normal login, a null
        // context is only logged and the game gets no callback.
        if (!isAccountSwitch) {
            if (context != null) {
                if (isNewSdk()) {
                    sendLog(StringCipher.decode(""));
                    userLoginS(context);
                } else {
                    sendLog(StringCipher.decode(""));
                    platformCore.mUserLogin(context);
                }
            } else {
                sendLog(StringCipher.decode(""));
            }

        } else {
            userSwitch(context);
        }
    }

    /**
     * onLogoutSuccess fires right after platformCore is called, without waiting for a result, and
     * the new-SDK flag is not checked.
     */
    @Override
    public void userLogout(Context context) {
        sendLog(StringCipher.decode(""));
        platformCore.mUserLogout(context);
        msdkCallback.onLogoutSuccess();
    }

    @Override
    public void userPay(Context context, HashMap<String, String> hashMap) {
        sendLog(StringCipher.decode(""));
        if (hashMap != null) {
            // When the flag key matches and the picker is enabled, MoneySelectCallback receives
            // the map and context to continue after a choice is made.
            if (StringCipher.decode("").equals(hashMap.get(StringCipher.decode(""))) && moneySelectEnabled) {
                MoneySelectDialog moneySelectDialog = new MoneySelectDialog(context);
                moneySelectDialog.setSelectCallback(new MoneySelectCallback(this, hashMap, context));
                moneySelectDialog.show();
            } else {
                // Config sdk 102 or 104, or new-SDK mode, pays through NewSdkManager; only the
                // remaining case creates the order on the server through requestPayOrder.
                if (isOldSdk() || isNewSdk()) {
                    sendLog(StringCipher.decode(""));
                    userPayS(context, hashMap);
                } else {
                    sendLog(StringCipher.decode(""));
                    requestPayOrder(hashMap);
                }
            }
        } else {
            // A null map is reported as a pay failure with a fixed message.
            msdkCallback.onPayFail(StringCipher.decode(""));
        }
    }

    @Override
    public void userSwitch(Context context) {
        sendLog(StringCipher.decode(""));
        if (isNewSdk()) {
            userSwitchS(context);
        } else {
            platformCore.mUserSwitch(context);
        }
    }


    /**
     * The map is trimmed with CommonUtil.mapToMapTrim, then posted as the JSON string from
     * mapToJson under the given action name.
     */
    private void uploadServerInfo(String action, HashMap<String, String> params) {
        CommonUtil.mapToMapTrim(params);
        loginHttpClient.postServerInfo(action, mapToJson(params), false);
    }

    /**
     * With no sign in the bundle the result counts as success at once. With a sign it is checked
     * on the server first, and ResultBundleCallback passes the outcome to resultCallback.
     */
    private void handleResultBundle(Bundle bundle, MResultCallback resultCallback) {
        final String resultSign = bundle.getString(StringCipher.decode(""));
        if (TextUtils.isEmpty(resultSign)) {
            resultCallback.onSuccess();
        } else {
            fetchLoginResult(resultSign, new ResultBundleCallback(this, resultCallback));
        }
    }

    private void fetchLoginResult(String sign, MResultCallback resultCallback) {
        serverHttpClient.requestServerResult(sign, new ServerResultCallback(this, resultCallback));
    }

    /**
     * Old SDK means the config's sdk value is 102 or 104; false while the config is not loaded.
     */
    public boolean isOldSdk() {
        return msdkBean != null && (msdkBean.getSdk() == 102 || msdkBean.getSdk() == 104);
    }

    /**
     * The flag is read on every call rather than cached, so a stored change applies from the next
     * call on. It is read twice, once for the log and once for the result.
     */
    public boolean isNewSdk() {
        sendLog(StringCipher.decode("") + MConfigManager.getIsNewLogin(context));
        return MConfigManager.getIsNewLogin(context);
    }

    /**
     * The request context keeps this manager and the same map, which PayAuthCallback later reads
     * and changes in place.
     */
    private void requestPayOrder(final HashMap<String, String> payParams) {
        loginHttpClient.createOrder(payParams, defaultValue, true, new PayRequestContext(this, payParams));
    }

    /**
     * OrderQueryCallback keeps the trade number, channel and extra so it can handle the query
     * reply.
     */
    final void mQueryOrder(String tradeNo, String payChannel, String extra, MResultCallback resultCallback) {
        loginHttpClient.queryOrder(tradeNo, false, new OrderQueryCallback(this, tradeNo, payChannel, extra, resultCallback));
    }

    /**
     * First reports the login event, then builds a new bundle. One value is always copied, two
     * only when their keys are present, and two more only when present and non-empty. The original
     * bundle is the one checked for a server sign; LoginResultCallback receives the filtered copy.
     */
    void handlePlatformLoginSuccess(Bundle bundle, MsdkCallback callback) {
        postEventPlatformLoginSuccess();
        Bundle loginBundle = new Bundle();
        loginBundle.putString(StringCipher.decode(""), bundle.getString(StringCipher.decode("")));
        if (bundle.containsKey(StringCipher.decode(""))) {
            loginBundle.putBoolean(StringCipher.decode(""), bundle.getBoolean(StringCipher.decode("")));
        }
        if (bundle.containsKey(StringCipher.decode(""))) {
            loginBundle.putString(StringCipher.decode(""), bundle.getString(StringCipher.decode("")));
        }
        if (bundle.containsKey(StringCipher.decode(""))
                && !TextUtils.isEmpty(bundle.getString(StringCipher.decode(""), StringCipher.decode("")))) {
            loginBundle.putString(StringCipher.decode(""), bundle.getString(StringCipher.decode("")));
        }
        if (bundle.containsKey(StringCipher.decode(""))
                && !TextUtils.isEmpty(bundle.getString(StringCipher.decode(""), StringCipher.decode("")))) {
            loginBundle.putString(StringCipher.decode(""), bundle.getString(StringCipher.decode("")));
        }
        handleResultBundle(bundle, new LoginResultCallback(this, callback, loginBundle));
    }

    /**
     * Synchronized on this manager, so two calls run one after another. The app id is the game key
     * from SdkStorage, and the logout and switch callbacks are registered right after init is
     * started.
     */
    public synchronized void doInitS(final Context context) {
        newSdkManager = NewSdkManager.getInstance();


        String appId = SdkStorage.getGameKey(context);
        newSdkManager.init(context, appId, new NewSdkInitCallback(this));


        newSdkManager.setUserLogoutCallback(new LogoutCallback(this));

        newSdkManager.setUserSwitchCallback(new SwitchCallback(this));

    }

    public void userLoginS(Context context) {
        if (newSdkManager == null) {
            doInitS(context);
        }
        // The login result comes back through LoginCallback, which holds this manager.
        newSdkManager.userLogin(context, new LoginCallback(this));
    }

    public void userPayS(Context context, HashMap<String, String> param) {
        if (newSdkManager == null) {
            doInitS(context);
        }
        // siOrderId is read separately and handed to PayCallback next to the PayOrder built from
        // the same map.
        String siOrderId = param.get(StringCipher.decode(""));
        PayOrder order = new PayOrder();
        order.setOrderId(param.get(StringCipher.decode("")));
        order.setServerId(param.get(StringCipher.decode("")));
        order.setRoleId(param.get(StringCipher.decode("")));
        order.setProductId(param.get(StringCipher.decode("")));
        order.setProductName(param.get(StringCipher.decode("")));
        order.setAmount(param.get(StringCipher.decode("")));
        order.setCurrency(param.get(StringCipher.decode("")));
        order.setExtra(param.get(StringCipher.decode("")));
        order.setNotifyUrl(param.get(StringCipher.decode("")));
        newSdkManager.userPay(context, order, new PayCallback(this, siOrderId));
    }


    public void exitGameS(Context context) {
        if (newSdkManager == null) {
            doInitS(context);
        }
        newSdkManager.userExit(context, new ExitCallback(this));
    }

    public void userSwitchS(Context context) {
        if (newSdkManager == null) {
            doInitS(context);
        }
        newSdkManager.userSwitch(context, new UserSwitchCallback(this));
    }

    /**
     * Unlike the other S methods, this one does not call doInitS, so newSdkManager must already be
     * set.
     */
    public void openUserNameAuth4S(Context context, boolean showNotify) {
        newSdkManager.openUserNameAuth(context, showNotify);
    }

    public void postEventPlatformLoginSuccess() {
        String category = StringCipher.decode("");
        loginHttpClient.reportLogin(category);
    }
    public void runOnUiThread(Context context, Runnable runnable) {
        ((Activity) context).runOnUiThread(runnable);
    }

    /**
     * Must run before any path that uses platformCore; it also loads msdkBean, which isOldSdk and
     * doExitGame depend on.
     */
    public void setPlatform(PlatformCore platformCore, Context context) {
        this.platformCore = platformCore;
        this.msdkBean = MConfigManager.getMsdkBean(context);
    }

    /**
     * @param params 角色信息
     * @function 角色信息更新到本地
     */
    public void updateRoleInfos(HashMap<String, String> params) {
        // Each field is written even when its key is missing, in which case HashMap.get passes
        // null to SdkStorage.
        if (params != null) {
            SdkStorage.setRoleId(context, params.get(StringCipher.decode("")));
            SdkStorage.setRoleName(context, params.get(StringCipher.decode("")));
            SdkStorage.setRoleLevel(context, params.get(StringCipher.decode("")));
            SdkStorage.setRoleServerId(context, params.get(StringCipher.decode("")));
            SdkStorage.setRoleServerName(context, params.get(StringCipher.decode("")));
            SdkStorage.setRoleVip(context, params.get(StringCipher.decode("")));
            SdkStorage.setRolePartyName(context, params.get(StringCipher.decode("")));
            SdkStorage.setRoleBalance(context, params.get(StringCipher.decode("")));
            SdkStorage.setRoleExtra(context, params.get(StringCipher.decode("")));
        }
    }

    /**
     * Debug log under a fixed tag through LogUtil; isNewSdk and most entry points call it.
     */
    public void sendLog(String s) {
        LogUtil.debug(StringCipher.decode(""), s);
    }

    /**
     * A null or empty map returns the decoded fallback string. Otherwise each entry becomes a
     * string property, so {a=1, b=2} gives {"a":"1","b":"2"}. An entry whose put throws
     * JSONException has its trace printed and is skipped.
     */
    public static String mapToJson(HashMap<String, String> params) {
        if (params != null && !params.isEmpty()) {
            Iterator<String> it = params.keySet().iterator();
            String key;
            String value;
            JSONObject jsonObject = new JSONObject();
            while (it.hasNext()) {
                try {
                    key = it.next();
                    value = params.get(key);
                    jsonObject.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonObject.toString();
        } else {
            return StringCipher.decode("");
        }
    }
}
