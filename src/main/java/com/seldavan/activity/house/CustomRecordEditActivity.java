/*
 * Edits one parent record. onCreate reads the id from the intent, and loadDetail fetches the
 * record; its fillDetail fills the form, splits the collectors into market and temporary lists,
 * and takes the EditSnapshot used when going back. The channel, sales, marketer and gather pickers
 * open with request codes 4, 3, 5 and 6, and onActivityResult writes their choices into channel,
 * salesId, marketerId and collectors, which save sends along with the field text. Saving with a
 * non-empty number first goes through checkMobileno, which may show a dialog of other parents
 * using that number. Save and delete both finish with RESULT_OK and a flag extra for the caller.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.house.gather.GatherListActivity;
import com.seldavan.activity.util.ChannelChooseActivity;
import com.seldavan.activity.util.MarketerChooseActivity;
import com.seldavan.activity.util.SalesChooseActivity;
import com.seldavan.databinding.ActivityCustomRecordEditBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.HadPhoneCustomDialog;
import com.seldavan.util.component.dailog.SexDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 功能：修改所选家长的各项详细信息
public class CustomRecordEditActivity extends BaseActivity<ActivityCustomRecordEditBinding> {

	// 家长ID，用于与服务器端通信（加载/保存/删除均依赖此ID）
	private String customId;
	// 从服务器端加载的家长详情
	private Map<String,Object> customDetail;
	// 家长的学员列表（从 customDetail 的 students 字段取出，可能包含新增的学员）
	private List<Map<String,Object>> students;
	// 输入法出现、隐藏时的监听工具类
	private WindowUtil windowUtil;
	// 记录进入编辑界面时原始数据快照，用于在用户按了返回键时检测出前后数据是否有改动，
	// 如果没改动，直接返回上级界面，如果有改动，弹出对话框让用户确认是否真要放弃保存
	private EditSnapshot snapshot;
	// 临时归集列表
	private List<Map<String, Object>> gatherTemps;
	// 已有手机号提示对话框
	private HadPhoneCustomDialog hadPhoneDialog;
	// 市场员归集列表
	private List<Map<String, Object>> gatherMarkets;
	// 收款归集员，保存时一起提交至服务器端
	private List<Map<String, Object>> collectors;
	// 手机号校验返回的使用同一号码的家长列表
	private List<Map<String,Object>> matchedCustoms;
	// 加载时的原手机号
	private String originalMobileno;
	// 销售员ID
	private String salesId;
	// 渠道
	private String channel;
	// 市场员ID
	private String marketerId;
	// 手机号校验的触发来源："1" 点击保存，"3" 从请求 968 返回，"" 输入框失去焦点
	private String validateType;
	// 已弹出提示的手机号，点击保存时不再校验
	private String validatedPhone;
	// 正在校验的手机号
	private String checkedPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// windowUtil must exist before the scroll view's layout listener below and onResume's
		// attach use it.
		windowUtil = new WindowUtil();

		// 界面传值
		this.customId = this.getIntent().getStringExtra("customid");
		// lastfollow is optional; when it is blank or absent, the whole last-follow row is hidden.
		String lastfollow = this.getIntent().getStringExtra("lastfollow");

		// 初始设置最后一次跟进时间
		if (!StringUtil.isBlank(lastfollow)) {
			binding.idLastFollowTimeLayout.setVisibility(View.VISIBLE);
			binding.idCustomLastFollowText.setText(lastfollow);
		} else {
			binding.idLastFollowTimeLayout.setVisibility(View.GONE);
		}

		TextViewUtil.makeBold(binding.idCustomEditBasedataTop);
		TextViewUtil.makeBold(binding.idCustomEditRemarkTop);
		TextViewUtil.makeBold(binding.idCustomEditSaledataTop);

		// 按删除家长权限设置删除按钮
		UserRightUtil.setVisibilityByRight(binding.idCustomEditDelbtn, FunctionCodeUtil.right_parent_del.getCode());

		// Keeps the counter equal to the memo's character count, so a memo of "abc" shows 3. It
		// also fires when fillDetail sets the loaded memo, so the counter matches the loaded text.
		binding.idCustomMemoEdittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				String memoStr = binding.idCustomMemoEdittext.getText().toString();
				binding.currentNum.setText(memoStr.length()+"");
			}
		});

		// 加载详细数据
		this.loadDetail();

		// loadDetail only posts the request and the form is filled later in its callback, so these
		// listeners and the top bar are in place before any data arrives.
		this.bindClickListeners();
		this.initTopBar();

		// 输入法弹出时将焦点移到地址输入框
		binding.idScrollviewLayout.addOnLayoutChangeListener(windowUtil);
		windowUtil.setOnSoftInputChangeListener(new WindowUtil.OnSoftInputChangeListener() {
			@Override
			public void onSoftInputShow() {
				binding.idCustomAddressEdittext.requestFocus();
			}

			@Override
			public void onSoftInputHide() {
			}
		});

		// 手机号输入框失去焦点时校验该号码是否已被其他家长使用
		binding.idCustomMobilenoEdittext.setOnFocusChangeListener((v, hasFocus) -> {
			// Only losing focus counts. validateType "" tells checkMobileno to show the dialog on
			// a match but never to save.
			if (!hasFocus) {
				validateType = "";
				String mobileno = binding.idCustomMobilenoEdittext.getText().toString();
				if (!StringUtil.isBlank(mobileno)) {
					this.checkMobileno(mobileno);
				}
			}
		});

		// Focus starts on the name field, so the mobile field's check runs only after the user has
		// entered that field and left it.
		binding.idCustomNameEdittext.requestFocus();

		// Runs last, after initTopBar, so that its disabling and hiding apply to the fields and
		// top bar set up above.
		applyRightRestrictions();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Attached on every resume, so the soft-input listener works again after returning from a
		// picker.
		windowUtil.attach(this);
	}

	/**
	 * Results are matched by request code: 1 adds a student, 3, 4 and 5 store the picked sales,
	 * channel or marketer, 6 replaces the gather lists, and 968 rechecks the phone number.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 新增学员返回，需要将新增的学员信息加至学员列表中用于编辑保存
		if(requestCode == 1 && resultCode == RESULT_OK) {
			Map<String,Object> studentMap = new ArrayMap<>();
			studentMap.put("name",data.getStringExtra("name"));
			studentMap.put("nickname",data.getStringExtra("nickname"));
			studentMap.put("sex",data.getStringExtra("sex"));
			studentMap.put("birthday",data.getStringExtra("birthday"));
			studentMap.put("potentialclassid",data.getStringExtra("potentialclassid"));
			studentMap.put("school",data.getStringExtra("school"));
			studentMap.put("personality",data.getStringExtra("personality"));
			// A new student gets id "-1" in place of a server id; save sends the whole list as it
			// is.
			studentMap.put("id","-1");
			studentMap.put("potentialclasses",data.getSerializableExtra("potentialclasses"));
			// students stays null until fillDetail runs or a student is added, hence the list is
			// created here on demand.
			if(students==null) {
				students = new ArrayList<>();
			}
			students.add(studentMap); //添加新的学员信息
		}

		if(RESULT_OK == resultCode) {
			switch (requestCode) {
				case 3: // return from sales selecting
					salesId = data.getStringExtra("id");
					binding.idCustomSalesEdittext.setText(data.getStringExtra("name"));
					break;
				case 4: // return from channel selecting
					// The channel is kept by name, not by id, and this name is the value save
					// later sends as saleschannel.
					channel = data.getStringExtra("name");
					binding.idCustomSaleschannelTv.setText(data.getStringExtra("name"));
					break;
				case 5: // return from marketer selecting
					marketerId = data.getStringExtra("id");
					binding.idCustomMarketerEdittext.setText(data.getStringExtra("name"));
					break;
			}
		}

		// Runs for any result code. It rechecks the number last shown in the dialog with type "3",
		// which only refreshes the dialog if it is still showing and never saves.
		if (requestCode == 968) {
			validateType = "3";
			this.checkMobileno(validatedPhone);
		}

		if (requestCode == 6 && resultCode == RESULT_OK) {
			gatherTemps.clear();
			gatherMarkets.clear();
			gatherTemps = (List<Map<String, Object>>) data.getSerializableExtra("gatherTemp");
			gatherMarkets = (List<Map<String, Object>>) data.getSerializableExtra("gatherMarkets");

			// refreshGatherText may add a default entry to gatherMarkets when both lists came back
			// empty. That entry has only a name and is then copied into collectors by the loop
			// below.
			this.refreshGatherText();

			// gather records need to be saved later, store locally first
			if (collectors == null) {
				collectors = new ArrayList<>();
			} else {
				collectors.clear();
			}

			if (gatherMarkets != null && gatherMarkets.size() > 0) {
				for (Map<String, Object> gatherMarketMap : gatherMarkets) {
					Map<String, Object> gatherRecordMap = new ArrayMap<>();
					gatherRecordMap.put("collectorid", gatherMarketMap.get("collectorid"));
					gatherRecordMap.put("collectorname", gatherMarketMap.get("collectorname"));
					gatherRecordMap.put("collectortype", "1"); //1 市场员  0 临时归集
					collectors.add(gatherRecordMap);
				}
			}

			if (gatherTemps != null && gatherTemps.size() > 0) {
				for (Map<String, Object> gatherTempMap : gatherTemps) {
					Map<String, Object> gatherRecordMap = new ArrayMap<>();
					gatherRecordMap.put("collectorid", gatherTempMap.get("collectorid"));
					gatherRecordMap.put("collectorname", gatherTempMap.get("collectorname"));
					gatherRecordMap.put("collectortype", "0"); //1 市场员  0 临时归集
					collectors.add(gatherRecordMap);
				}
			}
		}
	}

	/**
	 * Without the modify right, every editable field, the delete button and the top-right save are
	 * disabled or hidden. Tip labels turn grey and hints are cleared, so empty fields show
	 * nothing.
	 */
	private void applyRightRestrictions() {
		if (!UserRightUtil.hasRight(FunctionCodeUtil.right_parent_modify.getCode())) {
			// 以下增加所有没有编辑权限的输入框
			binding.idCustomNameEdittext.setEnabled(false); //家长姓名
			binding.idCustomMobilenoEdittext.setEnabled(false); //家长手机号
			binding.idCustomSexEdittext.setEnabled(false);
			binding.idCustomAddressEdittext.setEnabled(false);
			binding.idCustomJobEdittext.setEnabled(false);
			binding.idCustomMemoEdittext.setEnabled(false); //备注

			binding.idCustomSaleschannelTv.setEnabled(false); //渠道
			binding.idCustomSalesEdittext.setEnabled(false); //客户管家/跟进人
			binding.idCustomMarketerEdittext.setEnabled(false); //市场专员
			binding.idCustomGatherEdittext.setEnabled(false); //收款归集
			binding.idCustomEditDelbtn.setVisibility(View.GONE);
			topRightView.setVisibility(View.INVISIBLE);
			topRightView.setEnabled(false);

			int color = getResources().getColor(R.color.color_999999);
			binding.idCustomSaleschannelTvTip.setTextColor(color);
			binding.idCustomGatherEdittextTip.setTextColor(color);
			binding.idCustomMarketerEdittextTip.setTextColor(color);
			binding.idCustomNameEdittextTip.setTextColor(color);
			binding.idCustomMobilenoEdittextTip.setTextColor(color);
			binding.idCustomSexEdittextTip.setTextColor(color);
			binding.idCustomAddressEdittextTip.setTextColor(color);
			binding.idCustomJobEdittextTip.setTextColor(color);
			binding.idCustomMarketerEdittext.setHint("");
			binding.idCustomGatherEdittext.setHint("");
			binding.idCustomSaleschannelTv.setHint("");
			binding.idCustomMemoEdittext.setHint("");
			binding.idCustomSexEdittext.setHint("");
			binding.idCustomAddressEdittext.setHint("");
			binding.idCustomMobilenoEdittext.setHint("");
			binding.idCustomJobEdittext.setHint("");
		}
	}

	/**
	 * Posts customid with the shared request params. fillDetail runs only on a successful
	 * response, so until then customDetail and snapshot stay null.
	 */
	private void loadDetail() {
		String url = RequestUrl.CUSTOM_LIST_DETAIL.getFullUrl();
		ArrayMap<String, Object> requestParamMap = new ArrayMap<>(App.requestParams);
		requestParamMap.put("customid", this.customId);
		PostRequestManager.post(this.context, url, requestParamMap, true, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				fillDetail(jsonObject);
			}
		});

	}

	private void fillDetail(JSONObject jsonObject) {
		// Each entry names a response field to keep. Plain entries are single values, while list
		// entries give the fields kept from each element of an array, which is why students and
		// collectors are later cast to lists of maps.
		Map<String,Object> keyMap = new ArrayMap<>();
		keyMap.put("mobileno","mobileno");
		keyMap.put("name","name");
		keyMap.put("sex","sex");
		keyMap.put("createtime","createtime");
		keyMap.put("address","address");
		keyMap.put("salesid","salesid");
		keyMap.put("salesname","salesname");
		keyMap.put("marketerid","marketerid");
		keyMap.put("marketername","marketername");
		keyMap.put("saleschannel","saleschannel");
		keyMap.put("memo","memo");
		keyMap.put("career","career");
		keyMap.put("contacts",Arrays.asList("contacttype","contactcontent"));
		keyMap.put("labels", Collections.singletonList("label"));
		keyMap.put("students", Arrays.asList("id","name","nickname","sex","birthday","fitclasscount"));
		keyMap.put("collectors", Arrays.asList("collectorid", "collectorname", "collectortype"));
		this.customDetail = JsonUtils.extractMap(jsonObject,keyMap);

		// Holds the loaded server list; save sends it unless the gather picker rebuilds it in
		// onActivityResult.
		collectors = (ArrayList<Map<String, Object>>) customDetail.get("collectors");

		/*
			按归集类型拆分为市场员与临时归集两个列表，供归集选择界面使用
		 */
		if (gatherMarkets == null) {
			gatherMarkets = new ArrayList<>();
		}
		if (gatherTemps == null) {
			gatherTemps = new ArrayList<>();
		}
		for (Map<String, Object> collector : collectors) {
			// 复制一份，避免与 collectors 共用同一个 Map
			Map<String, Object> collectorMap = new HashMap<>(collector);
			if ("1".equals(collector.get("collectortype"))) {
				gatherMarkets.add(collectorMap);
			} else {
				gatherTemps.add(collectorMap);
			}
		}

		// createtime arrives as yyyyMMddHHmmss and is shown as a date only, in the form
		// yyyy-MM-dd.
		String createtime = (String) customDetail.get("createtime");
		binding.idCustomRecordInText.setText(DateFormatUtil.convertDateFormat(createtime, "yyyyMMddHHmmss", "yyyy-MM-dd"));

		// Must run before the snapshot so that the gather text it records is the text now shown,
		// including the current user's name when no collector was loaded.
		this.refreshGatherText();

		EditSnapshot tempSnapshot;
		// The snapshot is taken only on the first load, so the back check compares against the
		// data first shown.
		if (snapshot == null) {
			tempSnapshot = new EditSnapshot();
			snapshot = tempSnapshot;
			tempSnapshot.setName((String) customDetail.get("name"));
			tempSnapshot.setMobileno((String) customDetail.get("mobileno"));
			tempSnapshot.setSex((String) customDetail.get("sex"));
			tempSnapshot.setAddress((String) customDetail.get("address"));
			tempSnapshot.setCareer((String) customDetail.get("career"));
			tempSnapshot.setSalesId((String) customDetail.get("salesid"));
			tempSnapshot.setMarketerId((String) customDetail.get("marketerid"));
			tempSnapshot.setSaleschannel((String) customDetail.get("saleschannel"));
			tempSnapshot.setMemo((String) customDetail.get("memo"));
			tempSnapshot.setGather(binding.idCustomGatherEdittext.getText().toString());
		}

		String customname = String.valueOf(customDetail.get("name"));
		binding.idCustomNameEdittext.setText(customname);
		binding.idCustomMobilenoEdittext.setText(StringUtil.trimToEmpty((String) this.customDetail.get("mobileno")));
		// The trimmed loaded number; checkMobileno compares against it to tell whether the user
		// changed the number.
		this.originalMobileno = StringUtil.trimToEmpty((String) this.customDetail.get("mobileno"));
		binding.idCustomJobEdittext.setText((String) this.customDetail.get("career"));
		binding.idCustomAddressEdittext.setText(StringUtil.trimToEmpty((String) this.customDetail.get("address")));
		binding.idCustomSalesEdittext.setText(StringUtil.trimToEmpty((String) this.customDetail.get("salesname")));
		binding.idCustomSaleschannelTv.setText(StringUtil.trimToEmpty((String) this.customDetail.get("saleschannel")));
		binding.idCustomMemoEdittext.setText(StringUtil.trimToEmpty((String) this.customDetail.get("memo")));
		binding.idCustomMarketerEdittext
				.setText(StringUtil.trimToEmpty((String) customDetail.get("marketername")));
		binding.idCustomSexEdittext.setText((String) customDetail.get("sex"));

		// These ids, not the text fields, are what save sends and what the snapshot compares; the
		// pickers update them in onActivityResult.
		this.salesId = (String) customDetail.get("salesid");
		this.channel = (String) customDetail.get("saleschannel"); //渠道
		this.marketerId = (String) customDetail.get("marketerid");

		this.students = (List<Map<String,Object>>) customDetail.get("students");
	}

	/**
	 * Shows market names before temporary ones, joined by commas. For example, market A with
	 * temporary B and C gives "A,B,C".
	 */
	private void refreshGatherText() {
		String tempGather =  StringUtil.joinByKey(gatherTemps, "collectorname", ",");
		String marketGather =  StringUtil.joinByKey(gatherMarkets, "collectorname", ",");
		// With no collector at all, the current user's name is shown and added to gatherMarkets as
		// an entry with only collectorname, so later calls see a market collector.
		if (TextUtils.isEmpty(marketGather) && TextUtils.isEmpty(tempGather)) {
			binding.idCustomGatherEdittext.setText(App.buserName);
			Map<String, Object> defaultCollector = new ArrayMap<>();
			defaultCollector.put("collectorname", App.buserName);
			gatherMarkets.add(defaultCollector);
		} else if(TextUtils.isEmpty(marketGather)) {
			binding.idCustomGatherEdittext.setText(tempGather);
		} else if (TextUtils.isEmpty(tempGather)) {
			binding.idCustomGatherEdittext.setText(marketGather);
		} else {
			binding.idCustomGatherEdittext.setText(marketGather + "," + tempGather);
		}
	}

	private void bindClickListeners() {
		// 点击选择渠道
		binding.idCustomSaleschannelTv.setOnClickListener(this::openChannelChooser);
		// 点击选择客户管家/跟进人
		binding.idCustomSalesEdittext.setOnClickListener(this::openSalesChooser);
		// 点击选择性别
		binding.idCustomSexEdittext.setOnClickListener(this::openSexDialog);
		// 点击选择市场专员
		binding.idCustomMarketerEdittext.setOnClickListener(this::openMarketerChooser);
		// 收款归集
		binding.idCustomGatherEdittext.setOnClickListener(this::openGatherList);

		// 删除
		binding.idCustomEditDelbtn.setOnClickListener(this::onDeleteClick);

	}

	/**
	 * Each picker gets the current value and its own request code, and onActivityResult reads the
	 * chosen id or name back under that code.
	 */
	private void openChannelChooser(View view) {
		Intent intent_channel_choose = new Intent(this, ChannelChooseActivity.class);
		intent_channel_choose.putExtra("name",this.channel);
		this.startActivityForResult(intent_channel_choose,4);
	}

	private void openSalesChooser(View view) {
		Intent intent_sales_choose = new Intent(this, SalesChooseActivity.class);
        intent_sales_choose.putExtra("id", salesId);
		this.startActivityForResult(intent_sales_choose,3);
	}

	private void openSexDialog(View view) {
		// 关闭输入法
		if( binding.idCustomMobilenoEdittext.hasFocusable()) {
			binding.idCustomAddressEdittext.requestFocus();
		}
		KeyboardUtils.hideKeyboard(this);
		SexDialog.showSexPicker(binding.idCustomSexEdittext,CustomRecordEditActivity.this);
	}

	private void openMarketerChooser(View view) {
		Intent intent_marketer_choose = new Intent(this, MarketerChooseActivity.class);
		intent_marketer_choose.putExtra("id",marketerId);
		this.startActivityForResult(intent_marketer_choose,5);
	}

	private void openGatherList(View view) {
		// 选择收款归集
		Intent intent2Gather = new Intent(view.getContext(), GatherListActivity.class);
		// Each list is wrapped in a new ArrayList because the declared List type is not itself
		// Serializable, while ArrayList is.
		intent2Gather.putExtra("gatherTemp", (Serializable) new ArrayList<>(gatherTemps));
		intent2Gather.putExtra("gatherMarkets", (Serializable) new ArrayList<>(gatherMarkets));
		startActivityForResult(intent2Gather, 6);
	}

	private void onDeleteClick(View view) {
		this.showDeleteConfirm();
	}

	private void showDeleteConfirm() {
		String dialogTitle = "确认删除该家长？";
		// onDeleteConfirmed runs only when the user confirms in the dialog.
		new DeleteTipDialog(this,dialogTitle
				,this::onDeleteConfirmed).showDialog();
	}

	private void onDeleteConfirmed(View view) {
		this.requestDelete();
	}

	private void requestDelete() {
		String url = RequestUrl.CUSTOM_DEL.getFullUrl();
		ArrayMap<String, Object> requestParamMap = new ArrayMap<>(App.requestParams);
		requestParamMap.put("customid", customId);
		PostRequestManager.postWithLoading(this.context, url, requestParamMap, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				RespCodeAndMsg responseCode = handleResponse(jsonObject);

				// Code 0 finishes with custom_del=1 so the caller knows the parent is gone. Code
				// 115003002 shows the server's status text in a warning and keeps the screen open.
				if(responseCode.getCode() == 0) {
					showToast("删除成功！");
					// 返回上级页面
					Intent intent = new Intent();
					intent.putExtra("custom_del","1");
					setResult(RESULT_OK,intent);
					CustomRecordEditActivity.this.finish();
				} else if(responseCode.getCode() == 115003002) {
					//该家长状态不允许被删除!
					String status = jsonObject.optString("status");
					new SimpleWarningDialog(CustomRecordEditActivity.this)
							.showWarning(null,"该家长"+status+",不允许被删除!");
				}
			}

		});
	}

	/**
	 * 提交修改后的家长信息，成功后返回上级页面
	 */
	private void save() {
		String url = RequestUrl.CUSTOM_MODI.getFullUrl();
		String name = binding.idCustomNameEdittext.getText().toString();
		String mobileno = binding.idCustomMobilenoEdittext.getText().toString();
		// Only the name is required; an empty mobile number is allowed and sent as empty text.
		if(StringUtil.isBlank(name)) {
			this.showToast("请输入名称");
			return;
		}

		// An empty list is sent rather than null when the parent has no students.
		if(this.students==null) {
			students = new ArrayList<>();
		}

		ArrayMap<String, Object> requestParamMap = new ArrayMap<>(App.requestParams);
		// Starts from every loaded field, then overwrites the edited ones. The ids go out under
		// the sales and marketer keys, while the loaded salesid and marketerid keys also stay in
		// the map.
		requestParamMap.putAll(this.customDetail);

		// 修改基本信息字段
		requestParamMap.put("customid", this.customId);
		requestParamMap.put("name",name);
		requestParamMap.put("sex",binding.idCustomSexEdittext.getText().toString());
		requestParamMap.put("address",binding.idCustomAddressEdittext.getText().toString());
		requestParamMap.put("sales",this.salesId);
		requestParamMap.put("saleschannel",this.channel);
		requestParamMap.put("memo",binding.idCustomMemoEdittext.getText().toString());
		requestParamMap.put("mobileno",mobileno);
		requestParamMap.put("marketer",this.marketerId);

		// 联系人、学员字段
		List<Map<String,Object>> contacts = (List<Map<String,Object>>) this.customDetail.get("contacts");
		// 职业
		String career = binding.idCustomJobEdittext.getText().toString();
		requestParamMap.put("career",career);

		// The loaded contacts go back unchanged, as this screen does not edit them.
		requestParamMap.put("contacts",contacts);
		requestParamMap.put("students",students);

		// Either the loaded list or the one rebuilt from the gather picker.
		requestParamMap.put("collectors", collectors);

		PostRequestManager.postWithLoading(this, url, requestParamMap, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) throws JSONException {
				// Success finishes with custom_edit=1. Failure hides the keyboard on the UI
				// thread, shows the server's errmsg and stays on the form.
				if (JsonUtils.isSuccess(jsonObject)) {
					// 返回上级页面
					Intent intent = new Intent();
					intent.putExtra("custom_edit","1");
					CustomRecordEditActivity.this.setResult(RESULT_OK,intent);
					CustomRecordEditActivity.this.finish();
				} else {
					CustomRecordEditActivity.this.runOnUiThread(
							this::hideKeyboard);
					CustomRecordEditActivity.this.showToast((String)jsonObject.get("errmsg"));
				}
			}

			private void hideKeyboard() {
				KeyboardUtils.hideKeyboard(CustomRecordEditActivity.this);
			}
		});
	}

	private void initTopBar() {
		// Save is reached only through onSaveClick, which may route through the phone check first.
		this.setupTitleWithRightText("基本信息", "保存", this::onSaveClick);
		topRightText.setTextColor(getResources().getColor(R.color.color_f09125));

		this.setLeftClickListener(this::onBackClick);
	}

	/**
	 * Blank numbers save directly. A number equal to validatedPhone has already had its match
	 * dialog shown, so a second Save goes straight through. Any other number is checked with type
	 * "1", which saves only when no other parent uses it.
	 */
	private void onSaveClick(View view) {
		String mobileno = binding.idCustomMobilenoEdittext.getText().toString();
		if (StringUtil.isBlank(mobileno)) {
			this.save();
		} else {
			if (validatedPhone != null && validatedPhone.equals(mobileno)) {
				this.save();
			} else {
				this.validateType = "1";
				this.checkMobileno(mobileno);
			}
		}
	}

	private void onBackClick(View view) {
		handleBack();
	}

	/**
	 * 调服务器端接口校验手机号是否已被其他家长使用
	 * @param mobileno 待校验的手机号
	 */
	private void checkMobileno(String mobileno) {
		if(StringUtil.isBlank(mobileno)) {
			return;
		}
		// Records the number so the async callback compares the number actually sent, even if the
		// field has changed since.
		checkedPhone = mobileno;
		String url = RequestUrl.CUSTOM_VALIDATE_MOBILENOS.getFullUrl();
		ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);

		// The endpoint takes a list, so one entry holding this single number is sent.
		List<Map<String, Object>> mobilenos = Collections.singletonList(Collections.singletonMap("mobileno", mobileno));
		paraMap.put("mobilenos", mobilenos);
		PostRequestManager.post(this, url, paraMap, false, new SimplePostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) throws JSONException {
				// datacount is read as text; "0" means no parent uses the number.
				String datacount = "" + jsonObject.get("datacount");
				Map<String,Object> keyMap = new HashMap<>();
				keyMap.put("mobileno","mobileno");

				keyMap.put("custom",Arrays.asList("customid"
						,"contractstatus","followupstatus","name","status","createtime","studentname"));
				if("0".equals(datacount)) { //验证不存在
					if("1".equals(validateType)) { // 点击保存触发的校验，继续保存
						CustomRecordEditActivity.this.save();
					}
				}
				else {  //验证结果存在
					// Only the first data element is read, since only one number was sent.
					JSONObject resultobj = new JSONObject(jsonObject.getJSONArray("data").get(0).toString());
					Map<String, Object> data = JsonUtils.extractMap(resultobj, keyMap);
					matchedCustoms = (List<Map<String, Object>>) data.get("custom");
					if (matchedCustoms.size() == 1 && checkedPhone.equals(originalMobileno)) {
						// 只命中一个家长且号码未改动，视为命中的是当前家长自己
						if ("1".equals(validateType)) {
							CustomRecordEditActivity.this.save();
						}
						return;
					} else if (matchedCustoms.size() > 1 && checkedPhone.equals(originalMobileno)) {
						// 号码未改动时从结果中去除当前家长自己
						for (int i = 0; i < matchedCustoms.size(); ++i) {
							if (matchedCustoms.get(i).get("customid").equals(customId)) {
								matchedCustoms.remove(i);
								break;
							}
						}
					}

					// For type "3", validatedPhone is left as it is and no new dialog opens. For
					// "" and "1", the number is stored and the dialog is shown, so saving waits
					// for a second Save press.
					if ("3".equals(validateType)) { // 从请求 968 返回后的重新校验：对话框正在显示时刷新其数据
						if (hadPhoneDialog != null && hadPhoneDialog.isDialogShowing()) {
							hadPhoneDialog.updateData(matchedCustoms);
						}
					} else {
						validatedPhone = checkedPhone; // 存储下来，再次点击保存时不再校验此号码

						if (hadPhoneDialog == null) {
							hadPhoneDialog = new HadPhoneCustomDialog(CustomRecordEditActivity.this);
						}
						hadPhoneDialog.showWithData(matchedCustoms);
						KeyboardUtils.hideKeyboard(CustomRecordEditActivity.this);
					}
				}
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
		// space closes the keyboard.
		KeyboardUtils.hideKeyboard(this);
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through the same unsaved-changes check as the top-left button and is
		// consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.handleBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void handleBack() {
		// 有任何修改时按返回弹框：继续修改(回到原界面）|退出
		if (snapshot != null && !snapshot.isUnchanged()) {
			// The dialog cannot be dismissed by tapping outside it. Confirming calls
			// onDiscardConfirmed, which finishes without saving.
			new DeleteTipDialog(this,"是否放弃修改",this::onDiscardConfirmed)
					.showDialog().setCanceledOnTouchOutside(false);
			return;
		}
		this.finish();
	}

	private void onDiscardConfirmed(View view) {
		this.finish();
	}

	// 辅助工具类，记录原始数据用于对比改变前后数据是否相同并以此决定按返回时的动作
	private class EditSnapshot {
		/**
		 * Values as first loaded. Setters other than setName, setMobileno and setGather turn null
		 * into "", because the field text they are compared with is never null.
		 */
		private String name;
		private String mobileno;
		private String sex;
		private String address;
		private String memo;
		private String career;
		private String saleschannel;
		private String salesId;
		private String marketerId;
		private String gather;

		EditSnapshot setGather(String  gather) {
			this.gather = gather;
			return this;
		}
		EditSnapshot setName(String name) {
			this.name = name;
			return this;
		}
		EditSnapshot setMobileno(String mobileno) {
			this.mobileno = mobileno;
			return this;
		}
		EditSnapshot setSex(String sex) {
			if (sex == null) {
				this.sex = "";
			} else {
				this.sex = sex;
			}
			return this;
		}
		EditSnapshot setAddress(String address) {
			if (address == null)
				this.address = "";
			else
				this.address = address;
			return this;
		}
		EditSnapshot setMemo(String memo) {
			if (memo == null)
				this.memo = "";
			else
				this.memo = memo;
			return this;
		}
		EditSnapshot setCareer(String career) {
			if (career == null)
				this.career = "";
			else
				this.career = career;
			return this;
		}
		EditSnapshot setSaleschannel(String saleschannel) {
			if (saleschannel == null)
				this.saleschannel = "";
			else
				this.saleschannel = saleschannel;
			return this;
		}
		EditSnapshot setSalesId(String salesId) {
			if (salesId == null)
				this.salesId = "";
			else
				this.salesId = salesId;
			return this;
		}
		EditSnapshot setMarketerId(String marketerId) {
			if (marketerId == null)
				this.marketerId = "";
			else
				this.marketerId = marketerId;
			return this;
		}

		/**
		 * True only when every field's text and the picked sales and marketer ids equal the loaded
		 * values. The channel is compared by its shown text and the gather by the joined names.
		 * The snapshot's ids are the receivers of equals, and their setters keep them non-null.
		 */
		boolean isUnchanged() {
			return binding.idCustomNameEdittext.getText().toString().equals(name)
					&& binding.idCustomMobilenoEdittext.getText().toString().equals(mobileno)
					&& binding.idCustomSexEdittext.getText().toString().equals(sex)
					&& binding.idCustomAddressEdittext.getText().toString().equals(address)
					&& binding.idCustomJobEdittext.getText().toString().equals(career)
					&& binding.idCustomSaleschannelTv.getText().toString().equals(saleschannel)
					&& salesId.equals(CustomRecordEditActivity.this.salesId)
					&& marketerId.equals(CustomRecordEditActivity.this.marketerId)
					&& binding.idCustomMemoEdittext.getText().toString().equals(memo)
					&& binding.idCustomGatherEdittext.getText().toString().equals(gather);
		}
	}
}
