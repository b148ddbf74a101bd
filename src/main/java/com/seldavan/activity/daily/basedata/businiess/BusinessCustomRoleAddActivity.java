/*
 * Builds a screen for creating a custom role from a name and a set of rights picked from a grouped
 * function list fetched from the server. onResume loads the list and renderGroups turns each entry
 * into a checkable row whose tag is the entry map. Checking a row adds a {funcid, type} map to the
 * shared rights list and its view id to selectedIds, and unchecking removes both. Rows whose
 * server "type" is 1 also get two scope options: "y" for all records or "p" for the user's own,
 * with texts from the local FuncBean table. The top-right text submits only while a row is checked
 * and the name is non-blank, then posts the rights and name.
 */
package com.seldavan.activity.daily.basedata.businiess;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityBusinessCustomRoleAddBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCustomRoleAddActivity extends BaseActivity<ActivityBusinessCustomRoleAddBinding> {

    /**
     * Entries sent as "rights": each holds "funcid" and a scope "type" of "y" or "p". The same map
     * object is also kept in the row map under "select", so unchecking can remove exactly the
     * entry that checking added.
     */
    private final List<Map<String, Object>> rights = new ArrayList<>();
    /**
     * View ids of the checked rows; only its size is read, by updateSubmitState. It must be
     * created before the first updateSubmitState call.
     */
    private Set<Integer> selectedIds;
    /**
     * Stays null until a successful load, and onResume uses that as its "not loaded yet" test.
     */
    private List<Map<String, Object>> groupList;
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;
    private Drawable powerSelectedIcon;
    private Drawable powerUnselectedIcon;

    /**
     * Attached to the top-right text only while updateSubmitState finds the form complete.
     */
    private final View.OnClickListener submitClickListener = v -> onSubmit(v);
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            boolean flag = false;

            // Toggles the clicked row's id: it is removed if present, else added below; the break
            // right after the remove stops iteration before the HashSet iterator would fail on the
            // changed set.
            for (final Integer i : selectedIds) {
                if (i.intValue() == v.getId()) {
                    selectedIds.remove(i);
                    flag = true;
                    break;
                }
            }
            if(!flag) {
                selectedIds.add(v.getId());
            }
            updateSubmitState();

            final ImageView imageView = v.findViewById(R.id.id_simple_imageview);
            final Map<String, Object> linMap = (Map<String, Object>) v.getTag();
            if (linMap == null) {
                showToast("网络异常");
            }
            final ViewGroup group = (ViewGroup) v.findViewById(R.id.id_type_layout);
            // A null tag on the row's check icon means the row is currently unchecked; checking
            // stores the funcid there.
            if (imageView.getTag() == null) {
                // The new right takes its scope from "t", which renderGroups and the uncheck
                // branch set to "y", so a freshly checked row always starts at all-records scope.
                final Map<String, Object> r = new ArrayMap<>();
                r.put("funcid", linMap.get("funcid"));
                r.put("type", linMap.get("t"));
                rights.add(r);
                linMap.put("select", r);

                imageView.setImageDrawable(checkedIcon);
                imageView.setTag(linMap.get("funcid"));
                group.setVisibility(View.VISIBLE);
                // tmpId1 exists only in rows that got scope options, so plain rows skip this; the
                // all-records option is re-highlighted to match the "y" just stored.
                TextView t = group.findViewById(R.id.tmpId1);
                if (t != null) {
                    ImageView allScopeIcon = group.findViewById(R.id.tmpId2);
                    allScopeIcon.setImageDrawable(powerSelectedIcon);
                    t.setTextColor(getResources().getColor(R.color.color_f09125));
                }
            } else {
                // Removes the entry made when the row was checked, then resets "t" so the next
                // check starts at "y" again.
                rights.remove(linMap.get("select"));
                linMap.remove("select");
                linMap.put("t", "y");
                imageView.setImageDrawable(uncheckedIcon);
                imageView.setTag(null);
                group.setVisibility(View.GONE);
                // Resets the own-records option to unselected, so hiding and reshowing the scope
                // panel never shows both options lit.
                TextView t = group.findViewById(R.id.tmpId3);
                if (t != null) {
                    ImageView ownScopeIcon = group.findViewById(R.id.tmpId4);
                    ownScopeIcon.setImageDrawable(powerUnselectedIcon);
                    t.setTextColor(getResources().getColor(R.color.color_999999));

                }
            }
        }
    };
    /**
     * Local table of scope texts, keyed by funcid, built once in onCreate.
     */
    private List<FuncBean> funcBeans;

    private void onSubmit(View v) {
        if (StringUtil.isBlank(binding.idCustomRoleName.getText().toString())) {
            showToast("角色姓名不能为空！");
            return;
        }
        // Checked on top of updateSubmitState because rights, not selectedIds, is what gets
        // posted.
        if (rights.size() == 0) {
            showToast("请选择权限项");
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        submitRole();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // funcBeans and selectedIds are created before initViews and updateSubmitState, which read
        // selectedIds; renderGroups reads funcBeans later.
        funcBeans = new BusinessCustomRoleAddActivity.FuncBean().createFuncBeans();
        selectedIds = new HashSet<>();
        initViews();
        updateSubmitState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the rows only until a list has been received, so rows checked earlier keep their
        // state and stay in step with the collected rights.
        if (groupList == null) {
            loadFuncList();
        }
    }

    private void initViews() {
        setupTitleWithRightText( "添加自定义角色", "完成", null);
        binding.idWarningLayout.setVisibility(View.GONE);
        // This orange is overridden right away by the updateSubmitState call in onCreate, which
        // shows the disabled colour while nothing is checked.
        topRightText.setTextColor(getResources().getColor(R.color.color_f09125));

        // Re-evaluates the submit state after every edit to the role name.
        binding.idCustomRoleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();

            }
        });

        // Icons are cached here so renderGroups, which runs only after the network reply, can use
        // them.
        checkedIcon = getResources().getDrawable(R.mipmap.ic_green_right);
        uncheckedIcon = getResources().getDrawable(R.mipmap.ic_gray_right);
        powerSelectedIcon = getResources().getDrawable(R.mipmap.ic_power_select);
        powerUnselectedIcon = getResources().getDrawable(R.mipmap.ic_power_no_select);


    }

    private void loadFuncList() {
        String url = RequestUrl.B_ROLE_FUNC_LIST.getFullUrl();
        // Copies the shared request parameters so the call works on its own map; App.requestParams
        // itself is not modified here.
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        PostRequestManager.postWithLoading(this, url, map, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // On a non-success reply groupList stays null, so the next onResume asks again.
                if (JsonUtils.isSuccess(result)) {
                    groupList = JsonUtils.getDataList(result);
                    renderGroups();
                }
            }
        });
    }

    /**
     * Each group becomes an item_roles_power block with a bold header, and each of its entries
     * becomes a row inside id_msg_layout.
     */
    private void renderGroups() {
        if (groupList == null) {
            return;
        }
        // Clears earlier blocks so a repeated call does not duplicate groups.
        binding.idParentLayout.removeAllViews();
        for (int i = 0; i < groupList.size(); i++) {
            final Map<String, Object> group = groupList.get(i);
            final View childView = getLayoutInflater().inflate(R.layout.item_roles_power, null, false);
            final ViewGroup id_msg_layout = childView.findViewById(R.id.id_msg_layout);//权限项父布局

            final TextView tip = childView.findViewById(R.id.id_top_tip);
            tip.setText((CharSequence) group.get("groupname"));
            TextViewUtil.makeBold(tip);

            binding.idParentLayout.addView(childView);
            final List<Map<String, Object>> groupItems = (List<Map<String, Object>>) group.get("grouplist");
            for (int j = 0; j < groupItems.size(); j++) {
                final Map<String, Object> map = groupItems.get(j);
                // "t" carries the row's current scope choice into the click listener, starting at
                // all-records.
                map.put("t", "y");
                final View child = getLayoutInflater().inflate(R.layout.item_choose_single_user_listview, null, false);
                // The hidden row is still inflated and added, just not shown.
                if ("function_common".equals(map.get("funcid"))) {//不显示通用权限选项
                    child.setVisibility(View.GONE);
                }
                ViewGroup id_type_layout = (ViewGroup) child.findViewById(R.id.id_type_layout);//子布局
                //随机id，用于记录选中的权限项
                child.setId((int) (Math.random() * 1000000));
                child.setOnClickListener(itemClickListener);
                View line = child.findViewById(R.id.id_line);
                TextView id_simple_name_textview = child.findViewById(R.id.id_simple_name_textview);
                TextView id_simple_name_tip_textview = child.findViewById(R.id.id_simple_name_tip_textview);
                ImageView id_simple_imageview = child.findViewById(R.id.id_simple_imageview);
                id_simple_name_textview.setText((CharSequence) map.get("funcname"));
                id_simple_name_tip_textview.setText((CharSequence) map.get("description"));

                id_simple_imageview.setImageDrawable(uncheckedIcon);
                // The click listener reads this entry map back from the tag.
                child.setTag(map);
                id_type_layout.setVisibility(View.GONE);
                // INVISIBLE hides the last row's divider but keeps its space, so row heights stay
                // equal.
                if (j == groupItems.size() - 1) {
                    line.setVisibility(View.INVISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                id_msg_layout.addView(child);
                // Only entries whose "type" is the Integer 1 get scope options; a missing "type"
                // defaults to -1 and gets none.
                if (((Integer) map.getOrDefault("type", -1)) == 1) {
                    // descriptions[0] is the all-records text and descriptions[1] the own-records
                    // text.
                    final FuncBean funcBean = findFuncBean(funcBeans, (String) (map.get("funcid")));
                    final View selectAllView = getLayoutInflater().inflate(R.layout.item_role_isfunc_layout, null, false);
                    final TextView id_text_tip_1 = selectAllView.findViewById(R.id.id_item_select_text_all);
                    // Both options come from the same layout and share view ids, so they are
                    // renamed tmpId1 to tmpId4; the row click listener finds each one by these ids
                    // through group.findViewById.
                    id_text_tip_1.setId(R.id.tmpId1);
                    id_text_tip_1.setText(funcBean.descriptions[0]);
                    final ImageView id_select_cricle_iv_1 = selectAllView.findViewById(R.id.id_item_select_iv_all);
                    id_select_cricle_iv_1.setId(R.id.tmpId2);
                    id_select_cricle_iv_1.setImageDrawable(powerSelectedIcon);//设置全部可见
                    id_type_layout.addView(selectAllView);
                    final View selectPrivateView = getLayoutInflater().inflate(R.layout.item_role_isfunc_layout, null, false);
                    final TextView id_text_tip_2 = selectPrivateView.findViewById(R.id.id_item_select_text_all);
                    id_text_tip_2.setId(R.id.tmpId3);
                    id_text_tip_2.setText(funcBean.descriptions[1]);
                    final ImageView id_select_cricle_iv_2 = selectPrivateView.findViewById(R.id.id_item_select_iv_all);
                    id_select_cricle_iv_2.setId(R.id.tmpId4);
                    id_select_cricle_iv_2.setImageDrawable(powerUnselectedIcon);
                    id_type_layout.addView(selectPrivateView);
                    // Each lambda captures this row's views and entry map, so a tap changes only
                    // this row's scope.
                    selectAllView.setOnClickListener(v -> onSelectAllPower(id_text_tip_1, id_text_tip_2, id_select_cricle_iv_1, id_select_cricle_iv_2, map, v));
                    selectPrivateView.setOnClickListener(v -> onSelectPrivatePower(id_select_cricle_iv_1, id_select_cricle_iv_2, id_text_tip_2, id_text_tip_1, map, v));
                }
            }
        }
    }



    /**
     * Highlights the all-records option and sets the scope of this funcid's right to "y". If the
     * row is unchecked no right matches and only the display changes.
     */
    private void onSelectAllPower(TextView id_text_tip_1,final TextView id_text_tip_2,final ImageView id_select_cricle_iv_1,final ImageView id_select_cricle_iv_2, final Map map, final View v) {
        id_text_tip_1.setTextColor(getResources().getColor(R.color.color_f09125));
        id_text_tip_2.setTextColor(getResources().getColor(R.color.color_999999));
        id_select_cricle_iv_1.setImageDrawable(powerSelectedIcon);
        id_select_cricle_iv_2.setImageDrawable(powerUnselectedIcon);
        for(final Map linemap : rights) {
            if(linemap.get("funcid").equals(map.get("funcid"))) {
                linemap.put("type","y");
            }
        }
    }

    /**
     * Mirror of onSelectAllPower: highlights the own-records option and sets the matching right's
     * type to "p". The choice is not written back to "t", so rechecking the row resets it to "y".
     */
    private void onSelectPrivatePower(final ImageView id_select_cricle_iv_1,final ImageView id_select_cricle_iv_2,final TextView id_text_tip_2,final TextView id_text_tip_1,final Map map, final View v) {
        id_select_cricle_iv_1.setImageDrawable(powerUnselectedIcon);
        id_select_cricle_iv_2.setImageDrawable(powerSelectedIcon);
        id_text_tip_2.setTextColor(getResources().getColor(R.color.color_f09125));
        id_text_tip_1.setTextColor(getResources().getColor(R.color.color_999999));
        for(final Map linemap : rights) {
            if(linemap.get("funcid").equals(map.get("funcid"))) {
                linemap.put("type","p");
            }
        }
    }

    private void submitRole() {
        String url = RequestUrl.B_ROLE_ADD_ROLE.getFullUrl();
        final ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        // The rights list goes into the request as the list object itself, one {funcid, type} map
        // per checked row.
        paramMap.put("rights",rights);
        paramMap.put("name",binding.idCustomRoleName.getText().toString());
        PostRequestManager.postWithLoading(this, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                final RespCodeAndMsg resp = handleResponse(result);
                // 107000003 shows a dialog saying the role exists, 0 shows a toast and closes the
                // screen, and any other code shows the server's errmsg.
                switch (resp.getCode()) {
                    case 107000003:
                        SimpleWarningDialog simpleWarningDialog = new SimpleWarningDialog(BusinessCustomRoleAddActivity.this);
                        simpleWarningDialog.showWarning(null, "该角色已存在！");
                        break;
                    case 0:
                        showToast("添加完成！！");
                        finish();
                        break;
                    default:
                        showToast(result.getString("errmsg"));
                }
            }
        });
    }

    /**
     * Example: name "A" with one checked row gives the orange text and the submit listener.
     * Clearing the name gives the brown text and a null listener, so taps do nothing.
     */
    private void updateSubmitState() {
        if(selectedIds.size()>0&&!StringUtil.isBlank(binding.idCustomRoleName.getText().toString())){
            topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
            topRightText.setOnClickListener(submitClickListener);
        } else {
            topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
            topRightText.setOnClickListener(null);
        }
    }
    /**
     * 通过id寻找对应的描述
     */
    private FuncBean findFuncBean(final List<FuncBean> beanList,final String id) {
        // Linear scan over the table; returns null when no entry has that funcid.
        for(final FuncBean b : beanList) {
            if(b.funcId.equals(id)) {
                return b;
            }
        }
        return null;
    }

    /**
     * One row of the scope-text table: a funcid and its two scope descriptions.
     */
    public static class FuncBean{
        public String funcId;
        public String[] descriptions;

        /**
         * The name argument is not stored; only funcId and descriptions are kept.
         */
        FuncBean(final String funcid,final String name,final String[] tip){
            this.funcId = funcid;
            this.descriptions = tip;
        }

        public FuncBean(){};

        /**
         * Builds a new list of nine entries on each call. In each, the first text describes the
         * all-records scope and the second the own-records scope.
         */
        public List<FuncBean> createFuncBeans() {
            final List<FuncBean> listBean = new ArrayList<>();
            listBean.add(new FuncBean("function_parent_add","录入客户",
                    new String[] {"可以录入所有家长，学员资料","可以录入自己的家长，学员资料"}));
            listBean.add(new FuncBean("function_parent_follow","跟进家长",
                    new String[] {"可以跟进所有家长","可以跟进分配给自己的家长"}));
            listBean.add(new FuncBean("function_arrange_class_demo","安排试听排课",
                    new String[] {"可以为所有学员安排试听课","可以为自己跟进的学员安排试听课"}));
            listBean.add(new FuncBean("function_contract_add","签约购课",
                    new String[] {"可以为所有学员签订合同","可以为自己跟进的学员签订合同"}));
            listBean.add(new FuncBean("function_daily_manage","签到/请假",
                    new String[] {"可以处理所有的学员签到,请假","可以为自己的学员签到,请假"}));
            listBean.add(new FuncBean("function_class_teach","上课",
                    new String[] {"可以跟所有签约学员发送互动消息","可以跟自己的学员发送互动消息"}));
            listBean.add(new FuncBean("function_stat_market","市场报表",
                    new String[] {"可以查看机构的所有新增客户数据","可以查看自己负责的名单数据"}));
            listBean.add(new FuncBean("function_stat_sales","销售报表",
                    new String[] {"可以查看机构的所有签约数据","可以查看自己负责的签约数据"}));
            listBean.add(new FuncBean("function_stat_teach","教务报表",
                    new String[] {"可以查看机构的所有教务数据","可以查看自己负责的教务数据"}));
            return listBean;
        }
    }

}
