/*
 * Posts a JSON body, on a new background thread, to the server URL taken from the manifest
 * meta-data. It flattens the JSON reply into a Bundle of strings. An optional progress dialog is
 * created on the calling thread and dismissed from the worker. The callback, if any, runs on the
 * worker thread, with onSuccess and the Bundle or onFail and the exception's text.
 */
package com.torvato.sdk.m.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.torvato.sdk.m.interfaces.MsdkCallback;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;

class BaseHttpClient {

    final Context context;

    BaseHttpClient(Context context) {
        super();
        this.context = context;
    }

    void post(String path, String json, boolean showLoading, MsdkCallback callback) {
        // A Dialog needs a Looper on the creating thread, so showLoading true requires calling
        // post from the UI thread or another Looper thread.
        ProgressDialog loading = showLoading ? ProgressDialog.show(this.context, null, "Loading") : null;
        new Thread(() -> {
            Bundle bundle = new Bundle();
            String error = null;
            try {
                // Every failure here ends in onFail. For example, a missing server_url makes the
                // URL "null/order/create", which fails with a missing-protocol
                // MalformedURLException.
                String server = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("server_url");
                URLConnection connection = new URL(server + path).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
                // The \A delimiter makes next() return the whole body as one token. An empty body
                // throws NoSuchElementException and also becomes onFail.
                JSONObject answer = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                // optString turns numbers and nested objects into strings, so every Bundle value
                // is a String.
                answer.keys().forEachRemaining(key -> bundle.putString(key, answer.optString(key)));
            } catch (Exception e) {
                error = e.toString();
            }
            if (loading != null) {
                loading.dismiss();
            }
            // A null callback makes the request fire-and-forget: both the result and any error are
            // discarded.
            if (callback != null && error == null) {
                callback.onSuccess(bundle);
            } else if (callback != null) {
                callback.onFail(error);
            }
        }).start();
    }
}
