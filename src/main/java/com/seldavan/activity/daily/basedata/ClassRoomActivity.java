/*
 * Shows the classroom list from the server and handles a tap in one of three ways, chosen by the
 * "comefrom" extra. With no extra, a tap opens the classroom settings screen. When the extra
 * equals CalendarListActivity's simple name, the tapped room is assigned to every calendar class
 * passed in "calendarclassidList". Any other value returns the room's id and name to the caller.
 * The list is fetched in onResume, and again when a child screen started with request code 1
 * reports RESULT_OK.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.BaseDataAdapter;
import com.seldavan.activity.daily.gradeManage.CalendarListActivity;
import com.seldavan.databinding.ActivityClassRoomBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomActivity extends BaseActivity<ActivityClassRoomBinding> {

    /**
     * Holds the rows from the last successful list request; taps read each row's "id" and "name"
     * keys from it.
     */
    private final BaseDataAdapter classRoomAdapter = new BaseDataAdapter(context);

    /**
     * 这个列表可能来自课程表，也可能仅仅是课室列表
     * 如果comeFrom是课程表，那么calendarClassIds有值
     */
    private String comeFrom;
    private List<Map<String, Object>> calendarClassIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comeFrom = getIntent().getStringExtra("comefrom");
        // Used only by updateClassRoom, which forwards each element's "id" value as a
        // calendarclassid.
        calendarClassIds = (List<Map<String, Object>>) getIntent().getSerializableExtra("calendarclassidList");

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume refreshes the list every time the screen returns to the foreground,
        // not only on first display.
        loadClassRooms();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the add screen and the detail screen are started with request code 1, so a success
        // from either triggers a reload here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadClassRooms();
        }
    }

    private void initViews() {
        // Only users holding the base-data management right get the add button; everyone else sees
        // the bare title.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode())) {
            setupTitleWithAddButton("课室列表", this::onAddClick);
        } else {
            setupTitleOnly("课室列表");
        }
        
        binding.idClassRoomList.setAdapter(classRoomAdapter);
        binding.idClassRoomList.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }
    
    private void onAddClick(View v) {
        Intent intent = new Intent(context, ClassRoomAddActivity.class);
        startActivityForResult(intent, 1);
    }
    
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes directly into the adapter's current rows.
        Map<String, Object> item = classRoomAdapter.getItem(position);
        
        if (comeFrom == null) {
            // 进入设置页面
            Intent intent = new Intent(context, ClassRoomDetailActivity.class);
            // The detail screen receives only the name, because its rename and delete requests
            // identify the room by name rather than id.
            intent.putExtra("name", (String) item.get("name"));
            startActivityForResult(intent, 1);
        } else if (CalendarListActivity.class.getSimpleName().equals(comeFrom)) {
            // 修改课程表的课室
            updateClassRoom((String) item.get("id"));
        } else {
            // 返回值到其它页面
            Intent intent = new Intent();
            // The caller reads the room back from the "id" and "classroomname" extras.
            intent.putExtra("id", (String) item.get("id"));
            intent.putExtra("classroomname", (String) item.get("name"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }    
    
    /**
     * 获取课室列表
     */
    private void loadClassRooms() {
        String url = RequestUrl.CLASSROOM_LIST.getFullUrl();
        // Copying into a new ArrayMap lets per-request keys be added without changing the shared
        // App.requestParams.
        ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
        paramsMap.put("filter", "");
        PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                // A failed reply leaves the adapter showing its previous rows, with no message.
                if (JsonUtils.isSuccess(result)) {
                    classRoomAdapter.setData(JsonUtils.getDataList(result));
                }
            }
        });
    }
    
    /**
     * 修改课室
     */
    private void updateClassRoom(String roomId) {
        String url = RequestUrl.CALENDAR_CLASS_UPDATE_CLASSROOM.getFullUrl();
        
        // Each calendar class becomes a one-key map, so ids "a" and "b" become [{calendarclassid:
        // a}, {calendarclassid: b}], and all of them are moved to roomId in a single request.
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> map : calendarClassIds) {
            list.add(Collections.singletonMap("calendarclassid", map.get("id")));
        }

        ArrayMap<String, Object> paraMap = new ArrayMap<String, Object>(App.requestParams);
        paraMap.put("calendarclassids", list);
        paraMap.put("classroomid", roomId);
        PostRequestManager.postWithLoading(context, url, paraMap, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {
                    showToast("修改课室成功");
                    // No extras are attached; the RESULT_OK status alone tells the caller the
                    // change was accepted.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On refusal, the server's errmsg is shown and the list stays open, so another
                    // room can be picked.
                    showToast(result.getString("errmsg"));
                }
            }
        });        
    }
}
