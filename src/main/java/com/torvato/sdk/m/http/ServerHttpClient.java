/*
 * Sends a login sign as a one-property JSON object to either /login/result or
 * /login/server_result, without a loading dialog. The key comes from StringCipher.decode. The
 * reply Bundle or error goes to the callback on the worker thread.
 */
package com.torvato.sdk.m.http;

import android.content.Context;

import com.torvato.open.utils.StringCipher;
import com.torvato.sdk.m.interfaces.MsdkCallback;

import java.util.Collections;

import org.json.JSONObject;

public class ServerHttpClient extends BaseHttpClient {

    public ServerHttpClient(Context context) {
        super(context);
    }

    public void requestLoginResult(String sign, MsdkCallback callback) {
        post("/login/result", new JSONObject(Collections.singletonMap(StringCipher.decode(""), sign)).toString(), false, callback);
    }

    public void requestServerResult(String sign, MsdkCallback callback) {
        post("/login/server_result", new JSONObject(Collections.singletonMap(StringCipher.decode(""), sign)).toString(), false, callback);
    }
}
