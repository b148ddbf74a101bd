/*
 * Parses a server JSON reply into a code and message; it returns null when parsing yields nothing,
 * and otherwise the parsed result unchanged, since no code is handled specially.
 */
package com.seldavan.util.net;

import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;

import org.json.JSONObject;

/**
 * 
 *         通用模块里的错误码处理
 * 
 */
public class NetRetCodeUtil {
	
	public static  RespCodeAndMsg preCheck(JSONObject jsonObject) {
		RespCodeAndMsg respCodeAndMsg = ResponseUtils.parseResponse(jsonObject);
		if(respCodeAndMsg==null){
			return null;
		}else{
			switch (respCodeAndMsg.getCode()) {
			default:
				break;
			}
		}
		return respCodeAndMsg;
	}
}
