/*
 * Reads errcode and errmsg from a response into a RespCodeAndMsg, giving null when the response is
 * null or either field is absent.
 */
package com.seldavan.util.common;

import org.json.JSONObject;

public class ResponseUtils {

    private ResponseUtils(){}

    public static RespCodeAndMsg parseResponse(JSONObject response) {
        if(response == null) {
            return null;
        }

        if(!response.has("errcode") || !response.has("errmsg")) {
            return null;
        }

        // optInt gives 0 when errcode is present but not a number.
        int errcode = response.optInt("errcode");
        String errmsg = response.optString("errmsg");

        return new RespCodeAndMsg(errcode, errmsg);
    }
}
