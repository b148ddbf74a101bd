/*
 * Binds a role list in which each row shows a name, a description and a checked image when its
 * idKey value is among ids. The row whose name equals mainRole is greyed and its image hidden. Its
 * position is recorded so ChooseUserRoleActivity can read it through getPosition, which reflects
 * only rows already bound.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.util.ChooseUserRoleActivity;
import com.seldavan.databinding.ItemChooseSingleUserListviewBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class SimpleMulSelectAdapter_roles extends SeldaVanBaseAdapter<ItemChooseSingleUserListviewBinding> implements ChooseUserRoleActivity.IPosition {

	/**
	 * The selected ids and the map key used to look up each row's id, both fixed at construction.
	 */
	private final String[] ids;
	private final String idKey;
	private String mainRole;
	/**
	 * Stays -1 until a row matching mainRole is bound. Once set, it is not reset if mainRole later
	 * changes.
	 */
	private int mainRolePosition = -1;  /* 主要角色的位置 */

	public SimpleMulSelectAdapter_roles(Context context, List<Map<String, Object>> listData, String[] ids, String idKey) {
		super(context, listData);
		this.ids = ids;
		this.idKey = idKey;
	}

	/**
	 * Takes effect on the next bind.
	 */
	public void setMainRole(String mainRole){
		this.mainRole = mainRole;
	}

	@Override
	public void bindItem(int position, ItemChooseSingleUserListviewBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		String role = (String) itemData.get("name");
		if(StringUtil.isEqual(role, mainRole)){
			itemViewBinding.idSimpleNameTextview.setTextColor(context.getResources().getColor(R.color.color_999999));
			itemViewBinding.idSimpleImageview.setVisibility(View.INVISIBLE);
			mainRolePosition = position;
		}else {
			itemViewBinding.idSimpleNameTextview.setTextColor(context.getResources().getColor(R.color.color_333333));
			itemViewBinding.idSimpleImageview.setImageResource(R.mipmap.simple_noselect);
			itemViewBinding.idSimpleImageview.setVisibility(View.VISIBLE);
		}
		itemViewBinding.idSimpleNameTipTextview.setText((CharSequence)itemData.get("description"));
		itemViewBinding.idSimpleNameTextview.setText(role);  /* 名字 */
		// Runs after the main-role branch, so it can overwrite the image chosen there. On the
		// main-role row the image stays INVISIBLE either way.
		if(ids!=null&&containsId((String) itemData.get(idKey))){
			itemViewBinding.idSimpleImageview.setImageResource(R.mipmap.ic_green_right);
		}else {
			itemViewBinding.idSimpleImageview.setImageResource(R.mipmap.simple_noselect);
		}
	}

	private boolean containsId(String id) {
		for (String selectId : ids) {
			if(id.equals(selectId)){
				return true;
			}
		}
		return false;
	}

	@Override
	public int getPosition() {
		return mainRolePosition;
	}
}
