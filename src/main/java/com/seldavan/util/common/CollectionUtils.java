/*
 * Null-tolerant collection checks and list joining, so server lists that may be null can be passed
 * without guarding first.
 */
package com.seldavan.util.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * A new list with the items of both lists, in order; a null list counts as empty.
     */
    public static <T> List<T> merge(List<T> first, List<T> second) {
        // Always a fresh ArrayList, never null, so changing the result leaves both inputs
        // untouched.
        List<T> merged = new ArrayList<>();
        if (first != null) {
            merged.addAll(first);
        }
        if (second != null) {
            merged.addAll(second);
        }
        return merged;
    }
}
