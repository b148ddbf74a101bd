/*
 * Intended-course picker: requests the course list from the CLASS_LIST endpoint with an empty
 * "filter" parameter and shows it as a multi-select list, with the courses passed in under
 * "selectList" pre-checked. Courses are matched by their "id" value. getSelectedIds turns the
 * selection into the string array the adapter uses to mark checked rows. Loaded results go to
 * ClassLoadCallback, row clicks go to ClassItemClickListener, and the confirm button goes to
 * ClassButtonClickListener.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleMulSelectSaleAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomFilterPotentialClassesActivity extends BaseActivity {
    private MyListView classListView;
    private Button confirmButton;
    List classList;
    List selectedClasses;

    /**
     * This is 1 only when the caller passed a "flag" extra of 1. It stays 0 when the extra is
     * missing, since the default of -1 never matches.
     */
    int selectedFlag;
    int expectedFlag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_filter_potential_classes);
        setupTitleOnly("意向课程");

        classListView = (MyListView) findViewById(R.id.id_custom_potentialclass_listview);
        confirmButton = (Button) findViewById(R.id.id_custom_potentialclass_btn);

        Intent intent = getIntent();
        selectedClasses = (List) intent.getSerializableExtra("selectList");
        if(expectedFlag == intent.getIntExtra("flag",-1)){
            selectedFlag = expectedFlag;
        }

        loadClasses();
        initListeners();
    }

    public void initListeners(){
        confirmButton.setOnClickListener(new ClassButtonClickListener(this));
    }

    /**
     * The adapter is built from classList and the current ids, so this must run after classList
     * has been filled.
     */
    public void setupList() {
        SimpleMulSelectSaleAdapter classAdapter = new SimpleMulSelectSaleAdapter(this,
                classList, getSelectedIds());
        classListView.setAdapter(classAdapter);
        classListView.setAdapter(classAdapter);
        classListView.setOnItemClickListener(new ClassItemClickListener(this));
    }

    /**
     * Creates an empty selection when none was passed in. Later calls to removeClass rely on
     * selectedClasses not being null.
     */
    public boolean isClassSelected(Map map) {
        if(selectedClasses == null){
            selectedClasses = new ArrayList();
        }

        for(int i=0;i<selectedClasses.size();i++){
            Map selectedClass = (Map)selectedClasses.get(i);
            if(map.get("id").equals(selectedClass.get("id"))){
                return true;
            }
        }

        return false;
    }

    /**
     * Removes only the first course with the same id, then returns. If there is no match, nothing
     * changes.
     */
    public void removeClass(Map map) {
        for(int i=0;i<selectedClasses.size();i++){
            Map selectedClass = (Map)selectedClasses.get(i);
            if(map.get("id").equals(selectedClass.get("id"))){
                selectedClasses.remove(selectedClass);
                return ;
            }
        }
    }

    /**
     * A null selection gives an empty array. Otherwise the ids are returned in selection order.
     */
    public String[] getSelectedIds() {
        String[] selectedId;

        if(selectedClasses == null){
            selectedId = new String[0];
        }else{
            selectedId = new String[selectedClasses.size()];
            for(int i=0;i<selectedClasses.size();i++){
                Map map = (Map)selectedClasses.get(i);
                selectedId[i] = (String)map.get("id");
            }
        }

        return selectedId;
    }

    private void loadClasses() {
        String url = RequestUrl.CLASS_LIST.getFullUrl();
        Map paramMap = new HashMap();
        // The shared parameters are copied before "filter" is added, so the extra key never
        // reaches App.requestParams.
        paramMap.putAll(App.requestParams);
        paramMap.put("filter","");
        HttpRequest.request(this,url,paramMap,new ClassLoadCallback(this));
    }

}
