package com.seldavan.util.common.connect;

/**
 * Empty class with no fields or methods.
 */
public class TimeOutManager {
}
