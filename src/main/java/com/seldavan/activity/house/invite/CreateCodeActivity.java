/*
 * Shows a student invitation as styled text plus a QR code, and lets the user save it as an image
 * or share it to WeChat. onCreate reads the students and the mode from the intent and builds the
 * text. It then either keeps the invite code passed in the intent, which onResume draws, or
 * fetches a new one from the server, while a background thread loads an optional thumbnail. A long
 * press opens a popup whose buttons save a snapshot of the image layout, request a WeChat invite
 * URL and send it as a webpage message, or switch to the isTqQrCode variant. The text, the URL
 * request and the message all choose the account name the same way: App.wxoaName only when
 * App.statusCode is 2 and isTqQrCode is false, the sample name otherwise.
 */
package com.seldavan.activity.house.invite;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityCreateCodeBinding;
import com.seldavan.databinding.SaveCodePopwindowLayoutBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;
import com.seldavan.util.common.SavePictureUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.TencentUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateCodeActivity extends BaseActivity<ActivityCreateCodeBinding> {

    private String customname;

    private String studentname;
    /**
     * Raw list taken from the "studentid" extra; it is posted unchanged as "students" both when
     * fetching the code and when recording a sent invite.
     */
    private List studentids;
    /**
     * Mode taken from the "send" extra: "send" draws the passed code and opens the popup,
     * "singlesend" only draws it, and a blank value makes onCreate fetch a new code.
     */
    private String sendType;
    /**
     * Starts as the "code" extra and is replaced by the server's invitecode in fetchInviteCode; it
     * is the QR content and is also posted in the invite-URL request.
     */
    private String inviteCode;

    /**
     * When true, the sample account name is used in every text and message, and the popup hides
     * the button that switches to this variant.
     */
    private boolean isTqQrCode;
    /**
     * Created lazily by showSavePopup and then reused; it is reset to null on a variant switch so
     * that it is rebuilt with the switch button hidden.
     */
    private PopupWindow popupWindow;
    // 微信 API
    private IWXAPI wxApi;

    /**
     * Written by requestWxInviteUrl just before shareWebpage reads it as the shared page address.
     */
    private String wxinviteurl;

    /**
     * Thumbnail downloaded on a background thread in onCreate; it stays null until that download
     * succeeds, and shareWebpage uses the bundled logo while it is null.
     */
    private Bitmap lastRecordBitmap;

    /**
     * Created while the activity is constructed on the main thread, so the tasks it posts run on
     * the main looper and may touch views.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 参数的赋值
         */
        Intent intent = getIntent();
        //解析页面传递过来的信息
        studentname = intent.getStringExtra("studentname");
        customname = intent.getStringExtra("customname");
        // The extra must be a serializable List, or this cast throws.
        studentids = (List) intent.getSerializableExtra("studentid");

        sendType = intent.getStringExtra("send");
        inviteCode = intent.getStringExtra("code");

        isTqQrCode = intent.getBooleanExtra("isTqQrCode", false);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // The text is built before any code exists, so the page is filled while fetchInviteCode is
        // still waiting; studentname and App.companyNameCache must be non-null because their
        // lengths set the span ranges.
        refreshInviteText();
        initListener();
        showExpiryWarning();
        if(StringUtil.isBlank(sendType)){
            fetchInviteCode();
        }

        if (!StringUtil.isBlank(App.wxoaThumbnailUrl)) {
            // The download blocks on the network, so it runs off the main thread and assigns the
            // field only when it finishes.
            new Thread(() -> lastRecordBitmap = getBitmap(App.wxoaThumbnailUrl)).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, so returning to the activity redraws the passed code and, in
        // "send" mode, shows the popup again; with a blank sendType nothing runs here because
        // fetchInviteCode draws the code itself.
        handler.postDelayed(() -> {
            if("send".equals(sendType)){
                drawQrCode(inviteCode);
                showSavePopup();
            }else if("singlesend".equals(sendType)){
                drawQrCode(inviteCode);
            }
        }, 100);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 666 is the request code that onSaveClick passes to requestPermissions; results for other
        // codes are ignored.
        if (requestCode == 666) {
            // An empty grantResults array leaves this true, so the save runs in that case as well.
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                // Repeats the save path of onSaveClick once permission is granted: a fresh
                // snapshot of the image layout is saved under a yyyyMMddHHmmss time stamp plus
                // ".jpg", then the popup and the activity close.
                Bitmap bmp = WindowUtil.getViewBitmap(binding.idImageLayout);
                try {
                    String nowTime = DateFormatUtil.formatNow("yyyyMMddHHmmss");
                    SavePictureUtil.saveBitmap(context, bmp, nowTime+ ".jpg", "");
                    showToast("图片已保存");
                    popupWindow.dismiss();
                    finish();
                } catch (IOException e) {
                }
            }
        }
    }

    private void initListener(){
        // A long press opens the save and share popup, and a plain tap closes the activity.
        binding.idImageLayout.setOnLongClickListener(this::onImageLongClick);
        binding.idImageLayout.setOnClickListener(this::onImageClick);
    }

    private boolean onImageLongClick(View view){
        showSavePopup();
        // Returning true consumes the long press, so the click listener does not also fire and
        // finish the activity.
        return true;
    }

    private void onImageClick(View view){
        finish();
    }

    private void showSavePopup(){
        // The popup view and its listeners are built only once; later calls just show the same
        // window again.
        if (popupWindow == null) {
            SaveCodePopwindowLayoutBinding popViewBinding = SaveCodePopwindowLayoutBinding.inflate(LayoutInflater.from(context));
            popupWindow = new PopupWindow(popViewBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popViewBinding.idView.setOnClickListener(this::onPopupBodyClick);
            popViewBinding.idSave.setOnClickListener(this::onSaveClick);
            popViewBinding.idCancle.setOnClickListener(this::onCancelClick);
            popViewBinding.idSend.setOnClickListener(this::onSendClick);
            // The switch button is offered only while the own account name is in use, that is
            // App.statusCode 2 and not yet isTqQrCode.
            if(App.statusCode == 2 && !isTqQrCode){
                popViewBinding.idCreateTqQrCode.setVisibility(View.VISIBLE);
                popViewBinding.idCreateTqQrCode.setOnClickListener(this::onCreateTqCodeClick);
            }else {
                popViewBinding.idCreateTqQrCode.setVisibility(View.GONE);
            }
        }

        popupWindow.showAtLocation(binding.idImageLayout, Gravity.BOTTOM, 0, 0);
    }

    private void onPopupBodyClick(View v) {
        popupWindow.dismiss();
    }

    private void onSaveClick(View v) {
        // The snapshot is taken before the permission check; when permission is missing it is not
        // used, and onRequestPermissionsResult takes a new one after the grant.
        Bitmap bmp = WindowUtil.getViewBitmap(binding.idImageLayout);
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                String nowTime = DateFormatUtil.formatNow("yyyyMMddHHmmss");
                SavePictureUtil.saveBitmap(context, bmp, nowTime + ".jpg", "");
                    showToast("图片已保存");
                    popupWindow.dismiss();
                    finish();
            } else {
                ActivityCompat.requestPermissions(this
                        , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 666);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onCancelClick(View v) {
        popupWindow.dismiss();
    }

    private void onSendClick(View v) {
        // Without WeChat installed, no invite URL is requested at all.
        if (TencentUtil.isWxAppInstalled(this)) {
            requestWxInviteUrl();
        } else {
            showToast("设备未安装微信,请先安装微信!");
        }
    }

    private void onCreateTqCodeClick(View view){
        // The flag is set first so that refreshInviteText and fetchInviteCode both see it: the
        // text switches to the sample account name, and the request sends qrtype 0.
        isTqQrCode = true;
        refreshInviteText();
        fetchInviteCode();
        popupWindow.dismiss();
        // Clearing the field makes the next showSavePopup rebuild the popup, now with the switch
        // button hidden because isTqQrCode is true.
        popupWindow = null;
    }
    /**
     * 学员邀请微信发送记录
     */
    private void recordInviteSent(){
        // Called only after WeChat accepted the send request; the fixed sourceid "channel_b" and
        // the raw student list are added to the shared parameters.
        String url = RequestUrl.STUDENT_ADD_BIND_RECORD.getFullUrl();
        ArrayMap<String,Object> params = new ArrayMap<>(App.requestParams);
        params.put("sourceid","channel_b");
        params.put("students",studentids);
        PostRequestManager.post(context, url, params, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response){
                RespCodeAndMsg respCodeAndMsg = ResponseUtils.parseResponse(response);
                // A successful record is silent; only a non-zero code shows the server message.
                if(respCodeAndMsg.getCode()!=0){
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }

    private String buildTransactionId(String type) {
        // Appends the current time in milliseconds to the type, so "webpage" becomes "webpage"
        // followed by the digits; a null type yields the digits alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void refreshInviteText(){
        // Both views are cleared first because this method runs again after a variant switch, and
        // append would otherwise add the text twice.
        binding.idInviteText.setText("");
        binding.idUseTranslateText.setText("");

        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // The expiry shown is seven days from now; Calendar rolls past the end of a month, so the
        // 28th of a 30-day month becomes the 5th of the next one.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        String effectiveDate = DateFormatUtil.formatDate(calendar.getTime(),"yyyy年MM月dd日");

        String wxoaname = "示例书院";
        if(App.statusCode == 2 && !isTqQrCode){
            wxoaname = App.wxoaName;
        }

        // Names use text_style2 in the greeting and text_style3 in the instructions, so each use
        // gets its own SpannableString covering the whole string.
        SpannableString studentnameSpan = new SpannableString(studentname);
        studentnameSpan.setSpan(new TextAppearanceSpan(context, R.style.text_style2), 0, studentname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString bcompanynameSpan = new SpannableString(App.companyNameCache);
        bcompanynameSpan.setSpan(new TextAppearanceSpan(context, R.style.text_style2), 0, App.companyNameCache.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString wxoanameSpan1 = new SpannableString(wxoaname);
        wxoanameSpan1.setSpan(new TextAppearanceSpan(context, R.style.text_style2), 0, wxoaname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.idInviteText.append(studentnameSpan);
        binding.idInviteText.append("的家长，您好，");
        binding.idInviteText.append(bcompanynameSpan);
        binding.idInviteText.append("邀请您加入");
        binding.idInviteText.append(wxoanameSpan1);
        binding.idInviteText.append("，关注孩子成长每一刻!");

        String useTranslateTitle = "使用说明：";
        SpannableString useTranslateTitleSpan = new SpannableString(useTranslateTitle);
        useTranslateTitleSpan.setSpan(new TextAppearanceSpan(context, R.style.text_style0), 0, useTranslateTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString wxoanameSpan2 = new SpannableString(wxoaname);
        wxoanameSpan2.setSpan(new TextAppearanceSpan(context, R.style.text_style3), 0, wxoaname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString studentnameSpan2 = new SpannableString(studentname);
        studentnameSpan2.setSpan(new TextAppearanceSpan(context, R.style.text_style3), 0, studentname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString effectiveDateSpan = new SpannableString(effectiveDate);
        effectiveDateSpan.setSpan(new TextAppearanceSpan(context, R.style.text_style3), 0, effectiveDate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.idUseTranslateText.append(useTranslateTitleSpan);
        binding.idUseTranslateText.append("请通过微信长按识别或扫描二维码，关注微信公众号“");
        binding.idUseTranslateText.append(wxoanameSpan2);
        binding.idUseTranslateText.append("”，绑定学员");
        binding.idUseTranslateText.append(studentnameSpan2);
        binding.idUseTranslateText.append("。");

        // The extra hint about the account's bottom menu is added only while the sample account
        // name is in use.
        if(StringUtil.isEqual(wxoaname,"示例书院")){
            binding.idUseTranslateText.append("若首次使用微信绑定学员，请点击公众号底部菜单“我的首页”。");
        }

        binding.idUseTranslateText.append("二维码将在");
        binding.idUseTranslateText.append(effectiveDateSpan);
        binding.idUseTranslateText.append("失效。");
    }

    private void fetchInviteCode(){
        String url = RequestUrl.STUDENT_LIST_INVITE_CODE.getFullUrl();
        ArrayMap<String,Object> params = new ArrayMap<>(App.requestParams);
        params.put("students",studentids);
        // qrtype is 1 for the organisation's own official account (wxoatype 2), as SendInvitingActivity sends it, and 0 for the
        // isTqQrCode variant or without an own account (the text then names the sample account).
        params.put("qrtype", isTqQrCode || App.statusCode != 2 ? 0 : 1);
        PostRequestManager.post(context, url, params, true, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject response){
                RespCodeAndMsg respCodeAndMsg = ResponseUtils.parseResponse(response);
                if(respCodeAndMsg.getCode()==0){
                    // The new code replaces any code from the intent, so later saves, redraws and
                    // shares all use it.
                    inviteCode = response.optString("invitecode");
                    drawQrCode(inviteCode);
                }else{
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }

    private void requestWxInviteUrl() {
        String url = RequestUrl.STUDENT_WX_INVITE_URL.getFullUrl();
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("bcompanyname", App.companyNameCache);
        params.put("busername", App.buserName);
        params.put("customname", customname);
        params.put("invitecode", inviteCode);
        String wxoaname = "示例书院";
        if(App.statusCode == 2 && !isTqQrCode){
            wxoaname = App.wxoaName;
        }
        params.put("wxoaname",  wxoaname);

        List<Map<String,Object>> studentList = new ArrayList<>();
        // A name string such as "A、B" becomes two entries, [{studentname: A}, {studentname: B}]; a
        // name without the separator becomes a single entry.
        if(studentname.contains("、")){
            String[] names = studentname.split("、");
            for(String name : names){
                studentList.add(Collections.singletonMap("studentname", name));
            }
        }else {
            studentList.add(Collections.singletonMap("studentname", studentname));
        }
        params.put("students",studentList);

        PostRequestManager.post(context, url, params, true, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // All three keys must be present: getInt and getString throw JSONException on a
                // missing key even when errcode is non-zero, and they are read before errcode is
                // checked.
                int errCode = response.getInt("errcode");
                String errmsg = response.getString("errmsg");
                wxinviteurl = response.getString("wxinviteurl");
                if(errCode==0){
                    shareWebpage();
                }else{
                    showToast(errmsg);
                }
            }
        });
    }

    /**
     * 发送微信回话消息
     */
    private void shareWebpage() {

        // Only the first of several names separated by 、 goes into the title, so "A、B" gives A.
        String name = "";
        if(studentname.contains("、")){
            String[] names = studentname.split("、");
            name = names[0];
        }else {
            name = studentname;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = wxinviteurl;//分享url

        String wxoaname = "示例书院";
        if(App.statusCode == 2 && !isTqQrCode){
            wxoaname = App.wxoaName;
        }

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = "不想错过" + name + "的成长点滴？快加入"+ wxoaname + "吧！";
        msg.description = App.companyNameCache + "邀请您加入" + wxoaname + "，共同见证孩子成长每一刻！";

        Bitmap thumb;
        // The downloaded thumbnail is used only with the own account name and only once the
        // background download has finished; otherwise the bundled logo is decoded.
        if(App.statusCode == 2 && !isTqQrCode && lastRecordBitmap != null){
            thumb = lastRecordBitmap;
        }else {
            thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_deer);
        }
        // Scaled to a 50 dp square, converted to pixels for the current display.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, DensityUtil.dip2px(context, 50), DensityUtil.dip2px(context, 50), true);
        // The source bitmap is recycled after scaling, except lastRecordBitmap, which is kept so a
        // second share in this activity can use it again.
        if (thumb != lastRecordBitmap) {
            thumb.recycle();
        }

        // The thumbnail bytes are capped at 30 * 1024 = 30720 by compressThumb.
        msg.thumbData = compressThumb(thumbBmp, 30 * 1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        // WXSceneSession sends the message to a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        boolean isOk = wxApi.sendReq(req);
        // When sendReq returns true, the invite is recorded on the server and the popup and the
        // activity close; when it returns false, both stay open and a toast asks the user to
        // update WeChat.
        if (isOk) {
            recordInviteSent();
            popupWindow.dismiss();
            finish();
        } else {
            showToast("调用微信失败,请更新至最新版本!");
        }
    }


    /** 访问网络获取bitmap */
    private Bitmap getBitmap(String path) {
        // Returns null on a non-200 status or an IOException; only the connect timeout of 5000 ms
        // is set, and the finally block disconnects in every case.
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The stream is fully decoded before finally disconnects the connection.
                return BitmapFactory.decodeStream(conn.getInputStream());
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

    private void drawQrCode(String info){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The requested QR size is the screen width minus 30 dp across and 222 dp high; on a 1080
        // px wide screen where 30 dp is 90 px, the width is 990 px.
        int codeWidth = width - DensityUtil.dip2px(context, 30);

        // An empty or null code returns early and leaves the current image unchanged.
        if ("".equals(info) || info == null || info.length() < 1) {
            return;
        }
        try {
            Hashtable<EncodeHintType,String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置字符编码
            // 参数分别为：要生成二维码的字符串内容、编码类型（这里为二维码）、二维码图片的宽高、设置字符编码方式
            BitMatrix matrix = new MultiFormatWriter().encode(info, BarcodeFormat.QR_CODE, codeWidth,  DensityUtil.dip2px(context, 222), hst);

            int qrCodeMargin = DensityUtil.dip2px(context, 0);
            // The encoder's white border is cropped to the dark modules and replaced by
            // qrCodeMargin pixels on each side.
            matrix = addQrMargin(matrix, qrCodeMargin);

            int matrixWidth = matrix.getWidth();// 得到二维码宽度
            int matrixHeight = matrix.getHeight();// 得到二维码高度
            // Pixels are stored row by row at index y * width + x: opaque black for set modules
            // and opaque white for the rest.
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    // 有黑块点的位置画黑色，其余画白色
                    if (matrix.get(x, y)) {
                        pixels[y * matrixWidth + x] = 0xff000000;
                    } else {
                        pixels[y * matrixWidth+ x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            binding.idCodeIv.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private BitMatrix addQrMargin(BitMatrix oldMatrix, int margin) {
        int doubleMargin = margin * 2;
        // 获取二维码图案的属性
        int[] rec = oldMatrix.getEnclosingRectangle();
        // rec holds left, top, width and height of the set modules; for example rec {40, 40, 300,
        // 300} with margin 10 gives a 320 by 320 matrix.
        int resWidth = rec[2] + doubleMargin;
        int resHeight = rec[3] + doubleMargin;
        // 按照自定义边框生成新的BitMatrix
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = margin; i < resWidth - margin; i++) {
            for (int j = margin; j < resHeight - margin; j++) {
                // Target (i, j) reads source (i - margin + left, j - margin + top), so in that
                // example target (10, 10) maps to source (40, 40), and the margin band stays
                // unset.
                if (oldMatrix.get(i - margin + rec[0], j - margin + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    private void showExpiryWarning(){
        // Status 1 shows a prompt to bind the own account and status 3 a prompt to renew it; both
        // say the sample account is in use, and other values show nothing.
        if(App.statusCode == 1){
            SimpleWarningDialog warningDialog = new SimpleWarningDialog(this);
            warningDialog.showWarning(null, "您已开通自有公众号绑定功能，请尽快绑定！\n当前正在使用示例书院公众号");
        }else if(App.statusCode == 3){
            SimpleWarningDialog warningDialog = new SimpleWarningDialog(this);
            warningDialog.showWarning(null, "您的自有公众号绑定功能已过期，请尽快续费！\n当前正在使用示例书院公众号");
        }
    }

    /*
     * 压缩缩略图至指定大小
     *
     * @param bitmap 要压缩的Bitmap
     * @param maxSize 最大大小，以字节为单位
     */
    private byte[] compressThumb(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The first attempt is lossless PNG; if that already fits within maxSize, the PNG bytes
        // are returned unchanged.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int quality = 100;
        // Otherwise JPEG is tried at quality 100, 90 and so on down to 20, since the loop stops
        // once quality reaches 10; the last output is returned even if it is still above maxSize.
        while (output.toByteArray().length > maxSize && quality != 10) {
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        }
        return output.toByteArray();
    }
}
