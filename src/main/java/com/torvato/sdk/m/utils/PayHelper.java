/*
 * Runs a payment in a WebView inside a Dialog, with the PayOrder's fields appended as query
 * parameters to the page URL. Navigation to any URL carrying a pay_result parameter ends the flow.
 * A pay_result of "success" gives onSuccess with all of that URL's query parameters in a Bundle.
 * Any other value gives onFail with that value, and closing the dialog gives onCancel("closed").
 */
package com.torvato.sdk.m.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.pay.PayOrder;

import java.lang.reflect.Field;

public class PayHelper {

    public static void startPay(Context context, String url, PayOrder order, SdkResultCallback callback) {
        Dialog dialog = new Dialog(context);
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String target) {
                Uri uri = Uri.parse(target);
                String result = uri.getQueryParameter("pay_result");
                if (result == null) {
                    // Returning false lets the WebView load ordinary pages, such as intermediate
                    // redirects, itself.
                    return false;
                }
                // dismiss does not trigger the cancel listener, so a finished payment is not also
                // reported as cancelled.
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // Example: a redirect ending in ?pay_result=fail&code=3 gives onFail("fail"). With
                // pay_result=success the result is onSuccess with the Bundle {pay_result=success,
                // code=3}.
                for (String name : uri.getQueryParameterNames()) {
                    bundle.putString(name, uri.getQueryParameter(name));
                }
                if ("success".equals(result)) {
                    callback.onSuccess(bundle);
                } else {
                    callback.onFail(result);
                }
                return true;
            }
        });
        dialog.setOnCancelListener(d -> callback.onCancel("closed"));
        dialog.setContentView(webView);
        dialog.show();
        Uri.Builder page = Uri.parse(url).buildUpon();
        try {
            // All eleven PayOrder fields are sent, each cast to String. Reflection gives no
            // guaranteed field order, so the parameter order may differ between runs. A non-String
            // field would throw ClassCastException, which this catch does not handle.
            for (Field field : PayOrder.class.getDeclaredFields()) {
                field.setAccessible(true);
                page.appendQueryParameter(field.getName(), (String) field.get(order));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Loading starts only after the client is installed, so navigations triggered by the page
        // pass through shouldOverrideUrlLoading.
        webView.loadUrl(page.build().toString());
    }
}
