/*
 * Declares an empty, deprecated class with no fields or methods.
 */
package com.seldavan.util;

@Deprecated  
public class RequestUtil {

}
