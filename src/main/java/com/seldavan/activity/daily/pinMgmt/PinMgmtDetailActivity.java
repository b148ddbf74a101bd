/*
 * Shows and manages one group buy, identified by the "pinId" intent extra. Every resume posts a
 * detail request and stores the reply map in pinDetail. That reply drives the labels, the visible
 * buttons, the student list and the operation popup. A background thread also downloads a
 * thumbnail for WeChat sharing. Publish, terminate, delete and refund actions each go through a
 * confirmation or reason dialog, then post to the server and reload the detail, except delete,
 * which closes the screen. A separate startup request stores the official-account info in static
 * App fields, and the share request later reads the type from them.
 */
package com.seldavan.activity.daily.pinMgmt;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityPinMgmtDetailBinding;
import com.seldavan.databinding.PopupwindowPinMgmtDetailBinding;
import com.seldavan.databinding.PopupwindowPinMgmtDetailShareBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.TencentUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.swipemenulistview.SwipeMenu;
import com.seldavan.util.component.swipemenulistview.SwipeMenuUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Almost every action reads pinDetail, so the popups, the whole-activity refund and sharing only
 * behave correctly once a detail load has succeeded and filled it.
 */
public class PinMgmtDetailActivity extends BaseActivity<ActivityPinMgmtDetailBinding> {

    /**
     * WeChat API handle, created in onCreate and used only by shareWebpageToWx to send the webpage
     * message.
     */
    private IWXAPI wxApi;
    /**
     * Group buy id taken from the launching intent; every request in this class sends it, under
     * "id", "groupbuyid" or "activityid".
     */
    private String pinId;
    /**
     * Built when the activity is constructed with the base class's context, then attached to the
     * swipe list in bindEvents and refilled after each detail load.
     */
    private final PinMgmtDetailStudentListAdapter studentListAdapter = new PinMgmtDetailStudentListAdapter(context);
    /**
     * Detail reply converted to a map; null until the first successful load, and replaced
     * wholesale on each reload.
     */
    private Map<String, Object> pinDetail;
    /**
     * Both popups are built lazily on first use and then reused, so their listeners are attached
     * only once.
     */
    private PopupWindow operatePopup;
    private PopupWindow sharePopup;
    /**
     * Share thumbnail from the detail's thumbnailimageurl; stays null if the download fails or
     * hasn't finished, and shareWebpageToWx then falls back to the app logo.
     */
    private Bitmap thumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any request is posted, because every later request sends this id.
        pinId = getIntent().getStringExtra("pinId");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Fires at creation, ahead of any share click, so App.statusCode is usually set by the
        // time requestShareUrl reads it; if it isn't, the older static value is used.
        fetchWxOaInfo();
        bindEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from the edit screen or
        // the invite image screen, not only at first launch.
        loadDetail();
    }

    private void bindEvents() {
        binding.idTopLeftView.setOnClickListener(this::onTopLeftClick);
        binding.idTopRightView.setOnClickListener(this::onTopRightClick);
        binding.idTopRightWxView.setOnClickListener(this::onWxShareClick);
        binding.idPinMgmtDetailListview.setAdapter(studentListAdapter);
        binding.idPinMgmtDetailListview.setMenuCreator(this::createSwipeMenu);
        binding.idPinMgmtDetailListview.setOnMenuItemClickListener(this::onMenuItemClick);
        // setFlags replaces all paint flags, so anti-aliasing is passed again alongside
        // strike-through to keep the original price smooth.
        binding.idPinMgmtDetailOriginalPrice.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.idPinMgmtDetailEdit.setOnClickListener(this::onEditClick);
    }

    private void onTopLeftClick(View v) {
        finish();
    }

    private void onTopRightClick(View v) {
        showOperatePopup();
    }

    private void onWxShareClick(View v) {
        showSharePopup();
    }

    private void createSwipeMenu(SwipeMenu menu) {
        // Menu items are chosen by the row's view type; handleMenuAction relies on the same view
        // type and item index to pick an action.
        SwipeMenuUtil.addOrderMenuItems(context, menu.getViewType(), menu);
    }

    private boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        handleMenuAction(position, menu, index);
        return false;
    }

    private void onEditClick(View v) {
        openEditActivity();
    }

    private void loadDetail() {
        String url = RequestUrl.GROUPBUY_LISTDETAIL.getFullUrl();
        // Copies the shared App.requestParams into a new map, so adding "id" does not change the
        // common parameters used by other requests; every request here follows this pattern.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", pinId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // pinDetail is replaced before binding, so bindDetailViews and all later
                    // actions see the fresh reply.
                    pinDetail = JsonUtils.toMap(result);
                    bindDetailViews();
                    // Fetch the share thumbnail off the main thread
                    new Thread(()->{
                       // Each reload starts a new download that overwrites thumbnail when it
                       // finishes; if the download fails, thumbnail is set to null.
                       thumbnail = downloadBitmap((String)pinDetail.get("thumbnailimageurl"));
                    }).start();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void bindDetailViews() {
        // These casts unbox Integer values from the map, so a missing or non-integer status, ispay
        // or isrefundwhenfailed throws here and nothing below is bound.
        final int status = (int) pinDetail.get("status");
        final int isPay = (int) pinDetail.get("ispay");
        int isrefundwhenfailed = (int) pinDetail.get("isrefundwhenfailed");
        String endtime = DateFormatUtil.convertDateFormat((String)pinDetail.get("endtime"), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
        binding.idPinMgmtDetailName.setText((String)pinDetail.get("name"));
        // Prices are formatted to two decimals, for example 12.5 becomes "¥12.50" and the original
        // price 20 becomes "(¥20.00)".
        binding.idPinMgmtDetailDealPrice.setText(String.format("¥%.2f", ((Number)pinDetail.get("dealprice")).doubleValue()));
        binding.idPinMgmtDetailOriginalPrice.setText(String.format("(¥%.2f)", ((Number)pinDetail.get("originalprice")).doubleValue()));
        binding.idPinMgmtDetailStudentLimit.setText(String.valueOf(pinDetail.get("studentlimit")));
        binding.idPinMgmtDetailEndtime.setText(endtime);
        binding.idPinMgmtDetailDetail.setText((String)pinDetail.get("detail"));
        binding.idPinMgmtDetailRuleDetail.setText((String)pinDetail.get("ruledetail"));
        // ispay 0 means offline payment; ispay 1 picks one of two texts by isrefundwhenfailed. Any
        // other combination leaves the previous text in place.
        if(isPay == 0){
            binding.idPinMgmtDetailPaySetting.setText("线下支付");
        }else if(isPay == 1 && isrefundwhenfailed == 0){
            binding.idPinMgmtDetailPaySetting.setText("线上支付");
        }else if(isPay == 1 && isrefundwhenfailed == 1){
            binding.idPinMgmtDetailPaySetting.setText("线上支付，不成团时全部自动退款");
        }
        binding.idPinMgmtDetailDesc1.setText(getOpenDesc(status));
        binding.idPinMgmtDetailDesc2.setText(getCloseDesc(status));
        // Status decides which top buttons and the edit button show: 1 allows editing and the
        // operation menu, 2 adds WeChat share, and 3 and 4 show the operation menu only for online
        // payment, which is where the whole-activity refund lives.
        switch (status) {
            case 1:
                binding.idTopRightView.setVisibility(View.VISIBLE);
                binding.idTopRightWxView.setVisibility(View.GONE);
                binding.idPinMgmtDetailStatus.setText("未开始");
                binding.idPinMgmtDetailStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                binding.idPinMgmtDetailEdit.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.idTopRightView.setVisibility(View.VISIBLE);
                binding.idTopRightWxView.setVisibility(View.VISIBLE);
                binding.idPinMgmtDetailStatus.setText("拼团中");
                binding.idPinMgmtDetailStatus.setTextColor(context.getResources().getColor(R.color.color_73c45a));
                binding.idPinMgmtDetailEdit.setVisibility(View.GONE);
                break;
            case 3:
                binding.idTopRightView.setVisibility(isPay == 1 ? View.VISIBLE : View.GONE);
                binding.idTopRightWxView.setVisibility(View.GONE);
                binding.idPinMgmtDetailStatus.setText("已成团");
                binding.idPinMgmtDetailStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                binding.idPinMgmtDetailEdit.setVisibility(View.GONE);
                break;
            case 4:
                binding.idTopRightView.setVisibility(isPay == 1 ? View.VISIBLE : View.GONE);
                binding.idTopRightWxView.setVisibility(View.GONE);
                binding.idPinMgmtDetailStatus.setText("未成团");
                binding.idPinMgmtDetailStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                binding.idPinMgmtDetailEdit.setVisibility(View.GONE);
                break;
            // An unknown status clears the label but leaves button visibility as it was from the
            // layout or an earlier bind.
            default:{
                binding.idPinMgmtDetailStatus.setText("");
                binding.idPinMgmtDetailStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }
        // The adapter gets the pay mode and status before the rows, so each row can be built with
        // them when notifyDataSetChanged redraws the list.
        studentListAdapter.setPayOnline(isPay == 1);
        studentListAdapter.setPinStatus(status);
        studentListAdapter.setData((List<Map<String, Object>>) pinDetail.get("students"));
        studentListAdapter.notifyDataSetChanged();
    }

    private void handleMenuAction(int position, SwipeMenu menu, int index) {
        // The row is looked up by list position, and the action is then chosen by that row's menu
        // view type and the tapped item index.
        Map<String, Object> item = studentListAdapter.getItem(position);
        switch (menu.getViewType()) {
            // View type 1 only offers the order detail; view type 2 also offers a single-order
            // refund at index 1, passed as refund type 0.
            case 1:
                if (index == 0) {
                    showOrderDetailDialog(item);
                }
                break;
            case 2:
                if (index == 0) {
                    showOrderDetailDialog(item);
                } else if (index == 1) {
                    showRefundDialog(0, item);
                }
                break;
            default:
                break;
        }
    }

    private void showOrderDetailDialog(Map<String, Object> item) {
        Dialog orderDetailDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pin_order_detail_layout, null, false);
        TextView statusTv = (TextView) view.findViewById(R.id.id_order_detail_status);
        TextView transNoTv = (TextView) view.findViewById(R.id.id_order_detail_transaction_no);
        TextView payPriceTv = (TextView) view.findViewById(R.id.id_order_detail_pay_price);
        TextView payTimeTv = (TextView) view.findViewById(R.id.id_order_detail_paytime);
        TextView refundNoTv = (TextView) view.findViewById(R.id.id_order_detail_refund_no);
        TextView refundPriceTv = (TextView) view.findViewById(R.id.id_order_detail_refund_price);
        TextView refundApplyerTv = (TextView) view.findViewById(R.id.id_order_detail_refund_applyer);
        TextView refundApplyTimeTv = (TextView) view.findViewById(R.id.id_order_detail_refund_apply_time);
        // Order status 1 to 4 selects the label; any other value leaves it empty.
        final int status = (Integer) item.get("status");
        String statusString = "";
        switch (status) {
            case 1:
                statusString = "已支付";
                break;
            case 2:
                statusString = "已过期/支付失败";
                break;
            case 3:
                statusString = "退费中";
                break;
            case 4:
                statusString = "已退费";
                break;
        }
        statusTv.setText(statusString);
        transNoTv.setText((CharSequence) item.get("payid"));
        payPriceTv.setText(String.valueOf(item.get("price")));
        payTimeTv.setText(DateFormatUtil.convertDateFormat((String) item.get("paytime"), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        // The refund number and amount are shown only for status 4. The refund applicant and time
        // are shown for statuses 3 and 4. All other cases show "--".
        if (status == 4) {
            refundNoTv.setText((CharSequence) item.get("outrefundid"));
            refundPriceTv.setText(String.valueOf(item.get("refundprice")));
        } else {
            refundNoTv.setText("--");
            refundPriceTv.setText("--");
        }
        if (status == 3 || status == 4) {
            refundApplyerTv.setText((CharSequence) item.get("refundoperator"));
            refundApplyTimeTv.setText(DateFormatUtil.convertDateFormat((String) item.get("refundtime"), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        } else {
            refundApplyerTv.setText("--");
            refundApplyTimeTv.setText("--");
        }
        view.findViewById(R.id.id_submit_btn).setOnClickListener(v -> orderDetailDialog.dismiss());
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame; the same is done for the refund dialog.
        if (orderDetailDialog.getWindow() != null) {
            orderDetailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        orderDetailDialog.setCanceledOnTouchOutside(false);
        orderDetailDialog.setContentView(view);
        DialogUtil.setDialogWidthDp(this, view, 40);
        orderDetailDialog.show();
    }

    private void showRefundDialog(int type, Map<String, Object> item) {

        // Type 1 refunds the whole group buy and gets a null item, so it first checks that the
        // detail lists at least one student. Type 0 refunds the single order in item.
        if (type == 1) {
            List<Map<String, Object>> students = (List<Map<String, Object>>) pinDetail.get("students");
            if (CollectionUtils.isEmpty(students)) {
                showToast("没有学员");
                return;
            }
        }

        Dialog refundDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pin_refund_layout, null, false);
        final EditText id_input_edit = (EditText) view.findViewById(R.id.id_input_edit);
        final TextView id_current_num = (TextView) view.findViewById(R.id.id_current_num);
        // The counter uses the trimmed length and is updated only up to 100 characters; past that
        // it keeps showing the last value it had.
        id_input_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = id_input_edit.getText().toString().trim();
                if (text.length() <= 100) {
                    id_current_num.setText(text.length() + "/100");
                }
            }
        });

        view.findViewById(R.id.id_cancle_btn).setOnClickListener(v -> refundDialog.dismiss());
        // The submit handler gets the type and item captured here, so one dialog layout serves
        // both single-order and whole-activity refunds.
        view.findViewById(R.id.id_submit_btn).setOnClickListener(v -> onRefundSubmit(id_input_edit, type, item, refundDialog, v));

        if (refundDialog.getWindow() != null) {
            refundDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        refundDialog.setCanceledOnTouchOutside(false);
        refundDialog.setContentView(view);
        DialogUtil.setDialogWidth(this, view);
        refundDialog.show();
    }

    private void onRefundSubmit(EditText id_input_edit, int type, Map item, Dialog refundDialog, View v) {
        // A blank reason keeps the dialog open with a toast; the reason is required before any
        // request is sent.
        if (StringUtil.isBlank(id_input_edit.getText().toString().trim())) {
            showToast("请输入退款原因");
        } else {
            String refundReason = id_input_edit.getText().toString().trim();
            if (type == 0) {
                refundOrder(item, refundReason);
            } else if (type == 1) {
                refundByActivity(refundReason);
            }
            // The dialog closes as soon as the request is posted, without waiting for the reply;
            // the result arrives later as a toast.
            refundDialog.dismiss();
        }
    }

    private void refundOrder(Map<String, Object> item, String refundReason) {
        String url = RequestUrl.ORDER_REFUND.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // Refunds one order, picked by the row's "orderid" value, with the typed reason as
        // refunddesc.
        paraMap.put("type", 1);
        paraMap.put("id", item.get("orderid"));
        paraMap.put("refunddesc", refundReason);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    showToast("申请退款成功，请稍后确认查看退款结果");
                    // A successful refund request reloads the detail so the student rows show the
                    // new order status; a failure shows a fixed message instead of the server's.
                    loadDetail();
                } else {
                    showToast("申请退款失败，请稍后重试");
                }
            }
        });
    }

    private void fetchWxOaInfo() {
        String url = RequestUrl.COMPANY_QUERY_WXOAAUTHINFO.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // wxoatype is stored in App.statusCode, which requestShareUrl later reads to
                    // choose the QR type.
                    App.statusCode = result.optInt("wxoatype");
                    App.wxoaName = result.optString("wxoaname");
                    App.wxoaCreateTime = result.optString("wxoacreatetime");
                    App.lastPushUserId = result.optString("wxoaexpiretime");
                    App.wxoaBindTime = result.optString("wxoabindtime");
                    App.wxoaOperator = result.optString("wxoaoperator");
                    App.wxoaThumbnailUrl = result.optString("thumbnailurl");
                }
            }
        });
    }

    private String getOpenDesc(int status) {
        // For status 1 the text counts down toopentime. A value of 0 or below shows the
        // "publishing soon" text; otherwise formatDuration turns it into days, hours or minutes.
        if (status == 1) {
            int toopentime = (int) pinDetail.get("toopentime");
            if (toopentime <= 0) {
                return "即将发布拼团";
            } else {
                return String.format("将于%s后自动发布拼团", formatDuration(toopentime));
            }
        } else if (status == 2 || status == 3 || status == 4) {
            // For statuses 2 to 4 the text shows when the group buy was opened and by whom, with
            // the time converted from yyyyMMddHHmmss to yyyy-MM-dd HH:mm.
            String opentimestr = (String) pinDetail.get("opentime");
            String openoperator = (String) pinDetail.get("openoperator");
            return String.format("%s %s发布拼团", DateFormatUtil.convertDateFormat(opentimestr, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"), openoperator);
        }
        return "";
    }

    private String getCloseDesc(int status) {
        // Same scheme as getOpenDesc: statuses 1 and 2 count down toclosetime, while 3 and 4 show
        // the close time and operator.
        if (status == 1 || status == 2) {
            int toclosetime = (int) pinDetail.get("toclosetime");
            if (toclosetime <= 0) {
                return "即将终止拼团";
            } else {
                return String.format("将于%s后自动终止拼团", formatDuration(toclosetime));
            }
        } else if (status == 3 || status == 4) {
            String closetimestr = (String) pinDetail.get("closetime");
            String closeoperator = (String) pinDetail.get("closeoperator");
            return String.format("%s %s终止拼团", DateFormatUtil.convertDateFormat(closetimestr, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"), closeoperator);
        }
        return "";
    }

    /**
     * Treats time as minutes, split into days (1440 minutes), hours and minutes. For example, 1500
     * gives 1 day and 1 hour, and the 0 minutes are dropped; 90 gives 1 hour 30 minutes; 45 gives
     * 45 minutes.
     */
    private String formatDuration(int time) {
        int days = time / 1440;
        int hour = (time % 1440) / 60;
        int min = (time % 1440) % 60;
        // When there are whole days, the minutes are never shown, so 1441 minutes prints as 1 day
        // only.
        if (days != 0) {
            if (hour == 0) {
                return days + "天";
            }
            return days + "天" + hour + "小时";
        } else {
            if (hour != 0) {
                if (min == 0) {
                    return hour + "小时";
                }
                return hour + "小时" + min + "分钟";
            }
            return min + "分钟";
        }
    }

    private void showOperatePopup() {
        // The popup binding is stored as the content view's tag, so later calls can get it back
        // and refresh the button visibility without inflating again.
        if (operatePopup == null) {
            PopupwindowPinMgmtDetailBinding popupViewBinding = PopupwindowPinMgmtDetailBinding.inflate(getLayoutInflater());
            operatePopup = new PopupWindow(popupViewBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            operatePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            operatePopup.getContentView().setTag(popupViewBinding);
            popupViewBinding.idPinMgmtDetailPublish.setOnClickListener(this::onPublishClick);
            popupViewBinding.idPinMgmtDetailTerminate.setOnClickListener(this::onTerminateClick);
            popupViewBinding.idPinMgmtDetailDel.setOnClickListener(this::onDeleteClick);
            popupViewBinding.idPinMgmtDetailAllRefund.setOnClickListener(this::onAllRefundClick);
        }

        // Visibility is recomputed on every show from the current pinDetail status, because the
        // status can change after a publish, terminate or reload.
        PopupwindowPinMgmtDetailBinding popupViewBinding = (PopupwindowPinMgmtDetailBinding) operatePopup.getContentView().getTag();
        final int status = (Integer) pinDetail.get("status");
        switch (status) {
            case 1:
                popupViewBinding.idPinMgmtDetailPublish.setVisibility(View.VISIBLE);
                popupViewBinding.idPinMgmtDetailTerminate.setVisibility(View.GONE);
                popupViewBinding.idPinMgmtDetailDel.setVisibility(View.VISIBLE);
                popupViewBinding.idPinMgmtDetailAllRefund.setVisibility(View.GONE);
                break;
            case 2:
                popupViewBinding.idPinMgmtDetailPublish.setVisibility(View.GONE);
                popupViewBinding.idPinMgmtDetailTerminate.setVisibility(View.VISIBLE);
                popupViewBinding.idPinMgmtDetailDel.setVisibility(View.GONE);
                popupViewBinding.idPinMgmtDetailAllRefund.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                final int isPay = (Integer) pinDetail.get("ispay");
                popupViewBinding.idPinMgmtDetailPublish.setVisibility(View.GONE);
                popupViewBinding.idPinMgmtDetailTerminate.setVisibility(View.GONE);
                popupViewBinding.idPinMgmtDetailDel.setVisibility(View.GONE);
                // The whole-activity refund appears only for finished group buys (status 3 or 4)
                // paid online, and only when the user holds the right_super_modi right.
                popupViewBinding.idPinMgmtDetailAllRefund.setVisibility(isPay == 1 && UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode()) ? View.VISIBLE : View.GONE);
                break;
            default: {
                break;
            }
        }
        // The popup drops 2 pixels below the top-right button.
        operatePopup.showAsDropDown(binding.idTopRightView, 0, 2);
    }

    private void onPublishClick(View v) {
        showConfirmDialog(1);
        // Each menu entry opens its confirmation dialog and then closes the popup; the
        // confirmation numbers 1 to 3 map to publish, terminate and delete in onConfirmAction.
        operatePopup.dismiss();
    }

    private void onTerminateClick(View v) {
        showConfirmDialog(2);
        operatePopup.dismiss();
    }

    private void onDeleteClick(View v) {
        showConfirmDialog(3);
        operatePopup.dismiss();
    }

    private void onAllRefundClick(View v) {
        // A null item is passed because type 1 refunds by the group buy id, not by a single order.
        showRefundDialog(1, null);
        operatePopup.dismiss();
    }

    private void showSharePopup() {
        if (sharePopup == null) {
            PopupwindowPinMgmtDetailShareBinding popupViewBinding = PopupwindowPinMgmtDetailShareBinding.inflate(getLayoutInflater());
            sharePopup = new PopupWindow(popupViewBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            sharePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupViewBinding.idPinMgmtDetailLinkShare.setOnClickListener(this::onLinkShareClick);
            popupViewBinding.idPinMgmtDetailImgShare.setOnClickListener(this::onImgShareClick);
        }
        sharePopup.showAsDropDown(binding.idTopRightView, 0, 2);
    }

    private void onLinkShareClick(View v) {
        requestShareUrl(1);
        sharePopup.dismiss();
    }

    private void onImgShareClick(View v) {
        requestShareUrl(2);
        sharePopup.dismiss();
    }

    private void requestShareUrl(int type) {
        // An official-account type of 2 sends qrtype 1; any other stored type sends qrtype 0.
        boolean useTq = App.statusCode != 2;
        String url = RequestUrl.GROUPBUY_QUERYSHAREURL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("groupbuyid", pinId);
        paraMap.put("qrtype", !useTq ? 1 : 0);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    Map<String, Object> dataMap = JsonUtils.toMap(result);
                    String shareUrl = (String) dataMap.get("url");
                    // The same share URL is used for both share types: type 1 sends it as a WeChat
                    // webpage, and type 2 opens the invite image screen with it.
                    if (type == 1) {
                        shareWebpageToWx(shareUrl);
                    } else if (type == 2) {
                        openInviteImage(shareUrl);
                    }
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void openInviteImage(String shareUrl) {
        Intent intent = new Intent(context, PinMgmtInviteImageActivity.class);
        // The whole detail map goes to the invite image screen as a Serializable extra, so the map
        // object must be serializable at runtime.
        intent.putExtra("dataMap", (Serializable) pinDetail);
        intent.putExtra("shareUrl", shareUrl);
        startActivity(intent);
    }

    private void shareWebpageToWx(String shareUrl) {
        // Returns early with a toast when WeChat is missing, so no bitmap work or request happens.
        if (!TencentUtil.isWxAppInstalled(context)) {
            showToast("设备未安装微信,请先安装微信!");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        // Falls back to the app logo when the downloaded thumbnail is not available yet or failed
        // to load.
        Bitmap thumb = thumbnail != null ? thumbnail : BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_deer);
        // The thumbnail is scaled to a 50dp square in pixels for the current screen density.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, DensityUtil.dip2px(context, 50), DensityUtil.dip2px(context, 50), true);
        // The cached thumbnail is reused for later shares
        if (thumb != thumbnail) {
            thumb.recycle();
        }

        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpage);
        wxMediaMessage.title = pinDetail.get("bname") + "\n邀你一起来拼团！";
        wxMediaMessage.description = (String) pinDetail.get("name");
        // The thumbnail bytes are compressed toward a 30 × 1024 byte target, the same limit
        // compressBitmap compares against.
        wxMediaMessage.thumbData = compressBitmap(thumbBmp, 30 * 1024);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Adding the current time makes each request's transaction string different from earlier
        // ones.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = wxMediaMessage;
        // WXSceneSession sends the webpage to a chat rather than to moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // sendReq returns false when WeChat does not accept the request, and the user is then told
        // to update WeChat.
        boolean isOk = wxApi.sendReq(req);
        if (!isOk) {
            showToast("调用微信失败,请更新至最新版本!");
        }
    }

    private void showConfirmDialog(int type) {
        String message = "";
        switch (type) {
            case 1:
                message = "确定要发布该拼团？";
                break;
            case 2:
                message = "确定要终止该拼团？";
                break;
            case 3:
                message = "确定要删除该拼团？";
                break;
        }
        // The dialog calls back only when the user confirms; type is captured so onConfirmAction
        // can run the matching request.
        new DeleteTipDialog(context, message, view -> onConfirmAction(type, view)).showDialog();
    }

    private void onConfirmAction(int type, View v) {
        switch (type) {
            case 1:
                publishGroupBuy();
                break;
            case 2:
                closeGroupBuy();
                break;
            case 3:
                deleteGroupBuy();
                break;
        }
    }

    /**
     * Publish, close and delete all send the group buy id with App.buserId as the operator.
     * Publish and close reload the detail on success; delete finishes the screen instead, because
     * the group buy no longer exists.
     */
    private void publishGroupBuy() {
        String url = RequestUrl.GROUPBUY_OPEN.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", pinId);
        paraMap.put("operator", App.buserId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    loadDetail();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void closeGroupBuy() {
        String url = RequestUrl.GROUPBUY_CLOSE.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", pinId);
        paraMap.put("operator", App.buserId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    loadDetail();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void deleteGroupBuy() {
        String url = RequestUrl.GROUPBUY_DEL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", pinId);
        paraMap.put("operator", App.buserId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * Refunds every order of this group buy in one request, passing pinId as activityid; on
     * success it reloads the detail, like the single-order refund.
     */
    private void refundByActivity(String refundReason) {
        String url = RequestUrl.ORDER_REFUNDBYACTIVITYID.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("type", 1);
        paraMap.put("activityid", pinId);
        paraMap.put("refunddesc", refundReason);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    showToast("申请退款成功，请稍后查看确认退款结果");
                    loadDetail();
                } else {
                    showToast("申请退款失败，请稍后重试");
                }
            }
        });
    }

    private Bitmap downloadBitmap(String path){
        Bitmap bitmap;
        HttpURLConnection conn = null;
        try {
            final URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            // Uses a 5-second connect timeout, and the call runs on the background thread started
            // in loadDetail.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            // Only an HTTP 200 reply is decoded; any other code falls through to return null.
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(conn != null){
                conn.disconnect();
            }
        }
        // Null is returned when the response is not 200 or an IOException occurs, for example a
        // malformed URL; shareWebpageToWx then uses the logo.
        return null;
    }

    // Lowers JPEG quality step by step until the data fits into maxkb bytes
    private byte[] compressBitmap(Bitmap bitmap, int maxkb){
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // A lossless PNG at full quality is tried first, so small images keep their exact pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        // JPEG is retried at quality 100, 90, down to 20, since the loop stops once options
        // reaches 10. Nine JPEG attempts at most are made after the PNG.
        while ( output.toByteArray().length > maxkb  && options != 10) {
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }
        // The result can still exceed maxkb if the quality-20 JPEG is too large; the last encoding
        // is returned either way.
        return output.toByteArray();
    }

    private void openEditActivity() {
        // Only the id is passed to the edit screen, and onResume reloads this detail when it
        // returns.
        Intent intent = new Intent(context, PinMgmtAddActivity.class);
        intent.putExtra("pinId", pinId);
        startActivity(intent);
    }

}
