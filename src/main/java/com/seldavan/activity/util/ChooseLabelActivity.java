/*
 * Lets the user pick tags: labels loaded from the server appear as toggle buttons in
 * allLabelsLayout, chosen labels appear as chips in selectLayout, and typed text can add a new
 * label. labelList is the selection, a list of maps keyed by "label". It is returned under the
 * "label" extra with RESULT_OK when the title's right button is tapped. labelButtonEntries ties
 * each selected label to its button in allLabelsLayout, so deselecting can restyle or remove that
 * button. onCreate must bind the views and make labelList non-null before loadFamilyData, because
 * that method appends to the list and attaches listeners to the views.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.layout.FlowLayout;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.JSONResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Deprecated
public class ChooseLabelActivity extends BaseActivity {

    EditText labelInput;
    FlowLayout allLabelsLayout;
    FlowLayout selectLayout;
    /**
     * Selected labels, each a map whose "label" value is the text; starts from the "labelList"
     * extra and is the list handed back as the result.
     */
    List labelList;
    /**
     * Every label offered in allLabelsLayout, as maps with a "label" key; null until loadAllLabels
     * gets a reply, and typed labels are appended to it.
     */
    List allLabels;
    int counter = 0;

    private ScrollView scrollView;
    /**
     * Map from the "familydata" extra; when present, its "labels" list is merged into labelList
     * and the right title button gets different text.
     */
    Map familyData;

    boolean pendingSave = false;

    /**
     * Shared by the label containers and the empty areas, so a tap anywhere there moves focus to
     * labelInput and asks the input method to show the soft keyboard for it.
     */
    private OnClickListener focusClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            labelInput.requestFocus();
            labelInput.findFocus();
            labelInput.setFocusable(true);
            labelInput.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(labelInput, 0);
        }
    };
    /**
     * Server label list from the last reply; removeLabelView keeps a deselected button in
     * allLabelsLayout only when its label appears here.
     */
    List remainingLabels;
    /**
     * Created with the activity on the main thread, so posted scrolls run there after the current
     * layout work.
     */
    Handler handler = new Handler();
    BrandButton confirmButton;

    private LinearLayout addLabelLayout;
    private int screenHeight;
    private ScrollView bottomScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_record_label_new_next);
        // Optional extra; a missing value is replaced by an empty list below, since later steps
        // call add and size on it without a null check.
        labelList = (List) this.getIntent().getSerializableExtra("labelList");

        scrollView = (ScrollView) findViewById(R.id.id_scrollview);
        labelInput = (EditText) findViewById(R.id.id_custom_label_input_edit);
        selectLayout = (FlowLayout) findViewById(R.id.id_custom_label_select_layout);
        addLabelLayout = (LinearLayout) findViewById(R.id.id_addLabel_layout);
        allLabelsLayout = (FlowLayout) findViewById(R.id.id_choose_label_all_list_flowLayout);
        bottomScrollView = (ScrollView) findViewById(R.id.id_buttom_scrollview);
        if (labelList == null) {
            labelList = new ArrayList();
        }
        System.out.println(" label list : =" + labelList);

        // Must follow the findViewById calls and the null check, because it appends to labelList
        // and attaches listeners to labelInput and the layouts.
        loadFamilyData();

        //获取屏幕高度
        screenHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();

        // Starts the asynchronous label request; the buttons in allLabelsLayout are built only in
        // its success callback.
        loadAllLabels();
        int height = 0;
        System.out.println(height);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Merges the "labels" list of the "familydata" extra into labelList, sets up the title bar,
     * then wires the input and tap listeners. The two title variants differ only in button text:
     * each puts labelList under "label", sets RESULT_OK and finishes.
     */
    public void loadFamilyData() {
        familyData = (Map) getIntent().getSerializableExtra("familydata");
        if (familyData != null) {
            List labels = (List) familyData.get("labels");
            // Each entry is appended without a duplicate check, so a label already in the
            // "labelList" extra appears twice until reloadLabels rebuilds the list.
            for (Map labelEntry : (List<Map>) labels) {
                labelList.add(labelEntry);
            }
            //添加右侧按钮事件
            setupTitleWithRightText("添加标签", "完成", new OnClickListener() {

                @Override
                public void onClick(View v) {
                    //初始化Bundle 对象
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("label", (Serializable) labelList);
                    //初始化Intent 对象
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            setupTitleWithRightText("添加标签", "保存", new OnClickListener() {

                @Override
                public void onClick(View v) {
                    //初始化Bundle 对象
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("label", (Serializable) labelList);
                    //初始化Intent 对象
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }


        // Any editor action, whatever its actionId, submits the typed text; returning true marks
        // the action as handled.
        labelInput.setOnEditorActionListener(new OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                addInputLabel();
                return true;
            }
        });
        allLabelsLayout.setOnClickListener(focusClickListener);
        selectLayout.setOnClickListener(focusClickListener);
        findViewById(R.id.id_add_label_textview).setOnClickListener(focusClickListener);
        findViewById(R.id.id_view).setOnClickListener(focusClickListener);

        // Backspace on an empty field removes the newest selected label, like deleting the last
        // chip. Returning true stops the key there; any other key, or backspace while text is
        // present, returns false so the EditText edits as usual.
        labelInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        String inputString = labelInput.getText().toString().trim();
                        if (StringUtil.isBlank(inputString)) {
                            if (labelList != null && labelList.size() > 0) {
                                // 输入框为空时删除最后一个已选标签
                                labelList.remove(labelList.size() - 1);
                                // reloadLabels rebuilds selectLayout from the shortened list, so
                                // the removed label's chip disappears.
                                reloadLabels();
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds labelList from its own "label" values through addLabelIfAbsent, which drops
     * duplicates and any extra keys such as "button". Existing chips in selectLayout are
     * removed first, then addLabelIfAbsent appends a new chip for each label.
     */
    public void reloadLabels() {
        if (this.labelList != null) {
            // The old list is set aside and labelList emptied, so addLabelIfAbsent sees no
            // existing labels and re-adds each one once, in the old order.
            List oldLabels = this.labelList;
            this.labelList = new ArrayList();
            // Walks backwards so removing a child doesn't shift the indexes still to be visited.
            // Only BrandButton chips are removed, so other children such as the last one, which
            // chips are inserted before, stay in place.
            for (int i = selectLayout.getChildCount() - 1; i >= 0; i--) {
                if (selectLayout.getChildAt(i) instanceof BrandButton) {
                    selectLayout.removeViewAt(i);
                }
            }
            for (Map data : (List<Map>) oldLabels) {
                addLabelIfAbsent((String) data.get("label"), null);
            }
            // Posted so the scroll runs after the new chips have been laid out and fullScroll sees
            // the final height.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Adds the typed text as a new label only when no loaded label has exactly that text
     * (case-sensitive equals). For a new label it clears the input, appends it to allLabels,
     * selects it through addLabelIfAbsent and shows a selected button for it in allLabelsLayout.
     * For an existing label nothing changes and the text stays in the input.
     */
    public void addInputLabel() {
        // The text is used as typed, without trimming, both for matching and as the new label.
        String inputString = labelInput.getText().toString();
        if (StringUtil.isBlank(inputString)) {
            return;
        }

        boolean isExits = false;
        // Nothing is added while allLabels is still null, which happens when text is submitted
        // before the label list has loaded.
        if (allLabels == null) {
            return;
        }
        for (int i = 0; i < allLabels.size(); i++) {
            Map labelEntry = (Map) allLabels.get(i);
            String label = (String) labelEntry.get("label");
            if (inputString.equals(label)) {
                isExits = true;
                break;
            }
        }

        if (!isExits) {
            Map data = new HashMap();
            data.put("label", inputString);
            labelInput.setText("");
            allLabels.add(data);
            addLabelIfAbsent(inputString, null);
            BrandButton textView = createNormalButton(inputString);

            Map buttonEntry = new HashMap();
            buttonEntry.put("button", textView);
            buttonEntry.put("label", inputString);
            setButtonSelected(textView);
            labelButtonEntries.add(buttonEntry);

            // Inserted at childCount - 1, just before the current last child; with an empty layout
            // that index is -1, which ViewGroup.addView treats as appending.
            allLabelsLayout.addView(textView, allLabelsLayout.getChildCount() - 1);
        }


    }

    /**
     * Builds a chip for selectLayout in the selected style, with a 6 dp left margin and 3 dp above
     * and below; tapping it deselects the label through labelButtonClickListener.
     */
    public BrandButton createSelectedButton(String inputString) {
        BrandButton textView = new BrandButton(ChooseLabelActivity.this);
        textView.setText(inputString);
        int padding = DensityUtil.dip2px(this, 6);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = padding;
        params.bottomMargin = DensityUtil.dip2px(this, 3);
        params.topMargin = DensityUtil.dip2px(this, 3);
        textView.setLayoutParams(params);

        textView.setBackgroundResource(R.drawable.selector_label_button_select);
        textView.setTextColor(getResources().getColor(R.color.color_f26b3e));

        textView.setOnClickListener(labelButtonClickListener);
        return textView;
    }

    /**
     * Removes a label by tapping its chip. It clears any delete icon, restyles or drops the
     * matching button in allLabelsLayout, takes every entry with that text out of labelList, then
     * rebuilds the chips.
     */
    View.OnClickListener labelButtonClickListener = new OnClickListener() {
        public void onClick(View v) {
            BrandButton textView = (BrandButton) v;

            setDeleteIcon(textView, false);
            String inputString = textView.getText().toString();
            removeLabelView(inputString);
            // An Iterator is used because removing through the list inside a for-each would throw
            // ConcurrentModificationException; every entry with the text is removed, not just the
            // first.
            Iterator iterator = labelList.iterator();
            while (iterator.hasNext()) {
                if (inputString.equals(((Map) iterator.next()).get("label"))) {
                    iterator.remove();
                }
            }
            reloadLabels();
        }
    };

    /**
     * One shared Runnable posted to handler after a chip is added, so the scroll happens once
     * layout has accounted for the new chip.
     */
    Runnable scrollToBottomTask = new Runnable() {
        @Override
        public void run() {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    };

    /**
     * Appends label to labelList, and a matching chip to selectLayout, unless an entry with an
     * equal "label" is already there; labelList and the chips therefore keep the same order with
     * each label at most once. Example: with labelList [a, b], "b" changes nothing and "c" adds c
     * and its chip.
     */
    public void addLabelIfAbsent(String label, BrandButton button) {
        boolean isExits = false;
        for (int i = 0; i < labelList.size(); i++) {
            Map labelEntry = (Map) labelList.get(i);
            if (label.equals((String) labelEntry.get("label"))) {
                isExits = true;
                break;
            }
        }
        if (!isExits) {
            Map data = new HashMap();
            data.put("label", label);
            labelList.add(data);
            BrandButton textView = createSelectedButton(label);
            // Inserted before the last child of selectLayout so that child stays at the end while
            // chips follow labelList order.
            selectLayout.addView(textView, selectLayout.getChildCount() - 1);
            handler.post(scrollToBottomTask);
        }
    }

    /**
     * 动态调整标签的高度
     */
    public void adjustAddLabelHeight() {
        //获取选择部分的高度
        int labelHeight = selectLayout.getMeasuredHeight();
        // Caps addLabelLayout at a quarter of the screen height read in onCreate. Example:
        // screenHeight 1920 gives 480; a measured selectLayout of 600 fixes the height at 480, 300
        // returns it to wrap content, and exactly 480 leaves the current params untouched.
        // getMeasuredHeight is 0 before the first measure pass.
        int maxHeight = screenHeight / 4;
        if (labelHeight > maxHeight) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.height = maxHeight;
            addLabelLayout.setLayoutParams(params);
        } else if (labelHeight < maxHeight) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addLabelLayout.setLayoutParams(params);
        }
    }

    /**
     * Shows the delete icon at the right of a chip when exited is true. Otherwise it puts an empty
     * BitmapDrawable there, whose minimum size is 0, so its bounds are 0 by 0 and nothing is
     * drawn.
     */
    public void setDeleteIcon(BrandButton textView, boolean exited) {
        if (exited) {
            Drawable exitedDrawable = getResources().getDrawable(R.mipmap.ic_delete_wilth);

            // setCompoundDrawables()前必须先setBounds，否则图片大小为0，不会显示
            exitedDrawable.setBounds(0, 0,
                    exitedDrawable.getMinimumWidth(),
                    exitedDrawable.getMinimumHeight());

            textView.setCompoundDrawables(null, null, exitedDrawable, null);//画在右边


        } else {
            // 用空图片清除右侧的删除图标
            Drawable exitedDrawable = new BitmapDrawable();
            exitedDrawable.setBounds(0, 0, exitedDrawable.getMinimumWidth(), exitedDrawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, exitedDrawable, null);//画在右边
        }
    }

    /**
     * Undoes the selection of label in allLabelsLayout. It resets the label's button to the normal
     * style and drops its labelButtonEntries entry. The button is removed from the layout only
     * when remainingLabels has no entry with that label. Only the first matching entry is handled.
     */
    public void removeLabelView(String label) {
        for (Map map : (List<Map>) labelButtonEntries) {
            String existLabel = (String) map.get("label");
            if (existLabel.equals(label)) {
                BrandButton button = (BrandButton) map.get("button");
                if( allLabelsLayout.getVisibility()==View.GONE){
                    BrandButton searchButton = (BrandButton) map.get("searchbutton");
                    setButtonNormal(searchButton);
                }
                setButtonNormal(button);
                // Removing inside this for-each works only because the loop breaks right after,
                // before the iterator would detect the change.
                labelButtonEntries.remove(map);

                boolean isNotExits = true;
                for (Map labelmap : (List<Map>) remainingLabels) {
                    String newlabel = (String) labelmap.get("label");
                    if (existLabel.equals(newlabel)) {
                        isNotExits = false;
                        break;
                    }
                }
                if (isNotExits) {
                    allLabelsLayout.removeView(button);
                }
                break;
            }
        }
    }

    /**
     * Maps with "button" and "label" keys, linking each selected label to its button in
     * allLabelsLayout; field initialisers run at construction, so the list exists before onCreate.
     */
    List labelButtonEntries = new ArrayList();

    public void loadAllLabels() {
        String url = RequestUrl.LABEL_LIST.getFullUrl();
        Log.i("url = :", url);
        HashMap paramMap = new HashMap();
        // The shared App.requestParams are copied into a fresh map, which is what gets logged and
        // sent.
        paramMap.putAll(App.requestParams);
        Log.i("paramMap = :", paramMap.toString());

        HttpRequest.request(ChooseLabelActivity.this, url, paramMap, new HttpRequest.ResponseListener() {

            public void onRequestSuccess(JSONResult result) {
                // Both fields are taken from the reply; rebuildLabelButtons relies on allLabels
                // being non-null here.
                ChooseLabelActivity.this.allLabels = result.getData();
                ChooseLabelActivity.this.remainingLabels = result.getData();
                rebuildLabelButtons();
            }

            public void onRequestError(JSONResult jsonResult) {
                super.onRequestError(jsonResult);
            }


        });
    }

    /**
     * Toggles a label from its button in allLabelsLayout. A label already in labelList goes
     * through the same removal as tapping its chip. Otherwise the button turns selected, the label
     * and its chip are added, and the button is recorded in labelButtonEntries.
     */
    private OnClickListener newLabelButtonListener = new OnClickListener() {

        public void onClick(View v) {
            BrandButton newTextView = (BrandButton) v;
            String inputString = newTextView.getText().toString();
            boolean isChecked = false;
            for (Map data : (List<Map>) labelList) {
                if (inputString.equals(data.get("label"))) {
                    isChecked = true;
                    break;
                }
            }

            // Deselecting here removes the label from labelList and rebuilds the chips in selectLayout.
            if (isChecked) {
                removeLabelView(inputString);
                Iterator iterator = labelList.iterator();
                while (iterator.hasNext()) {
                    if (inputString.equals(((Map) iterator.next()).get("label"))) {
                        iterator.remove();
                    }
                }
                reloadLabels();
            } else {
                setButtonSelected(newTextView);
                addLabelIfAbsent(inputString, newTextView);
                Map data = new HashMap();
                data.put("button", newTextView);
                data.put("label", inputString);
                labelButtonEntries.add(data);
            }
        }
    };

    public void setButtonNormal(BrandButton button) {
        button.setBackgroundResource(R.drawable.selector_label_button_normal);
        button.setTextColor(getResources().getColor(R.color.color_515567));
    }

    public void setButtonSelected(BrandButton button) {
        button.setBackgroundResource(R.drawable.selector_label_button_select);
        button.setTextColor(getResources().getColor(R.color.color_f26b3e));
    }

    /**
     * Clears allLabelsLayout and appends one normal button per allLabels entry in reply order;
     * bindButtonToLabel then marks the ones already in labelList as selected. Called from the
     * success callback, after allLabels is set.
     */
    final void rebuildLabelButtons() {
        allLabelsLayout.removeAllViews();
        for (int i = 0; i < allLabels.size(); i++) {
            Map labelEntry = (Map) allLabels.get(i);
            String label = (String) labelEntry.get("label");
            BrandButton button = createNormalButton(label);
            allLabelsLayout.addView(button);
            bindButtonToLabel(label, button);
        }
    }

    /**
     * Unselected-style button with the same margins as the chips; taps go to
     * newLabelButtonListener, which toggles the label.
     */
    public BrandButton createNormalButton(String label) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtil.dip2px(this, 6);
        params.bottomMargin = DensityUtil.dip2px(this, 3);
        params.topMargin = DensityUtil.dip2px(this, 3);
        final BrandButton textView = new BrandButton(ChooseLabelActivity.this);
        textView.setLayoutParams(params);
        textView.setOnClickListener(newLabelButtonListener);
        textView.setText(label);
        textView.setBackgroundResource(R.drawable.selector_label_button_normal);
        textView.setTextColor(getResources().getColor(R.color.color_515567));
        return textView;
    }

    /**
     * Compares label against every labelList entry; each match selects the button and adds one
     * labelButtonEntries entry, so a label listed twice gets two entries.
     */
    public void bindButtonToLabel(String label, BrandButton button) {
        if (labelList != null) {
            for (int i = 0; i < labelList.size(); i++) {
                Map labelEntry = (Map) labelList.get(i);
                if (((String) labelEntry.get("label")).equals(label)) {
                    setButtonSelected(button);
                    // Keeps the button in a separate entry, so labelList holds only the label
                    // values.
                    Map data = new HashMap();
                    data.put("button", button);
                    data.put("label", label);
                    labelButtonEntries.add(data);
                }
            }
        }
    }
}
