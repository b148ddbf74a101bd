/*
 * Edits one classroom, identified by the name received in the "name" extra. It can rename the room
 * through the modify endpoint, or delete it after a confirmation dialog. Both requests identify
 * the room by roomName, and both close with RESULT_OK on success. A successful rename also returns
 * the new name in the "name" extra.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityClassRoomDetailBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 课室设置
 */
public class ClassRoomDetailActivity extends BaseActivity<ActivityClassRoomDetailBinding> {

    /**
     * The name the room had on arrival; it is the key for rename (as oriname) and delete, so
     * editing the text field does not change it.
     */
    private String roomName;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setupTitleWithRightText("课室详情", "完成", this::onSaveClick);
        topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
        
        roomName = getIntent().getStringExtra("name");
        
        initViews();
    }
    
    private void onSaveClick(View v) {
        // Trimming is used only for this check; modifyClassRoom sends the untrimmed text, so "
        // A101 " passes and is sent with its spaces.
        String name = binding.idClassRoomDetailName.getText().toString().trim();
        
        if(StringUtil.isBlank(name)){
            showToast("请输入课室名称");
            return;
        }
        
        modifyClassRoom();
    }
    
    /**
     * 初始化各UI项
     */
    private void initViews() {
        binding.idClassRoomDetailName.setText(roomName);
        binding.idClassroomDetailDel.setOnClickListener(this::showDeleteDialog);
    }
    
    private void showDeleteDialog(View v) {
        // The dialog calls onDeleteConfirmed only when the user confirms; cancelling sends
        // nothing.
        new DeleteTipDialog(v.getContext(), "确定删除此课室吗？", this::onDeleteConfirmed).showDialog();
    }
    
    private void onDeleteConfirmed(View v) {
        deleteClassRoom();
    }
    
    /**
     * 删除课室
     */
    private void deleteClassRoom() {
        String url = RequestUrl.CLASSROOM_DEL.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
        // Deleting by roomName means unsaved edits in the text field do not affect which room is
        // removed.
        paramsMap.put("name", roomName);
       
        PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                // Any non-zero code shows the server's message and keeps the screen open.
                if (resp.getCode() != 0) {
                    showToast(resp.getMsg());
                    return;
                }
                Intent intent = new Intent();
                
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A returned name replaces both the stored original name and the field text, so later
            // requests use it as the room's key.
            roomName = data.getStringExtra("name");
            binding.idClassRoomDetailName.setText(roomName);
        }
    }
    
    /**
     * 修改课室名称
     */
    private void modifyClassRoom() {
        String url = RequestUrl.CLASSROOM_MODI.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
        // The server matches the room by oriname and renames it to newname; renaming "A101" to
        // "B202" sends oriname=A101, newname=B202.
        paramsMap.put("oriname", roomName);
        paramsMap.put("newname", binding.idClassRoomDetailName.getText().toString());
        PostRequestManager.postWithLoading(this, url, paramsMap, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                
                switch (resp.getCode()) {
                case 0:
                    Intent intent = new Intent();
                    // The new name is read from the field again when the reply arrives, so the
                    // caller receives the text shown at that moment.
                    intent.putExtra("name", binding.idClassRoomDetailName.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                // 104001003 is shown as a duplicate-name warning; other non-zero codes match no
                // case and show nothing here.
                case 104001003:
                    new SimpleWarningDialog(ClassRoomDetailActivity.this)
                        .showWarning(null, "该课室已存在!");
                    break;
                }
            }
        });
    }
}
