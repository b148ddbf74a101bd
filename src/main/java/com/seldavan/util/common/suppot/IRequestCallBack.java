/*
 * Receives the parameter map that a filter panel collects when it is dismissed.
 */
package com.seldavan.util.common.suppot;

import java.util.Map;

public interface IRequestCallBack {
    void onResult(Map<String, Object> data);
}
