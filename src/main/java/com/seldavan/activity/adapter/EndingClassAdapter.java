/*
 * Fills the formal-student count line of each class card and reports card taps to an optional
 * listener, leaving the rest of the card to the base adapter.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.widget.TextView;


import com.seldavan.databinding.ItemEndingClassBaseBinding;

import java.util.List;
import java.util.Map;

/**下课模块 一般班级*/
public class EndingClassAdapter extends EndingClassBaseAdapter{
    public EndingClassAdapter(Context context) {
        super(context);
    }

    /**
     * The old archived-sheet list (EndingClassActivity): the rows it hands in, and a listener
     * told of the row tapped.
     */
    private ItemListener itemListener;

    /**
     * Chains to the one-argument constructor first, so the base setup, which seeds header position
     * 0, runs before the rows are set.
     */
    public EndingClassAdapter(Context context, List<Map<String, Object>> data) {
        this(context);
        setData(data);
    }

    /**
     * Set this before rows bind: bindItem attaches the click handler only while a listener is
     * present, and passes it the row's own map.
     */
    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener {
        void onItemClick(Map<String, Object> item);
    }

    @Override
    public void bindItem(int position, ItemEndingClassBaseBinding itemViewBinding, Map<String, Object> dataMap) {
        super.bindItem(position, itemViewBinding, dataMap);
        if (itemListener != null) {
            itemViewBinding.idClickLayout.setOnClickListener(v -> itemListener.onItemClick(dataMap));
        }
    }

    @Override
    void bindNormalText(TextView normalText, Map<String, Object> dataMap) {


        // Missing counts default to 0, and present values must be Integer; for example, 10, 8, 1
        // and 1 show as "正式:10 / 签到:8 / 请假:1 / 缺席:1".
        int studentCnt = (Integer) dataMap.getOrDefault("standardstudentcount", 0);
        int standardsignaturecount = (Integer) dataMap.getOrDefault("standardsignaturecount", 0);
        int standardleavecount = (Integer) dataMap.getOrDefault("standardleavecount", 0);
        int standardabsentcount = (Integer) dataMap.getOrDefault("standardabsentcount", 0);
        normalText.setText("正式:" + studentCnt + " / 签到:" + standardsignaturecount + " / 请假:" + standardleavecount + " / 缺席:" + standardabsentcount);

    }


}
