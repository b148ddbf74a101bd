/*
 * Screen that lists parents on two tabs, unsigned and signed, each held in a fragment that fills
 * id_custom_record_fragment. onCreate binds the views, builds one shared spinner animation and
 * wires the listeners, and it resets the "CURRENTNUM" preference to "0". onResume reads that
 * preference to pick the tab through swarpStatus and swarpFragment, then asks the server for both
 * tab counts. The count callbacks come back through setNoContactCount and setContactCount, which
 * choose the empty-state image from the user's rights. Tapping a tab that is already selected
 * opens a status filter popup, and EventBus strings trigger a refresh of either count.
 */
package com.seldavan.activity.house;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.house.callback.CustomRecordCallback;
import com.seldavan.activity.view.CustomRecordView;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.http.HttpRequest;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家长列表
 */
@Deprecated
public class CustomRecordActivity extends BaseActivity implements CustomRecordCallback {
    /**
     * Hint text for a demo organisation that asks the user to switch to a real one.
     */
    private final String TIP = "您在演示机构中，请切换到正式机构，体验网页版";
    View id_record_layout;
    /**
     * Alpha that id_record_layout has right after inflation, read in onCreate.
     */
    private float finalAlpha;

    /* *
     * 筛选类型布局
     * */
    private View id_custom_select_fragment_layout;
    /**
     * Anchor view: both filter popups drop down below it.
     */
    private FrameLayout id_user_seletor_layout;
    public FrameLayout id_custom_record_fragment;
    public TextView id_custom_no_contact_count_tv;
    public TextView id_custom_contact_count_tv;
    /* *
     * 家长功能按钮
     * */

    TextView id_customcontract_texview;
    TextView id_customnocontract_texview;
    private TextView id_custom_search_edittext;
    ImageView id_custom_no_contact_count_iv;
    ImageView id_custom_contact_count_iv;
    private View id_customcontract_view;
    private View id_customnocontract_view;
    /* *
     * 无网络连接
     * */

    View id_no_connect_tip_layout;
    private ImageView id_no_connect_tip_iv;
    ImageView id_user_state_all_select_iv;//全部
    ImageView id_user_state_had_select_iv;
    ImageView id_user_state_no_had_select_iv;
    /**
     * Recreated on each onResume and handed the current requestContact filter.
     */
    CustomRecordContactFragment customRecordContactFragment;
    /**
     * Recreated on each onResume and handed the current requestNoContact filter.
     */
    CustomRecordNoContactFragment customRecordNoContactFragment;
    PopupWindow popupWindowContact;
    PopupWindow popupWindowNoContact;
    ImageView id_loading_iv;
    ImageView id_sign_loading_iv;
    Fragment curShowFragment;
    /**
     * Set true by onPause; the next swarpStatus reads it so that the tab selection made on return
     * cannot open a filter popup, and then clears it.
     */
    public boolean isRusme = false;
    private EventBus eventBus;
    /**
     * Id of the last tab passed to swarpStatus, or -1 before any. A second tap on the same id
     * opens that tab's filter popup.
     */
    public int lastClickId = -1;
    /**
     * False while a tab is tapped a second time to open its filter, true when the tab changes.
     */
    public boolean isLoad = true;
    /**
     * One animation instance shared by both count spinners, so a restart by either request
     * restarts both.
     */
    private RotateAnimation rotateAnimation;
    Context context;
    public boolean isFrist = true;
    /**
     * Read by checkAddCustomPower to decide whether the empty tip offers an add-parent action.
     */
    public int allCustomNOSignCount;//未签约家长数量
    /**
     * Read by checkSignPower to decide whether the empty tip offers an add-contract action.
     */
    public int allCustomSignCount;//已签约的家长数量
    private boolean customAddFlag;//添加家长权限
    private boolean signcontractFlga;//添加签约权限
    private boolean intercept;//是否拦截

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_custom_record);
        // Signed tab starts filtered to status "8", which createPopupWindowContact marks as the
        // third option; the unsigned filter starts unset.
        requestContact = "8";
        enableReconnect(new IReconnectListener.Reconnect());
        eventBus = EventBus.getDefault();
        // Paired with the unregister in onDestroy so that onEventMainThread stops receiving once
        // the screen is gone.
        eventBus.register(this);
        // rightTopAction is a field initializer, so it already exists here even though onCreate
        // runs later.
        setupTitleWithAddButton("家长列表", rightTopAction);
        // Hidden first; UserRightUtil then sets its visibility from the add-parent right code.
        topRightView.setVisibility(View.GONE);
        context = this;
        SharedPreferences preferences = context.getSharedPreferences("ISSIGN", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CURRENTNUM", "0");
        // commit() writes synchronously, so the onResume that follows reads "0" and opens on the
        // unsigned tab.
        editor.commit();
        com.seldavan.util.common.UserRightUtil.setVisibilityByRight(topRightView, FunctionCodeUtil.right_parent_add.getCode());
        id_record_layout = findViewById(R.id.id_record_layout);
        // Any later alpha change can be measured against this value.
        finalAlpha = id_record_layout.getAlpha();
        id_custom_select_fragment_layout = findViewById(R.id.id_custom_select_fragment_layout);
        id_user_seletor_layout = (FrameLayout) findViewById(R.id.id_user_seletor_layout);
        id_custom_record_fragment = (FrameLayout) findViewById(R.id.id_custom_record_fragment);
        id_custom_no_contact_count_tv = (TextView) findViewById(R.id.id_custom_no_contact_count_tv);
        id_custom_contact_count_tv = (TextView) findViewById(R.id.id_custom_contact_count_tv);
        id_customcontract_texview = (TextView) findViewById(R.id.id_customcontract_texview);
        id_customnocontract_texview = (TextView) findViewById(R.id.id_customnocontract_texview);

        id_custom_search_edittext = (TextView) findViewById(R.id.id_custom_search_edittext);
        id_custom_no_contact_count_iv = (ImageView) findViewById(R.id.id_custom_no_contact_count_iv);
        id_custom_contact_count_iv = (ImageView) findViewById(R.id.id_custom_contact_count_iv);
        id_customcontract_view = findViewById(R.id.id_customcontract_view);

        id_customnocontract_view = findViewById(R.id.id_customnocontract_view);
        id_no_connect_tip_layout = findViewById(R.id.id_no_connect_tip_layout);
        id_no_connect_tip_iv = (ImageView) findViewById(R.id.id_no_connect_tip_iv);
        id_loading_iv = (ImageView) findViewById(R.id.id_loading_iv);
        id_sign_loading_iv = (ImageView) findViewById(R.id.id_sign_loading_iv);
        Iview = new CustomRecordViewImpl(this);
        // Full turn around the view centre: 1 second per turn, endless, at constant speed, kept at
        // its end state.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Listeners go on only after every view field above is bound, because they are built
        // around this activity.
        initEvent();
    }

    @Subscribe
    public void onEventMainThread(String str) {
        // A blank filter sends type 0. Otherwise the stored code is parsed as an int, which throws
        // NumberFormatException for a non-numeric code.
        if ("PULL_DOWN_NO_CONTRACT".equals(str)) {
            if (com.seldavan.util.common.StringUtil.isBlank(requestNoContact)) {
                initNoSignData(0);
            } else {
                initNoSignData(Integer.parseInt(requestNoContact));
            }
        }
        // Same as above for the signed tab. With the "8" set in onCreate this sends
        // initSignData(8).
        if ("PULL_DOWN_CONTRACT".equals(str)) {
            if (com.seldavan.util.common.StringUtil.isBlank(requestContact)) {
                initSignData(0);
            } else {
                initSignData(Integer.parseInt(requestContact));
            }
        }
    }

    /**
     * Status filter of the signed tab as a string code, e.g. "7" or "8"; used for requests and
     * popup marks.
     */
    String requestContact;
    /**
     * Status filter of the unsigned tab, "1" to "5" per the codes in setDefualt.
     */
    String requestNoContact;
    /**
     * "0" for the unsigned tab, any other value for the signed one, read from the "ISSIGN"
     * preferences.
     */
    String curFragment;

    @Override
    public void onResume() {
        SharedPreferences preferences = getSharedPreferences("ISSIGN", Context.MODE_PRIVATE);
        // Missing key defaults to "0", so the unsigned tab is shown unless something stored
        // another value.
        curFragment = preferences.getString("CURRENTNUM", "0");
        Log.e("onResume", curFragment);
        //1：签约
        //0：未签约
        if ("0".equals(curFragment)) {
            swarpStatus(id_customnocontract_texview);
            // A new fragment each time: the one shown before is replaced in swarpFragment and gets
            // the current filter.
            customRecordNoContactFragment = new CustomRecordNoContactFragment();
            customRecordNoContactFragment.setStatusType(requestNoContact);
            swarpFragment(customRecordNoContactFragment);
        } else {
            swarpStatus(id_customcontract_texview);
            customRecordContactFragment = new CustomRecordContactFragment();
            customRecordContactFragment.setType(requestContact);
            swarpFragment(customRecordContactFragment);
        }
        // Both counts are fetched on every resume, whichever tab is shown, so both tab labels stay
        // current.
        if (com.seldavan.util.common.StringUtil.isBlank(requestNoContact)) {
            initNoSignData(0);
        } else {
            initNoSignData(Integer.parseInt(requestNoContact));
        }
        if (com.seldavan.util.common.StringUtil.isBlank(requestContact)) {
            initSignData(0);
        } else {
            initSignData(Integer.parseInt(requestContact));
        }
        super.onResume();
    }

    /**
     * Asks for the unsigned count (flag 2) with the given status as "type". The spinner is shown
     * and the count text hidden until the response comes back through NoContactCountCallback.
     */
    final void initNoSignData(int parentProperty) {
        id_loading_iv.setVisibility(View.VISIBLE);
        id_loading_iv.startAnimation(rotateAnimation);
        id_custom_no_contact_count_tv.setVisibility(View.GONE);
        String url = RequestUrl.CUSTOM_CUSTOM_LIST_COUNT.getFullUrl();//未签约
        Map<String, Object> contactParam = new HashMap<>();
        // The shared base parameters are copied into a fresh map, so adding flag and type leaves
        // App.requestParams unchanged.
        contactParam.putAll(App.requestParams);
        contactParam.put("flag", 2);
        contactParam.put("type", parentProperty);//家长状态
        HttpRequest.request(this, url, contactParam, false, new NoContactCountCallback(this, parentProperty));
    }

    /**
     * Same request as initNoSignData but with flag 1, the signed count, answered through
     * ContactCountCallback.
     */
    final void initSignData(int parentProperty) {
        id_sign_loading_iv.setVisibility(View.VISIBLE);
        id_sign_loading_iv.startAnimation(rotateAnimation);
        id_custom_contact_count_tv.setVisibility(View.GONE);
        String url = RequestUrl.CUSTOM_CUSTOM_LIST_COUNT.getFullUrl();//已签约
        Map<String, Object> contactParam = new HashMap<>();
        contactParam.putAll(App.requestParams);
        contactParam.put("flag", 1);
        contactParam.put("type", parentProperty);//家长状态
        HttpRequest.request(this, url, contactParam, false, new ContactCountCallback(this, parentProperty));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the swarpStatus call in the next onResume take the resume branch: it only resets
        // the arrow instead of opening a filter popup, because the returning tab id equals
        // lastClickId.
        isRusme = true;
    }

    /**
     * Every listener is built around this activity, so each one works on the fields bound in
     * onCreate.
     */
    public void initEvent() {
        findViewById(R.id.id_user_search_layout).setOnClickListener(new SearchLayoutClickListener(this));
        findViewById(R.id.id_customcontract_texview_layout).setOnClickListener(new ContactTabClickListener(this));
        findViewById(R.id.id_customnocontract_texview_layout).setOnClickListener(new NoContactTabClickListener(this));
        id_custom_search_edittext.addTextChangedListener(new SearchTextWatcher(this));
        id_custom_search_edittext.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    //页面切换调用
    public void swarpFragment(Fragment fragment) {
        // Remembered before the transaction, so curShowFragment names the new fragment even before
        // the commit is applied.
        this.curShowFragment = fragment;
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.id_custom_record_fragment, fragment);
        // commit() is asynchronous; the fragment is attached on a later main-thread pass.
        fragmentTransaction.commit();
        // Hides the check marks of both filter popups, so a fresh fragment never shows an old
        // selection.
        clearSelect();
    }

    /**
     * Resets both tabs to the grey colour and the plain arrows, then picks the arrow and popup
     * from three cases and highlights v. Example: first resume after onCreate has isRusme false
     * and lastClickId -1, so the else branch gives the unsigned arrow ic_select_f_bottom and
     * isLoad true; a second tap on that tab finds the same id and opens createPopupWindowNoContact
     * with the up arrow.
     */
    public void swarpStatus(View v) {
        id_customcontract_view.setVisibility(View.INVISIBLE);
        id_customnocontract_view.setVisibility(View.INVISIBLE);
        id_customnocontract_texview.setTextColor(getResources().getColor(R.color.color_515567));
        id_customcontract_texview.setTextColor(getResources().getColor(R.color.color_515567));
        id_custom_contact_count_tv.setTextColor(getResources().getColor(R.color.color_515567));
        id_custom_no_contact_count_tv.setTextColor(getResources().getColor(R.color.color_515567));
        initCreateTipImager();
        // Outside the resume path, the same tab tapped again opens its filter; a different tab
        // only swaps the arrow.
        if (!isRusme) {
            if (lastClickId != -1 && v.getId() == lastClickId) {
                isLoad = false;
                if (lastClickId == R.id.id_customcontract_texview) {
                    createPopupWindowContact();
                    id_custom_contact_count_iv.setImageResource(R.mipmap.ic_select_f_top);
                } else {
                    createPopupWindowNoContact();
                    id_custom_no_contact_count_iv.setImageResource(R.mipmap.ic_select_f_top);
                }
            } else {
                if (v.getId() == R.id.id_customcontract_texview) {
                    id_custom_contact_count_iv.setImageResource(R.mipmap.ic_select_f_bottom);
                } else {
                    id_custom_no_contact_count_iv.setImageResource(R.mipmap.ic_select_f_bottom);
                }
                isLoad = true;
            }
        } else {
            if (v.getId() == R.id.id_customcontract_texview) {
                id_custom_contact_count_iv.setImageResource(R.mipmap.ic_select_f_bottom);
            } else {
                id_custom_no_contact_count_iv.setImageResource(R.mipmap.ic_select_f_bottom);
            }

            // Consumed here, so only the first swarpStatus after a pause takes this branch.
            isRusme = false;
        }

        // Stored before highlighting, so the next call compares against this tab.
        lastClickId = v.getId();
        // Any other view id leaves both tabs grey.
        switch (v.getId()) {
            case R.id.id_customcontract_texview:
                id_customcontract_view.setVisibility(View.VISIBLE);
                id_customcontract_texview.setTextColor(getResources().getColor(R.color.color_f26b3e));
                id_custom_contact_count_tv.setTextColor(getResources().getColor(R.color.color_f26b3e));
                break;
            case R.id.id_customnocontract_texview:
                id_customnocontract_view.setVisibility(View.VISIBLE);
                id_customnocontract_texview.setTextColor(getResources().getColor(R.color.color_f26b3e));
                id_custom_no_contact_count_tv.setTextColor(getResources().getColor(R.color.color_f26b3e));
                break;
        }
    }

    PopupWindow mPopupwinow;
    private LinearLayout ic_custom_record_add_event_layout;
    private LinearLayout ic_custom_record_add_scan_layout;
    private View view_pop;

    /**
     * Add menu under the top-right image. The view, window and listeners are built once on first
     * call; later calls only show it again. Both paths drop it 10 dp, converted to pixels, below
     * topRightImage.
     */
    public void initPopuWidow() {
        if (mPopupwinow == null) {
            view_pop = LayoutInflater.from(this)
                    .inflate(R.layout.popuwindow_custom_add, null);
            mPopupwinow = new PopupWindow(view_pop,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable lets a focusable PopupWindow close when the user touches
            // outside it.
            mPopupwinow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int offsetY = com.seldavan.util.common.DensityUtil.dip2px(CustomRecordActivity.this, 10.0f);
            mPopupwinow.showAsDropDown(topRightImage, 0, offsetY);
            ic_custom_record_add_event_layout = (LinearLayout) view_pop.findViewById(R.id.ic_custom_record_add_event_layout);
            ic_custom_record_add_scan_layout = (LinearLayout) view_pop.findViewById(R.id.ic_custom_record_add_scan_layout);
            ic_custom_record_add_event_layout.setOnClickListener(new AddEventClickListener(this));
            ic_custom_record_add_scan_layout.setOnClickListener(new AddScanClickListener(this));
        } else {
            mPopupwinow.showAsDropDown(topRightImage, 0, com.seldavan.util.common.DensityUtil.dip2px(CustomRecordActivity.this, 10.0f));
        }
    }

    @Override
    public void setNoContactCount(String count) {
        // The count text is ignored here; only the empty-state tip is refreshed. The signed and
        // unsigned checks write the same tip view, so whichever response arrives last decides its
        // image.
        checkAddCustomPower();
    }

    @Override
    public void setContactCount(String count) {
        checkSignPower();
    }

    /**
     * Hides the three signed-filter marks, then shows imageView unless v's id equals
     * contactLastId. Callers pass a new View whose id is View.NO_ID (-1), which differs from the
     * field's default 0, so the mark is shown. The three mark fields must be bound first, as
     * createPopupWindowContact does.
     */
    public void cheakIv(View v, ImageView imageView) {
        id_user_state_all_select_iv.setVisibility(View.GONE);
        id_user_state_had_select_iv.setVisibility(View.GONE);
        id_user_state_no_had_select_iv.setVisibility(View.GONE);
        if (contactLastId != v.getId()) {
            Drawable drawable = imageView.getDrawable();
            // The green check is loaded only once; later calls reuse the drawable already set.
            if (drawable == null) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_right_green));
            }
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compared with the passed view id in cheakIv; starts at 0.
     */
    private int contactLastId;

    /* *
     *
     * 签约类型弹框
     *
     * */
    public void createPopupWindowContact() {
        // Inflated and wired once; later calls reuse the window and only update the mark before
        // showing it.
        if (popupWindowContact == null) {
            View view = getLayoutInflater().inflate(R.layout.item_user_contact_state, null, false);
            id_user_state_all_select_iv = (ImageView) view.findViewById(R.id.id_user_state_all_select_iv);//全部
            id_user_state_had_select_iv = (ImageView) view.findViewById(R.id.id_user_state_had_select_iv);
            id_user_state_no_had_select_iv = (ImageView) view.findViewById(R.id.id_user_state_no_had_select_iv);
            cheakIv(new View(this), id_user_state_no_had_select_iv);
            popupWindowContact = new ContactPopupWindow(this, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindowContact.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            view.findViewById(R.id.id_user_all_layout).setOnClickListener(new ContactAllClickListener(this));
            view.findViewById(R.id.id_user_had_layout).setOnClickListener(new ContactHadClickListener(this));
            view.findViewById(R.id.id_user_no_had_layout).setOnClickListener(new ContactNoHadClickListener(this));
            popupWindowContact.setContentView(view);
        }
        // Blank means all statuses, "7" the second row and "8" the third. Any other code leaves
        // the marks as they were.
        if (com.seldavan.util.common.StringUtil.isBlank(requestContact)) {
            cheakIv(new View(this), id_user_state_all_select_iv);
        } else if ("7".equals(requestContact)) {
            cheakIv(new View(this), id_user_state_had_select_iv);
        } else if ("8".equals(requestContact)) {
            cheakIv(new View(this), id_user_state_no_had_select_iv);
        }
        popupWindowContact.showAsDropDown(id_user_seletor_layout);
        // The value 32 is passed straight to DialogUtil.setDialogWidthDp together with the popup
        // content, after it is shown.
        DialogUtil.setDialogWidthDp(CustomRecordActivity.this, popupWindowContact.getContentView(), 32);
    }

    /**
     * Check marks of the unsigned filter in row order, index 0 being "all"; filled by
     * createPopupWindowNoContact.
     */
    ImageView[] ivData;

    public void createPopupWindowNoContact() {
        if (popupWindowNoContact == null) {
            View view = getLayoutInflater().inflate(R.layout.item_user_no_contact_state, null, false);
            // Full width, unlike the signed popup, which wraps its content.
            popupWindowNoContact = new NoContactPopupWindow(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindowNoContact.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Seven slots, matching the seven rows wired below; setDefualt and setSelectIv index
            // into this order.
            ivData = new ImageView[7];
            ivData[0] = (ImageView) view.findViewById(R.id.id_user_state_all_select_iv);
            ivData[1] = (ImageView) view.findViewById(R.id.id_user_new_client_iv);
            ivData[2] = (ImageView) view.findViewById(R.id.id_user_was_fllow_iv);
            ivData[3] = (ImageView) view.findViewById(R.id.id_user_was_access_iv);
            ivData[4] = (ImageView) view.findViewById(R.id.id_user_was_agree_iv);
            ivData[5] = (ImageView) view.findViewById(R.id.id_user_was_test_iv);
            ivData[6] = (ImageView) view.findViewById(R.id.id_user_was_stop_follow_iv);
            view.findViewById(R.id.id_user_all_layout).setOnClickListener(new NoContactAllClickListener(this));
            view.findViewById(R.id.id_user_new_client).setOnClickListener(new NewClientClickListener(this));
            view.findViewById(R.id.id_user_was_fllow).setOnClickListener(new WasFollowClickListener(this));
            view.findViewById(R.id.id_user_was_access).setOnClickListener(new WasAccessClickListener(this));
            view.findViewById(R.id.id_user_was_agree).setOnClickListener(new WasAgreeClickListener(this));
            view.findViewById(R.id.id_user_was_test).setOnClickListener(new WasTestClickListener(this));
            view.findViewById(R.id.id_user_stop_follow_layout).setOnClickListener(new StopFollowClickListener(this));

            popupWindowNoContact.setContentView(view);
        }
        // Runs on every show, so the mark always follows the current requestNoContact.
        setDefualt();
        popupWindowNoContact.showAsDropDown(id_user_seletor_layout);
        DialogUtil.setDialogWidthDp(CustomRecordActivity.this, popupWindowNoContact.getContentView(), 32);
    }

    /**
     * Maps requestNoContact to a row: blank to index 0, "1" to "5" to the matching index. Other
     * codes change no mark. ivData must already be filled.
     */
    public void setDefualt() {
        if (com.seldavan.util.common.StringUtil.isBlank(requestNoContact)) {
            setSelectIv(ivData[0]);
        } else {
            switch (requestNoContact) {
                //1：意向客户；2：已跟进；3：已回访；4：已约试听；5：已试听
                case "1":
                    setSelectIv(ivData[1]);
                    break;
                case "2":
                    setSelectIv(ivData[2]);
                    break;
                case "3":
                    setSelectIv(ivData[3]);
                    break;
                case "4":
                    setSelectIv(ivData[4]);
                    break;
                case "5":
                    setSelectIv(ivData[5]);
                    break;
            }
        }
    }

    /**
     * The view tag holds the drawable and marks an image that has been given its check. The first
     * loop hides every such image. The second loop gives selectIV its drawable and tag on first
     * use, and on later calls only makes it visible again.
     */
    final void setSelectIv(ImageView selectIV) {
        if (ivData != null) {
            for (ImageView iv : ivData) {
                if (iv.getTag() != null) {
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Unlike the loop above, this one has no null check, so ivData must already be filled.
        for (ImageView iv : ivData) {
            if (selectIV == iv) {
                if ((Drawable) iv.getTag() == null) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_right_green);
                    iv.setTag(drawable);
                    iv.setImageDrawable(drawable);
                } else {
                    iv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /* *
     *
     * 清除选中标记
     *
     * */
    private void clearSelect() {
        // Stops at the first empty slot, so a partly filled array is handled. Only images that
        // carry a tag are hidden.
        if (ivData != null) {
            for (ImageView iv : ivData) {
                if (iv == null) {
                    break;
                }
                if (iv.getTag() != null) {
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Only the "all" and "had" marks of the signed popup are hidden here; the third mark keeps
        // its state.
        if (id_user_state_all_select_iv != null && id_user_state_had_select_iv != null) {
            id_user_state_all_select_iv.setVisibility(View.GONE);
            id_user_state_had_select_iv.setVisibility(View.GONE);
        }
    }

    // 重置箭头
    public void initCreateTipImager() {
        // Plain arrows on both tabs; swarpStatus then sets the arrow of the chosen tab.
        id_custom_no_contact_count_iv.setImageResource(R.mipmap.ic_select_bottom);
        id_custom_contact_count_iv.setImageResource(R.mipmap.ic_select_bottom);
    }

    /**
     * View object built in onCreate around this activity.
     */
    public CustomRecordView Iview;

    @Deprecated
    View.OnClickListener leftTopAction = new LeftTopClickListener(this);

    View.OnClickListener rightTopAction = new RightTopClickListener(this);

    @Override
    public void checkDataSize(int num) {
        this.dataSize = num;
        if (dataSize > 0) {
            id_no_connect_tip_layout.setVisibility(View.GONE);
        } else {
            id_no_connect_tip_layout.setVisibility(View.VISIBLE);
        }
    }

    /*
    * 校验添加家长权限组件
    * */
    private void checkAddCustomPower() {
        // Without the add-parent right, the tip never offers an action. With it, a tap to add a
        // parent is offered only when the stored unsigned count is 0 or less.
        customAddFlag = com.seldavan.util.common.UserRightUtil.hasRight(FunctionCodeUtil.right_parent_add.getCode());
        if (customAddFlag) {
            if (allCustomNOSignCount > 0) {
                id_no_connect_tip_iv.setImageResource(R.mipmap.ic_load_empty_no_custom);
                id_no_connect_tip_iv.setOnClickListener(null);
            } else {
                id_no_connect_tip_iv.setImageResource(R.mipmap.ic_load_empty_add_custom);
                id_no_connect_tip_iv.setOnClickListener(new AddCustomTipClickListener(this));
            }
        } else {
            id_no_connect_tip_iv.setImageResource(R.mipmap.ic_load_empty_no_custom);
            id_no_connect_tip_iv.setOnClickListener(null);
        }
    }

    /*
    * 校验签约权限组件
    * */
    private void checkSignPower() {
        // Cleared first, so a click stays only in the one branch that sets a new listener.
        id_no_connect_tip_iv.setOnClickListener(null);

        // Same pattern as checkAddCustomPower but for the add-contract right and the signed count:
        // only a right holder with no signed parents gets the clickable sign tip.
        signcontractFlga = com.seldavan.util.common.UserRightUtil.hasRight(FunctionCodeUtil.right_contract_add.getCode());
        if (signcontractFlga) {
            if (allCustomSignCount > 0) {
                id_no_connect_tip_iv.setImageResource(R.mipmap.ic_load_empty_no_custom);
            } else {
                id_no_connect_tip_iv.setImageResource(R.mipmap.ic_load_empty_sign);
                id_no_connect_tip_iv.setOnClickListener(new AddSignTipClickListener(this));
            }
        } else {
            id_no_connect_tip_iv.setImageResource(R.mipmap.ic_load_empty_no_custom);
        }
    }

    /**
     * Last size passed to checkDataSize.
     */
    int dataSize;
    private boolean fristFlga = true;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate ended before the bus was stored.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    protected void onDesy() {

        HashMap<String, Object> updateMap = new HashMap<>();
        HashMap<String, List<String>> schedulesHash = new HashMap<>();
        String[] schedules = new String[]{"weekdate", "starttime", "endtime"};
        List<String> scheduleList = new ArrayList<>();
        scheduleList.addAll(Arrays.asList(schedules));
        schedulesHash.put("teachers", scheduleList);
        HashMap<String, List<String>> teachersHash = new HashMap<>();
        String[] teachers = new String[]{"teachername"};
        List<String> teachersList = new ArrayList<>();
        teachersList.addAll(Arrays.asList(teachers));
        teachersHash.put("teachers", teachersList);
        Object[] listdata = new Object[]{
                "gradeid",
                "gradename",
                "totalseats",
                schedulesHash,
                teachersHash};
        List<Object> listData = new ArrayList<>();
        listData.addAll(Arrays.asList(listdata));
        String[] headers = new String[]{"errcode"};
        updateMap.put(headers[0], headers[0]);
        updateMap.put("data", listData);
    }


}
