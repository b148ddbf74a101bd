/*
 * Turns one record, a map with string keys, into a single detail view inside a container, with
 * text chosen by the record's integer "type". render stores the map in data and sends groups of
 * type values to one of four show methods. Each of these fills the shared header fields through
 * bindCommonFields, then builds a sentence with coloured HTML spans. showView then replaces
 * whatever the container held. Views are cached by key in a SparseArray: all typed records reuse
 * one inflated layout under key 2, and the empty state uses key 128. Numeric fields are cast to
 * int and text fields to String.
 */
package com.seldavan.util.common.suppot;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

/**
 * 自定义跟踪、签约、试听等详情
 **/
public class CustomDetailSupport {
    private final Context context;
    private final ViewGroup container;
    /**
     * Maps a cache key to an inflated view, so each layout is inflated at most once for each
     * instance.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();
    private Map<String, Object> data;

    public CustomDetailSupport(Context context, ViewGroup parentView) {
        this.context = context;
        this.container = parentView;
    }

    public void render(Map<String, Object> newData) {
        // A null map or a missing "type" shows the empty state; data still holds the previous map.
        if (newData == null || newData.get("type") == null) {
            showNoMessage();
            return;
        }
        data = newData;
        // The unboxing cast needs an Integer here. Types outside 0 to 13 reach default and leave
        // the container as it was, although data has already been replaced.
        switch ((int) newData.get("type")) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 13:
                showFollowUp();
                break;
            case 3:
            case 4:
            case 11:
            case 12:
                showSaleChange();
                break;
            case 6:
            case 7:
            case 8:
                showTrialSignature();
                break;
            case 9:
                showContract(false);
                break;
            case 10:
                showContract(true);//撤销合同
                break;
            default:
                break;
        }
    }

    /**
     * 根据key从缓存取出view或者新建view
     */
    private View getCachedView(int key, int layout) {
        View cachedView = viewCache.get(key);
        if (cachedView == null) {
            // Inflating with a null root means the root's layout_ attributes from the XML are not
            // applied.
            View inflatedView = LayoutInflater.from(context).inflate(layout, null);
            viewCache.put(key, inflatedView);
            return inflatedView;
        }
        return cachedView;
    }

    /**
     * 显示type对应的view，共用的view从缓存复用（用过的view不重新加载）
     */
    private void showView(View detailView) {
        // The cached view may already be the current child, and a view with a parent can't be
        // added again, so the container is cleared first.
        if (container.getChildCount() != 0)
            container.removeAllViews();
        container.addView(detailView);
    }

    /**
     * 正常 跟进[0, 1, 2, 5, 13]
     */
    private void showFollowUp() {
        View detailView = getCachedView(2, R.layout.custom_detail_had_follow_layout);
        bindCommonFields(detailView);
        TextView id_content_text_tv = detailView.findViewById(R.id.id_content_text_tv);
        id_content_text_tv.setText((String) data.get("content"));
        // Long content is cut at the end of the three-line limit that bindCommonFields sets.
        id_content_text_tv.setEllipsize(TextUtils.TruncateAt.END);
        showView(detailView);
    }

    /**
     * 试听签收[6, 7, 8]
     */
    private void showTrialSignature() {
        View detailView = getCachedView(2, R.layout.custom_detail_had_follow_layout);
        bindCommonFields(detailView);

        TextView id_content_text_tv = detailView.findViewById(R.id.id_content_text_tv);
        String studentname = (String) data.get("studentname");
        String classname = (String) data.get("classname");
        String classStatusTag = "";//调课[调课]，停课[停课]
        // With classdate "20200101", start "0930" and end "1100", this gives "2020-01-01
        // 09:30-11:00". Malformed parts become empty strings.
        String date = formatDate((String) data.get("classdate")) + " " + formatTime((String) data.get("periodstarttime")) + "-" + formatTime((String) data.get("periodendtime"));
        // Both keys are unboxed for every type 6 to 8, so they must be present as Integer even
        // when the branch below doesn't use them.
        int signaturestatus = (int) data.get("signaturestatus"); //已签到 1
        int calendarclassstatus = (int) data.get("calendarclassstatus"); //调课 2 ；停课 1  and 正常 0
        String signaturestatusStr;
        // Order decides the label: type 6 means arranged; type 7 or canceldemo 1 means cancelled.
        // Otherwise (type 8) the label depends on sign-in and on whether the class has ended.
        // canceldemo is read only when the type is not 6 or 7.
        if ((int) data.get("type") == 6) {
            signaturestatusStr = "<font color=#f09125>安排</font>试听课程";
        } else if ((int) data.get("type") == 7 || (int) data.get("canceldemo") == 1) {
            signaturestatusStr = "<font color=#f09125>取消</font>试听课程";
        } else {
            if (signaturestatus == 1) {
                signaturestatusStr = "<font color=#f09125>已签到</font>试听课程";
            } else {
                // The date and end time are joined, for example "20200101" + "1100" =
                // "202001011100", and parsed as yyyyMMddHHmm. If now is later, the student is
                // shown as absent; if not, as not yet signed in.
                long time = DateFormatUtil
                        .parseDate((String) data.get("classdate") + data.get("periodendtime"), "yyyyMMddHHmm").getTime();
                long nowTime = System.currentTimeMillis();
                if (nowTime - time > 0) {//上课结束时间比现在 还要小
                    signaturestatusStr = "<font color=#f09125>缺席</font>试听课程";
                } else {
                    signaturestatusStr = "<font color=#f09125>未签到</font>试听课程";
                }
            }
        }

        // 0 gives no tag, 1 the suspended tag and 2 the rescheduled tag; any other value keeps the
        // empty tag.
        if (calendarclassstatus == 0) {
            classStatusTag = "";
        } else if (calendarclassstatus == 1) {
            classStatusTag = "[停课]";
        } else if (calendarclassstatus == 2) {
            classStatusTag = "[调课]";
        }
        // Arguments in order: student, status label, class name, coloured class-status tag, time
        // range.
        id_content_text_tv.setText(Html.fromHtml(String.format("学员%s%s,课程名称:%s<font color=#f09125>%s</font>,上课时间:%s。",
                studentname, signaturestatusStr, classname, classStatusTag, date)));
        showView(detailView);
    }

    /**
     * 合同[9, 10]
     */
    private void showContract(boolean revoked) {
        View detailView = getCachedView(2, R.layout.custom_detail_had_follow_layout);
        bindCommonFields(detailView);
        TextView id_content_text_tv = detailView.findViewById(R.id.id_content_text_tv);
        //固定显示字段
        String studentname = (String) data.get("contractstudentname");
        String productname = (String) data.get("productname");
        String contractstarttime = (String) data.get("contractstarttime");
        contractstarttime = formatDate(contractstarttime);
        String contractendtime = (String) data.get("contractendtime");
        contractendtime = formatDate(contractendtime);
        String contractStatus;
        if (revoked) {
            contractStatus = "撤销合同";
        } else {
            contractStatus = "签约";
        }
        // validitytype 0 shows fixed start and end dates. Any other value shows validityperiod
        // months counted from the first class, inserted through %s whatever its type.
        if ((int) data.get("validitytype") == 0) {
            id_content_text_tv.setText(Html.fromHtml(String.format("学员%s<font color=#f09125>%s</font>,合同套餐:%s。有效期%s 至 %s。",
                    studentname, contractStatus, productname, contractstarttime, contractendtime)));

        } else {
            id_content_text_tv.setText(Html.fromHtml(String.format("学员%s<font color=#f09125>%s</font>,合同套餐:%s。首次上课自动生效，有效期%s个月。",
                    studentname, contractStatus, productname, data.get("validityperiod"))));
        }
        showView(detailView);
    }

    /**
     * 设置跟进顾问[3, 4, 11, 12]
     */
    private void showSaleChange() {
        View detailView = getCachedView(2, R.layout.custom_detail_had_follow_layout);
        bindCommonFields(detailView);
        TextView id_content_text_tv = detailView.findViewById(R.id.id_content_text_tv);
        String newsale = (String) data.get("newsale");
        String oldsale = (String) data.get("oldsale");
        String content = (String) data.get("content");
        // A blank new adviser falls back to the old one: newsale "" and oldsale "B" give
        // "...为B,原顾问B". newsale "A", oldsale "B" and no content give "主管设置跟进顾问为A,原顾问B".
        if (StringUtil.isBlank(newsale)) newsale = oldsale;
        if (StringUtil.isBlank(oldsale)) oldsale = "";
        else oldsale = ",原顾问" + oldsale;
        if (StringUtil.isBlank(content)) content = "";
        else content = ",备注：" + content;
        id_content_text_tv.setText(Html.fromHtml(String.format("%s<font color=#f09125>设置跟进顾问</font>为%s%s%s",
                "主管", newsale, oldsale, content)));
        showView(detailView);
    }

    /**
     * 无跟进信息
     */
    private void showNoMessage() {
        // The empty state has its own cache key, so it never replaces the shared view under key 2.
        showView(getCachedView(128, R.layout.custom_detail_no_message_layout));
    }

    private void bindCommonFields(View detailView) {
        TextView id_status_tv = detailView.findViewById(R.id.id_status_tv);
        TextView id_date_tv = detailView.findViewById(R.id.id_date_tv);
        TextView id_employee_name_tv = detailView.findViewById(R.id.id_employee_name_tv);
        TextView id_follow_count_tv = detailView.findViewById(R.id.id_follow_count_tv);

        String salename = (String) data.get("salename");
        String createtime = (String) data.get("createtime");
        createtime = formatDate(createtime);
        // Both counts are unboxed, so records without them or with non-Integer values fail here
        // for every typed view.
        int followupnumber = (int) data.get("followupnumber");
        int cyclenumber = (int) data.get("cyclenumber");

        //设置共有部分
        id_status_tv.setText((CharSequence) data.get("followupstatus"));
        if (StringUtil.isBlank(salename))
            salename = "暂无顾问";

        id_employee_name_tv.setText(salename);
        id_date_tv.setText(createtime);
        // cyclenumber 2 and followupnumber 3 give "第2轮-第3次跟进".
        id_follow_count_tv.setText("第" + cyclenumber + "轮-第" + followupnumber + "次跟进");
        ((TextView) detailView.findViewById(R.id.id_content_text_tv)).setMaxLines(3);
    }

    /**
     * 20200101转2020-01-01
     */
    private String formatDate(String date) {
        // Only the length is checked: any 8-character string is split 4-2-2, and any other length
        // gives "".
        if (StringUtil.isBlank(date) || date.length() != 8) return "";
        return String.format("%s-%s-%s", date.substring(0, 4), date.substring(4, 6), date.substring(6, 8));
    }

    /**
     * 1230转12:30
     */
    private String formatTime(String date) {
        // Any 4-character string is split 2-2 around a colon; any other length gives "".
        if (StringUtil.isBlank(date) || date.length() != 4) return "";
        return String.format("%s:%s", date.substring(0, 2), date.substring(2, 4));
    }
}
