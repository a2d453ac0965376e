/*
 * Process-wide singleton that keeps PayOrder objects in an in-memory ArrayList in insertion order.
 * Duplicates are kept, and nothing is persisted, so the list is empty again in a new process.
 */
package com.torvato.sdk.m.controller;

import com.torvato.sdk.framework.pay.PayOrder;

import java.util.ArrayList;
import java.util.List;

class PayRecordManager {

    private static final PayRecordManager INSTANCE = new PayRecordManager();

    final List<PayOrder> payOrders = new ArrayList<>();

    static PayRecordManager getInstance() {
        return INSTANCE;
    }

    void addPayOrder(PayOrder order) {
        this.payOrders.add(order);
    }
}
