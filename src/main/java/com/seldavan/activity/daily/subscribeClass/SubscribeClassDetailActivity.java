/*
 * Shows one calendar class, fetched by its id, and lets the user change its state, manage its
 * students and share it to WeChat. onResume requests the detail, loadDetail stores the response
 * map in classDetail, and bindDetail fills the header and student list. The status code in that
 * map (1 to 4) decides which buttons, menu entries and texts appear. Each state change or student
 * request posts the class id with the shared App parameters; on success it calls loadDetail again
 * so the screen redraws from fresh data, except delete, which closes the screen. Sharing depends
 * on a lookup started in onCreate, which fills App fields and may download a thumbnail in the
 * background.
 */
package com.seldavan.activity.daily.subscribeClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.util.ChooseStudentActivity;
import com.seldavan.databinding.ActivitySubscribeClassDetailBinding;
import com.seldavan.databinding.DialogWaitStudentLayoutBinding;
import com.seldavan.databinding.PopupwindowSubscribeClassDetailBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.TencentUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.DialogUtil;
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

public class SubscribeClassDetailActivity
        extends BaseActivity<ActivitySubscribeClassDetailBinding> {

    /**
     * Response of the detail request as a map: null until the first load succeeds, and replaced on
     * every reload. bindDetail, the popup menu, item clicks, the student chooser and sharing all
     * read keys such as "status" and "classtype" from it.
     */
    private Map<String, Object> classDetail;
    /**
     * Id taken from the launching intent. It is sent as "bookcalendarclassid" in every request
     * here and passed on to the edit page.
     */
    private String subscribeClassId;
    /**
     * Built at field initialisation with the base class's context, so one adapter serves the list
     * for the whole screen; bindDetail only swaps its data.
     */
    private final SubscribeClassDetailStudentAdapter studentAdapter =
            new SubscribeClassDetailStudentAdapter(context);

    /**
     * Created on the first "more" click and reused after that.
     */
    private PopupWindow popupWindow;
    private IWXAPI wxApi;
    /**
     * Filled by a background download after loadWxOaInfo succeeds. It stays null if the URL is
     * blank or the download fails, and sharing then falls back to the bundled logo.
     */
    private Bitmap shareThumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeClassId = getIntent().getStringExtra("subscribeClassId");
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // Fetched once per creation, unlike the detail, which reloads on every resume.
        loadWxOaInfo();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the screen after returning from the edit page or the
        // add-student page, which are started without expecting a result.
        loadDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code chooseStudent uses for the student chooser. onActivityResult
        // runs before onResume, so after a pick the detail loads once on resume and again when the
        // add request succeeds.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            addStudentFromResult(data);
        }
    }

    private void initListeners() {
        binding.idTopLeftView.setOnClickListener(this::onBackClick);
        binding.idTopRightView.setOnClickListener(this::onMoreClick);
        binding.idTopRightWxView.setOnClickListener(this::onShareClick);
        binding.idSubscribeClassDetailEdit.setOnClickListener(this::onEditClick);
        binding.idSubscribeClassDetailAddStudentBtn.setOnClickListener(this::onAddStudentClick);
        binding.idSubscribeClassDetailListview.setAdapter(studentAdapter);
        binding.idSubscribeClassDetailListview.setOnItemClickListener(this::onItemClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onMoreClick(View view) {
        showMorePopup();
    }

    private void onShareClick(View view) {
        shareClassToWx();
    }

    private void onEditClick(View view) {
        openEditPage();
    }

    private void onAddStudentClick(View view) {
        chooseStudent();
    }

    /**
     * Relies on classDetail already being loaded. For a closed (3) or revoked (4) class, tapping a
     * row opens the student's info page directly; in any other state a dialog offers viewing or
     * removing the student.
     */
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        int status = (int) classDetail.get("status");
        if (status == 3 || status == 4) {
            Intent intent = new Intent(context, CustomStudentInfoActivity.class);
            intent.putExtra("studentid",
                    (String) studentAdapter.getItem(position).get("studentid"));
            startActivity(intent);
        } else {
            showStudentDialog(studentAdapter.getItem(position));
        }
    }

    private void loadDetail() {
        String url = RequestUrl.BOOK_CALENDAR_CLASS_LISTDETAIL.getFullUrl();
        // Copies the shared base parameters into a new map, so adding the id leaves
        // App.requestParams unchanged.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", subscribeClassId);
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        RespCodeAndMsg resp = handleResponse(result);
                        // Code 0 means success; any other code shows the server's message and
                        // keeps the current screen as it is.
                        if (resp.getCode() == 0) {
                            // The whole response object becomes the detail map, so the detail keys
                            // are read from the top level of the response.
                            classDetail = JsonUtils.toMap(result);
                            bindDetail();
                        } else {
                            showToast(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Maps the status code to screen state. 1 (not yet open) shows edit and the more menu but
     * neither share nor add-student. 2 (open) adds the add-student button and shows share only
     * when classtype is 1. 3 (closed) and 4 (revoked) hide the more menu, share and edit, and 4
     * also hides the open-time row. Any other status only blanks the label and leaves visibilities
     * as the previous bind set them.
     */
    private void bindDetail() {
        int status = (int) classDetail.get("status");
        int classtype = (int) classDetail.get("classtype");

        // Period times arrive as four-digit HHmm strings, so "0930" is shown as "09:30".
        String periodstarttime = DateFormatUtil.convertDateFormat(
                (String) classDetail.get("periodstarttime"), "HHmm", "HH:mm");
        String periodendtime = DateFormatUtil.convertDateFormat(
                (String) classDetail.get("periodendtime"), "HHmm", "HH:mm");

        binding.idSubscribeClassDetailTheme.setText((String) classDetail.get("theme"));
        binding.idSubscribeClassDetailClass.setText((String) classDetail.get("classname"));
        binding.idSubscribeClassDetailClassroom.setText((String) classDetail.get("classroomname"));
        binding.idSubscribeClassDetailDate.setText(
                DateFormatUtil.convertDateFormat((String) classDetail.get("date"),
                        "yyyyMMdd", "yyyy-MM-dd"));
        binding.idSubscribeClassDetailPeriod.setText(periodstarttime + "-" + periodendtime);
        binding.idSubscribeClassDetailTeachers.setText(
                StringUtil.joinTeacherNames((List) classDetail.get("teachers"), "/"));
        // classtype 0 labels the class members-only; any other value labels it open to
        // non-members.
        binding.idSubscribeClassDetailClasstype.setText(
                classtype == 0 ? "只允许会员加入" : "允许非会员加入");
        binding.idSubscribeClassDetailOpentime.setText(buildOpenTimeText(status));
        binding.idSubscribeClassDetailClosetime.setText(buildCloseTimeText(status));

        switch (status) {
            case 1:
                binding.idTopRightView.setVisibility(View.VISIBLE);
                binding.idTopRightWxView.setVisibility(View.GONE);
                binding.idSubscribeClassDetailStatus.setText("未开放");
                binding.idSubscribeClassDetailStatus.setTextColor(
                        context.getResources().getColor(R.color.color_999999));
                binding.idSubscribeClassDetailEdit.setVisibility(View.VISIBLE);
                binding.idSubscribeClassDetailOpentimeView.setVisibility(View.VISIBLE);
                binding.idSubscribeClassDetailAddStudentBtn.setVisibility(View.GONE);
                break;
            case 2:
                binding.idTopRightView.setVisibility(View.VISIBLE);
                binding.idTopRightWxView.setVisibility(classtype == 1 ? View.VISIBLE : View.GONE);
                binding.idSubscribeClassDetailStatus.setText("报名中");
                binding.idSubscribeClassDetailStatus.setTextColor(
                        context.getResources().getColor(R.color.color_73c45a));
                binding.idSubscribeClassDetailEdit.setVisibility(View.VISIBLE);
                binding.idSubscribeClassDetailOpentimeView.setVisibility(View.VISIBLE);
                binding.idSubscribeClassDetailAddStudentBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.idTopRightView.setVisibility(View.GONE);
                binding.idTopRightWxView.setVisibility(View.GONE);
                binding.idSubscribeClassDetailStatus.setText("已关闭");
                binding.idSubscribeClassDetailStatus.setTextColor(
                        context.getResources().getColor(R.color.color_999999));
                binding.idSubscribeClassDetailEdit.setVisibility(View.GONE);
                binding.idSubscribeClassDetailOpentimeView.setVisibility(View.VISIBLE);
                binding.idSubscribeClassDetailAddStudentBtn.setVisibility(View.GONE);
                break;
            case 4:
                binding.idTopRightView.setVisibility(View.GONE);
                binding.idTopRightWxView.setVisibility(View.GONE);
                binding.idSubscribeClassDetailStatus.setText("已撤销");
                binding.idSubscribeClassDetailStatus.setTextColor(
                        context.getResources().getColor(R.color.color_999999));
                binding.idSubscribeClassDetailEdit.setVisibility(View.GONE);
                binding.idSubscribeClassDetailOpentimeView.setVisibility(View.GONE);
                binding.idSubscribeClassDetailAddStudentBtn.setVisibility(View.GONE);
                break;
            default:
                binding.idSubscribeClassDetailStatus.setText("");
                binding.idSubscribeClassDetailStatus.setTextColor(
                        context.getResources().getColor(R.color.color_999999));
                break;
        }

        // Replaces the list with the "students" array on every bind, then notifyDataSetChanged
        // redraws it.
        studentAdapter.setData((List) classDetail.get("students"));
        studentAdapter.notifyDataSetChanged();
    }

    /**
     * Queries the account info used when sharing and stores it in static App fields. The thumbnail
     * download starts only when the returned URL is non-blank.
     */
    private void loadWxOaInfo() {
        String url = RequestUrl.COMPANY_QUERY_WXOAAUTHINFO.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, paraMap, false,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        RespCodeAndMsg resp = handleResponse(result);
                        if (resp.getCode() == 0) {
                            // Only App.wxoaThumbnailUrl and App.statusCode are read back in this class.
                            // statusCode picks the share mode.
                            App.wxoaThumbnailUrl = result.optString("thumbnailurl");
                            App.statusCode = result.optInt("wxoatype");
                            App.wxoaName = result.optString("wxoaname");
                            App.wxoaCreateTime = result.optString("wxoacreatetime");
                            App.lastPushUserId = result.optString("wxoaexpiretime");
                            App.wxoaBindTime = result.optString("wxoabindtime");
                            App.wxoaOperator = result.optString("wxoaoperator");
                            if (!StringUtil.isBlank(App.wxoaThumbnailUrl)) {
                                // The download uses a blocking HttpURLConnection, so it runs off
                                // the main thread; its result lands in shareThumb whenever it
                                // finishes.
                                new Thread(() -> downloadThumb())
                                        .start();
                            }
                        }
                    }

                    private void downloadThumb() {
                        shareThumb = downloadBitmap(App.wxoaThumbnailUrl);
                    }
                });
    }

    /**
     * For status 1 the text counts down: "toopentime" in minutes goes through formatMinutes, and
     * zero or less gives the fixed opening-soon text. Statuses 2 and 3 show the recorded open
     * time, converted from yyyyMMddHHmmss to yyyy-MM-dd HH:mm, followed by the operator name.
     * Every other status yields an empty string.
     */
    private String buildOpenTimeText(int status) {
        if (status == 1) {
            int toopentime = (int) classDetail.get("toopentime");
            if (toopentime <= 0) {
                return "即将开放报名";
            }
            return String.format("将于%s后自动开放报名", formatMinutes(toopentime));
        }
        if (status == 2 || status == 3) {
            String opentimestr = (String) classDetail.get("opentime");
            String openoperator = (String) classDetail.get("openoperator");
            return String.format("%s %s开放报名",
                    DateFormatUtil.convertDateFormat(opentimestr, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"),
                    openoperator);
        }
        if (status == 4) {
            return "";
        }
        return "";
    }

    /**
     * Mirrors buildOpenTimeText. Statuses 1 and 2 count down "toclosetime". Status 3 shows the
     * close time and operator worded as a closing, and status 4 shows the same two fields worded
     * as a revocation.
     */
    private String buildCloseTimeText(int status) {
        if (status == 1 || status == 2) {
            int toclosetime = (int) classDetail.get("toclosetime");
            if (toclosetime <= 0) {
                return "即将关闭报名";
            }
            return String.format("将于%s后自动关闭报名", formatMinutes(toclosetime));
        }
        if (status == 3) {
            String closetimestr = (String) classDetail.get("closetime");
            String closeoperator = (String) classDetail.get("closeoperator");
            return String.format("%s %s关闭报名",
                    DateFormatUtil.convertDateFormat(closetimestr, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"),
                    closeoperator);
        }
        if (status == 4) {
            String closetimestr = (String) classDetail.get("closetime");
            String closeoperator = (String) classDetail.get("closeoperator");
            return String.format("%s %s撤销报名",
                    DateFormatUtil.convertDateFormat(closetimestr, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"),
                    closeoperator);
        }
        return "";
    }

    // time is given in minutes
    private String formatMinutes(int time) {
        // Splits the minutes using 1440 per day and 60 per hour. At most two units are shown, and
        // minutes are dropped when there are days: 1530 gives 1天1小时, 90 gives 1小时30分钟, 2880 gives
        // 2天, and 0 gives 0分钟.
        int days = time / 1440;
        int hour = time % 1440 / 60;
        int min = time % 1440 % 60;
        if (days != 0) {
            if (hour == 0) {
                return days + "天";
            }
            return days + "天" + hour + "小时";
        }
        if (hour != 0) {
            if (min == 0) {
                return hour + "小时";
            }
            return hour + "小时" + min + "分钟";
        }
        return min + "分钟";
    }

    /**
     * Checks that WeChat is installed, asks the server for a share link, then builds and sends the
     * message in sendWebpageToWx.
     */
    private void shareClassToWx() {
        if (!TencentUtil.isWxAppInstalled(context)) {
            showToast("设备未安装微信,请先安装微信!");
            return;
        }
        // App.statusCode is set by loadWxOaInfo. Any value other than 2 requests qrtype 0 and
        // allows the downloaded thumbnail; 2 requests qrtype 1 and always uses the logo.
        final boolean useTq = App.statusCode != 2;
        String url = RequestUrl.BOOK_CALENDAR_CLASS_QUERYSHAREURL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", subscribeClassId);
        paraMap.put("qrtype", useTq ? 0 : 1);
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        RespCodeAndMsg resp = handleResponse(result);
                        if (resp.getCode() == 0) {
                            Map<String, Object> map = JsonUtils.toMap(result);
                            sendWebpageToWx((String) map.get("url"), useTq);
                        } else {
                            showToast(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * The title uses the cached company name, and the description uses the theme and date from
     * classDetail, so the detail must be loaded before sharing.
     */
    private void sendWebpageToWx(String url, boolean useTq) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = String.format("%s有新的预约课啦", App.companyNameCache);
        msg.description = String.format("%s将于%s开课",
                classDetail.get("theme"),
                DateFormatUtil.convertDateFormat((String) classDetail.get("date"), "yyyyMMdd", "yyyy-MM-dd"));

        Bitmap thumb;
        // The downloaded thumbnail is used only in the qrtype 0 mode and only once the background
        // download has finished. Otherwise the bundled logo is decoded fresh for this share.
        if (useTq && shareThumb != null) {
            thumb = shareThumb;
        } else {
            thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_deer);
        }
        // Scaled to a 50 dp square before compression.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(
                thumb,
                DensityUtil.dip2px(context, 50),
                DensityUtil.dip2px(context, 50),
                true);
        // the cached thumbnail is reused by later shares
        if (thumb != shareThumb) {
            thumb.recycle();
        }
        // The limit is 30 * 1024 bytes, passed through the parameter named maxkb.
        msg.thumbData = compressThumb(thumbBmp, 30 * 1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current millisecond count.
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = 0;
        // If sendReq returns false, the user sees an update prompt; nothing is retried.
        boolean isOk = wxApi.sendReq(req);
        if (!isOk) {
            showToast("调用微信失败,请更新至最新版本!");
        }
    }

    /**
     * Returns null on a non-200 response or an IOException. The bitmap is decoded inside the try
     * block, so decoding finishes before the finally block disconnects.
     */
    private Bitmap downloadBitmap(String path) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set here, at 5000 ms.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    private String buildTransactionId(String type) {
        // A null type gives just the millisecond count.
        return type == null ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

    /**
     * First encodes as lossless PNG. While the bytes exceed maxkb, it re-encodes as JPEG at
     * quality 100, 90 and so on down to 20. The loop breaks before trying 10, so an image still
     * over the limit at JPEG 20 is returned at that size.
     */
    private byte[] compressThumb(Bitmap bitmap, int maxkb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, output);
        while (output.toByteArray().length > maxkb) {
            if (quality == 10) {
                break;
            }
            // Clears the buffer so each size check measures only the latest encoding.
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        }
        return output.toByteArray();
    }

    /**
     * The popup binding is stored as the content view's tag, so later calls reach the menu items
     * through the popup itself; a missing tag also forces the popup to be rebuilt.
     */
    private void showMorePopup() {
        if (popupWindow == null
                || popupWindow.getContentView().getTag() == null) {
            PopupwindowSubscribeClassDetailBinding popupViewBinding =
                    PopupwindowSubscribeClassDetailBinding.inflate(getLayoutInflater());
            popupWindow = new PopupWindow(popupViewBinding.getRoot(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.getContentView().setTag(popupViewBinding);
            popupViewBinding.idSubscribeClassDetailOpen.setOnClickListener(this::onOpenClick);
            popupViewBinding.idSubscribeClassDetailClose.setOnClickListener(this::onCloseClick);
            popupViewBinding.idSubscribeClassDetailCancel.setOnClickListener(this::onCancelClick);
            popupViewBinding.idSubscribeClassDetailDelete.setOnClickListener(this::onDeleteClick);
        }

        PopupwindowSubscribeClassDetailBinding popupViewBinding =
                (PopupwindowSubscribeClassDetailBinding) popupWindow.getContentView().getTag();
        // Uses the same status codes as bindDetail. Not open offers open, cancel and delete; open
        // offers close, cancel and delete; closed or revoked hides all four. Other statuses keep
        // whatever visibilities were set last.
        int status = (int) classDetail.get("status");
        switch (status) {
            case 1:
                popupViewBinding.idSubscribeClassDetailOpen.setVisibility(View.VISIBLE);
                popupViewBinding.idSubscribeClassDetailClose.setVisibility(View.GONE);
                popupViewBinding.idSubscribeClassDetailCancel.setVisibility(View.VISIBLE);
                popupViewBinding.idSubscribeClassDetailDelete.setVisibility(View.VISIBLE);
                break;
            case 2:
                popupViewBinding.idSubscribeClassDetailOpen.setVisibility(View.GONE);
                popupViewBinding.idSubscribeClassDetailClose.setVisibility(View.VISIBLE);
                popupViewBinding.idSubscribeClassDetailCancel.setVisibility(View.VISIBLE);
                popupViewBinding.idSubscribeClassDetailDelete.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                popupViewBinding.idSubscribeClassDetailOpen.setVisibility(View.GONE);
                popupViewBinding.idSubscribeClassDetailClose.setVisibility(View.GONE);
                popupViewBinding.idSubscribeClassDetailCancel.setVisibility(View.GONE);
                popupViewBinding.idSubscribeClassDetailDelete.setVisibility(View.GONE);
                break;
        }
        // Drops the menu 2 px below the more button.
        popupWindow.showAsDropDown(binding.idTopRightView, 0, 2);
    }

    /**
     * Each menu item shows a confirmation first and then dismisses the popup; the request itself
     * waits for the dialog's confirm callback.
     */
    private void onOpenClick(View view) {
        confirmAction(1);
        popupWindow.dismiss();
    }

    private void onCloseClick(View view) {
        confirmAction(2);
        popupWindow.dismiss();
    }

    private void onCancelClick(View view) {
        confirmAction(3);
        popupWindow.dismiss();
    }

    private void onDeleteClick(View view) {
        confirmAction(4);
        popupWindow.dismiss();
    }

    /**
     * Type codes are 1 open, 2 close, 3 cancel and 4 delete, and they must match those in
     * dispatchAction. An unknown type leaves the message empty.
     */
    private void confirmAction(int type) {
        String message = "";
        switch (type) {
            case 1:
                message = "确定要开放该预约课？";
                break;
            case 2:
                message = "确定要关闭该预约课？";
                break;
            case 3:
                message = "确定要撤销该预约课？";
                break;
            case 4:
                message = "确定要删除该预约课？";
                break;
        }

        DeleteTipDialog deleteTipDialog = new DeleteTipDialog(
                context,
                message,
                view -> dispatchAction(type, view));
        deleteTipDialog.showDialog();
    }

    private void dispatchAction(int type, View view) {
        switch (type) {
            case 1:
                requestOpen();
                break;
            case 2:
                requestClose();
                break;
            case 3:
                requestCancel();
                break;
            case 4:
                requestDelete();
                break;
        }
    }

    /**
     * Open, close and cancel all reload the detail on success, so the status label, buttons and
     * menu follow the new state.
     */
    private void requestOpen() {
        String url = RequestUrl.BOOK_CALENDAR_CLASS_OPEN.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", subscribeClassId);
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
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

    private void requestClose() {
        String url = RequestUrl.BOOK_CALENDAR_CLASS_CLOSE.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", subscribeClassId);
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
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

    private void requestCancel() {
        String url = RequestUrl.BOOK_CALENDAR_CLASS_CANCEL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", subscribeClassId);
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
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

    /**
     * On success the class no longer exists, so the screen closes instead of reloading.
     */
    private void requestDelete() {
        String url = RequestUrl.BOOK_CALENDAR_CLASS_DEL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", subscribeClassId);
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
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
     * The edit page receives only the id; its changes appear here because onResume reloads the
     * detail.
     */
    private void openEditPage() {
        Intent intent = new Intent(context, SubscribeClassAddActivity.class);
        intent.putExtra("subscribeClassId", subscribeClassId);
        startActivity(intent);
    }

    /**
     * classtype 0 passes the whole detail map to the add-student page. classtype 1 opens the
     * general student chooser, and this screen adds the pick itself in onActivityResult. Any other
     * value does nothing.
     */
    private void chooseStudent() {
        int classtype = (int) classDetail.get("classtype");
        if (classtype == 0) {
            Intent intent = new Intent(context, SubscribeClassAddStudentActivity.class);
            // The cast needs the map from JsonUtils.toMap to be Serializable, otherwise it throws
            // ClassCastException.
            intent.putExtra("dataMap", (Serializable) classDetail);
            startActivity(intent);
        } else if (classtype == 1) {
            Intent intent = new Intent(context, ChooseStudentActivity.class);
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Adds the chosen student with studenttype 1. On failure the server message is shown and the
     * list stays as it is.
     */
    private void addStudentFromResult(Intent data) {
        String url = RequestUrl.BOOK_CALENDAR_CLASS_STUDENTADD.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", subscribeClassId);
        paraMap.put("studentid", data.getStringExtra("studentid"));
        paraMap.put("studenttype", 1);
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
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

    /**
     * Reuses a waiting-student layout: the last row is hidden and its two buttons are relabelled
     * to view details and remove student.
     */
    private void showStudentDialog(Map<String, Object> studentInfo) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        DialogWaitStudentLayoutBinding dialogViewBinding =
                DialogWaitStudentLayoutBinding.inflate(getLayoutInflater());

        dialogViewBinding.idLastViewLayout.setVisibility(View.GONE);
        dialogViewBinding.idWaitStudentChange.setText("查看详情");
        dialogViewBinding.idWaitStudentDetail.setText("移除学员");

        dialogViewBinding.idWaitStudentChange.setOnClickListener(
                view -> onViewStudentClick(studentInfo, alertDialog, view));
        dialogViewBinding.idWaitStudentDetail.setOnClickListener(
                view -> onRemoveStudentClick(alertDialog, studentInfo, view));

        alertDialog.show();
        // The content view is set after show(), once the dialog window exists, and the width is
        // adjusted after that.
        alertDialog.setContentView(dialogViewBinding.getRoot());
        alertDialog.setCanceledOnTouchOutside(true);
        DialogUtil.setDialogWidth(this, dialogViewBinding.getRoot());
    }

    private void onViewStudentClick(Map studentInfo, AlertDialog alertDialog, View view) {
        Intent intent = new Intent(context, CustomStudentInfoActivity.class);
        intent.putExtra("studentid", (String) studentInfo.get("studentid"));
        startActivity(intent);
        alertDialog.dismiss();
    }

    /**
     * The option dialog closes before the confirmation opens, so the two never stack.
     */
    private void onRemoveStudentClick(AlertDialog alertDialog, Map studentInfo, View view) {
        alertDialog.dismiss();
        confirmRemoveStudent(studentInfo);
    }

    private void confirmRemoveStudent(Map<String, Object> studentInfo) {
        String name = (String) studentInfo.get("studentname");
        // The confirmation title includes the student's name.
        String title = "是否移除学员（" + name + "）";
        DeleteTipDialog deleteTipDialog = new DeleteTipDialog(
                this,
                title,
                view -> onRemoveConfirm(studentInfo, view));
        deleteTipDialog.showDialog();
    }

    private void onRemoveConfirm(Map studentInfo, View view) {
        requestRemoveStudent((Map<String, Object>) studentInfo);
    }

    private void requestRemoveStudent(Map<String, Object> studentInfo) {
        String url = RequestUrl.BOOK_CALENDAR_CLASS_STUDENTDEL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", subscribeClassId);
        // Sends the row's "studentid" value as it is, without a cast.
        paraMap.put("studentid", studentInfo.get("studentid"));
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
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

    /**
     * Accepts or rejects a student for this class, sending status 1 for agree and 0 otherwise,
     * then reloads the detail on success.
     */
    public void approveStudent(String studentId, boolean agree) {
        String url = RequestUrl.BOOK_CALENDAR_CLASS_APPROVE.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", subscribeClassId);
        paraMap.put("studentid", studentId);
        paraMap.put("status", agree ? 1 : 0);
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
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
}
