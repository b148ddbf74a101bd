/*
 * Wraps the map so it can travel as one Serializable extra; every key and value must itself be
 * serializable or writing it fails.
 */
package com.seldavan.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A map of form data handed from one screen to the next through an Intent extra.
 */
public class SerializableMap implements Serializable {

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
