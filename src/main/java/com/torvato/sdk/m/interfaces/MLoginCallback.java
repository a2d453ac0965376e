/*
 * Login-specific MsdkCallback that adds no methods.
 */
package com.torvato.sdk.m.interfaces;

public interface MLoginCallback extends MsdkCallback {
}
