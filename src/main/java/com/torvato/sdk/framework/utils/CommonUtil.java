/*
 * Trims surrounding whitespace from every non-null value of the map in place, leaving keys and
 * null values untouched.
 */
package com.torvato.sdk.framework.utils;

import java.util.HashMap;
import java.util.Map;

public class CommonUtil {

    public static void mapToMapTrim(HashMap<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                entry.setValue(entry.getValue().trim());
            }
        }
    }
}
