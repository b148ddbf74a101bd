/*
 * Shows the change history of one calendar class. onCreate reads the class id from the launching
 * intent, and loadHistory posts it to the record-list endpoint. When the response passes
 * JsonUtils.isSuccess, renderHistoryItems inflates either an adjustment row or a stop row for each
 * record. Each row is appended to the container in the order the server returns the records. A
 * failed or null result leaves the container unchanged.
 */
package com.seldavan.activity.daily.classcalendar;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityAdjustClassHistoryBinding;
import com.seldavan.databinding.ItemAdjustListBinding;
import com.seldavan.databinding.ItemStopListBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdjustClassHistoryActivity extends BaseActivity<ActivityAdjustClassHistoryBinding> {

    /**
     * Read from the "calendarclassid" extra in onCreate and sent under the same key; it stays null
     * if the extra is absent.
     */
    private String calendarClassId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendarClassId = getIntent().getStringExtra("calendarclassid");
        setupTitleOnly("\u8bfe\u7a0b\u8c03\u6574\u8bb0\u5f55");
        // Runs after calendarClassId is set so that the request carries the id.
        loadHistory();
    }

    private void loadHistory() {
        String url = RequestUrl.CALENDAR_CLASS_LIST_RECORD_BY_ID.getFullUrl();
        // Copies the shared base parameters so that adding the class id does not change
        // App.requestParams for other requests.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("calendarclassid",calendarClassId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Only a response that JsonUtils.isSuccess accepts reaches rendering; other
                // responses are silently ignored.
                if (JsonUtils.isSuccess(result)) {
                    List<Map<String, Object>> resultList = JsonUtils.getDataList(result);
                    renderHistoryItems(resultList);
                }
            }
        });
    }

    private void renderHistoryItems(List<Map<String, Object>> resultList) {


        // A null list adds no rows, and an empty list loops zero times.
        if (resultList != null) {
            for (Map<String, Object> itemMap : resultList) {
                // operate 0 is an adjustment record, 1 a stop record
                int operate = (int)itemMap.get("operate");
                if (operate == 0) {
                    String fromdate = (String) itemMap.get("fromdate");
                    String todate = (String) itemMap.get("todate");
                    String fromperiod = (String) itemMap.get("fromperiod");
                    String toperiod = (String) itemMap.get("toperiod");
                    String fromclassroom = (String) itemMap.get("fromclassroom");
                    String toclassroom = (String) itemMap.get("toclassroom");
                    String content = (String) itemMap.get("content");
                    String operator = (String) itemMap.get("operator");
                    String operatetime = (String) itemMap.get("operatetime");

                    List<String> fromteachers = (List<String>)itemMap.get("fromteachers");
                    List<String> toteachers = (List<String>)itemMap.get("toteachers");
                    // Several teachers on one side are shown as a single string joined with "/".
                    String fromteachername = StringUtil.join(fromteachers,"/");
                    String toteachername = StringUtil.join(toteachers,"/");

                    ItemAdjustListBinding itemViewBinding = ItemAdjustListBinding.inflate(LayoutInflater.from(context));

                    // Each old/new section is hidden when its "from" value is blank. For example,
                    // an adjustment with no fromclassroom shows no classroom section even if
                    // toclassroom is set.
                    itemViewBinding.idDateLayout.setVisibility(StringUtil.isBlank(fromdate)?View.GONE:View.VISIBLE);
                    itemViewBinding.idClassRoomLayout.setVisibility(StringUtil.isBlank(fromclassroom)?View.GONE:View.VISIBLE);
                    itemViewBinding.idReasonLayout.setVisibility(StringUtil.isBlank(content)?View.GONE:View.VISIBLE);
                    itemViewBinding.idTeacherLayout.setVisibility(StringUtil.isBlank(fromteachername)?View.GONE:View.VISIBLE);


                    // Record dates arrive as yyyyMMdd and are displayed as yyyy-MM-dd.
                    itemViewBinding.idOldDate.setText(DateFormatUtil.convertDateFormat(fromdate,"yyyyMMdd","yyyy-MM-dd"));
                    itemViewBinding.idNewDate.setText(DateFormatUtil.convertDateFormat(todate,"yyyyMMdd","yyyy-MM-dd"));
                    itemViewBinding.idOldTime.setText(fromperiod);
                    itemViewBinding.idNewTime.setText(toperiod);
                    itemViewBinding.idOldClassRoom.setText(fromclassroom);
                    itemViewBinding.idNewClassRoom.setText(toclassroom);
                    itemViewBinding.idOldTeacher.setText(fromteachername);
                    itemViewBinding.idNewTeacher.setText(toteachername);
                    itemViewBinding.idAdjustReason.setText(content);
                    // The operation time also carries hours and minutes and is displayed with two
                    // spaces between the date and the time.
                    itemViewBinding.idOperateTime.setText(DateFormatUtil.convertDateFormat(operatetime,"yyyyMMddHHmm","yyyy-MM-dd  HH:mm"));
                    itemViewBinding.idOperator.setText(operator);
                    // Rows are only appended, so each record adds one view below any views already
                    // present.
                    binding.idContainer.addView(itemViewBinding.getRoot());
                } else if (operate == 1) {
                    // A stop record carries a single date instead of a from/to pair, and the stop
                    // row shows no teacher, classroom or period.
                    String date = (String) itemMap.get("date");
                    String content = (String) itemMap.get("content");
                    String operator = (String) itemMap.get("operator");
                    String operatetime = (String) itemMap.get("operatetime");

                    ItemStopListBinding itemViewBinding = ItemStopListBinding.inflate(LayoutInflater.from(context));

                    itemViewBinding.idStopTime.setText(DateFormatUtil.convertDateFormat(date,"yyyyMMdd","yyyy-MM-dd"));
                    itemViewBinding.idStopReason.setText(content);
                    itemViewBinding.idOperateTime.setText(DateFormatUtil.convertDateFormat(operatetime,"yyyyMMddHHmm","yyyy-MM-dd  HH:mm"));
                    itemViewBinding.idOperator.setText(operator);
                    binding.idContainer.addView(itemViewBinding.getRoot());

                }
            }
        }
    }
}
