/*
 * Edits a user's secondary roles by name. loadRoles fetches every role, and splitRoles sends rows
 * with flag 1 to customRoles, toggled through selectedRoles, and the rest to roleList, tracked
 * through chosenRoles. mergeSelectedRoles then moves incoming names that match a custom role from
 * chosenRoles into selectedRoles, so that each name is tracked in one list only. The confirm
 * button appends selectedRoles to chosenRoles, then either returns that list when there is no user
 * id or posts it together with mainRole and returns it once the server reports success. Tapping
 * the main role's row in the custom list does nothing.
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
import android.widget.ImageView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.adapter.SimpleMulSelectAdapter_roles;
import com.seldavan.databinding.ActivityChooseUserRoleBinding;
import com.seldavan.databinding.ListviewBasedataItem1Binding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChooseUserRoleActivity extends BaseActivity<ActivityChooseUserRoleBinding> {


    /**
     * Copies of the flag-1 roles; this same list object is handed to customRoleAdapter.
     */
    private List<Map<String, Object>> customRoles;
    /**
     * Holds the full response for a moment after loading, then only the roles whose flag is not 1.
     */
    private List<Map<String, Object>> roleList;
    /**
     * Name-only maps for the custom roles picked on this screen; bindItem reads it to draw the
     * ticks.
     */
    private List<Map<String, Object>> selectedRoles;


    /**
     * Non-custom roles that are picked, plus any incoming names that match no custom role; after
     * confirm it also holds the custom picks and becomes the result.
     */
    private List<Map<String, Object>> chosenRoles;
    private String mainRole;
    private String userId;
    private CustomRoleMultiAdapter customRoleAdapter;
    private SimpleMulSelectAdapter_roles roleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("附属权限");
        mainRole = getIntent().getStringExtra("mainRole");
        userId = getIntent().getStringExtra("id");
        // chosenRoles may be null when the caller sends no list; isRoleSelected and onCheckClick
        // create it lazily, but saveRoles assumes it exists.
        chosenRoles = (List<Map<String, Object>>) getIntent().getSerializableExtra("chooselist");

        binding.idChooseListview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        binding.idCustomRoleList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        binding.idEditLayout.setVisibility(View.GONE);

        if (selectedRoles == null) {
            selectedRoles = new ArrayList<>();
        }
        // Custom-role taps only toggle selectedRoles; nothing is returned until the check button
        // is pressed.
        binding.idCustomRoleList.setOnItemClickListener((parent, view, position, id) -> onRoleItemClick(parent, view, position, id));
        binding.idCheckBtn.setOnClickListener(view -> onCheckClick(view));
        loadRoles();
    }

    private void onRoleItemClick(AdapterView<?> parent, View view, int position, long id) {
        //添加或者删除角色
        Map<String, Object> clickedRole = customRoles.get(position);
        // The main role cannot be added as its own secondary role, so taps on its row are ignored.
        if (!StringUtil.isBlank(mainRole)) {
            if (mainRole.equals(clickedRole.get("name"))) {
                return;
            }
        }
        // A tap on an already picked name removes it; the method returns right after remove, so
        // the for-each iterator is not advanced over the changed list, which would throw
        // ConcurrentModificationException.
        for (Map<String, Object> selectedRole:selectedRoles) {
            if (StringUtil.isEqual((String) selectedRole.get("name"), (String) clickedRole.get("name"))) {
                selectedRoles.remove(selectedRole);
                customRoleAdapter.notifyDataSetChanged();
                return;
            }
        }
        // Only the name is stored, because bindItem and the final result match roles by name
        // alone.
        Map<String, Object> newSelect = new ArrayMap<>();
        newSelect.put("name", clickedRole.get("name"));
        selectedRoles.add(newSelect);
        customRoleAdapter.notifyDataSetChanged();
    }

    private void onCheckClick(View view) {
        // Custom picks are merged into chosenRoles only at confirm time, so the result carries the
        // picks from both lists.
        if (selectedRoles.size() != 0) {
            if (chosenRoles == null) {
                chosenRoles = new ArrayList<>();
            }
            chosenRoles.addAll(selectedRoles);
        }

        // A blank user id means nothing is saved here and the caller receives the list directly;
        // if no list came in and nothing was picked, the extra is null.
        if (StringUtil.isBlank(userId)) {
            Intent intent = new Intent();
            intent.putExtra("chooselist", (Serializable) chosenRoles);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            saveRoles();
        }
    }

    /**
     * Example: flags [1, 0, 1] give two copied rows in customRoles and one in roleList. Each flag
     * must be an Integer, because the (int) cast throws on a missing value or on another number
     * type.
     */
    private void splitRoles(List<Map<String, Object>> allList) {
        // Clearing instead of assigning a new list keeps the same object that customRoleAdapter
        // was built with, so a later notifyDataSetChanged works on the refilled rows.
        if (customRoles == null) {
            customRoles = new ArrayList<>();
        }else{
            customRoles.clear();
        }

        List<Map<String, Object>> mainRole = new ArrayList<>();

        for (Map<String, Object> lineMap:allList){
            if ((int)lineMap.get("flag") == 1){
                customRoles.add(new HashMap<>(lineMap));
            }else{
                mainRole.add(new HashMap<>(lineMap));
            }
        }
        roleList = mainRole;
    }

    /**
     * Must run after splitRoles, which fills customRoles, and before setupRoleList, which reads
     * chosenRoles. Example: chosenRoles [A, X] and customRoles [X, Y] add {name: X} to
     * selectedRoles and leave chosenRoles as [A]. Removals go to a copy so the list being looped
     * over stays unchanged.
     */
    private void mergeSelectedRoles() {
        if (chosenRoles == null) return;

        List<Map<String, Object>> newSelect = new ArrayList<>(chosenRoles);
        for (Map<String, Object> lineMap:customRoles) {
            for (Map<String, Object> selectLineMap:chosenRoles){
                if (StringUtil.isEqual((String) lineMap.get("name"), (String) selectLineMap.get("name"))) {
                    Map<String, Object> selectedRole = new ArrayMap<>();

                    selectedRole.put("name", lineMap.get("name"));
                    selectedRoles.add(selectedRole);
                    newSelect.remove(selectLineMap);
                }
            }
        }
        chosenRoles = newSelect;
    }

    private void setupRoleList() {
        // A new adapter is built on every call with the current chosen names, so this method also
        // redraws the marks after an addition.
        roleAdapter = new SimpleMulSelectAdapter_roles(context, roleList, getSelectedRoleNames(), "name");
        if (!StringUtil.isBlank(mainRole)) {
            roleAdapter.setMainRole(mainRole);
        }
        binding.idChooseListview.setAdapter(roleAdapter);
        binding.idChooseListview.setOnItemClickListener((parent, view, position, id) -> onRoleListItemClick(parent, view, position, id));
    }

    private void onRoleListItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView id_simple_imageview = (ImageView) view.findViewById(R.id.id_simple_imageview);
        // The list's adapter must implement IPosition; taps on the row it reports are ignored.
        IPosition pos = (IPosition) binding.idChooseListview.getAdapter();
        if (pos.getPosition() == position) {
            return;
        }

        // isRoleSelected creates chosenRoles when it is null, so the add below always has a list.
        // Deselecting only swaps this row's icon, while selecting rebuilds the whole adapter.
        if (isRoleSelected(roleList.get(position))) {
            deselectRole(roleList.get(position));
            id_simple_imageview.setImageResource(R.mipmap.simple_noselect);
        } else {
            chosenRoles.add(roleList.get(position));
            setupRoleList();
        }
    }

    /**
     * 判断角色是否被选中
     */
    private boolean isRoleSelected(Map<String, Object> selects) {
        if (chosenRoles == null) {
            chosenRoles = new ArrayList<>();
        }
        for (int i = 0; i < chosenRoles.size(); i ++){
            Map<String, Object> map = chosenRoles.get(i);
            if (StringUtil.isEqual((String) selects.get("name"), (String) map.get("name"))){
                return true;
            }
        }
        return false;
    }

    /**
     * 取消选中角色
     */
    private void deselectRole(Map<String, Object> selects) {
        // Only the first entry with a matching name is removed.
        for (int i = 0; i < chosenRoles.size(); i ++){
            Map<String, Object> map = chosenRoles.get(i);
            if (StringUtil.isEqual((String) selects.get("name"), (String) map.get("name"))){
                chosenRoles.remove(map);
                break;
            }
        }
    }

    private String[] getSelectedRoleNames() {
        // With no incoming list, no roles start marked.
        if (chosenRoles == null) return new String[0];

        String[] ids = new String[chosenRoles.size()];
        for (int i = 0; i < chosenRoles.size(); i ++){
            ids[i] = (String) chosenRoles.get(i).get("name");
        }
        return ids;
    }

    private void loadRoles() {
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filter", "");
        PostRequestManager.postWithLoading(context, RequestUrl.B_ROLE_LIST.getFullUrl(), paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // roleList briefly holds the whole response so that splitRoles can divide it;
                // splitRoles then replaces it with the non-custom roles.
                roleList = JsonUtils.getDataList(result);
                splitRoles(roleList);
                mergeSelectedRoles();
                setupRoleList();

                // The scroll area is only ever made visible here and is never hidden again.
                if (CollectionUtils.isNotEmpty(roleList)) {
                    binding.idScrollviewLayout.setVisibility(View.VISIBLE);
                }

                // The custom adapter is created on the first response and only notified after
                // that, which depends on splitRoles refilling the same customRoles object.
                if (customRoleAdapter == null) {
                    customRoleAdapter = new CustomRoleMultiAdapter(ChooseUserRoleActivity.this, customRoles);
                    binding.idCustomRoleList.setAdapter(customRoleAdapter);
                } else {
                    customRoleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The main role is sent with weight 0 and each chosen role with weight 1. Example: mainRole M
     * with chosenRoles [A, B] gives [{M, 0}, {A, 1}, {B, 1}].
     */
    private void saveRoles() {
        String url = RequestUrl.B_USER_MODI_ROLES.getFullUrl();
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("id", userId);

        List<Map<String, Object>> listRoles = new ArrayList<>();
        Map<String, Object> line = new ArrayMap<>();
        line.put("role", mainRole);
        line.put("weight", 0);
        listRoles.add(line);

        for (Map<String, Object> roleLine:chosenRoles){
            line = new ArrayMap<>();
            line.put("role", roleLine.get("name"));
            line.put("weight", 1);
            listRoles.add(line);
        }
        map.put("roles", listRoles);
        PostRequestManager.post(context, url, map, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // If the server does not report success, the screen stays open with the picks
                // unchanged.
                if (JsonUtils.isSuccess(result)) {
                    Intent intent = new Intent();
                    intent.putExtra("chooselist", (Serializable) chosenRoles);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Implemented by the adapter of idChooseListview, so onRoleListItemClick can ask which row to
     * ignore.
     */
    public interface IPosition {
        int getPosition();
    }

    /**
     * Draws the custom roles. The main role is shown grey with its icon hidden, and a name found
     * in selectedRoles is shown in dark text with a green tick.
     */
    class CustomRoleMultiAdapter extends SeldaVanBaseAdapter<ListviewBasedataItem1Binding> {

        CustomRoleMultiAdapter(Context context, List<Map<String, Object>> data) {
            super(context, data);
        }

        @Override
        public void bindItem(int position, ListviewBasedataItem1Binding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);

            // The icon is reset to unselected first, so a reused row view that was ticked before
            // shows unselected unless the loop below finds its name.
            itemViewBinding.idItemBasedataRightimage.setImageDrawable(getResources().getDrawable(R.mipmap.simple_noselect));
            itemViewBinding.idBasedataAdapterName.setText((String) item.get("name"));
            if (!StringUtil.isBlank(mainRole) && mainRole.equals(item.get("name"))) {
                itemViewBinding.idBasedataAdapterName.setTextColor(getResources().getColor(R.color.color_999999));
                itemViewBinding.idItemBasedataRightimage.setVisibility(View.INVISIBLE);
            } else {
                itemViewBinding.idBasedataAdapterName.setTextColor(getResources().getColor(R.color.color_333333));
                itemViewBinding.idItemBasedataRightimage.setVisibility(View.VISIBLE);
            }

            for (Map<String, Object> selectLinMap:selectedRoles) {
                String name = (String) selectLinMap.get("name");
                if (StringUtil.isEqual(name, (String) item.get("name"))) {
                    itemViewBinding.idBasedataAdapterName.setTextColor(getResources().getColor(R.color.color_333333));
                    itemViewBinding.idItemBasedataRightimage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_green_right));
                    break;
                }
            }
        }
    }
}
