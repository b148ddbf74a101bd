/*
 * Switches the signed-in user to a chosen business. A POST carrying the bid goes through
 * PostRequestManager, and a zero response code hands the reply to applyLoginResult. That method
 * copies account, role and flag fields into static App state, replaces the stored rights, records
 * the company as recent and saves the session. Navigation follows, either to the merchant
 * navigation screen or, after finishing every tracked activity, to the main menu.
 * notifySwitchCompany, fixed at construction, decides whether a new-task flag is added and whether
 * an unknown company sends the user back to login.
 */
package com.seldavan.util.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.MainMenuActivity;
import com.seldavan.activity.login.LoginActivity;
import com.seldavan.activity.navigation.SeldaVanNavigationActivity;
import com.seldavan.activity.sqllite.RecentCompanyDBManager;
import com.seldavan.activity.sqllite.UserRightFunctionDBManager;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestJsonListener;
import com.seldavan.util.volley.PostRequestManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录后用的工具类
 */
public class LoginNetUtil {

    public final Context context;
    /**
     * When true, the main menu starts with FLAG_ACTIVITY_NEW_TASK, and a missing company does not
     * reopen the login screen.
     */
    private final boolean  notifySwitchCompany;

    private final RecentCompanyDBManager recentCompanyManager;
    private final UserRightFunctionDBManager userRightManager;

    public LoginNetUtil(Context context) {
        this(context, false);
    }

    public LoginNetUtil(Context context, boolean notifySwitchCompany) {
        this.context = context;
        this.notifySwitchCompany = notifySwitchCompany;
        recentCompanyManager = new RecentCompanyDBManager(context);
        userRightManager = new UserRightFunctionDBManager(context);
    }

    public void chooseCompany(final String bid ) {
        // Always takes the main-menu route rather than merchant navigation.
        requestChooseCompany(bid, false);
    }//end chooseCompany()

    public void requestChooseCompany(final String bid, final boolean isMerchantNavigation) {
        String url = RequestUrl.USER_CHOOSE_COMPANY.getFullUrl();

        // The map is copied because PostRequestManager.post adds its default parameters into the
        // map it receives, so passing App.requestParams directly would change that shared map.
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("bid", bid);
        // Passes false, so no loading dialog is shown; replies with errcode 3, 4 or 5 are handled
        // inside PostRequestManager and never reach this onSuccess.
        PostRequestManager.post(context, url, argMap, false, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg respCodeAndMsg = parseResponse(jsonObject);
                switch (respCodeAndMsg.getCode()) {
                    case 0:
                        // Session state is applied before any screen starts, so the next activity
                        // reads the new company's values.
                        applyLoginResult(jsonObject);
                        if(isMerchantNavigation){
                            //journey to  merchant navigation activity
                            Intent intent = new Intent(context, SeldaVanNavigationActivity.class);
                            intent.putExtra("action", "MainMenuActivity");
                            context.startActivity(intent);
                        }else {
                            //go to main menu activity
                            for (Activity activity : new HashSet<Activity>(App.activityStack)) {
                                activity.finish();
                            }
                            Intent intent = new Intent(context, MainMenuActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (notifySwitchCompany) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        }
                        break;
                    // This code means the bid matched no organization.
                    case 112010001:
                        Toast.makeText(context, "无对应机构", Toast.LENGTH_SHORT).show();
                        if (!notifySwitchCompany) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                        break;
                    default:
                        Toast.makeText(context, respCodeAndMsg.getMsg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }//end onSuccess()

            @Override
            public void onError(VolleyError volleyError) {
                // Network failures are only logged; the user sees no message.
                volleyError.printStackTrace();
            }
        });
    }//end requestChooseCompany()

    /**
     * 解析登录返回值
     * @param jsonObject
     * @return
     */
    public static RespCodeAndMsg parseResponse(JSONObject jsonObject) {
        // Delegates to ResponseUtils and returns its result unchanged.
        RespCodeAndMsg r = ResponseUtils.parseResponse(jsonObject);
        r.getCode();
        return r;
    }

    /**
     * 处理登录结果数据
     * @param jsonObject
     */
    public void applyLoginResult(JSONObject jsonObject) {
        // optString gives an empty string rather than null when a key is absent, so missing fields
        // are stored as empty values.
        String bid = jsonObject.optString("bid");

        App.setBusinessId(bid);
        App.buserId = jsonObject.optString("buserid");
        App.buserName = jsonObject.optString("busername");

        //机构类型
        App.companyType = jsonObject.optInt("companytype") + "";
        App.companyNameCache = jsonObject.optString("bname");

        // Each remind flag is true only when its field equals 1; a missing field reads as 0 and
        // gives false.
        App.gradeEndRemind = (jsonObject.optInt("gradeendremind")==1);

        App.gradeStudentEndRemind = (jsonObject.optInt("gradestudentendremind")==1);

        App.balanceLimitedRemind = ( jsonObject.optInt("balancelimitedremind")==1);

        App.statusCode = jsonObject.optInt("wxoatype");

        App.leaveType = jsonObject.optInt("leavetype");

        //用户角色信息
        List<Map<String, Object>> roleList = JsonUtils.getListByKey(jsonObject, "roles");
        // Both role fields are reset first, so roles from the previous company do not carry over.
        App.roleList.clear();
        App.mainRole = "";
        Map<String, Object> mainRole = new HashMap<>();
        // Each role needs an integer weight, because the cast unboxes it. With several weight-0
        // roles, the last one wins. A role named "店长" becomes mainRole and is kept out of
        // roleList, while every other role is added as a single-entry name map.
        for(Map<String, Object> role : roleList) {
            int weight = (Integer)role.get("weight");
            String name = (String)role.get("name");
            if (weight == 0) {
                mainRole.put("name", name);
            }
            if ("店长".equals(name)) {
                App.mainRole = name;
            } else {
                App.roleList.add(Collections.singletonMap("name", name));
            }
        }
        // 没有店长角色时取权重为0的角色
        if (StringUtil.isBlank(App.mainRole)) {
            App.roleList.remove(mainRole);
            App.mainRole = (String)mainRole.get("name");
        }

        //当前机构权限信息
        List<Map<String, Object>> rightList = JsonUtils.getListByKey(jsonObject, "currfunccodes");
        // The stored rights are replaced with the new company's list, and App.userRights is set to
        // null right after.
        userRightManager.replaceFunctions(rightList);
        App.userRights = null;

        // The recent-company record is keyed by the user id and this bid.
        recentCompanyManager.saveRecent(App.userId, bid);

        App.saveSessionConfig();
        App.restoreSession();
    }//end applyLoginResult()
}//end LoginNetUtil class
