/*
 * Null-tolerant emptiness checks for maps: a null map counts as empty.
 */
package com.seldavan.util.common;

import java.util.Map;

public class MapUtils {
    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isNullOrEmpty(map);
    }
}
