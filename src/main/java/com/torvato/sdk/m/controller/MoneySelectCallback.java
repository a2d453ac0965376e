/*
 * Finishes a payment once the user picks an amount in MoneySelectDialog. The chosen amount is
 * stored in the caller's parameter map under a key from StringCipher.decode, and the same map goes
 * back to PlatformManager.userPay. Because the map is mutated rather than copied, the caller's map
 * also holds the amount afterwards.
 */
package com.torvato.sdk.m.controller;

import android.content.Context;

import com.torvato.open.utils.StringCipher;
import com.torvato.sdk.m.views.MoneySelectDialog;

import java.util.HashMap;

class MoneySelectCallback implements MoneySelectDialog.SelectCallback {

    final PlatformManager manager;

    final HashMap<String, String> params;

    final Context context;

    MoneySelectCallback(PlatformManager manager, HashMap<String, String> params, Context context) {
        super();
        this.manager = manager;
        this.params = params;
        this.context = context;
    }

    @Override
    public void onSelect(String amount) {
        this.params.put(StringCipher.decode(""), amount);
        this.manager.userPay(this.context, this.params);
    }
}
