/*
 * Lets the user build a set of labels. The full label list is fetched from the server and drawn as
 * toggle buttons in a flow layout, and the chosen labels appear as buttons placed ahead of a text
 * input in a second layout. Every handler edits the shared state in allLabels, selectedLabels and
 * labelButtonMaps. labelButtonMaps ties a label's text to its buttons, so deselecting from either
 * area can reset the other. Committed text that matches no known label is created on the server
 * first, and a long press opens a rename/delete menu that calls the server only for labels in
 * allLabels. Finishing either returns the selection as the "labelList" result or, with a
 * "familydata" extra, posts it under that data's customid.
 */
package com.seldavan.activity.util;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityCustomRecordLabelNewNext1Binding;
import com.seldavan.databinding.DialogLabelModiBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择标签页面
 */
public class ChooseLabel_1_Activity extends BaseActivity<ActivityCustomRecordLabelNewNext1Binding>{

	/**
	 * Full label list as maps keyed by "label". It is replaced when the list request succeeds, and
	 * rename, delete and add keep it in step with the flow buttons.
	 */
	private List<Map<String, Object>> allLabels;
	/**
	 * Set from right_basedata_manage in loadLabelList; showLabelMenu does nothing while it is
	 * false.
	 */
	private boolean canManageLabels;
	/**
	 * Current selection, seeded from the "labelList" extra plus any "familydata" labels.
	 * markSelectedLabel may also store a "button" key in an entry, and rebuildSelectedLabels
	 * replaces the list with fresh maps.
	 */
	private List<Map<String, Object>> selectedLabels;
	/**
	 * Display height in pixels; adjustSelectedHeight caps the selected area at a quarter or a
	 * sixth of it.
	 */
	private int screenHeight;
	/**
	 * Created on the first long press and reused after that; currentLabel and currentLabelButton
	 * tell it which label the menu acts on.
	 */
	private PopupWindow labelPopupWindow;
	private View popupContentView;
	private List<Map<String, Object>> originalLabels;
	/**
	 * Created on first use and reused, with its text reset to currentLabel each time it is shown.
	 */
	private Dialog modifyDialog;
	private Button currentLabelButton;
	private String currentLabel;
	private EditText modifyEditText;
	private Map<String, Object> familyData;
	/**
	 * Selected-area button highlighted for deletion; clicking the same button again removes it,
	 * and null means none is highlighted.
	 */
	private BrandButton selectedButton;
	private int backspaceCount = 0; // 记录backspace按下次数
	private boolean backspaceArmed = false; // 输入框为空时第一次按下backspace后置位，再次按下才删除标签
	/**
	 * Style of currentLabelButton saved when the popup opens and put back when it is dismissed.
	 */
	private ColorStateList savedButtonTextColors;
	private Drawable savedButtonBackground;
	/**
	 * Posts height updates so they run after the pending layout pass has measured the new buttons.
	 */
	private final Handler handler = new Handler();
	/**
	 * Handshake between finishWithLabels and addLabelToServer. addLabelToServer clears the flag
	 * when it starts a request, so a flag still true after addInputLabel means no request is
	 * pending.
	 */
	private boolean finishOnLabelAdded = false;

	/**
	 * 软键盘监听实现
	 */
	private final WindowUtil softInputWatcher = new WindowUtil(new WindowUtil.OnSoftInputChangeListener() {
		@Override
		public void onSoftInputShow() {
			// Both keyboard events rerun the same sizing, which reads
			// softInputWatcher.softInputHidden to pick the cap.
			adjustSelectedHeight();
		}

		@Override
		public void onSoftInputHide() {
			adjustSelectedHeight();
		}
	});

	/**
	 * Posted through handler rather than run directly, so the measured height includes buttons
	 * just added or removed.
	 */
	private final Runnable updateHeightTask = this::adjustSelectedHeight;

	/**
	 * Entries map "label" to its flow "button" and, when the flow was hidden at selection time, to
	 * the clicked "searchbutton". Entries added by markSelectedLabel are the same map objects that
	 * selectedLabels held then.
	 */
	private final List<Map<String, Object>> labelButtonMaps = new ArrayList<>();

	/**
	 * A tap on any label area commits pending input text as a label.
	 */
	private void onContainerClick(View v) {
		if(binding.idCustomLabelInputEdit.getText().toString().length() > 0) {
			addInputLabel();
		}
	}

	/**
	 * Returning true consumes the long press, so the button's click toggle does not also fire.
	 */
	private boolean onAllLabelLongClick(View v) {
		showLabelMenu((Button) v);
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		allLabels = new ArrayList<Map<String, Object>>();
		originalLabels = new ArrayList<Map<String, Object>>();
		// The unchecked cast accepts whatever list the caller serialized; a missing extra is
		// replaced by an empty list just below.
		selectedLabels = (List<Map<String, Object>>) getIntent().getSerializableExtra("labelList");
		TextViewUtil.makeBold(binding.idAddLabelTextview);
		if(selectedLabels == null) {
			selectedLabels = new ArrayList<Map<String, Object>>();
		}
		// Layout changes of the root are how softInputWatcher notices the keyboard opening or
		// closing.
		binding.idAllLayout.addOnLayoutChangeListener(softInputWatcher);
		// Must run after selectedLabels exists, because it appends the "familydata" labels to it.
		bindListeners();
		Point point = new Point();
		getWindow().getWindowManager().getDefaultDisplay().getSize(point);
		this.screenHeight = point.y;
		// Asynchronous; the flow and the selected area are only built when the response arrives.
		loadLabelList();
	}

	private void bindListeners() {
		familyData = (Map<String, Object>) getIntent().getSerializableExtra("familydata");
		if(familyData != null) {
			// With a "familydata" extra, its existing labels join the selection and the right
			// title button posts them to the server instead of returning a result.
			List<Map<String, Object>> labels = (List<Map<String, Object>>)familyData.get("labels");
			selectedLabels.addAll(labels);
			setupTitleWithRightText("添加标签", "完成", this::submitCustomLabels);
		}else {
			setupTitleWithRightText("添加标签", "保存", this::finishWithLabels);
		}
		binding.idCustomLabelInputEdit.setOnEditorActionListener(this::onInputEditorAction);
		binding.idChooseLabelAllListFlowLayout.setOnClickListener(containerClickListener);
		binding.idCustomLabelSelectLayout.setOnClickListener(containerClickListener);
		binding.idAddLabelTextview.setOnClickListener(containerClickListener);
		binding.idView.setOnClickListener(containerClickListener);
		binding.idCustomLabelInputEdit.setOnKeyListener(this::onInputBackspace);
		// Users holding neither right cannot type labels: the input loses its key and editor
		// handlers and is hidden.
		if(!UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode()) && !UserRightUtil.hasRight(FunctionCodeUtil.right_parent_follow.getCode())) {
			binding.idCustomLabelInputEdit.setOnKeyListener(null);
			binding.idCustomLabelInputEdit.setOnEditorActionListener(null);
			binding.idCustomLabelInputEdit.addTextChangedListener(null);
			binding.idCustomLabelInputEdit.setEnabled(true);
			binding.idCustomLabelInputEdit.setVisibility(View.GONE);
		}
		topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
	}

	/**
	 * Pending input text is added to the selection: the matching allLabels entry if one exists,
	 * else a new map holding only the text, which is not created on the server first.
	 */
	private void submitCustomLabels(View v) {
		String label = binding.idCustomLabelInputEdit.getText().toString();
		boolean  iscontrain = false;
		if(!StringUtil.isBlank(label)) {
			for (Map<String, Object> lineMap : allLabels) {
				if (label.equals(lineMap.get("label"))) {
					selectedLabels.add(lineMap);
					iscontrain = true;
					break;
				}
			}
			if(!iscontrain) {
				Map<String,Object> map = new ArrayMap<>();
				map.put("label",label);
				selectedLabels.add(map);
			}
		}
		// Copying App.requestParams keeps the shared base parameters free of this request's
		// "labels" and "customid".
		ArrayMap<String, Object> customMap = new ArrayMap<>(App.requestParams);
		customMap.put("labels",selectedLabels);
		customMap.put("customid",familyData.get("customid"));
		String url = RequestUrl.CUSTOM_MODI_LABELS.getFullUrl();
		PostRequestManager.postWithLoading(this, url, customMap, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {
				finish();
			}
		});
	}

	/**
	 * Example: the input holds a new label "X". addInputLabel starts a create request and clears
	 * the flag, so this returns early. On success addNewLabel empties the input, and the callback
	 * calls back in, where addInputLabel now does nothing and the result is sent.
	 */
	private void finishWithLabels(View v) {
		finishOnLabelAdded = true;
		addInputLabel();
		// A new label is still being created on the server; the result is returned once it is added.
		if (!finishOnLabelAdded) {
			return;
		}
		finishOnLabelAdded = false;
		Intent intent = new Intent();
		// Passes the whole selection, including entries for existing labels, back under
		// "labelList".
		intent.putExtra("labelList", (Serializable) selectedLabels);
		setResult(RESULT_OK, intent);
		finish();
	}

	private boolean onInputEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL is what arrives for the Enter key when no IME action is set; the keyboard is
		// hidden and the text committed as a label.
		if (actionId == EditorInfo.IME_NULL) {
			KeyboardUtils.hideKeyboard(v);
			addInputLabel();
			return true;
		}
		return false;
	}

	private boolean onInputBackspace(View v, int keyCode, KeyEvent event) {
		// onKey receives both the down and the up event of each key, and the action is not
		// checked, so each event counts separately.
		boolean isNull = StringUtil.isBlank(binding.idCustomLabelInputEdit.getText().toString());
		// While the input holds text, backspace edits the text normally and the count restarts.
		if(!isNull){
			backspaceCount = 0;
			return false;
		}
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			backspaceCount++; // 每按一下，计数加 1

			// 如果输入框为空，并且是第一次按下 backspace
			if (isNull && backspaceCount == 1) {
				// The first delete on an empty input only arms the removal.
				backspaceArmed = true;
				return false;
			}else if (backspaceArmed) {

				backspaceArmed = false;
				// 如果只有一个标签框，则不做处理
				if(binding.idCustomLabelSelectLayout.getChildCount() == 1){
					return false;
				}
				if (backspaceCount == 1) {
					return false;
				}
				// 执行删除光标上方的标签框
				View view = binding.idCustomLabelSelectLayout.getChildAt(binding.idCustomLabelSelectLayout.getChildCount() - 2);
				// The click handler highlights the label on its first call and removes it on the
				// next, so two armed rounds remove one label.
				selectedLabelClickListener.onClick(view);
				backspaceCount = 0; // 执行后，计数归零
			}
		} else {
			backspaceCount = 0; // 如果按下其他键，计数归零
		}
		// Always false, so the EditText still gets every key event.
		return false;
	}

	/**
	 * Each incoming label is re-added by text, which drops duplicates and creates its button.
	 * Example: A, A, B yields two buttons, A and B, and entries holding only "label".
	 */
	private void rebuildSelectedLabels() {
		if (selectedLabels != null) {
			List<Map<String, Object>> previousLabels = selectedLabels;
			selectedLabels = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> labelEntry : previousLabels) {
				addSelectedLabel((String) labelEntry.get("label"), null);
			}
			// Posted so the height is measured after the new buttons are laid out.
			handler.post(ChooseLabel_1_Activity.this::adjustSelectedHeight);
		}
	}

	private void addInputLabel() {
		String inputLabel = binding.idCustomLabelInputEdit.getText().toString();
		// Only non-blank text that is absent from allLabels goes to the server; text naming an
		// existing label leaves the input untouched.
		if(!StringUtil.isBlank(inputLabel)) {
			boolean isExist = false;
			for (Map<String, Object> map : allLabels) {
				if (inputLabel.equals(map.get("label"))) {
					isExist = true;
					break;
				}
			}
			if (!isExist) {
				// Without either right the new label is neither created nor selected.
				if(!UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode()) && !UserRightUtil.hasRight(FunctionCodeUtil.right_parent_follow.getCode())) {
					return;
				}
				addLabelToServer(inputLabel);
			}
		}
	}

	private void setDeleteIconVisible(Button button, boolean flag) {
		if (flag) {
			Drawable drawable = getResources().getDrawable(R.mipmap.ic_delete_label);
			// The icon is shifted 10px right of the text. Example: a 40x40 drawable gets bounds
			// 10,0,50,40.
			drawable.setBounds(10, 0, 10 + drawable.getMinimumWidth(),drawable.getMinimumHeight());
			button.setCompoundDrawables(null, null, drawable,null);
			// Posted so the extra 10px of right padding is applied after the button has taken the
			// new drawable.
			button.post(() -> button.setPadding(button.getPaddingLeft(), button.getPaddingTop(),
					button.getPaddingRight() + 10, button.getPaddingBottom()));
		} else {
			// A ColorDrawable has no intrinsic size, so these bounds are all zero and the icon is
			// effectively removed.
			Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			button.setCompoundDrawables(null, null, drawable, null);
		}
	}

	/**
	 * Margins are 6dp left and 10dp bottom; clicks go to the highlight-then-delete handler.
	 */
	private BrandButton createSelectedButton(String text) {
		BrandButton button = new BrandButton(this);
		button.setText(text);
		int buttonMargin = DensityUtil.dip2px(this, 6);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = buttonMargin;
		params.bottomMargin = DensityUtil.dip2px(this, 10);
		button.setLayoutParams(params);
		button.setBackgroundResource(R.drawable.selector_label_button_select);
		button.setTextColor(getResources().getColor(R.color.color_f09125));
		button.setOnClickListener(selectedLabelClickListener);
		return button;
	}

	private void addSelectedLabel(String text, BrandButton labelBtn) {
		boolean isExist = false;
		// Matching is by text only, so a label already shown in the selected area is never added
		// twice.
		for(Map<String, Object> labelMap : selectedLabels) {
			if(text.equals(labelMap.get("label"))) {
				isExist = true;
				break;
			}
		}
		if(!isExist) {
			Map<String, Object> newLabel = new HashMap<>();
			newLabel.put("label", text);
			selectedLabels.add(newLabel);

			BrandButton button = createSelectedButton(text);
			// Inserting at count minus 1 keeps the input as the last child, after every label
			// button.
			binding.idCustomLabelSelectLayout.addView(button, binding.idCustomLabelSelectLayout.getChildCount() - 1);
			// Scrolling is posted so it happens after the new button has been laid out.
			binding.idScrollview.post(this::scrollToBottom);
		}
	}

	private void scrollToBottom() {
		updateHeightTask.run();
		binding.idScrollview.fullScroll(ScrollView.FOCUS_DOWN);
	}

	/**
	 * Example: on a 1920px screen the cap is 480px, or 320px with the keyboard open. A taller
	 * selection fixes the container at the cap, and a shorter one returns it to wrap content.
	 */
	private void adjustSelectedHeight() {
		int thisScroolHeight = binding.idCustomLabelSelectLayout.getMeasuredHeight();
		int maxheight = screenHeight / 4;
		if (!softInputWatcher.softInputHidden) {
			maxheight = screenHeight / 6;
		}
		if (thisScroolHeight > maxheight) {
			binding.idAddLabelLayout.getLayoutParams().height = maxheight;
			binding.idAddLabelLayout.requestLayout();
		} else if (thisScroolHeight < maxheight) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			binding.idAddLabelLayout.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 移除已选择的标签
	 *
	 * @param label 标签名称用来搜索的
	 */
	private void removeSelectedLabel(String label) {
		// Entries are found by text; the break right after the removal keeps the iterator from
		// advancing, which would throw ConcurrentModificationException.
		for (Map<String, Object> map : labelButtonMaps) {
			String sLabel = (String) map.get("label");
			if (sLabel.equals(label)) {
				BrandButton selectBtn = (BrandButton) map.get("button");
				// When the flow is hidden, the button that was clicked at selection time is reset
				// as well.
				if (binding.idChooseLabelAllListFlowLayout.getVisibility() == View.GONE) {
					BrandButton searchBtn = (BrandButton) map.get("searchbutton");
					setButtonNormal(searchBtn);
				}
				setButtonNormal(selectBtn);
				labelButtonMaps.remove(map);
				boolean isDelete = true;
				for (Map<String, Object> linmap : allLabels) {
					if (sLabel.equals(linmap.get("label"))) {
						isDelete = false;
					}
				}
				// A label no longer in allLabels also loses its button in the flow.
				if (isDelete) {
					binding.idChooseLabelAllListFlowLayout.removeView(selectBtn);
				}
				break;
			}
		}
	}

	private void loadLabelList() {
		String url = RequestUrl.LABEL_LIST.getFullUrl();
		ArrayMap<String,Object> paramMap = new ArrayMap(App.requestParams);
		PostRequestManager.postWithLoading(this, url, paramMap, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// The buttons must be built before rebuildSelectedLabels, because marking a button
				// selected matches against the selection entries as they arrived.
				allLabels = JsonUtils.getDataList(jsonObject);
				// originalLabels keeps the labels as loaded from the server.
				originalLabels.addAll(allLabels);
				if (allLabels.size() > 0) {
					binding.idLabelParentLayout.setVisibility(View.VISIBLE);
				}
				refreshAllLabelButtons();
				rebuildSelectedLabels();
			}
		});
		// Runs as soon as the request is sent, not when its response comes back.
		canManageLabels = UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode());
		if(canManageLabels) {
			binding.idAddLabelTipTextview.setVisibility(View.VISIBLE);
		}else{
			binding.idAddLabelTipTextview.setVisibility(View.GONE);
		}
	}

	private void setButtonNormal(BrandButton btn) {
		btn.setBackgroundResource(R.drawable.selector_label_button_normal);
		btn.setTextColor(getResources().getColor(R.color.color_515567));
	}

	private void setButtonSelected(BrandButton btn) {
		btn.setBackgroundResource(R.drawable.selector_label_button_select);
		btn.setTextColor(getResources().getColor(R.color.color_f09125));
	}

	/**
	 * Drops every flow child and recreates one button per allLabels entry, highlighting those
	 * whose text is selected.
	 */
	private void refreshAllLabelButtons() {
		binding.idChooseLabelAllListFlowLayout.removeAllViews();
		for (int i = 0; i < allLabels.size(); i++) {
			String label = (String) allLabels.get(i).get("label");
			BrandButton button = createLabelButton(label);
			binding.idChooseLabelAllListFlowLayout.addView(button);
			markSelectedLabel(label, button);
		}
	}

	/**
	 * Margins are 6dp left and 14dp bottom with 13sp text; a click toggles selection and a long
	 * press opens the edit menu.
	 */
	private BrandButton createLabelButton(String label) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = DensityUtil.dip2px(this, 6);
		layoutParams.bottomMargin = DensityUtil.dip2px(this, 14);
		BrandButton button = new BrandButton(this);
		button.setLayoutParams(layoutParams);
		button.setOnClickListener(allLabelClickListener);
		button.setOnLongClickListener(allLabelLongClickListener);
		button.setText(label);
		button.setTextSize(13);
		button.setBackgroundResource(R.drawable.selector_label_button_normal);
		button.setTextColor(getResources().getColor(R.color.color_515567));
		return button;
	}

	private void markSelectedLabel(String label, BrandButton btn) {
		if (selectedLabels != null) {
			for (int i = 0; i < selectedLabels.size(); i++) {
				Map lineMap = selectedLabels.get(i);
				// Each selection entry with this text is highlighted, gets the button stored under
				// "button" and is registered in labelButtonMaps, so duplicate entries register
				// more than once.
				if (lineMap.get("label").equals(label)) {
					setButtonSelected(btn);
					lineMap.put("button", btn);
					labelButtonMaps.add(lineMap);
				}
			}
		}
	}

	private void showLabelMenu(Button button) {
		if(!canManageLabels) {
			return;
		}
		currentLabel = button.getText().toString();
		currentLabelButton = button;
		if (labelPopupWindow == null) {
			popupContentView = getLayoutInflater().inflate(R.layout.label_dialog_layout, null, false);
			// The fourth argument makes the popup focusable. The overrides show the pressed style
			// on the button while the menu is open and restore the saved style on dismiss.
			labelPopupWindow = new PopupWindow(popupContentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true) {
				@Override
				public void dismiss() {
					super.dismiss();
					if (currentLabelButton != null) {
						currentLabelButton.setTextColor(savedButtonTextColors);
						currentLabelButton.setBackground(savedButtonBackground);
					}
				}

				@Override
				public void showAsDropDown(View anchor, int xoff, int yoff) {
					super.showAsDropDown(anchor, xoff, yoff);

					savedButtonTextColors = currentLabelButton.getTextColors();
					savedButtonBackground = currentLabelButton.getBackground();

					currentLabelButton.setBackground(getResources().getDrawable(R.drawable.selector_label_button_click));
					currentLabelButton.setTextColor(Color.WHITE);
				}
			};

			labelPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			View id_label_modi_tv = popupContentView.findViewById(R.id.id_label_modi_tv);
			View id_label_del_tv = popupContentView.findViewById(R.id.id_label_del_tv);
			id_label_modi_tv.setOnClickListener(this::onModifyClick);
			id_label_del_tv.setOnClickListener(this::onDeleteClick);
		}
		// Half the button width minus 45dp centres a 90dp-wide view on the button. Example: at 2x
		// density a 200px button gives 100 - 90 = 10px, and the y offset is -112px, above the
		// button.
		int width = button.getWidth() / 2 - DensityUtil.dip2px(this, 90) / 2;
		labelPopupWindow.showAsDropDown(button, width, -DensityUtil.dip2px(this, 28) * 2);
	}

	private void onModifyClick(View v) {
		// The popup is dismissed first so the button gets its saved style back before the dialog
		// opens.
		labelPopupWindow.dismiss();
		showModifyDialog();
	}

	private void onDeleteClick(View v) {
		labelPopupWindow.dismiss();
		// The label is only deleted when the dialog confirms, through confirmDeleteLabel.
		new DeleteTipDialog(v.getContext(), "确定删除该标签", this::confirmDeleteLabel).showDialog();
	}

	private void confirmDeleteLabel(View v) {
		deleteLabel(currentLabel);
	}

	private void showModifyDialog() {
		if (modifyDialog == null) {
			modifyDialog = new Dialog(this);
			modifyDialog.setCanceledOnTouchOutside(false);
			DialogLabelModiBinding dialogViewBinding = DialogLabelModiBinding.inflate(getLayoutInflater());
			modifyEditText = dialogViewBinding.idLabelModiEt;
			modifyEditText.setText(currentLabel);
			TextViewUtil.makeBold(dialogViewBinding.idLableModiTopTv);
			dialogViewBinding.idCloseTv.setOnClickListener(this::onCloseDialog);
			dialogViewBinding.idLabelOkBtn.setOnClickListener(this::onModifyOkClick);
			// The dialog is shown before its window background and content are set.
			modifyDialog.show();
			modifyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			modifyDialog.setContentView(dialogViewBinding.getRoot());
		} else {
			modifyEditText.setText(currentLabel);
			modifyDialog.show();
		}
	}

	private void onCloseDialog(View v) {
		if (modifyDialog != null && modifyDialog.isShowing()) {
			modifyDialog.dismiss();
		}
	}

	private void onModifyOkClick(View v) {
		if (modifyEditText != null) {
			// The dialog stays open until replaceLabelText dismisses it, so a rejected rename
			// leaves it showing with the server's error message.
			renameLabel(currentLabel, modifyEditText.getText().toString());
		}
	}

	private void addLabelToServer(final String label) {
		String url = RequestUrl.LABEL_ADD.getFullUrl();
		ArrayMap<String, Object> parameterMap =  new ArrayMap<>(App.requestParams);
		parameterMap.put("name", label);
		// The flag is captured and cleared before the request, so finishWithLabels can tell a
		// create request is pending; a failed request finishes nothing.
		final boolean finishAfter = finishOnLabelAdded;
		finishOnLabelAdded = false;
		PostRequestManager.postWithLoading(this, url, parameterMap, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {
				if (JsonUtils.isSuccess(result)) {
					addNewLabel(label);
					if (finishAfter) {
						finishWithLabels(null);
					}
				}
			}
		});
	}

	private void renameLabel(String label, final String newlabel) {
		boolean  isHad = false;
		for (Map<String, Object> labelEntry : allLabels) {
			if (label.equals(labelEntry.get("label"))) {
				isHad = true;
				break;
			}
		}
		// A label not in the full label list exists only locally; its new name is only changed
		// locally and nothing is sent to the server.
		if(!isHad) {
			replaceLabelText(label,newlabel);
			return;
		}

		String url = RequestUrl.LABEL_MODI.getFullUrl();
		ArrayMap<String, Object> parameterMap =  new ArrayMap<>(App.requestParams);
		parameterMap.put("oriname",label);
		parameterMap.put("newname",newlabel);
		PostRequestManager.postWithLoading(this, url, parameterMap, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) throws JSONException {
				// A rejected rename shows the server's "errmsg" and changes nothing locally.
				if (JsonUtils.isSuccess(result)) {
					replaceLabelText(label,newlabel);
				}else{
					showToast((String)result.get("errmsg"));
				}
			}
		});
	}

	private void deleteLabel(final String label) {
		boolean  isHad = false;
		for (Map<String, Object> labelEntry : allLabels) {
			if (label.equals(labelEntry.get("label"))) {
				isHad = true;
				break;
			}
		}
		// A label not in allLabels exists only locally, so it is removed without a server call.
		if(!isHad) {
			removeLabelFromViews(label);
			return;
		}

		String url = RequestUrl.LABEL_DEL.getFullUrl();
		ArrayMap<String, Object> parameterMap =  new ArrayMap<>(App.requestParams);
		parameterMap.put("name",label);
		PostRequestManager.postWithLoading(this, url, parameterMap, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) throws JSONException {
				if (JsonUtils.isSuccess(result)) {
					removeLabelFromViews(label);
				}else{
					showToast((String)result.get("errmsg"));
				}
			}
		});
	}

	private void addNewLabel(String label) {
		Map<String, Object> newLabel = new ArrayMap<>();
		newLabel.put("label", label);
		// Clearing the input here is what lets the second finishWithLabels call skip creating the
		// label again.
		binding.idCustomLabelInputEdit.setText("");
		allLabels.add(newLabel);
		addSelectedLabel(label, null);
		BrandButton button = createLabelButton(label);
		Map<String, Object> lineMap = new ArrayMap<>();
		lineMap.put("button", button);
		lineMap.put("label", label);
		setButtonSelected(button);
		labelButtonMaps.add(lineMap);
		// The button is inserted before the current last child; with an empty flow the index is
		// -1, which ViewGroup.addView treats as append.
		binding.idChooseLabelAllListFlowLayout.addView(button, binding.idChooseLabelAllListFlowLayout.getChildCount() - 1);
		// The parent becomes visible when the first label is added to an empty list.
		if (binding.idLabelParentLayout.getVisibility() != View.VISIBLE) {
			binding.idLabelParentLayout.setVisibility(View.VISIBLE);
		}
	}

	private void replaceLabelText(String label,String newlabel) {
		int count = binding.idChooseLabelAllListFlowLayout.getChildCount();
		for(int i = 0; i < count; i++) {
			// The first match in each layout and in each list is renamed. Entries in
			// labelButtonMaps keep the old text.
			TextView button = (TextView) binding.idChooseLabelAllListFlowLayout.getChildAt(i);
			if(button.getText().toString().equals(label)) {
				button.setText(newlabel);
				break;
			}
		}

		count = binding.idCustomLabelSelectLayout.getChildCount();
		for(int i = 0; i < count; i++) {
			TextView button = (TextView) binding.idCustomLabelSelectLayout.getChildAt(i);
			// The input is a TextView child too; the id check stops its text from being renamed
			// when it equals the label.
			if(button.getText().toString().equals(label) && button.getId() != R.id.id_custom_label_input_edit) {
				button.setText(newlabel);
				break;
			}
		}

		for (int i = 0; i < selectedLabels.size(); i++) {
			if(label.equals(selectedLabels.get(i).get("label"))){
				selectedLabels.get(i).put("label",newlabel);
				break;
			}
		}
		for (Map<String, Object> map : allLabels) {
			if (label.equals(map.get("label"))) {
				map.put("label", newlabel);
				break;
			}
		}
		if (modifyDialog != null && modifyDialog.isShowing()) {
			modifyDialog.dismiss();
		}
	}

	private void removeLabelFromViews(String label) {
		int count = binding.idChooseLabelAllListFlowLayout.getChildCount();
		// With no flow buttons the method returns before the lists or the selected area are
		// touched.
		if(count == 0) {
			return;
		}
		for(int i = 0; i < count; i++) {
			TextView button = (TextView) binding.idChooseLabelAllListFlowLayout.getChildAt(i);
			if(!button.getText().toString().equals(label)) {
				continue;
			}
			// The break after removal matters because the indices shift and count is stale.
			binding.idChooseLabelAllListFlowLayout.removeViewAt(i);
			if(binding.idChooseLabelAllListFlowLayout.getChildCount() == 0) {
				if(binding.idLabelParentLayout.getVisibility() == View.VISIBLE) {
					// Removing the last flow button hides the whole label section.
					binding.idLabelParentLayout.setVisibility(View.GONE);
				}
			}
			break;
		}

		count = allLabels.size();
		for(int i = 0; i < count; i++) {
			String entryLabel = (String) allLabels.get(i).get("label");
			if(label.equals(entryLabel)) {
				allLabels.remove(i);
				break;
			}
		}

		count = binding.idCustomLabelSelectLayout.getChildCount();
		for(int i = 0; i < count; i++) {
			TextView button = (TextView) binding.idCustomLabelSelectLayout.getChildAt(i);
			if(button.getText().toString().equals(label) && button.getId() != R.id.id_custom_label_input_edit) {
				binding.idCustomLabelSelectLayout.removeViewAt(i);
				break;
			}
		}

		for(int i = 0; i < selectedLabels.size(); i++) {
			if(label.equals(selectedLabels.get(i).get("label"))) {
				selectedLabels.remove(i);
				break;
			}
		}
	}

	private void onAllLabelClick(View v) {
		BrandButton btn = (BrandButton) v;
		String labelStr = btn.getText().toString();
		boolean isHas = false;
		// Only BrandButton children are compared, so the input never matches; finding the text
		// means the click deselects.
		for(int i = 0; i < binding.idCustomLabelSelectLayout.getChildCount(); i++) {
			View btnView = binding.idCustomLabelSelectLayout.getChildAt(i);
			if (btnView instanceof BrandButton) {
				String selectLabel = ((BrandButton) btnView).getText().toString();
				if (labelStr.equals(selectLabel)) {
					binding.idCustomLabelSelectLayout.removeView(btnView);
					for (Map<String, Object> selectMap : selectedLabels) {
						if (labelStr.equals(selectMap.get("label"))) {
							if (binding.idChooseLabelAllListFlowLayout.getVisibility() == View.GONE) {
								for (Map<String, Object> lineMap : labelButtonMaps) {
									if (labelStr.equals(lineMap.get("label"))) {
										BrandButton sBtn = (BrandButton) lineMap.get("button");
										setButtonNormal(sBtn);
										break;
									}
								}
							}
							setButtonNormal(btn);
							// The break right after removing the entry keeps the for-each from
							// advancing over the modified list.
							selectedLabels.remove(selectMap);
							break;
						}
					}
					// This resets the buttons recorded in labelButtonMaps and drops their entry.
					removeSelectedLabel(selectLabel);
					handler.post(updateHeightTask);
					return;
				}
			}
		}
		if(!isHas) {
			Map<String, Object> map = new ArrayMap<>();
			map.put("label", labelStr);
			// A hidden flow cannot have been clicked, so its button with the same text is found
			// and highlighted. The clicked button is kept as "searchbutton" beside it.
			if(binding.idChooseLabelAllListFlowLayout.getVisibility() == View.GONE) {
				for(int i = 0; i < binding.idChooseLabelAllListFlowLayout.getChildCount(); i++) {
					BrandButton button = (BrandButton) binding.idChooseLabelAllListFlowLayout.getChildAt(i);
					if(button.getText().toString().equals(labelStr)) {
						setButtonSelected(button);
						map.put("button", button);
						map.put("searchbutton", btn);
						break;
					}
				}
			} else {
				map.put("button", btn);
			}
			labelButtonMaps.add(map);
			addSelectedLabel(labelStr, btn);
			setButtonSelected(btn);
		}
		handler.post(updateHeightTask);
	}

	/**
	 * These listener fields are set up when the activity is constructed, before onCreate, so
	 * bindListeners and the button factories never see them null.
	 */
	private final View.OnClickListener containerClickListener = this::onContainerClick;
	/**
	 * 已选择标签按钮
	 */
	private final View.OnClickListener selectedLabelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The first click highlights the label and shows the delete icon, and a second click
			// on the same label removes it. A click on a different label moves the highlight.
			if (selectedButton == null) {
				selectedButton = (BrandButton) v;
				selectedButton.setBackgroundResource(R.drawable.selector_label_button_click);
				selectedButton.setTextColor(getBaseContext().getResources().getColor(R.color.white));
				setDeleteIconVisible(selectedButton, true);
			} else {
				if (selectedButton.equals(v)) {
					selectedButton = null;
					binding.idCustomLabelSelectLayout.removeView(v);
					// The text is matched as stored, so the entry is found and taken out of
					// selectedLabels.
					String btnTxt = ((BrandButton) v).getText().toString();
					Map<String,Object> clickMap = null;
					for (Map<String, Object> selectMap : selectedLabels) {
						if (btnTxt.equals(selectMap.get("label"))) {
							clickMap = selectMap;
							break;
						}
					}
					if(clickMap != null){
						removeSelectedLabel((String) clickMap.get("label"));
						selectedLabels.remove(clickMap);
						handler.post(updateHeightTask);
					}
				} else {
					setDeleteIconVisible((BrandButton) v, true);
					setDeleteIconVisible(selectedButton, false);
					selectedButton.setBackgroundResource(R.drawable.selector_label_button_select);
					selectedButton.setTextColor(getBaseContext().getResources().getColor(R.color.color_f09125));
					selectedButton = (BrandButton) v;
					selectedButton.setBackgroundResource(R.drawable.selector_label_button_click);
					selectedButton.setTextColor(getBaseContext().getResources().getColor(R.color.white));
				}
			}

		}
	};
	/**
	 * 所有标签按钮
	 */
	private final View.OnClickListener allLabelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onAllLabelClick(v);
		}
	};
	/**
	 * Shared by every flow button; it opens the rename/delete menu only when canManageLabels is
	 * true.
	 */
	private final View.OnLongClickListener allLabelLongClickListener = this::onAllLabelLongClick;
}
