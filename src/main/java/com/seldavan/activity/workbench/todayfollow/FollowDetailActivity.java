/*
 * Shows one customer's follow-up details for the "customid" passed in the intent: loadDetail
 * requests the record, and parseDetail fills in the name, phone, verification state, up to three
 * labels and the student list. Three tabs (students, sales, follow-ups) each put a new fragment
 * into the content area through swap and showFragment, which also records it in currentFragment.
 * bindListeners reads detailMap to pick the opening tab, so it can only run after parseDetail.
 * Results from other screens put a chosen sales person into the sales fragment, switch to the
 * follow-up tab, or reload the detail.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.BaseActivity;
import com.seldavan.activity.util.FragmentHelper;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class FollowDetailActivity extends BaseActivity {

    /**
     * Sent with the detail and verification requests and handed to the sales and follow-up
     * fragments.
     */
    String customId;

    FragmentHelper helper;
    LinearLayout callPhoneLayout;
    LinearLayout detailLayout;
    LinearLayout labelLayout;
    LinearLayout studentMoreLayout;
    Button addFollowButton;

    View studentView;
    ImageView studentImage;
    View salesView;
    ImageView salesImage;
    View followView;
    ImageView followImage;
    TextView studentTextView;
    TextView salesTextView;
    TextView followTextView;
    /**
     * The fragment most recently passed to showFragment; onActivityResult casts it for request
     * code 9.
     */
    public Fragment currentFragment;

    TextView firstNameTextView;
    TextView nameTextView;
    TextView phoneTextView;
    TextView verifyPhoneTextView;
    Button verifyPhoneButton;

    /**
     * Null until parseDetail runs; bindListeners reads "customstatus" from it.
     */
    Map detailMap;
    String customName;
    String mobileNo;
    /**
     * Label maps from the detail reply, of which showLabels shows at most the first three.
     */
    private List labels;
    private List students;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_detail);

        Intent intent = getIntent();
        customId = intent.getStringExtra("customid");
        setupTitleOnly("跟进详情");

        // Views are looked up before the request is sent, since parseDetail writes into them.
        initViews();

        loadDetail();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    public void initViews() {
        studentView = findViewById(R.id.id_custom_student_view);
        studentImage = (ImageView)findViewById(R.id.id_custom_student_image);
        salesView = findViewById(R.id.id_sales_view);
        salesImage = (ImageView)findViewById(R.id.id_sales_image);
        followView = findViewById(R.id.id_follow_view);
        followImage = (ImageView)findViewById(R.id.id_follow_image);
        studentTextView = (TextView)findViewById(R.id.id_custom_student_textview);
        salesTextView = (TextView)findViewById(R.id.id_custom_sales_textview);
        followTextView = (TextView)findViewById(R.id.id_follow_textview);
        addFollowButton = (Button)findViewById(R.id.id_custom_follow_add_btn);
        callPhoneLayout = (LinearLayout)findViewById(R.id.id_call_phone_layout);
        labelLayout =(LinearLayout)findViewById(R.id.id_custom_label_layout);
        detailLayout = (LinearLayout)findViewById(R.id.id_custom_detail_layout);
        studentMoreLayout =(LinearLayout)findViewById(R.id.id_student_more_msg_layout);

        firstNameTextView = (TextView)findViewById(R.id.id_custom_firstname_textview);
        nameTextView = (TextView)findViewById(R.id.id_custom_name_textview);
        phoneTextView = (TextView)findViewById(R.id.id_call_phone_textview);

        verifyPhoneButton = (Button)findViewById(R.id.id_custom_ver_phone_btn);
        verifyPhoneTextView = (TextView)findViewById(R.id.id_custom_ver_phone_textview);
    }

    public void bindListeners() {
        // A status containing "已到访" opens the sales tab first; any other status, including null,
        // opens the student tab.
        String customStatus = (String)detailMap.get("customstatus");
        if(customStatus!=null&&customStatus.indexOf("已到访")!=-1){
            swap(salesTextView);
        }else{
            swap(studentTextView);
        }
        studentTextView.setOnClickListener(new StudentTabClickListener(FollowDetailActivity.this));
        salesTextView.setOnClickListener(new SalesTabClickListener(FollowDetailActivity.this));
        followTextView.setOnClickListener(new FollowTabClickListener(FollowDetailActivity.this));
        addFollowButton.setOnClickListener(new AddFollowClickListener(FollowDetailActivity.this));
        callPhoneLayout.setOnClickListener(new CallPhoneClickListener(FollowDetailActivity.this));
        detailLayout.setOnClickListener(new DetailClickListener(FollowDetailActivity.this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        Log.i("Tag===========:","onActivityResultrequestCode" + requestCode + "\n resultCode="+resultCode);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9:
                    // This cast needs the sales tab to be showing; with another fragment current
                    // it throws ClassCastException.
                    SalesFragment fragment = (SalesFragment)currentFragment;
                    String salesId = intent.getStringExtra("id");
                    String saleName = intent.getStringExtra("name");
                    fragment.setSalesSelection(salesId, saleName);

                    break;
                case 0: // 增加跟进后，跳转到跟进列表
                    // swap builds a new FollowFragment on each call rather than reusing an earlier
                    // one.
                    this.swap(followTextView);
                    break;
                case 1:
                    loadDetail();//刷新页面
                    break;
            }

        }


        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void loadDetail() {
        String url = RequestUrl.CUSTOM_LIST_DETAIL.getFullUrl();
        Log.i("url = :", url);
        Map paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        paramMap.put("customid", customId);
        Log.i("paramMap = :", paramMap.toString());
        HttpRequest.request(FollowDetailActivity.this, url, paramMap,new DetailCallback(FollowDetailActivity.this));
    }

    public void parseDetail(JSONObject jsonObject) {
        // The field spec maps each wanted key to itself, and maps contacts, labels and students to
        // lists of their inner keys, before JsonUtils.extractMap reads the reply.
        Map<String, Object> fields = new HashMap<String, Object>();
        fields.put("mobileno", "mobileno");
        fields.put("name", "name");
        fields.put("sex", "sex");
        fields.put("address", "address");
        fields.put("salesid", "salesid");
        fields.put("salesname", "salesname");
        fields.put("saleschannel", "saleschannel");
        fields.put("memo", "memo");
        fields.put("customstatus", "customstatus");
        fields.put("iscertify", "iscertify");

        List contacts = new ArrayList();
        contacts.add("contacttype");
        contacts.add("contactcontent");
        fields.put("contacts", contacts);

        List label = new ArrayList();
        label.add("label");
        fields.put("labels", label);

        List stuNameList = new ArrayList();
        stuNameList.add("id");
        stuNameList.add("name");
        stuNameList.add("nickname");
        stuNameList.add("sex");
        stuNameList.add("birthday");
        stuNameList.add("potentialclasses");
        stuNameList.add("school");
        fields.put("students", stuNameList);

        detailMap = JsonUtils.extractMap(jsonObject, fields);

        // String.valueOf turns a null name into the text "null", so only the length check below
        // can lead to the empty branch.
        customName = String.valueOf(detailMap.get("name"));
        mobileNo = (String)detailMap.get("mobileno");
        String customstatus = (String) detailMap.get("customstatus");

        if (customName != null && customName.length() > 0) {
            // The initial is the first character of the name, e.g. "Wang" gives "W".
            firstNameTextView.setText(customName.substring(0, 1));
        }else{
            firstNameTextView.setText("");
        }

        // The name and the status are joined by two spaces.
        nameTextView.setText(customName + "  "+customstatus);
        phoneTextView.setText(mobileNo);

        String certify = (String) detailMap.get("iscertify");
        // Only the string "1" counts as verified; any other value, null included, shows the
        // unverified state.
        if ("1".equals(certify)) {
            showVerified();
        } else {
            showUnverified();
        }

        // Set on every parse, so a reload replaces the previous listener.
        verifyPhoneButton.setOnClickListener(new VerifyClickListener(FollowDetailActivity.this));


        labels = (List)detailMap.get("labels");

        try{
            // Students are extracted again with a spec that adds classid and name for each
            // potential class, and the result replaces the "students" entry in detailMap. On
            // JSONException, both detailMap and the students field keep their earlier values.
            Map<String, Object> fieldsStu = new HashMap<String, Object>();
            fieldsStu.put("id", "id");
            fieldsStu.put("name","name");
            fieldsStu.put("nickname","nickname");
            fieldsStu.put("sex","sex");
            fieldsStu.put("birthday","birthday");
            fieldsStu.put("school","school");

            List potentialclasses = new ArrayList();
            potentialclasses.add("classid");
            potentialclasses.add("name");
            fieldsStu.put("potentialclasses", potentialclasses);
            students =JsonUtils.extractList(jsonObject, fieldsStu, "students");
            detailMap.put("students",students);
        }catch(JSONException e){
            e.printStackTrace();
        }

        // Runs after labels is set above, so it draws the labels of this reply.
        showLabels();
    }

    final void showVerified() {
        // Hides the verify button and turns the badge into a filled "已验证" marker.
        verifyPhoneButton.setVisibility(View.GONE);
        verifyPhoneTextView.setBackgroundResource(R.drawable.shape_bg_fd7531);
        verifyPhoneTextView.setText("已验证");
        verifyPhoneTextView.setTextColor(getResources().getColor(R.color.white));
    }

    private void showUnverified() {
        // Shows the verify button and switches the badge background, leaving the badge text and
        // its color as they are.
        verifyPhoneButton.setVisibility(View.VISIBLE);
        verifyPhoneTextView.setBackgroundResource(R.drawable.shape_bg_b5b5b5);
    }

    /**
     * Starts verification of this customer; the request reuses App.requestParams and adds the customer id.
     */
    final void certifyCustomer(){

        String url = RequestUrl.CUSTOM_CERTIFY.getFullUrl();

        // The copy constructor means that adding customid leaves App.requestParams itself
        // unchanged.
        Map paramMap = new HashMap(App.requestParams);
        paramMap.put("customid",customId);

        HttpRequest.request(FollowDetailActivity.this,url,paramMap,new CertifyCallback(FollowDetailActivity.this));
    }

    public void showLabels(){

        // 6dp converted to pixels, used as the left margin between labels.
        int px = DensityUtil.dip2px(getBaseContext(), 6);
        // Clearing first keeps repeated calls from stacking label views.
        labelLayout.removeAllViews();

        // One params object is shared by every label after the first.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        params.leftMargin = px;

        System.out.println("***********"+labels);
        if (labels != null) {
            labelLayout.removeAllViews();
            for (int i = 0; i < labels.size(); i++) {
                // At most three labels are shown.
                if (i >= 3) {
                    break;
                }
                Map item = (Map) labels.get(i);
                String text = (String) item.get("label");
                // Texts longer than four characters are cut, e.g. "ABCDEFG" becomes "ABCD...".
                if (text != null && text.length() > 4) {
                    text = text.substring(0, 4) + "...";
                }
                TextView itemText = new TextView(FollowDetailActivity.this);
                itemText.setText(text);
                itemText.setTextSize(14);
                // The first label keeps the default layout params, so it gets no left margin.
                if (i != 0) {
                    itemText.setLayoutParams(params);
                }
                itemText.setTextColor(getBaseContext().getResources()
                        .getColor(R.color.color_f26b3e));
                labelLayout.addView(itemText);
            }
        }
    }

    public void swap(View v) {

        // Resets all three tabs to the inactive look, then highlights the one whose id matches v
        // and shows its fragment. A view with any other id leaves every tab inactive and the
        // fragment unchanged. The add-follow button is hidden only on the sales tab.
        studentView.setVisibility(View.INVISIBLE);
        studentImage.setVisibility(View.INVISIBLE);
        salesView.setVisibility(View.INVISIBLE);
        salesImage.setVisibility(View.INVISIBLE);
        followView.setVisibility(View.INVISIBLE);
        followImage.setVisibility(View.INVISIBLE);
        studentTextView.setTextColor(getResources().getColor(R.color.color_515567));
        salesTextView.setTextColor(getResources().getColor(R.color.color_515567));
        followTextView.setTextColor(getResources().getColor(R.color.color_515567));
        switch (v.getId()) {
            case R.id.id_custom_sales_textview:
                salesView.setVisibility(View.VISIBLE);
                salesImage.setVisibility(View.VISIBLE);
                salesTextView.setTextColor(getResources().getColor(R.color.color_f26b3e));
                SalesFragment sales = new SalesFragment();
                sales.setCustomId(customId);
                addFollowButton.setVisibility(View.GONE);
                showFragment(sales);
                break;
            case R.id.id_follow_textview:
                followView.setVisibility(View.VISIBLE);
                followImage.setVisibility(View.VISIBLE);

                addFollowButton.setVisibility(View.VISIBLE);

                followTextView.setTextColor(getResources().getColor(R.color.color_f26b3e));
                FollowFragment follow = new FollowFragment();
                follow.setCustomId(customId);
                showFragment(follow);
                break;
            case R.id.id_custom_student_textview:
                studentView.setVisibility(View.VISIBLE);
                studentImage.setVisibility(View.VISIBLE);
                studentTextView.setTextColor(getResources().getColor(R.color.color_f26b3e));
                addFollowButton.setVisibility(View.VISIBLE);
                StudentFragment student = new StudentFragment();
                // students is null if no reply has been parsed yet or if its extraction failed.
                student.setStudents(students);

                showFragment(student);
                break;
        }
    }

    public void showFragment(Fragment f) {
        // currentFragment is set here, before the asynchronous commit takes effect, so
        // onActivityResult already sees the latest tab.
        currentFragment = f;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // replace removes the fragments the container held, so only one tab's fragment is attached
        // at a time.
        transaction.replace(R.id.id_follow_content_fragment, f);
        transaction.commit();
    }

}
