/*
 * A plain holder for a public retry flag, read and written directly.
 */
package com.seldavan.util.common.connect;

public class RetryBean {
    public boolean retry;
}
