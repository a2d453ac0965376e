/*
 * Holds the default payment page address, computed once at class load through StringCipher.decode.
 */
package com.torvato.sdk.confuse.pay;

import com.torvato.open.utils.StringCipher;

public class PayConfig {

    public static final String DEFAULT_PAY_URL = StringCipher.decode("");
}
