/*
 * Form logic shared by the product add and edit screens. It holds the picked regular classes, the
 * bonus classes and the two leave limits. It opens the class picker and the two leave-setting
 * screens with request codes 204, 205, 102 and 103, maps their results back in onResult and
 * redraws four text views. save validates the text fields, builds the request and sends it through
 * post. post closes the owning activity on a code-0 response and otherwise toasts the server
 * message. The activity must route its onActivityResult into onResult, or picked values are lost.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveLimitSetActivity;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveTimeSetActivity;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The form shared by the product add and edit screens: the picked classes, bonus classes and
 * leave limits, their pickers, and the check and request that save them.
 */
class ProductForm {

    /**
     * The owning screen, used to start pickers, show toasts, handle responses and finish.
     */
    private final BaseActivity<?> activity;
    /**
     * Both lists start empty and are replaced wholesale by picker results or by
     * ProductEditActivity.
     */
    List<Map<String, Object>> suitClassList = new ArrayList<>();
    List<Map<String, Object>> giftClassList = new ArrayList<>();
    /**
     * -2 is the starting value. onResult shows the no-limit text for it, and save sends it as is.
     */
    int leaveTimeLimit = -2, leaveCountLimit = -2;

    ProductForm(BaseActivity<?> activity) {
        this.activity = activity;
    }

    /**
     * The current list is passed as "selectlist" so the picker opens with those classes already
     * chosen.
     */
    void openClassPicker(boolean gift) {
        Intent intent = new Intent(activity, SuitClassActivity.class);
        intent.putExtra("selectlist", (Serializable) (gift ? giftClassList : suitClassList));
        // The request code tells onResult which list to replace: 205 for bonus classes, 204 for
        // regular classes.
        activity.startActivityForResult(intent, gift ? 205 : 204);
    }

    void openLeaveSet(boolean count) {
        Intent intent = new Intent(activity, count ? LeaveLimitSetActivity.class : LeaveTimeSetActivity.class);
        // The current value is passed as "selectId" so the setting screen can mark it; 103 is the
        // count screen and 102 the time screen.
        intent.putExtra("selectId", count ? leaveCountLimit : leaveTimeLimit);
        activity.startActivityForResult(intent, count ? 103 : 102);
    }

    /**
     * Takes a picker's result and shows the form's choices again.
     */
    void onResult(int requestCode, int resultCode, Intent data, TextView suitText, TextView giftText, TextView timeText, TextView countText) {
        // Results other than RESULT_OK, and the direct calls made from onCreate, skip the switch
        // but still redraw every view.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 204:
                    // The returned list replaces the old one rather than merging with it.
                    suitClassList = (List<Map<String, Object>>) data.getSerializableExtra("selectlist");
                    break;
                case 205:
                    giftClassList = (List<Map<String, Object>>) data.getSerializableExtra("selectlist");
                    break;
                case 102:
                    // If the returned Intent lacks "selectId", the limit falls back to -2 and
                    // shows the no-limit text.
                    leaveTimeLimit = data.getIntExtra("selectId", -2);
                    break;
                case 103:
                    leaveCountLimit = data.getIntExtra("selectId", -2);
                    break;
            }
        }
        suitText.setText(StringUtil.joinByKey(suitClassList, "classname", ", "));
        giftText.setText(StringUtil.joinByKey(giftClassList, "classname", ", "));
        // For example, 24 shows as "提前24小时", and -2 shows the no-time-limit text.
        timeText.setText(leaveTimeLimit == -2 ? "不限制时间" : "提前" + leaveTimeLimit + "小时");
        // The count has two special values: -2 shows the no-count-limit text, and -1 shows the
        // always-deduct text. Any other value n shows n leaves per contract.
        countText.setText(leaveCountLimit == -2 ? "不限制次数" : leaveCountLimit == -1 ? "请假一律扣课" : "每份合同可请假" + leaveCountLimit + "次");
    }

    /**
     * Checks and sends name, price, class hours and bonus hours; id is null when adding.
     */
    void save(String url, String id, TextView nameText, TextView priceText, TextView hourText, TextView bonusText) {
        String name = nameText.getText().toString().trim();
        String price = priceText.getText().toString().trim();
        String classHour = hourText.getText().toString().trim();
        String bonus = bonusText.getText().toString().trim();
        // Checks run in order and stop at the first failure: name, then price and class hours
        // together, then at least one regular class. Bonus hours and bonus classes are optional.
        if (StringUtil.isBlank(name)) {
            activity.showToast("请输入产品名称");
            return;
        }
        if (StringUtil.isBlank(price) || StringUtil.isBlank(classHour)) {
            activity.showToast("请输入价格和课时");
            return;
        }
        if (CollectionUtils.isEmpty(suitClassList)) {
            activity.showToast("请选择适用课程");
            return;
        }
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        // The id is sent only when editing, which is the only difference between an add request
        // and an edit request.
        if (id != null) {
            paramMap.put("id", id);
        }
        paramMap.put("name", name);
        paramMap.put("price", price);
        // Class hours go to the server converted by StringUtil.formatCentiHours, not as typed.
        paramMap.put("classhour", StringUtil.formatCentiHours(classHour));
        // Blank bonus hours are sent as the conversion of "0".
        paramMap.put("classhourbonus", StringUtil.formatCentiHours(StringUtil.isBlank(bonus) ? "0" : bonus));
        // Each class is reduced to its "classid" and "classname" before sending.
        paramMap.put("classes", classRefs(suitClassList));
        paramMap.put("bonusclasses", classRefs(giftClassList));
        // The leave limits are sent even when the leave rows are hidden, so -2 goes out unless
        // they were changed.
        paramMap.put("leavetimelimit", leaveTimeLimit);
        paramMap.put("leavecountlimit", leaveCountLimit);
        post(url, paramMap);
    }

    /**
     * Shared by save and by ProductEditActivity's delete. It shows a loading indicator while the
     * request runs.
     */
    void post(String url, Map<String, Object> paramMap) {
        PostRequestManager.postWithLoading(activity, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // On code 0 the success toast is shown and the activity finishes. For any other
                // code the message is toasted and the screen stays open for a retry.
                RespCodeAndMsg resp = activity.handleResponse(response);
                if (resp.getCode() == 0) {
                    activity.showToast("操作成功");
                    activity.finish();
                } else {
                    activity.showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * Builds new maps holding only "classid" and "classname"; a null list gives an empty list, and
     * the input maps are not changed.
     */
    private static List<Map<String, Object>> classRefs(List<Map<String, Object>> classes) {
        List<Map<String, Object>> refs = new ArrayList<>();
        if (classes != null) {
            for (Map<String, Object> item : classes) {
                Map<String, Object> ref = new ArrayMap<>();
                ref.put("classid", item.get("classid"));
                ref.put("classname", item.get("classname"));
                refs.add(ref);
            }
        }
        return refs;
    }
}
