/*
 * AlertDialog builder listing four fixed amounts, "6", "30", "98" and "648". Tapping an item
 * passes the chosen string to the SelectCallback; index 0, for example, gives "6".
 * setSelectCallback must run before create or show, or the list is empty.
 */
package com.torvato.sdk.m.views;

import android.app.AlertDialog;
import android.content.Context;

public class MoneySelectDialog extends AlertDialog.Builder {

    public interface SelectCallback {
        void onSelect(String amount);
    }

    private static final String[] AMOUNTS = {"6", "30", "98", "648"};

    public MoneySelectDialog(Context context) {
        super(context);
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        setItems(AMOUNTS, (dialog, which) -> selectCallback.onSelect(AMOUNTS[which]));
    }
}
