/*
 * Mutable holder for one payment order, with every field a String and set only through setters.
 * There are no getters: PayHelper.startPay reads each declared field by reflection and sends it as
 * a query parameter named after the field.
 */
package com.torvato.sdk.framework.pay;

public class PayOrder {

    /**
     * Field names double as payment page parameter names, so renaming one changes the URL. Every
     * field must stay a String, because PayHelper casts each value to String.
     */
    private String orderId;
    private String serverId;
    private String roleId;
    private String productId;
    private String productName;
    private String amount;
    private String currency;
    private String extra;
    private String notifyUrl;
    private String tradeNo;
    private String payChannel;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
