/*
 * Shows the role list split into two adapters by each role's "flag", and opens screens for adding
 * or editing a role. The list is fetched in onResume, so returning from the add or edit screen
 * reloads it. Only entries in the second list open RoleEditActivity, which receives the entry's
 * "id" as "roleid".
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.DaliyOtherRoleAdapter;
import com.seldavan.activity.adapter.DaliySystemRoleAdapter;
import com.seldavan.activity.daily.basedata.businiess.BusinessCustomRoleAddActivity;
import com.seldavan.databinding.ActivityRoleManagerBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RoleManagerActivity extends BaseActivity<ActivityRoleManagerBinding> {

    /**
     * Both adapters are created with the activity and kept for its lifetime; each load only
     * replaces their data.
     */
    private final DaliySystemRoleAdapter systemRoleAdapter = new DaliySystemRoleAdapter(context);
    private final DaliyOtherRoleAdapter otherRoleAdapter = new DaliyOtherRoleAdapter(context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListViews();
        bindAddButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes roles added, changed or deleted in child screens appear
        // without a manual refresh.
        loadRoles();
    }

    private void bindAddButton() {
        binding.idAddRoleLayout.setOnClickListener(v->openAddRole(v));
    }

    private void openAddRole(View v) {
        Intent intent = new Intent(context, BusinessCustomRoleAddActivity.class);
        startActivity(intent);
    }

    private void initListViews() {
        setupTitleOnly("角色管理");
        binding.idChooseListview.setAdapter(systemRoleAdapter);
        binding.idChooseOtherListview.setAdapter(otherRoleAdapter);
        // Only the second list is clickable; the first has no item listener.
        binding.idChooseOtherListview.setOnItemClickListener((parent, view, position, id) -> openRoleEdit(parent, view, position, id));
    }

    private void openRoleEdit(AdapterView<?> parent, View view, int position, long id) {
        Map<String,Object> item = otherRoleAdapter.getItem(position);
        Intent intent = new Intent(context, RoleEditActivity.class);
        // The entry's "id" must be a String; RoleEditActivity reads it back under "roleid".
        intent.putExtra("roleid",(String)item.get("id"));
        startActivity(intent);
    }

    private void loadRoles() {
        String url =RequestUrl.B_ROLE_LIST.getFullUrl();
        ArrayMap<String,Object> paramMap = new ArrayMap<>(App.requestParams);
        // Sends an empty filter along with the copied base parameters.
        paramMap.put("filter","");
        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject response) {
                if(JsonUtils.isSuccess(response)){
                    List<Map<String, Object>> allList = new ArrayList<>();
                    List<Map<String, Object>> otherList = new ArrayList<>();
                    List<Map<String, Object>> dataList = JsonUtils.getDataList(response);
                    for (Map<String, Object> map : dataList) {
                        // flag must arrive as an Integer; 0 goes to the first list, 1 to the
                        // second, and any other value is dropped.
                        int flag =(Integer) map.get("flag");
                        if(flag==0){
                            allList.add(map);
                        }else if(flag==1){
                            otherList.add(map);
                        }
                    }
                    systemRoleAdapter.setData(allList);
                    otherRoleAdapter.setData(otherList);
                    // The divider is hidden when the second list is empty.
                    if(otherList.size()==0){
                        binding.idDividerView.setVisibility(View.GONE);
                    }else{
                        binding.idDividerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

}
