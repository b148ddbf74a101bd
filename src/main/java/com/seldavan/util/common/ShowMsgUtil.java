/*
 * Holds a shared text message shown to users on a system error.
 */
package com.seldavan.util.common;

/**
 * 提示信息常量
 */

public class ShowMsgUtil {

	public static String SYSTEM_ERROR = "系统错误, 请联系管理员";

}
