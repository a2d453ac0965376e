/*
 * Immutable pair of the sdk and show_exit meta-data values, where a key missing from meta-data
 * arrives as 0.
 */
package com.torvato.sdk.m.model.bean;

public class MsdkBean {

    private final int sdk;

    private final int showExit;

    public MsdkBean(int sdk, int showExit) {
        super();
        this.sdk = sdk;
        this.showExit = showExit;
    }

    public int getSdk() {
        return this.sdk;
    }

    public int getShowExit() {
        return this.showExit;
    }
}
