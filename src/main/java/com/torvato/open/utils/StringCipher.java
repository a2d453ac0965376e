/*
 * Returns each input string unchanged; callers route their literal keys and values through decode.
 */
package com.torvato.open.utils;

public class StringCipher {

    public static String decode(String s) {
        return s;
    }
}
