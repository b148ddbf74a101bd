/*
 * Binds each follow-up record, a map of string keys to values, into one ItemFllow1Binding list
 * row. bindItem fills the time and operator fields, then switches on the integer "type" to one
 * bind method that sets the color bar, label color, optional icon, content text and next-follow-up
 * row; several of these render HTML built by the build*Text helpers. bindItem then sets the label
 * text from followuptype, shows a round header when cyclenumber changes from the previous item,
 * and for trial-lesson and contract types shows a tap target that opens a class or contract detail
 * screen. A touch listener on each row stores the latest ACTION_DOWN position in fields that
 * callers read through getTouchX and getTouchY.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import com.seldavan.activity.house.StudentContractDetailActivity;
import com.seldavan.databinding.ItemFllow1Binding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

/**
 * Rows are read as untyped maps, so value types are preconditions: type, cyclenumber,
 * validitytype, signaturestatus and calendarclassstatus are cast to int, so each must be an
 * Integer. The date, time and name fields are cast to String.
 */
public class FollowAdapter_1 extends SeldaVanBaseAdapter<ItemFllow1Binding> {


    public FollowAdapter_1(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemFllow1Binding itemViewBinding, Map<String, Object> item) {

        super.bindItem(position, itemViewBinding, item);

        String operator = (String) item.get("operator");
        String createTime = (String) item.get("createtime");


        // A blank createtime shows an empty string. Otherwise an eight-digit yyyyMMdd value is
        // rewritten with dashes as yyyy-MM-dd.
        itemViewBinding.idFollowTime.setText(StringUtil.isBlank(createTime)?"":
                DateFormatUtil.convertDateFormat(createTime, "yyyyMMdd", "yyyy-MM-dd"));
        itemViewBinding.idFollowOperator.setText(operator);

        // A missing or non-Integer type throws here, before any type-specific view is touched.
        int type = (int) item.get("type");

        // Each case sets the color bar, label color, icon, content and next-follow row together. A
        // type outside 0 to 13 matches no case, so none of those views are set for that row.
        switch (type) {
            case 0:
                bindNormalFollow(itemViewBinding, item);
                break;
            case 1:
                bindSecondaryFollow(itemViewBinding, item);
                break;
            case 2: // 终止跟进
                bindStopFollow(itemViewBinding, item);
                break;
            case 3: // 设置跟进-绿色
                bindFollowSetupGreen(itemViewBinding, item);
                break;
            case 4: // 设置跟进-橙色
                bindFollowSetupOrange(itemViewBinding, item);
                break;
            case 5:
                bindNormalFollowWithNext(itemViewBinding, item);
                break;
            case 6: // 试听体验
            // Types 6, 7 and 8 share one binding. buildTrialLessonText reads type again to choose
            // the status wording.
            case 7:
            case 8:
                bindTrialLesson(itemViewBinding, item);
                break;
            case 9: // 签约购课
                bindContractPurchase(itemViewBinding, item);
                break;
            case 10: // 撤销合同
                bindContractCancel(itemViewBinding, item);
                break;
            case 11: // 设置跟进-橙色（主管改顾问）
                bindSalesChangeOrange(itemViewBinding, item);
                break;
            case 12: // 终止跟进-图片
                bindStopWithSalesChange(itemViewBinding, item);
                break;
            case 13: // 普通跟进文本
                bindPlainFollow(itemViewBinding, item);
                break;
        }

        // This runs after the switch, so for every type the label text ends up as followuptype,
        // replacing the fixed labels some bind methods set; only their text color remains. A
        // missing key is shown as the text "null".
        String followuptype = String.valueOf(item.get("followuptype"));
        itemViewBinding.idFollowStyle.setText(followuptype);

        //判断当前是否显示轮回
        if (position == 0 || ((int)getItem(position-1).get("cyclenumber")) != ((int) item.get("cyclenumber"))) {
            // The header shows on the first row and wherever cyclenumber differs from the previous
            // row's. Cycle numbers 1, 1, 2 give headers at positions 0 and 2. The position == 0
            // test short-circuits, so getItem(-1) is never called.
            itemViewBinding.tipBinding.idTipLayout.setVisibility(View.VISIBLE); //显示
            itemViewBinding.tipBinding.idFollowCountTv.setText("第"+item.get("cyclenumber")+"轮跟进");
        } else {
            itemViewBinding.tipBinding.idTipLayout.setVisibility(View.GONE);   //隐藏
        }

        // 处理各种布局点击型跳转
        bindForwardLayout(type, itemViewBinding, item);

        // The listener is set again on every bind, replacing whatever listener the root view held
        // before.
        itemViewBinding.getRoot().setOnTouchListener((view, event) -> recordTouchPosition(view, event));
    }

    /**
     * Stores the press point, relative to the touched row, only on ACTION_DOWN. Move and up events
     * leave the stored values unchanged.
     */
    private boolean recordTouchPosition(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        v.performClick();
        // Returning false leaves the event unconsumed, so the row's normal touch and click
        // handling still runs.
        return false;
    }

    /**
     * Every position reports view type 3. This is within the 0 to 3 range allowed by
     * getViewTypeCount's 4.
     */
    @Override
    public int getItemViewType(int position) {

        return 3;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Shared by all rows and overwritten by whichever row was pressed last. Both fields stay 0
     * until the first press.
     */
    private int touchY;
    private int touchX;

    public int getTouchY(){
        return touchY;
    }

    public int getTouchX(){
        return touchX;
    }

    /**
     * Type 0 uses an orange bar and label, no icon, and plain content text. The next-follow row is
     * shown only when followupnexttime is non-blank, reformatted from yyyyMMddHHmmss to yyyy-MM-dd
     * HH:mm.
     */
    private void bindNormalFollow(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        // 设置颜色条为橙色
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_f09125));
        // 设置跟进类型文本并固定颜色
        String followuptype = String.valueOf(dataMap.get("followuptype"));
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_f09125));
        // 隐藏类型图标
        itemViewBinding.idFollowStyleImg.setVisibility(View.GONE);

        // 跟进内容
        String content = String.valueOf(dataMap.get("content"));
        itemViewBinding.idFollowContent.setText(content);

        // 下次跟进时间
        String followupnexttime = (String) dataMap.get("followupnexttime");
        if (StringUtil.isBlank(followupnexttime)) {
            itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idNextFollowLayout.setVisibility(View.VISIBLE);
            itemViewBinding.idFollowNextyear.setText(DateFormatUtil.convertDateFormat(followupnexttime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * Produces the same view state as bindNormalFollow, here for type 1.
     */
    private void bindSecondaryFollow(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_f09125));
        String followuptype = String.valueOf(dataMap.get("followuptype"));
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_f09125));
        itemViewBinding.idFollowStyleImg.setVisibility(View.GONE);

        String content = String.valueOf(dataMap.get("content"));
        itemViewBinding.idFollowContent.setText(content);

        String followupnexttime = (String) dataMap.get("followupnexttime");
        if (StringUtil.isBlank(followupnexttime)) {
            itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idNextFollowLayout.setVisibility(View.VISIBLE);
            itemViewBinding.idFollowNextyear.setText(DateFormatUtil.convertDateFormat(followupnexttime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 终止跟进
     */
    private void bindStopFollow(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        // Shows the stop icon with plain content. The next-follow row is hidden whatever
        // followupnexttime holds.
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_f09125));
        String followuptype = String.valueOf(dataMap.get("followuptype"));
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_f09125));
        itemViewBinding.idFollowStyleImg.setVisibility(View.VISIBLE);
        itemViewBinding.idFollowStyleImg.setImageResource(R.mipmap.ic_follow_stop);

        String content = String.valueOf(dataMap.get("content"));
        itemViewBinding.idFollowContent.setText(content);
        itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
    }

    /**
     * 设置跟进-绿色
     */
    private void bindFollowSetupGreen(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_73c45a));
        String followuptype = "跟进设置";
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_73c45a));
        itemViewBinding.idFollowStyleImg.setVisibility(View.GONE);

        // Passing 3 makes buildFollowSetupHtml color the action words green, matching this bar.
        itemViewBinding.idFollowContent.setText(Html.fromHtml(buildFollowSetupHtml(dataMap, 3)));
        itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
    }

    /**
     * 设置跟进-橙色
     */
    private void bindFollowSetupOrange(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_f09125));
        String followuptype = "跟进设置";
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_f09125));
        itemViewBinding.idFollowStyleImg.setVisibility(View.GONE);

        // Passing 4 selects the orange template in buildFollowSetupHtml.
        itemViewBinding.idFollowContent.setText(Html.fromHtml(buildFollowSetupHtml(dataMap, 4)));
        itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
    }

    /**
     * Same view state as bindNormalFollow, reached through type 5.
     */
    private void bindNormalFollowWithNext(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_f09125));
        String followuptype = String.valueOf(dataMap.get("followuptype"));
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_f09125));
        itemViewBinding.idFollowStyleImg.setVisibility(View.GONE);

        String content = String.valueOf(dataMap.get("content"));
        itemViewBinding.idFollowContent.setText(content);

        String followupnexttime = (String) dataMap.get("followupnexttime");
        if (StringUtil.isBlank(followupnexttime)) {
            itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idNextFollowLayout.setVisibility(View.VISIBLE);
            itemViewBinding.idFollowNextyear.setText(DateFormatUtil.convertDateFormat(followupnexttime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 试听体验
     */
    private void bindTrialLesson(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_73c45a));
        String followuptype = "试听体验";
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_73c45a));
        itemViewBinding.idFollowStyleImg.setVisibility(View.GONE);

        // Content is HTML from buildTrialLessonText, so the status word and the class-change tag
        // are colored inline.
        itemViewBinding.idFollowContent.setText(Html.fromHtml(buildTrialLessonText(dataMap)));
        itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
    }

    /**
     * 签约购课
     */
    private void bindContractPurchase(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_73c45a));
        String followuptype = "签约购课";
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_73c45a));
        itemViewBinding.idFollowStyleImg.setVisibility(View.GONE);

        String studentname = (String) dataMap.get("contractstudentname");
        String productname = (String) dataMap.get("productname");
        String contractstarttime = (String) dataMap.get("contractstarttime");
        // formatDate returns an empty string for a blank value or one that is not exactly eight
        // characters, so the sentence still formats with empty dates.
        contractstarttime = formatDate(contractstarttime);
        String contractendtime = (String) dataMap.get("contractendtime");
        contractendtime = formatDate(contractendtime);
        String contractStatus = "签约";
        // A validitytype of 0 shows a fixed start-to-end date range. Any other value shows a
        // duration of validityperiod months that starts with the first class.
        if( (int) dataMap.get("validitytype") == 0){
            itemViewBinding.idFollowContent.setText(Html.fromHtml(String.format("学员%s<font color=#73c45a>%s</font>,合同套餐:%s。有效期%s 至 %s。", studentname, contractStatus, productname, contractstarttime, contractendtime)));
        }else{
            String template = "学员%s<font color=#70BF41>%s</font>,合同套餐:%s。首次上课自动生效，有效期%s个月。";
            // validityperiod goes through %s, so any value type prints, and a missing one prints
            // as "null".
            itemViewBinding.idFollowContent.setText(Html.fromHtml(String.format(template, studentname, contractStatus, productname, dataMap.get("validityperiod"))));
        }
        itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
    }

    /**
     * 撤销合同
     */
    private void bindContractCancel(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_73c45a));
        String followuptype = "签约购课";
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_73c45a));
        // Same text layout as the purchase case, but with the cancel icon and the cancel status
        // word in place of the signing word.
        itemViewBinding.idFollowStyleImg.setVisibility(View.VISIBLE);
        itemViewBinding.idFollowStyleImg.setImageResource(R.mipmap.ic_contract_cancel_img);

        String studentname = (String) dataMap.get("contractstudentname");
        String productname = (String) dataMap.get("productname");
        String contractstarttime = (String) dataMap.get("contractstarttime");
        contractstarttime = formatDate(contractstarttime);
        String contractendtime = (String) dataMap.get("contractendtime");
        contractendtime = formatDate(contractendtime);
        String contractStatus = "撤销合同";
        if( (int) dataMap.get("validitytype") == 0){
            itemViewBinding.idFollowContent.setText(Html.fromHtml(String.format("学员%s<font color=#73c45a>%s</font>,合同套餐:%s。有效期%s 至 %s。", studentname, contractStatus, productname, contractstarttime, contractendtime)));
        }else{
            String template = "学员%s<font color=#70BF41>%s</font>,合同套餐:%s。首次上课自动生效，有效期%s个月。";
            itemViewBinding.idFollowContent.setText(Html.fromHtml(String.format(template, studentname, contractStatus, productname, dataMap.get("validityperiod"))));
        }
        itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
    }

    /**
     * 设置跟进-橙色（主管改顾问）
     */
    private void bindSalesChangeOrange(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_f09125));
        String followuptype = "跟进设置";
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_f09125));
        itemViewBinding.idFollowStyleImg.setVisibility(View.GONE);

        // Content comes from buildSalesChangeText, with the same orange bar and no icon.
        itemViewBinding.idFollowContent.setText(Html.fromHtml(buildSalesChangeText(dataMap)));
        itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
    }

    /**
     * 终止跟进-图片（主管改顾问）
     */
    private void bindStopWithSalesChange(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_f09125));
        String followuptype = "跟进设置";
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_f09125));
        // Pairs the stop icon with the advisor-change HTML rather than plain content.
        itemViewBinding.idFollowStyleImg.setVisibility(View.VISIBLE);
        itemViewBinding.idFollowStyleImg.setImageResource(R.mipmap.ic_follow_stop);

        itemViewBinding.idFollowContent.setText(Html.fromHtml(buildSalesChangeStopText(dataMap)));
        itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
    }

    /**
     * 普通跟进文本
     */
    private void bindPlainFollow(ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        itemViewBinding.idColorView.setBackgroundColor(context.getResources().getColor(R.color.color_f09125));
        String followuptype = String.valueOf(dataMap.get("followuptype"));
        itemViewBinding.idFollowStyle.setText(followuptype);
        itemViewBinding.idFollowStyle.setTextColor(context.getResources().getColor(R.color.color_f09125));
        itemViewBinding.idFollowStyleImg.setVisibility(View.GONE);

        String content = String.valueOf(dataMap.get("content"));
        itemViewBinding.idFollowContent.setText(content);
        // No next-follow row for this type, even when followupnexttime is set.
        itemViewBinding.idNextFollowLayout.setVisibility(View.GONE);
    }

    /**
     * Builds "supervisor set follow-up advisor to X", adding the former advisor and a remark only
     * when they are non-blank. With newsale blank, oldsale "A" and content blank, the result names
     * A twice: "为A,原顾问A".
     */
    private String buildFollowSetupHtml(Map<String, Object> dataMap, int type) {
        String newsale = (String) dataMap.get("newsale");
        String oldsale = (String) dataMap.get("oldsale");
        String content = (String) dataMap.get("content");
        if (StringUtil.isBlank(newsale)) {
            // Falls back to the old advisor so the sentence never ends without a name when newsale
            // is blank but oldsale is set.
            newsale = oldsale;
        }
        oldsale = StringUtil.isBlank(oldsale) ? "" : ",原顾问" + oldsale;
        content = StringUtil.isBlank(content) ? "" : ",备注：" + content;
        String template;
        // Only type 4 selects the orange-colored template; every other value, including the 3
        // passed by the green case, gets the green one.
        if (type == 4) {
            template = "%s<font color=#f39019>设置跟进顾问</font>为%s%s%s";
        } else {
            template = "%s<font color=#73c45a>设置跟进顾问</font>为%s%s%s";
        }
        // Remark text is inserted unescaped into the HTML string that callers pass to
        // Html.fromHtml.
        return String.format(template, "主管", newsale, oldsale, content);
    }

    /**
     * Builds the trial-lesson sentence from the student, the class name, a status word chosen by
     * precedence, a calendar-change tag and the formatted class time.
     */
    private String buildTrialLessonText(Map<String, Object> data) {
        String lessonStatus = "";
        String studentname = (String) data.get("studentname");
        String classname = (String) data.get("classname");
        // An eight-digit classdate with times 0930 and 1030 gives "yyyy-MM-dd 09:30-10:30". Any
        // malformed part is formatted as empty, so at worst this is " -".
        String classdate = formatDate((String) data.get("classdate")) + " " + formatTime((String) data.get("periodstarttime")) + "-" + formatTime((String) data.get("periodendtime"));
        String signaturestatus;
        // Both values are unboxed before the status checks, so both keys must hold Integers even
        // when type alone decides the status.
        int bSignature = (int) data.get("signaturestatus");
        int cCalendarClassStatus = (int) data.get("calendarclassstatus");
        // Precedence is: type 6 means arranged, then type 7 or canceldemo 1 means cancelled, then
        // signed in, then absent or not signed in by time.
        if ((int) data.get("type") == 6) {
            signaturestatus = "<font color=#73c45a>安排</font>试听课程";
        } else if ((int) data.get("type") == 7 || (int) data.get("canceldemo") == 1) {
            signaturestatus = "<font color=#73c45a>取消</font>试听课程";
        } else if (bSignature == 1) {
            signaturestatus = "<font color=#73c45a>已签到</font>试听课程";
        } else {
            // The raw classdate and periodendtime are joined and parsed as yyyyMMddHHmm. A
            // positive difference means the class end is already past, so the student is counted
            // absent.
            long diffTime = System.currentTimeMillis() - DateFormatUtil.parseDate((String) data.get("classdate") + (String) data.get("periodendtime"), "yyyyMMddHHmm").getTime();
            if (diffTime > 0) {
                signaturestatus = "<font color=#73c45a>缺席</font>试听课程";
            } else {
                signaturestatus = "<font color=#73c45a>未签到</font>试听课程";
            }
        }

        // Status 1 tags the class as suspended and 2 as rescheduled. 0 and any other value leave
        // the tag empty.
        switch (cCalendarClassStatus) {
            case 0:
                lessonStatus = "";
                break;
            case 1:
                lessonStatus = "[停课]";
                break;
            case 2:
                lessonStatus = "[调课]";
                break;
        }

        return String.format("学员%s%s,课程名称:%s<font color=#73c45a>%s</font>,上课时间:%s。", studentname, signaturestatus, classname, lessonStatus, classdate);
    }

    /**
     * Uses the same fallback and prefix rules as buildFollowSetupHtml, but always with the orange
     * label color.
     */
    private String buildSalesChangeText(Map<String, Object> dataMap) {
        String newsale = (String) dataMap.get("newsale");
        String oldsale = (String) dataMap.get("oldsale");
        String content = (String) dataMap.get("content");
        if (StringUtil.isBlank(newsale)) {
            newsale = oldsale;
        }
        oldsale = StringUtil.isBlank(oldsale) ? "" : ",原顾问" + oldsale;
        content = StringUtil.isBlank(content) ? "" : ",备注：" + content;
        String template = "%s<font color=#f09125>设置跟进顾问</font>为%s%s%s";
        return String.format(template, "主管", newsale, oldsale, content);
    }

    /**
     * Gives the same string as buildSalesChangeText for the same map. Only the icon set by its
     * caller differs.
     */
    private String buildSalesChangeStopText(Map<String, Object> dataMap) {
        String newsale = (String) dataMap.get("newsale");
        String oldsale = (String) dataMap.get("oldsale");
        String content = (String) dataMap.get("content");
        if (StringUtil.isBlank(newsale)) {
            newsale = oldsale;
        }
        oldsale = StringUtil.isBlank(oldsale) ? "" : ",原顾问" + oldsale;
        content = StringUtil.isBlank(content) ? "" : ",备注：" + content;
        String template = "%s<font color=#f09125>设置跟进顾问</font>为%s%s%s";
        return String.format(template, "主管", newsale, oldsale, content);
    }

    /**
     * "12345678" becomes "1234-56-78". Only the length is checked, not whether the characters are
     * digits.
     */
    private String formatDate(String date) {
        if (StringUtil.isBlank(date) || date.length() != 8) {
            return "";
        } else {
            return String.format("%s%s%s%s%s", date.substring(0, 4), "-", date.substring(4, 6), "-", date.substring(6, 8));
        }
    }

    /**
     * A four-character value such as "0930" becomes "09:30". Any other length or a blank value
     * gives "".
     */
    private String formatTime(String date) {
        if (StringUtil.isBlank(date) || date.length() != 4) {
            return "";
        } else {
            return String.format("%s%s%s", date.substring(0, 2), ":", date.substring(2, 4));
        }
    }

    /**
     * Types 6 to 8 open the class detail screen and types 9 and 10 open the contract detail
     * screen. Every other type hides the tap target.
     */
    private void bindForwardLayout(int type, ItemFllow1Binding itemViewBinding, Map<String, Object> dataMap) {
        // Both ids are read at bind time and captured by the click lambdas, so a tap uses the ids
        // of the item most recently bound to that row.
        String calendarclassid = (String) dataMap.get("calendarclassid");
        String contractid = (String) dataMap.get("contractid");
        switch (type) {
            case 6:
            case 7:
            case 8:
                itemViewBinding.idFollowForwardLayout.setVisibility(View.VISIBLE);
                itemViewBinding.idFollowForwardLayout.setOnClickListener(view -> { openCalendarClassDetail(calendarclassid, view); });
                break;
            case 9:
            case 10:
                itemViewBinding.idFollowForwardLayout.setVisibility(View.VISIBLE);
                itemViewBinding.idFollowForwardLayout.setOnClickListener(view -> { openContractDetail(contractid, view);});
                break;
            default:
                itemViewBinding.idFollowForwardLayout.setVisibility(View.GONE);
        }
    }
    /**
     * The intent is built from the tapped view's context but launched through the adapter's
     * context. The class id is passed as the "calendarclassid" extra, which may be null if the map
     * lacks it.
     */
    private void openCalendarClassDetail(String calendarclassid, View v) {
        Intent intent = new Intent(v.getContext(), CalendarClassDetailActivity.class);
        intent.putExtra("calendarclassid", calendarclassid);
        context.startActivity(intent);
    }

    /**
     * Passes the contract id as the "contractid" extra to the contract detail screen, launched
     * through the adapter's context.
     */
    private void openContractDetail(String contractid, View v) {
        Intent intent = new Intent(v.getContext(), StudentContractDetailActivity.class);
        intent.putExtra("contractid", contractid);
        context.startActivity(intent);
    }

}
