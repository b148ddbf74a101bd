/*
 * Edits a class's charging settings: consume type, class-hour type and class-hour count. Starting
 * values come from intent extras and are shown only when present. The three click areas get
 * listeners bound to this activity. A class-hour type reply with request code 101 updates the
 * stored id, the name and the label. loadConsumeTypes fetches all consume types with the shared
 * parameters and hands the result to ConsumeTypesCallback.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.util.TypePicker;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class GradeSettingActivity extends BaseActivity {


    TextView consumeTypeView;

    private TextView classHourTypeView;

    TextView classHourView;

    String consumeTypeName;

    String consumeTypeId;

    String classHourTypeId;

    String classHourTypeName;

    /**
     * Held as text. It falls back to "1" in initViews when the extra is null or blank.
     */
    String classHour="1";

    List classHourTypes;

    boolean initialized = false;

    TypePicker typePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_setting);
        setupTitleWithRightText("扣费方式", "完成", new SaveSettingListener(this));
        // Colors the right-side title text that the previous call set up.
        topRightText.setTextColor(this.getResources().getColor(R.color.color_f09125));
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case 101:
                // Only a RESULT_OK reply changes the values, so a cancelled pick keeps the earlier
                // type.
                if(resultCode==RESULT_OK){
                    classHourTypeId = data.getStringExtra("id");
                    classHourTypeName = data.getStringExtra("name");
                    classHourTypeView.setText(classHourTypeName);
                }
                break;
        }
    }

    private void initViews(){
        consumeTypeView = (TextView)findViewById(R.id.id_grade_setting_consume_type);
        classHourTypeView = (TextView)findViewById(R.id.id_grade_add_class_name);
        classHourView = (TextView)findViewById(R.id.id_grade_setting_class_hour);
        consumeTypeId = getIntent().getStringExtra("consumetypeid");
        consumeTypeName = getIntent().getStringExtra("consumetypename");
        // The id is also stored as the view's tag, next to the name that is shown.
        consumeTypeView.setTag(consumeTypeId);
        classHourTypeId = getIntent().getStringExtra("classhourtypeid");
        classHourTypeName = getIntent().getStringExtra("classhourtypename");
        classHour = getIntent().getStringExtra("classhour");
        classHour = StringUtil.isBlank(classHour)?"1":classHour;
        // Each name is shown only when its matching id extra is present.
        if(consumeTypeId!=null)consumeTypeView.setText(consumeTypeName);
        if(classHourTypeId!=null)classHourTypeView.setText(classHourTypeName);

        // The count is parsed as a number and shown only when above zero. For example, "2.5" shows
        // as 2.5课时, while "0" leaves the field as laid out.
        if(!"".equals(classHour)&&Double.valueOf(classHour)>0){
            classHourView.setText(classHour+"课时");
        }

        findViewById(R.id.id_grade_setting_consume_type_click).setOnClickListener(new ConsumeTypeClickListener(this));
        findViewById(R.id.id_grade_setting_class_hour_type_click).setOnClickListener(new ClassHourTypeClickListener(this));
        findViewById(R.id.id_grade_setting_hournum_layout).setOnClickListener(new ClassHourClickListener(this));
    }

    final void loadConsumeTypes(){
        String url = RequestUrl.CONSUME_TYPE_LIST_ALL.getFullUrl();
        Map params = new HashMap(App.requestParams);
        // Sends a copy of the shared parameters with nothing added.
        HttpRequest.request(this, url, params , true, new ConsumeTypesCallback(this));

    }

}
