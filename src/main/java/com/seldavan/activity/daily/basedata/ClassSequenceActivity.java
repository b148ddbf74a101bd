/*
 * Shows course sequences as an expandable list; each sequence holds its classes in a nested
 * "classes" list. Whether each sequence is open is kept in moreFlagList, a parallel list with one
 * "moreflag" map per sequence. loadSequences runs in every onResume. handleSequenceResult then
 * builds a fresh adapter, but keeps the existing flags when the sequence count is unchanged, so
 * open groups survive a refresh. Tapping a class opens the class editor, or returns the class's id
 * and name when a "comefrom" extra was given.
 */
package com.seldavan.activity.daily.basedata;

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
import com.seldavan.activity.adapter.ClassSequenceAdapter1;
import com.seldavan.activity.me.faq.FAQMainActivity;
import com.seldavan.databinding.ActivityClassSequenceBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 课程系列
 */
public class ClassSequenceActivity extends BaseActivity<ActivityClassSequenceBinding> {

    /**
     * 课程系列中的moreflag, 每个课程系列一项
     */
    private List<Map<String, Object>> moreFlagList;

    /**
     * The sequences from the last reply; the seqPosition and classPosition the adapter reports
     * index into this list and its "classes".
     */
    private List<Map<String, Object>> sequenceList;
    
    /**
     * Replaced by a new instance on every load.
     */
    private ClassSequenceAdapter1 sequenceAdapter;
    
    /**
     * 是否有基础数据的管理权限
     */
    private boolean hasManageRight;
    
    // 来源页面
    private String comeFrom;
    // 传递过来的classid
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right is read once at creation and is not checked again while the screen is open.
        hasManageRight = UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode());
        classId = getIntent().getStringExtra("classid");
        // initViews runs before comeFrom is read from the extras, so during initViews comeFrom is
        // still null, and its comeFrom check passes at that point.
        initViews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            comeFrom = bundle.getString("comefrom");
            // Any non-empty source hides the prompt text; a missing or empty extra leaves it
            // visible.
            if (comeFrom != null && !"".equals(comeFrom)) {
                binding.idClassSequencePromptTextview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSequences();
    }

    private void initViews() {
        if (comeFrom == null) {
            if (hasManageRight) {
                binding.idTopRightView.setOnClickListener(this::onAddClick);
            }
        }

        if (hasManageRight) {
            binding.idTopRightView.setVisibility(View.VISIBLE);
        } else {
            binding.idTopRightView.setVisibility(View.GONE);
        }
        
        binding.idTopLeftView.setOnClickListener(this::onBackClick);
        binding.idTopMiddleView.setOnClickListener(this::onHelpClick);
        binding.idClassSequenceListView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去掉列表点击的高亮效果
    }
    
    private void onAddClick(View v) {
        Intent intent = new Intent(this, ClassClassAddActivity.class);
        // No result is checked here; the list refreshes through onResume when the add screen
        // closes.
        startActivityForResult(intent, 1);
    }
    
    private void onBackClick(View v) {
        finish();
    }
    
    private void onHelpClick(View v) {
        Intent intent = new Intent(context, FAQMainActivity.class);
        // The help page is passed as a relative path for FAQMainActivity to open.
        intent.putExtra("url", "/help/addCourse.html");
        startActivity(intent);
    }

    private void loadSequences() {
        String url = RequestUrl.CLASS_SEQUENCE_LIST_DETAIL.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
        paramsMap.put("name", "");
        paramsMap.put("filterbysequence", "");
        paramsMap.put("filterbyclass", "");
        PostRequestManager.postWithLoading(this, url, paramsMap, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                // The reply is handed to handleSequenceResult, which parses it and rebuilds the
                // adapter.
                ClassSequenceActivity.this.handleSequenceResult(result);
            }
        });
    }
    
    /**
     * 处理课程系列
     */
    private void handleSequenceResult(JSONObject result) {
        sequenceList = JsonUtils.getDataList(result);
        
        // If the server now returns 4 sequences but 3 flags exist, the flags are cleared and
        // rebuilt. If it still returns 3, the old flags are kept by position, even if the
        // sequences were reordered.
        if (moreFlagList != null && moreFlagList.size() != sequenceList.size()) {
            moreFlagList.clear();
        }
        
        // Builds flags only when moreFlagList is null or empty, which is why the clear above
        // forces a rebuild.
        initMoreFlags(sequenceList);

        sequenceAdapter = new ClassSequenceAdapter1(this, sequenceList);
        sequenceAdapter.setClassId(classId);
        sequenceAdapter.setItemClickListener((seqPosition, classPosition) -> onClassClick(seqPosition, classPosition));
        // The adapter is given the same list object that onItemClick changes, so toggled flags are
        // seen on the next redraw.
        sequenceAdapter.setDataList(moreFlagList);
        binding.idClassSequenceListView.setAdapter(sequenceAdapter);
        binding.idClassSequenceListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        binding.idClassSequenceListView.setOnItemLongClickListener((parent, view, position, id) -> onItemLongClick(parent, view, position, id));
    }
    
    /**
     * 点击系列中的课程
     */
    private void onClassClick(int seqPosition, int classPosition) {
        Map<String, Object> seqMap = sequenceList.get(seqPosition);
        String seqid = (String) seqMap.get("id");
        String sequencename = (String) seqMap.get("sequencename");
        // The nested "classes" list is indexed by classPosition, so the adapter's order must match
        // the server's.
        List<Map<String, Object>> classlist = (List<Map<String, Object>>) seqMap.get("classes");
        if (comeFrom == null) {
            Intent intent = new Intent(this, ClassClassEditActivity.class);
            intent.putExtra("seqid", seqid);
            intent.putExtra("seqname", sequencename);
            // The editor receives the sequence id and name together with the whole class map.
            intent.putExtra("classinfo", (Serializable) classlist.get(classPosition));
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            // The caller reads the chosen class from the "id" and "classname" extras.
            intent.putExtra("id", (String) classlist.get(classPosition).get("classid"));
            intent.putExtra("classname", (String) classlist.get(classPosition).get("classname"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's arrow is changed at once, and the flag is stored so the row looks the
        // same when it is rebound.
        ImageView moreIV = view.findViewById(R.id.id_item_class_sequence_imageview);
        Map<String, Object> map = moreFlagList.get(position);
        String moreFlag = (String) map.get("moreflag");
        // Only "false" opens the group (down triangle); any other value, "true" included, closes
        // it (right triangle).
        if ("false".equals(moreFlag)) {
            map.put("moreflag", "true");
            moreIV.setImageResource(R.mipmap.ic_triangle_down);
        } else {
            map.put("moreflag", "false");
            moreIV.setImageResource(R.mipmap.ic_triangle_right);
        }

        sequenceAdapter.setDataList(moreFlagList);
        // The redraw lets the adapter show or hide the class rows for the changed flag.
        sequenceAdapter.notifyDataSetChanged();
    }
    
    private boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (comeFrom == null) {
            Intent intent = new Intent(this, ClassSequenceDelListActivity.class);
            startActivity(intent);
        }
        // Returning false reports the long press as not consumed.
        return false;
    }

    /**
     * Example: with classId "c7" found in the second sequence's classes, three sequences yield
     * flags [false, true, false], so the group holding the passed class starts open.
     */
    @SuppressWarnings("unchecked")
    private void initMoreFlags(List<Map<String, Object>> sequenceList) {
        // 展开状态默认为false,即不展开
        if (moreFlagList == null || moreFlagList.size() == 0) {
            moreFlagList = new ArrayList<Map<String, Object>>();
            // A null sequenceList leaves moreFlagList empty, and the adapter receives no flags.
            if (sequenceList != null) {
                for (int i = 0; i < sequenceList.size(); i++) {
                    Map<String, Object> itemGroup = sequenceList.get(i);
                    List<Map<String, Object>> classList = (List<Map<String, Object>>) itemGroup.get("classes");
                    Map<String, Object> flagMap = new ArrayMap<String, Object>();
                    flagMap.put("moreflag", "false");
                    moreFlagList.add(flagMap);

                    if (classList != null) {
                        for (int j = 0; j < classList.size(); j++) {
                            String curClassid = (String) classList.get(j).get("classid");
                            // A blank classId leaves every group closed.
                            if (!StringUtil.isBlank(classId)) {
                                if (classId.equals(curClassid)) {
                                    flagMap.put("moreflag", "true");
                                }
                            }
                        }
                    }
                }
            }
        }
    }    
}
