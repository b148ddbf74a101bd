/*
 * Wraps a ChooseListDialog around a list of maps that each carry a "name". The constructors
 * normalise the input: a String array becomes one-key maps, and "showtext" is copied to "name".
 * The dialog's own listener routes every pick to choose, which dismisses the dialog, fills the
 * optional target and then notifies the optional item listener.
 */
package com.seldavan.activity.util;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of choices (maps with a "name") in a ChooseListDialog; the chosen name is written into
 * the target view, if one is given, and the position goes to the item listener.
 */
public class ClassTypeAdapter {

	private final ChooseListDialog dialog;
	private final List<Map<String, Object>> items;
	private final TextView target;
	/**
	 * Optional; while it is null, a pick only dismisses the dialog and fills the target.
	 */
	private ChooseListDialog.OnItemClickListener itemClickListener;

	/**
	 * With no title and no target, a pick only dismisses the dialog and notifies the item
	 * listener.
	 */
	public ClassTypeAdapter(Context context, List items) {
		this(context, items, null, null);
	}

	public ClassTypeAdapter(Context context, String[] names, String title, TextView target) {
		this(context, toItems(names), title, target);
	}

	public ClassTypeAdapter(Context context, List items, String title, TextView target) {
		// withNames changes the given maps in place and returns the same list, so the caller and
		// this adapter share the rows.
		this.items = withNames(items);
		this.target = target;
		this.dialog = new ChooseListDialog(context, this.items);
		this.dialog.setOnItemClickListener(new ChooseListDialog.OnItemClickListener() {
			@Override
			public void onItemChosen(int position) {
				choose(position);
			}
		});
	}

	public void setItemClickListener(ChooseListDialog.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * Positions match the list as given, because withNames neither adds nor removes rows.
	 */
	public Map<String, Object> getItem(int position) {
		return items.get(position);
	}

	private void choose(int position) {
		dialog.dismiss();
		if (target != null) {
			// A row with neither "name" nor "showtext" shows as the text "null".
			target.setText(String.valueOf(items.get(position).get("name")));
		}
		if (itemClickListener != null) {
			itemClickListener.onItemChosen(position);
		}
	}

	/**
	 * Choices that carry their text as "showtext" get it as "name" too, which the list shows.
	 */
	private static List<Map<String, Object>> withNames(List<Map<String, Object>> items) {
		for (Map<String, Object> item : items) {
			// An existing name always wins: {showtext: "A"} becomes {showtext: "A", name: "A"},
			// while {name: "B", showtext: "A"} is left as it is.
			if (item.get("name") == null && item.get("showtext") != null) {
				item.put("name", item.get("showtext"));
			}
		}
		return items;
	}

	private static List<Map<String, Object>> toItems(String[] names) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// An empty array gives an empty list and so an empty dialog.
		for (String name : names) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("name", name);
			list.add(map);
		}
		return list;
	}
}
