/*
 * Checks a string against a rule chosen by an integer code. Both rules delegate to StringUtil.
 */
package com.seldavan.util.common;

/**
 * 校验规则（按需添加）   工具类
 */

public class VerificationUtil {

	public static final int IS_NOT_BLANK = 1;
	public static final int IS_MOBLIE_NO = 2;


	/**
	 * Codes other than IS_NOT_BLANK and IS_MOBLIE_NO match no case and return false.
	 */
	public static boolean normalVerification(String val,int varType){
		boolean ret = false;
		switch (varType) {
			case IS_NOT_BLANK:
				ret = isNotBlank(val);
				break;
			case IS_MOBLIE_NO:
				ret = isMoblieNo(val);
				break;
		}

		return ret;
	}

	public static boolean isNotBlank(String val){
		return !StringUtil.isBlank(val);
	}
	public static boolean isMoblieNo(String val){
		return StringUtil.isMobileNumber(val);
	}
}
