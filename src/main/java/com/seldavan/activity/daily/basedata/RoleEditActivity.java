/*
 * Loads one custom role from the server, shows its name and its rights grouped into sections, and
 * lets the user change both, then save or delete it. loadRoleDetail fills groups, and renderGroups
 * builds one view per group and item. The first render also collects the rights the role already
 * has into selectedRights. Tapping an item adds or removes its entry in that list; for type 1
 * items, a two-option panel sets the entry's "type" to "y" or "p". submitRole sends the name and
 * selectedRights, and the save button is enabled only while the name and rights meet the checks
 * below.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.businiess.BusinessCustomRoleAddActivity;
import com.seldavan.databinding.ActivityRoleEditBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RoleEditActivity extends BaseActivity<ActivityRoleEditBinding> {
    /**
     * Taken from the "roleid" intent extra and sent as "roleid" with the detail, modify and delete
     * requests.
     */
    private String roleId;
    /**
     * Server data list; each map holds a "groupname" and a "grouplist" of item maps read for
     * funcid, funcname, description, type, hasright and functype.
     */
    private List<Map<String,Object>> groups;
    /**
     * Rights sent as "rights" on save; each entry maps "funcid" to an item id and "type" to a
     * string. Stays null until the first renderGroups, and later taps change this same list in
     * place.
     */
    private List<Map<String,Object>> selectedRights;
    /**
     * The grouplist of the group being rendered right now; bindSelectListener indexes into it, so
     * it only matches the given index inside the render loop.
     */
    private List<Map<String,Object>> currentGroupItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadRoleDetail, which puts it in the request.
        roleId = getIntent().getStringExtra("roleid");
        initViews();
        loadRoleDetail();
    }

    private void initViews() {
        // The save action; its enabled state and colour are changed by the text watcher,
        // renderGroups and toggleFuncRight.
        setupTitleWithRightText("修改自定义角色", "完成", v -> confirmSave(v));
        binding.idDeleteBtn.setOnClickListener(v->showDeleteDialog(v));
        binding.idRoleNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save is enabled only when the trimmed name is non-blank and at least one right
                // is selected; otherwise it is greyed and disabled.
                String roleName = binding.idRoleNameEdit.getText().toString().trim();
                if(StringUtil.isBlank(roleName)||selectedRights==null||selectedRights.size()==0){
                    topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
                    topRightView.setEnabled(false);
                }else{
                    topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
                    topRightView.setEnabled(true);
                }
            }
        });
    }

    private void confirmSave(View v) {
        String name = binding.idRoleNameEdit.getText().toString().trim();
        // Only the name is checked here; an empty rights list is kept out by the disabled button.
        if (StringUtil.isBlank(name)){
            showToast("请输入角色名称!");
        }else{
            KeyboardUtils.hideKeyboard(binding.idRoleNameEdit);
            submitRole();
        }
    }

    private void showDeleteDialog(View v) {
        DeleteTipDialog deleteTipDialog = new DeleteTipDialog(context, "确定删除该角色？", v1 -> confirmDelete(v1));
        deleteTipDialog.showDialog();
    }

    private void confirmDelete(View v) {
        deleteRole();
    }

    private void deleteRole() {
        String url =RequestUrl.B_ROLE_DEL_ROLE.getFullUrl();
        // Copies the shared base parameters so adding "roleid" does not change App.requestParams.
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("roleid",roleId);
        PostRequestManager.post(context, url, paraMap, true,new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject response) {
                // Code 0 means success; finishing returns to the role list, which reloads in
                // onResume.
                RespCodeAndMsg respCodeAndMsg = handleResponse(response);
                if(respCodeAndMsg.getCode()==0){
                    showToast("删除成功！");
                    finish();
                }else{
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }

    private void submitRole() {
        String url =RequestUrl.B_ROLE_MODI_ROLE.getFullUrl();
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("roleid",roleId);
        paraMap.put("name",binding.idRoleNameEdit.getText().toString().trim());
        // The list holds whatever selections the user left, including "type" values changed by the
        // full or partial options.
        paraMap.put("rights",selectedRights);
        PostRequestManager.post(context, url, paraMap, true,new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject response) {
                RespCodeAndMsg respCodeAndMsg = handleResponse(response);
                switch (respCodeAndMsg.getCode()){
                    case 0:
                        showToast("修改成功！");
                        finish();
                        break;
                    // This code gets a warning dialog in place of the default toast.
                    case 107000003:
                        SimpleWarningDialog dialog = new SimpleWarningDialog(RoleEditActivity.this);
                        dialog.showWarning(null,"该角色已存在!");
                        break;
                    default:
                        showToast(respCodeAndMsg.getMsg());
                }

            }
        });
    }

    private void loadRoleDetail() {
        String url =RequestUrl.B_ROLE_ROLE_DETAIL.getFullUrl();
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("roleid",roleId);
        PostRequestManager.post(context, url, paraMap, true,new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject response) {
                if(JsonUtils.isSuccess(response)){
                    // optString gives an empty string when "role" is missing, so the cursor then
                    // goes to position 0.
                    String role = response.optString("role");
                    // setText fires afterTextChanged while selectedRights may still be null, which
                    // disables save until renderGroups checks again at its end.
                    binding.idRoleNameEdit.setText(role);
                    binding.idRoleNameEdit.setSelection(role.length());
                    // Replaces the group data; renderGroups then rebuilds every view from it.
                    groups = JsonUtils.getDataList(response);
                    renderGroups();
                }
            }
        });
    }

    private void renderGroups() {
        if(groups!=null){
            // Clears earlier group views so a repeat render does not duplicate them.
            binding.idContainer.removeAllViews();
            for (int i = 0; i < groups.size(); i++) {
                View groupView = LayoutInflater.from(context).inflate(R.layout.item_role_group_layout, null, false);
                TextView id_group_name = groupView.findViewById(R.id.id_group_name);
                LinearLayout id_item_container = groupView.findViewById(R.id.id_item_container);
                Map<String, Object> map = groups.get(i);
                String groupname = (String) map.get("groupname");
                id_group_name.setText(groupname);
                // Must be set before bindSelectListener below, which reads this list by index.
                currentGroupItems = (List<Map<String, Object>>) map.get("grouplist");

                //把初始化有权限的给收集起来
                String functypeKey;
                // Runs only once, during the first group's pass, and scans every group. Later
                // renders keep the existing list, so user changes are not overwritten.
                if(selectedRights==null){
                    selectedRights  = new ArrayList<>();
                    for (int j = 0; j < groups.size(); j++) {
                        Map<String, Object> group = groups.get(j);
                        List<Map<String, Object>> groupItems = (List<Map<String, Object>>) group.get("grouplist");
                        for (int y = 0; y < groupItems.size(); y++) {
                            Map item = groupItems.get(y);
                            // hasright must arrive as an Integer, or the cast throws.
                            int hasright =(Integer) item.get("hasright");
                            String funcid = (String) item.get("funcid");
                            // Example: an item with funcid "A", hasright 1 and functype "y" gives
                            // the entry funcid "A", type "y"; items with hasright 0 add nothing.
                            String functype = String.valueOf(item.get("functype"));
                            if(hasright == 1){
                                Map<String,Object> paraMap = new ArrayMap<>();
                                paraMap.put("funcid",funcid);
                                paraMap.put("type",functype);
                                selectedRights.add(paraMap);

                            }
                        }

                    }
                    functypeKey = "functype";
                }else{
                    functypeKey = "functype";
                }
                id_item_container.removeAllViews();
                for (int j = 0; j < currentGroupItems.size(); j++) {
                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_edit_group_item_role_layout, null, false);
                    TextView id_item_name = itemView.findViewById(R.id.id_item_name);
                    TextView id_item_description = itemView.findViewById(R.id.id_item_description);
                    LinearLayout id_select_layout = itemView.findViewById(R.id.id_select_layout);
                    ImageView id_select_iv = itemView.findViewById(R.id.id_select_iv);
                    LinearLayout id_more_layout = itemView.findViewById(R.id.id_more_layout);

                    Map<String, Object> itemMap = currentGroupItems.get(j);
                    String funcname = (String) itemMap.get("funcname");
                    String description = (String) itemMap.get("description");
                    id_item_name.setText(funcname);
                    id_item_description.setText(description);
                    // Binds the toggle with no full-option layout; type 1 items rebind it further
                    // down.
                    bindSelectListener(id_select_layout,j,id_select_iv,id_more_layout,null);

                    // Only type 1 items get the panel with the full and partial options.
                    int type =(Integer) itemMap.get("type");
                    int hasright =(Integer) itemMap.get("hasright");
                    String funcid = (String) itemMap.get("funcid");
                    // The initial tick comes from the server's hasright, not from selectedRights.
                    if(hasright == 1){
                        id_select_iv.setBackgroundResource(R.mipmap.ic_right_green);
                    }else{
                        id_select_iv.setBackgroundResource(R.mipmap.simple_noselect);
                    }
                    String functype = String.valueOf(itemMap.get(functypeKey));
                    if(type==1){

                        //获取 归属于业务管理的权限名称
                        BusinessCustomRoleAddActivity.FuncBean funcBean = new BusinessCustomRoleAddActivity.FuncBean();
                        // findFuncNames returns the matching bean's descriptions; index 0 labels
                        // the full option and index 1 the partial one.
                        List<BusinessCustomRoleAddActivity.FuncBean> beanList = funcBean.createFuncBeans();
                        String[] findFuncNames = findFuncNames(funcid, beanList);

                        // The option panel starts visible only when the role already has this
                        // right.
                        if(hasright == 1){
                            id_more_layout.setVisibility(View.VISIBLE);
                        }else{
                            id_more_layout.setVisibility(View.GONE);
                        }
                        id_more_layout.removeAllViews();
                        View allFuncLayout = LayoutInflater.from(context).inflate(R.layout.item_role_isfunc_layout, null, false);
                        ImageView id_item_select_iv_all = allFuncLayout.findViewById(R.id.id_item_select_iv_all);
                        TextView id_item_select_text_all = allFuncLayout.findViewById(R.id.id_item_select_text_all);
                        LinearLayout id_all_layout = allFuncLayout.findViewById(R.id.id_all_layout);

                        View partFuncLayout = LayoutInflater.from(context).inflate(R.layout.item_role_isfunc_layout, null, false);
                        ImageView id_item_select_iv_all2 = partFuncLayout.findViewById(R.id.id_item_select_iv_all);
                        TextView id_item_select_text_all2 = partFuncLayout.findViewById(R.id.id_item_select_text_all);
                        LinearLayout id_all_layout2 = partFuncLayout.findViewById(R.id.id_all_layout);

                        id_item_select_text_all.setText(findFuncNames[0]);
                        id_item_select_text_all2.setText(findFuncNames[1]);

                        // "y" highlights the first (full) option; any other value highlights the
                        // second.
                        if("y".equals(functype)){
                            id_item_select_iv_all.setBackgroundResource(R.mipmap.ic_power_select);
                            id_item_select_text_all.setTextColor(getResources().getColor(R.color.color_f39019));

                            id_item_select_iv_all2.setBackgroundResource(R.mipmap.ic_power_no_select);
                            id_item_select_text_all2.setTextColor(getResources().getColor(R.color.color_666666));
                        }else{
                            id_item_select_iv_all.setBackgroundResource(R.mipmap.ic_power_no_select);
                            id_item_select_text_all.setTextColor(getResources().getColor(R.color.color_666666));

                            id_item_select_iv_all2.setBackgroundResource(R.mipmap.ic_power_select);
                            id_item_select_text_all2.setTextColor(getResources().getColor(R.color.color_f39019));
                        }
                        // Both listeners get the same four views so each can restyle the pair;
                        // each also updates the matching selectedRights entry.
                        id_all_layout.setOnClickListener(v->applyFullRight(id_item_select_iv_all,id_item_select_text_all,id_item_select_iv_all2,id_item_select_text_all2,funcid,v));
                        id_all_layout2.setOnClickListener(v->applyPartialRight(id_item_select_iv_all,id_item_select_text_all,id_item_select_iv_all2,id_item_select_text_all2,funcid,v));

                        // Replaces the listener set earlier, so selecting this item can click the
                        // full option through id_all_layout.
                        bindSelectListener(id_select_layout,j,id_select_iv,id_more_layout,id_all_layout);

                        id_more_layout.addView(allFuncLayout);
                        id_more_layout.addView(partFuncLayout);

                    }
                    id_item_container.addView(itemView);
                }
                binding.idContainer.addView(groupView);
            }
        }
        //名称为空且没有选择权限时，显示不能点击
        if(StringUtil.isBlank(binding.idRoleNameEdit.getText().toString().trim())&&(selectedRights==null||selectedRights.size()==0)){
            topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
            topRightView.setEnabled(false);
        }else{
            topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
            topRightView.setEnabled(true);
        }
    }

    /**
     * 全部权限
     * @param id_item_select_iv_all
     * @param id_item_select_text_all
     * @param id_item_select_iv_all2
     * @param id_item_select_text_all2
     */
    private void applyFullRight(ImageView id_item_select_iv_all, TextView id_item_select_text_all, ImageView id_item_select_iv_all2, TextView id_item_select_text_all2, String funcid, View v) {
        // Highlights the full option and greys the partial one, then sets the matching entry's
        // type to "y". If funcid is not in selectedRights, only the icons change.
        id_item_select_iv_all.setBackgroundResource(R.mipmap.ic_power_select);
        id_item_select_text_all.setTextColor(getResources().getColor(R.color.color_f39019));

        id_item_select_iv_all2.setBackgroundResource(R.mipmap.ic_power_no_select);
        id_item_select_text_all2.setTextColor(getResources().getColor(R.color.color_666666));

        // Stops at the first entry with this funcid.
        if(selectedRights!=null){
            for (int k = 0; k < selectedRights.size(); k++) {
                Map<String, Object> selectMap = selectedRights.get(k);
                String infuncid = (String) selectMap.get("funcid");
                if(StringUtil.isEqual(infuncid,funcid)){
                    selectMap.put("type","y");
                    return;
                }

            }
        }
    }

    /**
     * 部门权限
     * @param id_item_select_iv_all
     * @param id_item_select_text_all
     * @param id_item_select_iv_all2
     * @param id_item_select_text_all2
     */
    private void applyPartialRight(ImageView id_item_select_iv_all, TextView id_item_select_text_all, ImageView id_item_select_iv_all2, TextView id_item_select_text_all2, String funcid, View v) {
        // The mirror of applyFullRight: highlights the partial option and sets the matching
        // entry's type to "p".
        id_item_select_iv_all.setBackgroundResource(R.mipmap.ic_power_no_select);
        id_item_select_text_all.setTextColor(getResources().getColor(R.color.color_666666));

        id_item_select_iv_all2.setBackgroundResource(R.mipmap.ic_power_select);
        id_item_select_text_all2.setTextColor(getResources().getColor(R.color.color_f39019));

        if(selectedRights!=null){
            for (int k = 0; k < selectedRights.size(); k++) {
                Map<String, Object> selectMap = selectedRights.get(k);
                String infuncid = (String) selectMap.get("funcid");
                if(StringUtil.isEqual(infuncid,funcid)){
                    selectMap.put("type","p");
                    return;
                }

            }
        }
    }

    /**
     * Linear search of the beans by funcId; returns null when the list is null or no bean matches.
     */
    private String[] findFuncNames(String funcid, List<BusinessCustomRoleAddActivity.FuncBean> beanList) {
        if(beanList!=null){
            for (int i = 0; i < beanList.size(); i++) {
                BusinessCustomRoleAddActivity.FuncBean funcBean = beanList.get(i);
                String itemfuncid = funcBean.funcId;
                // funcid is dereferenced here, so it must be non-null.
                if(funcid.equals(itemfuncid)){
                    return funcBean.descriptions;
                }
            }
        }
        return null;
    }

    private void bindSelectListener(LinearLayout id_select_layout, int j, ImageView id_selectView, LinearLayout id_more_layout, LinearLayout id_all_layout) {
        // funcid and type are read now and captured by the lambda, so later changes to
        // currentGroupItems do not affect the listener.
        Map<String, Object> map = currentGroupItems.get(j);
        String funcid = (String) map.get("funcid");
        // An Integer 1 becomes "1", the value toggleFuncRight compares for showing the option
        // panel.
        String type = String.valueOf(map.get("type"));
        id_select_layout.setOnClickListener(v->toggleFuncRight(funcid,id_selectView,id_more_layout,type,id_all_layout,v));
    }

    private void toggleFuncRight(String funcid, ImageView id_selectView, LinearLayout id_more_layout, String type, LinearLayout id_all_layout, View v) {
        // If funcid is already selected, the tap deselects it: the icon clears, the entry is
        // removed and the panel hides.
        if(selectedRights!=null){
            int size = selectedRights.size();
            int i = 0;
            for (; i < size; i++) {
                Map<String, Object> paraMap = selectedRights.get(i);
                String itemfuncid =(String) paraMap.get("funcid");
                if(StringUtil.isEqual(itemfuncid,funcid)){
                    id_selectView.setBackgroundResource(R.mipmap.simple_noselect);
                    // Removing and then breaking leaves i below size, so the add branch below is
                    // skipped.
                    selectedRights.remove(i);
                    id_more_layout.setVisibility(View.GONE);
                    break;
                }
            }
            // The loop ran out without a match, so the item was not selected and is added with
            // type "y".
            if(i==size){
                //说明是新的
                Map<String,Object> addMap = new ArrayMap<>();
                addMap.put("funcid",funcid);
                addMap.put("type","y");
                selectedRights.add(addMap);
                if("1".equals(type)){
                    id_more_layout.setVisibility(View.VISIBLE);
                    if(id_all_layout!=null){
                        // Clicking the full option runs applyFullRight, which finds the entry just
                        // added, sets its type to "y" again and highlights the full option.
                        id_all_layout.performClick();
                    }
                }else{
                    id_more_layout.setVisibility(View.GONE);
                }

                id_selectView.setBackgroundResource(R.mipmap.ic_right_green);
            }
            // Re-applies the name-and-rights rule so removing the last right disables save.
            String s = binding.idRoleNameEdit.getText().toString().trim();
            if(StringUtil.isBlank(s)||selectedRights==null||selectedRights.size()==0){
                topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
                topRightView.setEnabled(false);
            }else{
                topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
                topRightView.setEnabled(true);
            }
        }
    }
}
