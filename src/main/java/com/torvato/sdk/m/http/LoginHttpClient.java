/*
 * Builds JSON bodies for info reports, order creation, order query and login reports, and sends
 * each through BaseHttpClient.post under a fixed path. postServerInfo and reportLogin pass no
 * callback, so their outcome is never reported. reportLogin also never shows a loading dialog.
 */
package com.torvato.sdk.m.http;

import android.content.Context;

import com.torvato.open.utils.StringCipher;
import com.torvato.sdk.m.interfaces.MsdkCallback;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class LoginHttpClient extends BaseHttpClient {

    public LoginHttpClient(Context context) {
        super(context);
    }

    public void postServerInfo(String action, String json, boolean showLoading) {
        post("/info/" + action, json, showLoading, null);
    }

    public void createOrder(HashMap<String, String> params, String defaultValue, boolean showLoading, MsdkCallback callback) {
        // Each map entry becomes one string property of the JSON object; defaultValue does not
        // enter the body.
        post("/order/create", new JSONObject(params).toString(), showLoading, callback);
    }

    public void queryOrder(String tradeNo, boolean showLoading, MsdkCallback callback) {
        // The body holds a single property, the trade number under a key from StringCipher.decode.
        post("/order/query", new JSONObject(Collections.singletonMap(StringCipher.decode(""), tradeNo)).toString(), showLoading, callback);
    }

    public void reportLogin(String category) {
        post("/login/report", new JSONObject(Collections.singletonMap("category", category)).toString(), false, null);
    }
}
