/*
 * Picks one main role for a user. Each onResume reloads the roles, sends flag-1 custom roles to
 * idCustomRoleList and the rest to idChooseListview, and marks selectedName in both lists. A tap
 * on either list sets selectedName and either returns it as "selectName" when there is no user id,
 * or saves it and then returns it. The edit layout opens the custom-role editor, and the reload on
 * resume brings in any roles added there. Saving sends the new main role with weight "0" and every
 * other role in chooseList with weight "1".
 */
package com.seldavan.activity.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.adapter.SingleChooseAdapter;
import com.seldavan.activity.daily.basedata.businiess.BusinessCustomRoleAddActivity;
import com.seldavan.databinding.ActivityChooseUserRoleBinding;
import com.seldavan.databinding.ListviewBasedataItem1Binding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChooseUserSingleRoleActivity extends BaseActivity<ActivityChooseUserRoleBinding> {

    private CustomRoleSingleAdapter customRoleAdapter;

    private List<Map<String, Object>> chooseList;

    private List<Map<String, Object>> allRoles;
    private List<Map<String, Object>> customRoles;

    /**
     * Overwritten in onCreate by the incoming main role and then by each tap; the row adapters
     * compare against it to draw the tick.
     */
    private String selectedName = "";
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("岗位角色");
        selectedName = getIntent().getStringExtra("mainRole");
        // Iterated in saveSingleRole, so it must be present whenever a user id is passed.
        chooseList = (List<Map<String, Object>>) getIntent().getSerializableExtra("chooselist");
        userId = getIntent().getStringExtra("id");
        TextViewUtil.makeBold(binding.idTitleEmployee);
        TextViewUtil.makeBold(binding.idTitleEmployee1);
        // The confirm button is hidden because a single tap already makes the choice.
        binding.idCheckBtn.setVisibility(View.GONE);
        binding.idChooseListview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        binding.idCustomRoleList.setSelector(new ColorDrawable(Color.TRANSPARENT));

        binding.idEditLayout.setOnClickListener(view -> openRoleEditor(view));
        binding.idCustomRoleList.setOnItemClickListener((parent, view, position, id) -> onCustomRoleClick(parent, view, position, id));
    }

    private void openRoleEditor(View view) {
        Intent intent = new Intent(view.getContext(), BusinessCustomRoleAddActivity.class);
        startActivity(intent);
    }

    private void onCustomRoleClick(AdapterView<?> parent, View view, int position, long id) {
        selectedName = (String) customRoles.get(position).get("name");
        if (StringUtil.isBlank(userId)) {
            Intent intent = new Intent();
            intent.putExtra("selectName", selectedName);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            saveSingleRole();
        }
    }

    /**
     * Loading here rather than in onCreate runs it on first display and again after returning from
     * the role editor.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadCustomRoles();
    }

    private void setupSingleRoleList() {
        // A new adapter is built on each load with the current selectedName, which it marks as the
        // chosen row.
        SingleChooseAdapter adapter = new SingleChooseAdapter(context, allRoles, selectedName);
        binding.idChooseListview.setAdapter(adapter);
        binding.idChooseListview.setOnItemClickListener((parent, view, position, id) -> onRoleClick(parent, view, position, id));
    }

    private void onRoleClick(AdapterView<?> parent, View view, int position, long id) {
        selectedName = (String) allRoles.get(position).get("name");
        if (StringUtil.isBlank(userId)) {
            Intent intent = new Intent();
            intent.putExtra("selectName", selectedName);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            saveSingleRole();
        }
    }

    private void loadCustomRoles() {
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filter", "");
        PostRequestManager.postWithLoading(context, RequestUrl.B_ROLE_LIST.getFullUrl(), paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                allRoles = JsonUtils.getDataList(result);
                splitRoles();
                setupSingleRoleList();

                if (CollectionUtils.isNotEmpty(allRoles)) {
                    binding.idScrollviewLayout.setVisibility(View.VISIBLE);
                }

                // The custom adapter is created on the first response and only notified after
                // that; this relies on splitRoles refilling the same customRoles object.
                if (customRoleAdapter == null) {
                    customRoleAdapter = new CustomRoleSingleAdapter(context, customRoles);
                    binding.idCustomRoleList.setAdapter(customRoleAdapter);
                } else {
                    customRoleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Example: flags [1, 0, 1] give two copied custom rows, and allRoles is left with the single
     * other row. Each flag must be an Integer, because the (int) cast throws otherwise.
     */
    private void splitRoles(){
        // Clearing keeps the list object that customRoleAdapter already holds.
        if (customRoles == null) {
            customRoles = new ArrayList<>();
        }else{
            customRoles.clear();
        }

        List<Map<String, Object>> mainRole = new ArrayList<>();

        for (Map<String, Object> lineMap:allRoles){
            if ((int)lineMap.get("flag") == 1){
                Map<String, Object> map = new HashMap<>(lineMap);
                customRoles.add(map);
            }else{
                mainRole.add(lineMap);
            }
        }

        allRoles = mainRole;
    }


    /**
     * 保存单个角色
     */
    private void saveSingleRole() {
        String url = RequestUrl.B_USER_MODI_ROLES.getFullUrl();

        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("id", userId);
        List<Map<String, Object>> listRoles = new ArrayList<>();
        Map<String, Object> line = new ArrayMap<>();
        line.put("role", selectedName);
        // Weights are sent as the strings "0" and "1".
        line.put("weight", "0");
        listRoles.add(line);

        for (Map<String, Object> chooseItem: chooseList){
            String role = (String) chooseItem.get("name");
            // The new main role is skipped so it is not also sent as a secondary role. Example:
            // selectedName M with chooseList [A, M] gives [{M, "0"}, {A, "1"}].
            if (StringUtil.isEqual(role, selectedName)) continue;
            line = new ArrayMap<>();
            line.put("role", role);
            line.put("weight", "1");
            listRoles.add(line);
        }
        map.put("roles", listRoles);
        PostRequestManager.post(context, url, map, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // If the server does not report success, the screen stays open and selectedName
                // keeps the tapped value.
                if (JsonUtils.isSuccess(result)) {
                    Intent intent = new Intent();
                    intent.putExtra("selectName", selectedName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    class CustomRoleSingleAdapter extends SeldaVanBaseAdapter<ListviewBasedataItem1Binding> {

        CustomRoleSingleAdapter(Context context, List<Map<String, Object>> data) {
            super(context, data);
        }

        @Override
        public void bindItem(int position, ListviewBasedataItem1Binding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            itemViewBinding.idBasedataAdapterName.setText((String) item.get("name"));
            // Only the row whose name equals selectedName shows the tick; every other row hides
            // its icon entirely.
            if (!StringUtil.isBlank(selectedName) && selectedName.equals(item.get("name"))) {
                itemViewBinding.idItemBasedataRightimage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_green_right));
                itemViewBinding.idItemBasedataRightimage.setVisibility(View.VISIBLE);
            } else {
                itemViewBinding.idItemBasedataRightimage.setVisibility(View.GONE);
            }
        }
    }
}
