package com.seldavan.util.http;

/**
 * HttpResponseHandler without a context: a reply with another errcode is dropped silently.
 */
public abstract class DefaultHttpResponseHandler extends HttpResponseHandler {
}
