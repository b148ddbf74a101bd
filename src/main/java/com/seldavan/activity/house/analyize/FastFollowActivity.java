/*
 * Lets the user pick, add, edit and delete short follow-up phrases stored on a server, and hands a
 * picked phrase back to the screen that started it. onCreate wires the list and loads it; a tap
 * returns the row's "name" as the "fastfollow" extra with RESULT_OK and closes; a long press opens
 * a popup offering edit or delete. The title's add button and the popup's edit action share one
 * input dialog. After a successful add, edit or delete, the whole list is reloaded from the server
 * rather than patched locally.
 */
package com.seldavan.activity.house.analyize;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.FastFollowAdapter;
import com.seldavan.databinding.ActivityFastFollowBinding;
import com.seldavan.databinding.DialogAddFastFollowBinding;
import com.seldavan.databinding.PopwindowFastFollowBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FastFollowActivity extends BaseActivity<ActivityFastFollowBinding> {

	/**
	 * Holds the rows from the last list response; every position passed around this class indexes
	 * into its current data.
	 */
	private final FastFollowAdapter adapter = new FastFollowAdapter(context);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are wired before the request starts, so the adapter is attached by the time data
		// arrives.
		initViews();
		loadFollowList();
	}

	private void initViews() {
		setupTitleWithRightImage("快捷跟进", R.mipmap.ic_title_add, this::onAddClick);
		binding.idFastFollowList.setAdapter(adapter);
		binding.idFastFollowList.setOnItemClickListener(this::returnSelectedFollow);
		binding.idFastFollowList.setOnItemLongClickListener(this::onItemLongPress);
	}

	private void onAddClick(View v) {
		// The -1 position is never read on the add path; only "edit" looks up a row.
		showFollowDialog("add", -1);
	}

	private void returnSelectedFollow(AdapterView<?> parent, View view, int position, long id) {
		Map<String, Object> item = adapter.getItem(position);
		Intent intent = new Intent();
		intent.putExtra("fastfollow", (String) item.get("name"));
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Returning true consumes the long press, so the tap handler, which would return a result and
	 * finish, does not also fire.
	 */
	private boolean onItemLongPress(AdapterView<?> parent, View view, int position, long id) {
		showPopupMenu(view, position);
		return true;
	}

	/**
	 * Any source other than "edit" gives an empty add dialog; "edit" needs a valid position to
	 * prefill the row's name.
	 */
	private void showFollowDialog(String source,final int position) {
		final Dialog dialog = new Dialog(context);
		final DialogAddFastFollowBinding dialogViewBinding = DialogAddFastFollowBinding.inflate(getLayoutInflater());

		if ("edit".equals(source)) {
			Map<String, Object> item = adapter.getItem(position);
			dialogViewBinding.idTitleName.setText("修改快捷跟进");
			dialogViewBinding.idContentEdit.setText((String) item.get("name"));
			// Puts the cursor after the prefilled text, e.g. index 5 for a five-character name.
			dialogViewBinding.idContentEdit.setSelection(dialogViewBinding.idContentEdit.getText().length());
		}

		dialogViewBinding.idCancleBtn.setOnClickListener(v -> dialog.dismiss());
		dialogViewBinding.idSubmitBtn.setOnClickListener(view -> onSubmitClick(dialogViewBinding,source,position,dialog,view));
		dialogViewBinding.idContentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Do nothing
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Do nothing
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the live length against 100, e.g. 12 characters display "12/100".
				dialogViewBinding.idCurrentText.setText(s.length() + "/100");
			}
		});

		// Touching outside the dialog does not close it, so it closes through cancel or a
		// non-blank submit.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(dialogViewBinding.getRoot());
		DialogUtil.setDialogWidth(this, dialogViewBinding.getRoot());
	}

	private void onSubmitClick(DialogAddFastFollowBinding dialogViewBinding,String source,int position,Dialog dialog,View v) {
		// Blank input keeps the dialog open with a toast; otherwise the request is sent and the
		// dialog closes at once, without waiting for the reply.
		if (StringUtil.isBlank(dialogViewBinding.idContentEdit.getText().toString())) {
			showToast("请输入快捷跟进内容!");
		} else {
			if ("edit".equals(source)) {
				updateFollowShortcut(dialogViewBinding.idContentEdit,position);
			} else {
				addFollowShortcut(dialogViewBinding.idContentEdit);
			}
			dialog.dismiss();
		}

	}

	private void showPopupMenu(View clickView,final int position) {
		PopwindowFastFollowBinding popupViewBinding = PopwindowFastFollowBinding.inflate(getLayoutInflater());
		// The last argument makes the popup focusable, so it takes input while shown.
		PopupWindow mPopWindow = new PopupWindow(popupViewBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupViewBinding.idDeleteText.setOnClickListener(view -> onDeleteClick(position,mPopWindow,view));
		popupViewBinding.idEditText.setOnClickListener(view -> onEditClick(position,mPopWindow,view));
		mPopWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Places the menu 180dp right of and 38dp above the long-pressed row's bottom-left corner,
		// with dip2px converting dp to pixels for the screen density.
		mPopWindow.showAsDropDown(clickView, DensityUtil.dip2px(context, 180.0F), DensityUtil.dip2px(context, -38.0F));
	}

	private void onDeleteClick(int position,PopupWindow mPopWindow,View v) {
		// The popup closes right after the request is sent; the list refreshes only when the
		// server reports success.
		deleteFollowShortcut(position);
		mPopWindow.dismiss();
	}

	private void onEditClick(int position,PopupWindow mPopWindow,View v) {
		showFollowDialog("edit", position);
		mPopWindow.dismiss();
	}

	private void loadFollowList() {
		String url = RequestUrl.FOLLOWUP_SHORTCUT_LIST.getFullUrl();
		// Each request starts from a new map filled with App.requestParams, so keys added here
		// stay out of the shared map.
		ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
		PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {
				// On a failed or unsuccessful response the current list is kept and no message is
				// shown.
				if (JsonUtils.isSuccess(result)) {
					List<Map<String, Object>> data = JsonUtils.getDataList(result);
					adapter.setData(data);
				}
			}
		});
	}

	private void addFollowShortcut(EditText id_content_edit) {
		String url = RequestUrl.FOLLOWUP_SHORTCUT_ADD.getFullUrl();
		ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
		// The text goes as typed, including any surrounding spaces; only fully blank input was
		// rejected earlier.
		paraMap.put("name", id_content_edit.getText().toString());
			PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {

				@Override
				public void onSuccess(JSONObject result) {
					if (JsonUtils.isSuccess(result)) {
						// Reloading picks up the new row with its server-assigned id, which later
						// edits and deletes need.
						loadFollowList();
						showToast("添加成功!");
					} else {
						showToast(result.optString("errmsg"));
					}

				}
			});
	}

	private void deleteFollowShortcut(int position) {
		String url = RequestUrl.FOLLOWUP_SHORTCUT_DEL.getFullUrl();
		Map<String, Object> item = adapter.getItem(position);
		ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
		// The server identifies the row by the "id" from the list response, not by its list
		// position.
		paraMap.put("id", item.get("id"));
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    loadFollowList();
                    showToast("删除成功!");
                }
                else {
                    showToast(result.optString("errmsg"));
                }

            }
        });

	}

	private void updateFollowShortcut(EditText id_content_edit,final int position) {
		String url = RequestUrl.FOLLOWUP_SHORTCUT_MODI.getFullUrl();
		Map<String, Object> item = adapter.getItem(position);
		ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
		paraMap.put("id", item.get("id"));
		// Edit sends the existing id together with the new text; the server reply decides whether
		// the change took.
		paraMap.put("name", id_content_edit.getText().toString());
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    loadFollowList();
                    showToast("修改成功!");
                }
                else {
                    showToast(result.optString("errmsg"));
                }

            }
        });

	}
}
