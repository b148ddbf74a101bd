/*
 * Shows a fixed list of three contract-signing statuses for multiple selection and returns the
 * chosen ones to the caller under the "selectSignList" extra. initViews reads the incoming
 * selection before getStatusList builds the list, because getStatusList checks that selection to
 * set the top-right "select all" icon. Row clicks go to StatusItemClickListener, and agreeOnclick
 * sends back the result and finishes. When nothing was passed in, or every status is selected,
 * agreeOnclick returns null, which the filter screen shows as "all".
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.seldavan.BaseActivity;
import com.seldavan.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractSignStatuActivity extends BaseActivity {

  private ListView listView;
  List statusList;
  List selectedList;
  StatusAdapter statusAdapter;

  /**
   * Matches the three entries built in getStatusList. CustomFilterConfiditionSettingActivity
   * compares a returned list's size with it to decide whether to show "all".
   */
  static int signStatusCount = 3;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contract_sign_statu);
    initViews();
    initListeners();
  }

  private void initViews() {
    // This must be set before getStatusList runs, because that method compares its size with the
    // status list.
    selectedList = (List) getIntent().getSerializableExtra("selectSignList");

    setupTitleWithRightImage("跟进状态", R.mipmap.ic_select_non, new TopBackClickListener(this));
    listView = (ListView) findViewById(R.id.id_state_listview);
    statusList = getStatusList();

    statusAdapter = new StatusAdapter(this, ContractSignStatuActivity.this, statusList);
    listView.setAdapter(statusAdapter);
  }

  private void initListeners() {
    listView.setOnItemClickListener(new StatusItemClickListener(this));
  }

  public void agreeOnclick(View view) {
    Intent intent = new Intent();
    // A full selection is sent back as null, just like no selection. For example, with all 3
    // statuses chosen, the extra carries null.
    if (selectedList == null || selectedList.size() == statusList.size()) {
      selectedList = null;
    }
    intent.putExtra("selectSignList", (Serializable) selectedList);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * 加载列表数据
   */
  public List getStatusList() {
    // The list is built only once; later calls return the same list. Entry types "0", "1" and "2"
    // are unsigned, signed (studying) and signed (expired).
    if (statusList == null) {
      statusList = new ArrayList();

      Map unsignedItem = new HashMap();
      unsignedItem.put("name", "未签约");
      unsignedItem.put("type", "0");
      statusList.add(unsignedItem);

      Map signedReadingItem = new HashMap();
      signedReadingItem.put("name", "已签约(在读)");
      signedReadingItem.put("type", "1");
      statusList.add(signedReadingItem);

      Map signedExpiredItem = new HashMap();
      signedExpiredItem.put("name", "已签约(已过期)");
      signedExpiredItem.put("type", "2");
      statusList.add(signedExpiredItem);
    }
    //全部按钮初始状态
    if (selectedList != null && selectedList.size() == statusList.size()) {
      topRightImage.setImageResource(R.mipmap.ic_select_all);
      // Tag 1 marks the top-right view as being in its "all selected" state. It is set only when
      // the incoming selection is as large as the status list.
      topRightView.setTag(1);
    }
    return statusList;
  }

}
