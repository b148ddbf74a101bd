/*
 * Shows a list of statistic rows that can be grouped two ways (the searchFlah choice) and shown
 * either as counts or as percentages, with a separate week/month label; concrete subclasses supply
 * the toggle bitmaps, header texts, the date text and the drawing of each row. Each request method
 * builds a list of maps keyed "way", "totalprice", "newprice" and "oriprice", stores it in
 * thisDatas and, when asked, hands it to the inner adapter. The adapter writes the "way" label and
 * passes each row to iniListItem. The three boolean flags are the shared state that onResume, the
 * toggle icon and both choice dialogs read and flip. onCreate must run initView before initEvent,
 * because the listeners attach to views that initView looks up.
 */
package com.seldavan.activity.stat;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.DataClientAdapter;
import com.seldavan.databinding.DatasItemBinding;
import com.seldavan.util.common.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DataClientActivity extends BaseActivity {
	
	/**
	 * Bitmaps for the count/percent toggle: on_btn is shown while btnChangeFlag is true, off_btn
	 * while it is false.
	 */
	protected Bitmap off_btn;
	protected Bitmap on_btn;
	protected ImageView data_on_off_iv;
	
	protected LinearLayout id_data_sale_search_layout;
	protected TextView data_search_text_tv;
	protected TextView id_top_right_text;
	
	/**
	 * Each label is used both as the search text and as an option name in the grouping dialog.
	 */
	protected String searchClientSource="客户来源";
	protected String searchSaleSource="销售人员";
	
	protected boolean btnChangeFlag=true; // 切换数量或者百分比
	protected boolean searchFlah=true;// 是否是根据客户来源查询，false是根据销售人员查询
	protected boolean weekOrMonthFlag=true; // 是否是根据周查询,false是根据月查询
	
	protected TextView id_data_datetext;
	protected Bitmap rightGreen;
	protected Bitmap rightGray;
	/**
	 * Replaced whole by every request method, never appended to.
	 */
	protected List<Map<String,Object>> thisDatas=new ArrayList<Map<String,Object>>();
	/**
	 * Holds only the most recently shown dialog, so cloesDialog and the close button act on that
	 * one.
	 */
	protected AlertDialog alerdialog;
	
	protected DataClientSaleSourceAdapter adapter;
	protected ListView id_data_listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_w_client);
		// The arguments are the current values of on_btn and off_btn, which are null on a fresh
		// instance unless something set them earlier.
		setImageOnAndOff(on_btn,off_btn);
		rightGreen=BitmapFactory.decodeResource(getResources(), R.mipmap.ic_right_green);
		rightGray=BitmapFactory.decodeResource(getResources(), R.mipmap.ic_right_gray);
		// initView must come first: initEvent attaches listeners to data_on_off_iv and
		// id_data_sale_search_layout, which initView looks up.
		initView();
		initEvent();
		
	}

	/**
	 * Receives the two toggle bitmaps right after the layout is set and before any view lookup.
	 */
	protected abstract void setImageOnAndOff(Bitmap on,Bitmap off);

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads the rows for the current search mode and count/percent form, so the
		// list is refilled when the screen returns to the front.
		if(searchFlah){
			if(btnChangeFlag){
				requestClientScourseParcent(true);
			}else{
				requestClientScourse(null, null,null,true);
			}
		}else{
			if(btnChangeFlag){
				reuestSaleSourceParcent(true);
			}else{
				reuestSaleSource(null, null,null,true);
			}
		}
	}


	/**
	 * Called first in initView with both grouping labels, before any view field is assigned.
	 */
	protected abstract void setSearchText(String search_client_source,
			String search_sale_source);

	/**
	 * Receives the title view and the three column headers of the list, all looked up by id.
	 */
	protected abstract void setOneLineTextView(TextView middleTitleTV,
			TextView tvLeft, TextView tvCenter, TextView tvRight);
	
	
	private void initView(){
		setSearchText(searchClientSource, searchSaleSource);
		TextView middleTitleTV = (TextView) this.findViewById(R.id.id_top_middle_text);
		TextView tvLeft = (TextView) this.findViewById(R.id.data_item_top_text_left);
		TextView tvCenter = (TextView) this.findViewById(R.id.data_item_top_text_center);
		TextView tvRight = (TextView) this.findViewById(R.id.data_item_top_text_right);
		setOneLineTextView(middleTitleTV,tvLeft,tvCenter,tvRight);
		data_on_off_iv=(ImageView) this.findViewById(R.id.data_on_off_iv);
		setInitLeftImager(data_on_off_iv);
		id_data_datetext=(TextView) this.findViewById(R.id.id_data_datetext);
		setDateTime(id_data_datetext);
		id_top_right_text=(TextView) this.findViewById(R.id.id_top_right_text);
		id_data_sale_search_layout=(LinearLayout) this.findViewById(R.id.id_data_sale_search_layout);
		data_search_text_tv=(TextView) this.findViewById(R.id.data_search_text_tv);
		id_data_listview=(ListView) this.findViewById(R.id.id_data_listview);
		// The adapter is an inner class, so it reads the activity's resources and calls the
		// subclass's iniListItem.
		adapter=new DataClientSaleSourceAdapter(this);
		id_data_listview.setAdapter(adapter);
	}

	/**
	 * Sets the starting image of the toggle, before its click listener exists.
	 */
	protected abstract void setInitLeftImager(ImageView data_on_off_iv);

	protected abstract void setDateTime(TextView datetext);

	
	@Deprecated
	public void requestClientScourse(String startDate, String endDate,String weekOrMonth,boolean isAdapterFlag) {
		// The three dates and weekOrMonth parameters are not read; the result is always the same
		// three count rows, with the amounts held as digit strings.
		List<Map<String,Object>> data=new ArrayList<Map<String,Object>>();
		HashMap<String, Object> hm=new HashMap<String, Object>();
		hm.put("way", "社区");
		hm.put("totalprice", "98123");
		hm.put("newprice", "900");
		hm.put("oriprice", "800");
		data.add(hm);
		HashMap<String, Object> hm1=new HashMap<String, Object>();
		hm1.put("way", "qq");
		hm1.put("totalprice", "12313335");
		hm1.put("newprice", "909");
		hm1.put("oriprice", "800");
		data.add(hm1);
		HashMap<String, Object> hm2=new HashMap<String, Object>();
		hm2.put("way", "其他");
		hm2.put("totalprice", "565656");
		hm2.put("newprice", "909");
		hm2.put("oriprice", "800");
		data.add(hm2);
		thisDatas=data;
		// With false, thisDatas is replaced but the list keeps showing its earlier rows.
		if(isAdapterFlag){
			adapter.setDatas(this.thisDatas);
		}
	}
	
	
	@Deprecated
	public void requestClientScourseParcent(boolean isAdapterFlag) {
		// Percent form of the same grouping: "newprice" and "oriprice" hold strings like "35%",
		// and "totalprice" stays a plain number such as "124".
		List<Map<String,Object>> data=new ArrayList<Map<String,Object>>();
		HashMap<String, Object> hm=new HashMap<String, Object>();
		hm.put("way", "社区");
		hm.put("totalprice", "124");
		hm.put("newprice", "35%");
		hm.put("oriprice", "31%");
		data.add(hm);
		HashMap<String, Object> hm1=new HashMap<String, Object>();
		hm1.put("way", "qq");
		hm1.put("totalprice", "123");
		hm1.put("newprice", "31%");
		hm1.put("oriprice", "31%");
		data.add(hm1);
		HashMap<String, Object> hm2=new HashMap<String, Object>();
		hm2.put("way", "其他");
		hm2.put("totalprice", "123");
		hm2.put("newprice", "35%");
		hm2.put("oriprice", "31%");
		data.add(hm2);
		thisDatas=data;
		if(isAdapterFlag){
			adapter.setDatas(this.thisDatas);
		}
	}
	
	
	@Deprecated
	public void reuestSaleSource(String startDate, String endDate,String weekOrMonth,boolean isAdapterFlag) {
		// Count rows for the second grouping; as with requestClientScourse, the date parameters
		// are not read.
		List<Map<String,Object>> data=new ArrayList<Map<String,Object>>();
		HashMap<String, Object> hm=new HashMap<String, Object>();
		hm.put("way", "李青");
		hm.put("totalprice", "132");
		hm.put("newprice", "321");
		hm.put("oriprice", "800");
		data.add(hm);
		HashMap<String, Object> hm1=new HashMap<String, Object>();
		hm1.put("way", "盖伦");
		hm1.put("totalprice", "123");
		hm1.put("newprice", "123");
		hm1.put("oriprice", "213");
		data.add(hm1);
		HashMap<String, Object> hm2=new HashMap<String, Object>();
		hm2.put("way", "易大师");
		hm2.put("totalprice", "123");
		hm2.put("newprice", "909");
		hm2.put("oriprice", "800");
		data.add(hm2);
		thisDatas=data;
		if(isAdapterFlag){
			adapter.setDatas(this.thisDatas);
		}
	}
	
	@Deprecated
	public void reuestSaleSourceParcent(boolean isAdapterFlag) {
		// Percent rows for the second grouping, in the same key layout as
		// requestClientScourseParcent.
		List<Map<String,Object>> data=new ArrayList<Map<String,Object>>();
		HashMap<String, Object> hm=new HashMap<String, Object>();
		hm.put("way", "李青");
		hm.put("totalprice", "132");
		hm.put("newprice", "45%");
		hm.put("oriprice", "12%");
		data.add(hm);
		HashMap<String, Object> hm1=new HashMap<String, Object>();
		hm1.put("way", "盖伦");
		hm1.put("totalprice", "123");
		hm1.put("newprice", "78%");
		hm1.put("oriprice", "12%");
		data.add(hm1);
		HashMap<String, Object> hm2=new HashMap<String, Object>();
		hm2.put("way", "易大师");
		hm2.put("totalprice", "123");
		hm2.put("newprice", "12%");
		hm2.put("oriprice", "78%");
		data.add(hm2);
		thisDatas=data;
		if(isAdapterFlag){
			adapter.setDatas(this.thisDatas);
		}
	}
	
	
	private void initEvent() {
		this.findViewById(R.id.id_top_left_view).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		this.findViewById(R.id.id_top_right_view).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				OnClickListener clickListener=new OnClickListener() {
					public void onClick(View v) {
						cloesDialog();
						// The first option (market_layout) stands for a true flag and the second
						// (client_layout) for false, so picking the option already in force
						// returns with nothing changed.
						switch(v.getId()){
							case R.id.id_data_dialog_market_layout:
								if(weekOrMonthFlag)return;
								break;
							case R.id.id_data_dialog_client_layout:
								if(!weekOrMonthFlag)return;
								break;
						}
						if(searchFlah){
						}
						// Only the flag and the top-right label change here; the list keeps its
						// rows.
						weekOrMonthFlag=!weekOrMonthFlag;
						if(weekOrMonthFlag){
							id_top_right_text.setText("周");
						}else{
							id_top_right_text.setText("月");
						}
						// The dialog was already dismissed at the top, so this second call finds
						// it not showing and does nothing.
						cloesDialog();
					}
				};
				showDailog(clickListener,"每周统计","月度统计",weekOrMonthFlag);
			}
		});
		data_on_off_iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips between count and percent form and reloads within the current grouping, so
				// the two flags always match the rows on screen.
				btnChangeFlag=!btnChangeFlag;
				if(btnChangeFlag){
					data_on_off_iv.setImageBitmap(on_btn);
					if(searchFlah){
						requestClientScourseParcent(true);
					}else{
						reuestSaleSourceParcent(true);
					}
				}else{
					data_on_off_iv.setImageBitmap(off_btn);
					if(searchFlah){
						requestClientScourse(null, null,null,true);
					}else{
						reuestSaleSource(null, null,null,true);
					}
				}
			}
		});
		id_data_sale_search_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				OnClickListener onclick=new OnClickListener (){
					public void onClick(View v) {
						cloesDialog();
						switch(v.getId()){
							case R.id.id_data_dialog_market_layout:
								// Same rule as the week/month dialog: choosing the grouping
								// already active returns without reloading.
								if(searchFlah)return;
								break;
							case R.id.id_data_dialog_client_layout:
								if(!searchFlah)return;
								break;
						}
						// After the flip the label and the reload follow the new grouping, keeping
						// the current count/percent form.
						searchFlah=!searchFlah;
						if(searchFlah){
							data_search_text_tv.setText(searchClientSource);
							if(btnChangeFlag){
								requestClientScourseParcent(true);
							}else{
								requestClientScourse(null, null,null,true);
							}
						}else{
							data_search_text_tv.setText(searchSaleSource);
							if(btnChangeFlag){
								reuestSaleSourceParcent(true);
							}else{
								reuestSaleSource(null, null,null,true);
							}
						}
						cloesDialog();
					}
				};
				showDailog(onclick,searchClientSource,searchSaleSource,searchFlah);
			}
		});
	}
	
	
	/**
	 * A new dialog is built on each call and replaces alerdialog; flag true marks the first option
	 * green and the second gray, false the reverse.
	 */
	public void showDailog(OnClickListener onclick,String oneText,String twoText,boolean flag) {
			alerdialog = new AlertDialog.Builder(this).create();
			View view=getLayoutInflater().inflate(R.layout.date_search_view, null);
			ImageView id_data_dialog_item_one_iv=(ImageView) view.findViewById(R.id.id_data_dialog_market_iv);
			ImageView id_data_dialog_item_two_iv=(ImageView) view.findViewById(R.id.id_data_dialog_client_iv);
			TextView id_data_dailog_one_tv=(TextView) view.findViewById(R.id.id_data_dailog_one_tv);
			id_data_dailog_one_tv.setText(oneText);
			TextView id_data_dailog_two_tv=(TextView) view.findViewById(R.id.id_data_dailog_two_tv);
			id_data_dailog_two_tv.setText(twoText);
			if(flag){
				id_data_dialog_item_one_iv.setImageBitmap(rightGreen);
				id_data_dialog_item_two_iv.setImageBitmap(rightGray);
			}else{
				id_data_dialog_item_one_iv.setImageBitmap(rightGray);
				id_data_dialog_item_two_iv.setImageBitmap(rightGreen);
			}
			// Both options share one listener, which tells them apart by view id.
			view.findViewById(R.id.id_data_dialog_client_layout).setOnClickListener(onclick);
			view.findViewById(R.id.id_data_dialog_market_layout).setOnClickListener(onclick);
			view.findViewById(R.id.id_data_dialog_close_tv).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(alerdialog.isShowing()){
						alerdialog.dismiss();
					}
				}
			});
			alerdialog.show();
			// AlertDialog installs its own layout when first shown, so the custom view is set
			// after show() to replace it.
			alerdialog.setContentView(view); 
	}
	
	/**
	 * Tolerates a null field and a dialog that is already closed, so it can be called repeatedly.
	 */
	public void cloesDialog(){
		if(alerdialog!=null && alerdialog.isShowing()){
			alerdialog.dismiss();
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog that is still showing so it does not outlive the activity's window.
		cloesDialog();
	}
	
	
/**
 * Maps each row's "way" value to the left label and leaves everything else in the row to the
 * subclass.
 */
public class DataClientSaleSourceAdapter extends DataClientAdapter {

		public DataClientSaleSourceAdapter(Context context) {
			super(context);
			// Assigns colour fields declared in DataClientAdapter, using the activity's resources.
			color_73c45a=getResources().getColor(R.color.color_73c45a);
			color_f09125=getResources().getColor(R.color.color_f09125);
		}
		

		@Override
		protected void initText(int position, DataHolder holder,View convertView) {
			// toString is called before the blank check, so every row needs a "way" entry; a value
			// StringUtil.isBlank rejects shows the fallback label.
			String way=datas.get(position).get("way").toString();
			if(StringUtil.isBlank(way)){
				holder.leftTipText.setText("未知");
			}else{
				holder.leftTipText.setText(way);
			}
			iniListItem(position, holder, convertView);
		}

		@Override
		protected void bindContent(int position, DatasItemBinding itemViewBinding, Map<String, Object> item) {
			// The item argument is not used: the row is read again from datas by position, inside
			// a new DataHolder around the binding.
			initText(position, new DataHolder(itemViewBinding), itemViewBinding.getRoot());
		}
		
	}

	/**
	 * Called by the adapter for each row after its left label is set, to fill the remaining
	 * columns.
	 */
	protected abstract void iniListItem(int position, DataClientAdapter.DataHolder holder,View convertView);
}
