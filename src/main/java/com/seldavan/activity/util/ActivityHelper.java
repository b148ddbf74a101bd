package com.seldavan.activity.util;

/**
 * Declared as a field by list screens and never used by them.
 */
public class ActivityHelper {
}
