/*
 * Shows and edits the sales follow-up details of one customer: trial class, potential, contact
 * description and memo. onCreateView wires the click handlers, then init loads the saved details,
 * fills the fields and sets potential and descriptionid. A description chosen elsewhere arrives
 * through setDescriptionMsg. add posts potential, customid, descriptionid and memo to save them.
 * setCustomid must be called before the view is created, since init sends customid immediately.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesMsgFragment extends Fragment {
	
	TextView id_custom_class_try_textview, id_custom_no_potential_textview,id_custom_has_potential_textview;
	String customid = "";
	/**
	 * Holds one of the two labels shown on the toggles; its starting value matches the
	 * no-potential option and is sent as-is if nothing changes it.
	 */
	String potential ="无意向";
	TextView id_custom_link_desc_textview;			//联系描述
	TextView id_custom_sale_memo_textview;			//沟通内容
	LinearLayout id_custom_select_link_layout;
	Button id_custom_sale_save_btn;
	/**
	 * Empty until init or setDescriptionMsg sets it; add refuses to save while it is blank.
	 */
	String descriptionid = "";
	/**
	 * Request code for the description picker. Because startActivityForResult is called on the
	 * activity, the result goes to the activity, not to this fragment.
	 */
	public static final int SELECT_DESC = 9;
	
	public void setCustomid(String customid){
		this.customid = customid;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_sales_msg_follow, container, false);
		id_custom_class_try_textview = (TextView) v.findViewById(R.id.id_custom_class_try_textview);
		id_custom_no_potential_textview = (TextView) v.findViewById(R.id.id_custom_no_potential_textview);
		id_custom_has_potential_textview = (TextView) v.findViewById(R.id.id_custom_has_potential_textview);
		id_custom_link_desc_textview = (TextView) v.findViewById(R.id.id_custom_link_desc_textview);
		id_custom_sale_memo_textview = (TextView) v.findViewById(R.id.id_custom_sale_memo_textview);
		id_custom_select_link_layout = (LinearLayout) v.findViewById(R.id.id_custom_select_link_layout);
		id_custom_sale_save_btn = (Button) v.findViewById(R.id.id_custom_sale_save_btn);
		initEvent();
		init();
		return v;
	}
	
	public void initEvent(){
		id_custom_select_link_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SalesLinkListActivity.class);
				// The current description id goes to the picker under the key id.
				intent.putExtra("id", descriptionid);
				getActivity().startActivityForResult(intent, SELECT_DESC);
			}
		});
		id_custom_sale_save_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//添加销售跟进跟进
				add();
			}
		});
		// The two toggles mirror each other: the chosen one gets the highlight text colour and
		// grey background, the other gets plain colours back, and potential takes the chosen
		// label.
		id_custom_no_potential_textview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				potential = "无意向";
				id_custom_no_potential_textview.setTextColor(getResources().getColor(R.color.color_fd7531));
				id_custom_no_potential_textview.setBackgroundResource(R.color.color_f1f1f1);
				id_custom_has_potential_textview.setTextColor(getResources().getColor(R.color.color_727272));
				id_custom_has_potential_textview.setBackgroundResource(R.color.white);
			}
		});
		id_custom_has_potential_textview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				potential = "有意向";
				id_custom_has_potential_textview.setTextColor(getResources().getColor(R.color.color_fd7531));
				id_custom_has_potential_textview.setBackgroundResource(R.color.color_f1f1f1);
				id_custom_no_potential_textview.setTextColor(getResources().getColor(R.color.color_727272));
				id_custom_no_potential_textview.setBackgroundResource(R.color.white);
			}
		});
	}

	public void add(){
		String memo = id_custom_sale_memo_textview.getText().toString();
		// The memo is checked before descriptionid, so an empty memo shows its toast first, and in
		// either case no request is sent.
		if(StringUtil.isBlank(memo)){
			Toast.makeText(getActivity(), "请输入沟通内容", Toast.LENGTH_SHORT).show();
			return;
		}else if(StringUtil.isBlank(descriptionid)){
			Toast.makeText(getActivity(), "请选择沟通描述", Toast.LENGTH_SHORT).show();
			return;
		}
		String url = RequestUrl.WORKBENCH_FOLLOW_CUSTOM_MODISALESDETAIL.getFullUrl();
		Log.i("url = :",url);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("potential",potential);
		paramMap.put("customid",customid);
		paramMap.put("descriptionid",descriptionid);
		paramMap.put("salesmemo",memo);
		// App.requestParams is added last, so any of its keys with the same names overwrite the
		// form values.
		paramMap.putAll(App.requestParams);
		Log.i("url = :", paramMap.toString());
		IPostRequest.postJson(getActivity(), url, paramMap, new PostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// A reply that comes after the fragment has left its activity shows no toast;
				// onError does nothing.
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onError(VolleyError volleyError) {
				
			}
		});
	}
	
	public void init(){
		String url = RequestUrl.WORKBENCH_FOLLOW_CUSTOM_LISTSALESDETAIL.getFullUrl();
		Log.i("url = :",url);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("customid",customid);
		paramMap.putAll(App.requestParams);
		Log.i("url = :", paramMap.toString());
		IPostRequest.postJson(getActivity(), url, paramMap, new PostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				String[] keys={"classid","classname","classdate","potential","descriptionid","description","salesmemo"};
				try {
					Map<String, String> dataMap = JsonUtils.getStringMap(jsonObject, keys);
					potential = dataMap.get("potential");
					descriptionid = dataMap.get("descriptionid");
					String classid = dataMap.get("classid");
					// A classid of -1 means no trial class. Otherwise classdate is converted from
					// yyyyMMdd to yyyy.MM.dd and shown in brackets after the class name.
					if("-1".equals(classid)){
                        id_custom_class_try_textview.setText("无体验课程");
					}else{
						String classdate = DateFormatUtil.convertDateFormat(dataMap.get("classdate"), "yyyyMMdd", "yyyy.MM.dd");
						id_custom_class_try_textview.setText(dataMap.get("classname")+"("+classdate+")");
					}
					id_custom_link_desc_textview.setText(dataMap.get("description"));
					id_custom_sale_memo_textview.setText(dataMap.get("salesmemo"));
					// Only the has-potential case restyles the toggles; in every other case the
					// current styling stays, while potential still takes whatever value the
					// response sent.
					if("有意向".equals(potential)){
						id_custom_has_potential_textview.setTextColor(getResources().getColor(R.color.color_fd7531));
                        id_custom_has_potential_textview.setBackgroundResource(R.color.color_f1f1f1);
						id_custom_no_potential_textview.setTextColor(getResources().getColor(R.color.color_727272));
						id_custom_no_potential_textview.setBackgroundResource(R.color.white);
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(VolleyError volleyError) {
				
			}
		});
	}
	
	
	/**
	 * Stores the chosen description id for add and shows its name. It writes to a view, so
	 * onCreateView must already have run.
	 */
	public void setDescriptionMsg(String descriptionid,String descriptionName){
		this.descriptionid = descriptionid;
		id_custom_link_desc_textview.setText(descriptionName);
	}
	
	
	
}
