/*
 * Form screen that creates a group-buy record or edits an existing one, decided by whether a
 * "pinId" extra arrived. Text fields and two image views feed pinData. Every text change and image
 * load calls refreshSaveState, which enables the save button only when required input is present.
 * Saving takes one of two routes. An edit with no newly picked image posts straight away. Any
 * other save first fetches upload credentials, uploads the image bytes to OSS on worker threads,
 * and posts once both upload flags are true.
 */
package com.seldavan.activity.daily.pinMgmt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityPinMgmtAddBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.ImageUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.MapUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.pictureSelector.imageEngine.GlideEngine;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Form screen that creates a group-buy when no "pinId" extra is given and edits an existing one
 * otherwise; pinData holds every value sent to the server, and the two image byte arrays are
 * filled for new entries and for images newly picked while editing.
 */
public class PinMgmtAddActivity extends BaseActivity<ActivityPinMgmtAddBinding> implements TextWatcher,ImageLoadingListener {

    /**
     * One shared UIL singleton; every load started here passes this activity as listener, so each
     * finished load reaches onLoadingComplete.
     */
    private static final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Null or blank means add mode; any other value means edit mode and is sent as the record id
     * when loading detail and requesting credentials.
     */
    private String pinId;

    /**
     * Holds every field value posted to the server. In add mode it starts with both switch flags
     * at 0; in edit mode it stays null until the detail response or a quick-copy result arrives.
     */
    private Map<String,Object> pinData;

    /**
     * Created on first use and then reused, so the initial time from pinData is applied only once.
     */
    private TimePopupWindow startTimePopup;
    private TimePopupWindow endTimePopup;

    /**
     * Encoded image data awaiting upload; null means no new image. In add mode both must be
     * non-null before saving is allowed.
     */
    private byte[] thumbnailBytes;
    private byte[] mainImageBytes;

    /**
     * Set by the upload threads and read by submitIfReady; both must be true before the form is
     * submitted.
     */
    private boolean thumbnailUploaded;
    private boolean mainImageUploaded;

    /**
     * Map of the credential response; supplies the STS keys, bucket name, object path prefix and,
     * for adds, the new record id.
     */
    private Map<String,Object> credentials;

    /**
     * Built once per credential response by initOssClient and used synchronously by the upload
     * threads.
     */
    private OSSClient ossClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra's presence alone picks the mode; an empty string still counts as add mode
        // because later checks use isBlank.
        if (getIntent().hasExtra("pinId")){
            pinId = getIntent().getStringExtra("pinId");
        } else {
            pinId = null;
        }

        // initViews reads pinId for the title and quick-copy visibility, so pinId must be set
        // before this call.
        initViews();
        if (!StringUtil.isBlank(pinId)){
            loadPinDetail();
        }else{
            // Add mode starts with saving disabled, because no image bytes exist yet.
            setSaveEnabled(false);
            // Both switch flags start at 0 so the toggles and fillForm can unbox them without a
            // missing key.
            pinData = new ArrayMap<>();
            pinData.put("ispay",0);
            pinData.put("isrefundwhenfailed",0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees decoded bitmaps held by the shared loader once this screen is gone.
        imageLoader.clearMemoryCache();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers skip the switch but still reach refreshSaveState below.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 10001: {
                    // Result of startQuickCopy: the chosen record's map replaces pinData, and
                    // status is dropped so it is not posted back. In add mode fillForm then loads
                    // that record's image URLs, and because pinId is blank onLoadingComplete
                    // captures their bytes for upload as new images.
                    pinData = (Map<String, Object>) data.getSerializableExtra("dataMap");
                    if (null != pinData){
                        pinData.remove("status");
                    }
                    fillForm();
                    break;
                }
                case 10002: {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // maxSelectNum(1) in the picker means only the first entry matters.
                    if (CollectionUtils.isNotEmpty(selectList)){
                        LocalMedia media = selectList.get(0);
                        File imgFile = new File(ImageUtil.getOriginalPath(media));
                        if (imgFile.exists() && imgFile.isFile()){
                            // The rotated path is displayed, so the bytes captured in
                            // onLoadingComplete match the upright image, not the raw file.
                            imageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(ImageUtil.getRotatedPath(context, media)), binding.thumbnailImageView, this);
                        }else{
                            showToast("图片文件不存在 " + imgFile.getPath());
                            // Returning here skips refreshSaveState; the save state is left as it
                            // was.
                            return;
                        }
                    }
                    break;
                }
                case 10003: {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (CollectionUtils.isNotEmpty(selectList)){
                        LocalMedia media = selectList.get(0);
                        File imgFile = new File(ImageUtil.getOriginalPath(media));
                        if (imgFile.exists() && imgFile.isFile()){
                            imageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(ImageUtil.getRotatedPath(context, media)), binding.mainImageView, this);
                        }else{
                            showToast("图片文件不存在 " + imgFile.getPath());
                            return ;
                        }
                    }
                    break;
                }
            }
        }
        // Runs even for cancelled or empty results, so the button always reflects the current
        // fields and bytes.
        refreshSaveState();
    }

    /**
     * 初始化标题栏、输入监听与点击事件
     */
    private void initViews() {
        // The right-hand title text is the save button that setSaveEnabled later enables or
        // disables.
        setupTitleWithRightText(StringUtil.isBlank(pinId) ? "新增拼团" : "编辑拼团", "完成", v -> onSaveClick(v));
        if (!StringUtil.isBlank(pinId)){
            binding.quickCopyLayout.setVisibility(View.GONE);
        }else{
            binding.quickCopyLayout.setVisibility(View.VISIBLE);
        }
        // Every watched field routes through afterTextChanged, which rechecks the save state and
        // updates both character counters.
        binding.nameTv.addTextChangedListener(this);
        binding.originalPriceTv.addTextChangedListener(this);
        binding.dealPriceTv.addTextChangedListener(this);
        binding.studentLimitTv.addTextChangedListener(this);
        binding.starttimeTv.addTextChangedListener(this);
        binding.endtimeTv.addTextChangedListener(this);
        binding.bnameTv.addTextChangedListener(this);
        binding.detailTv.addTextChangedListener(this);
        binding.ruleDetailTv.addTextChangedListener(this);
        // Prefilled in both modes; in edit mode fillForm later overwrites it with the stored
        // value.
        binding.bnameTv.setText(App.companyNameCache);
        binding.quickCopyLayout.setOnClickListener(v -> onQuickCopyClick(v));
        binding.starttimeTv.setOnClickListener(v -> onStartTimeClick(v));
        binding.endtimeTv.setOnClickListener(v -> onEndTimeClick(v));
        binding.thumbnailImageView.setOnClickListener(v -> onThumbnailClick(v));
        binding.mainImageView.setOnClickListener(v -> onMainImageClick(v));
        binding.isPayOnlineSwitch.setOnClickListener(v -> onPayOnlineSwitchClick(v));
        binding.autoRefundSwitch.setOnClickListener(v -> onAutoRefundSwitchClick(v));
    }

    /**************************************************************************************************
     *
     *
     *  点击事件
     *
     *
     **************************************************************************************************/

    private void onSaveClick(View view) {
        if (!validateForm())return ;
        // An edit with no newly picked image needs no upload, so the form goes straight to the
        // modify request.
        if (!StringUtil.isBlank(pinId) && mainImageBytes == null && thumbnailBytes == null){
            // 直接提交
            submitModify();
        }else{
            // Add mode, or an edit with at least one new image: credentials first, then uploads,
            // then submitIfReady picks add or modify.
            requestUploadCredential();
        }
    }

    private void onQuickCopyClick(View view) {
        startQuickCopy();
    }

    private void onStartTimeClick(View view) {
        showStartTimePicker();
    }

    private void onEndTimeClick(View view) {
        showEndTimePicker();
    }

    private void onThumbnailClick(View v) {
        pickThumbnail();
    }

    private void onMainImageClick(View v) {
        pickMainImage();
    }

    private void onPayOnlineSwitchClick(View v) {
        togglePayOnline();
    }

    private void onAutoRefundSwitchClick(View v) {
        toggleAutoRefund();
    }


    /**************************************************************************************************
     *
     *
     *
     *  工具方法
     *
     *
     *
     **************************************************************************************************/

    /**
     * 通过pinId加载详情
     */
    private void loadPinDetail() {
        String url = RequestUrl.GROUPBUY_LISTDETAIL.getFullUrl();
        // The shared base parameters are copied, so adding "id" does not change App.requestParams.
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id",pinId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject object) {
                RespCodeAndMsg respCodeAndMsg = handleResponse(object);
                if (respCodeAndMsg.getCode() == 0){
                    // The whole response object becomes pinData, so any field the server returns
                    // is posted back on modify, except status.
                    pinData = JsonUtils.toMap(object);
                    pinData.remove("status");
                    fillForm();
                }else{
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }

    /**
     * 填充表单
     */
    private void fillForm() {
        binding.nameTv.setText((CharSequence) pinData.get("name"));
        binding.bnameTv.setText((CharSequence) pinData.get("bname"));
        // Prices are shown with two decimals, e.g. a stored 12.5 appears as "12.50".
        binding.originalPriceTv.setText(String.format("%.2f",((Number) pinData.get("originalprice")).doubleValue()));
        binding.dealPriceTv.setText(String.format("%.2f",((Number) pinData.get("dealprice")).doubleValue()));
        binding.studentLimitTv.setText("" + pinData.get("studentlimit"));
        // Stored times carry seconds; the field shows minutes only, e.g. a stored value ending in
        // 093000 shows as "09:30".
        binding.starttimeTv.setText(DateFormatUtil.convertDateFormat((String) pinData.get("starttime"), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
        binding.endtimeTv.setText(DateFormatUtil.convertDateFormat((String) pinData.get("endtime"), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
        // Loading by URL also reaches onLoadingComplete; in edit mode these are not FILE URIs, so
        // no bytes are kept.
        imageLoader.displayImage((String)pinData.get("thumbnailimageurl"), binding.thumbnailImageView,this);
        imageLoader.displayImage((String)pinData.get("mainimageurl"), binding.mainImageView,this);
        binding.detailTv.setText((CharSequence) pinData.get("detail"));
        binding.ruleDetailTv.setText((CharSequence) pinData.get("ruledetail"));
        // The flags are unboxed as int, so the map must hold Integer values here, as onCreate and
        // the toggles store.
        if (((int) pinData.get("ispay") == 1)){
            binding.isPayOnlineSwitch.setImageResource(R.mipmap.ic_rule_open);
        }else{
            binding.isPayOnlineSwitch.setImageResource(R.mipmap.ic_rule_close);
        }
        if (((int) pinData.get("isrefundwhenfailed") == 1)){
            binding.autoRefundSwitch.setImageResource(R.mipmap.ic_rule_open);
        }else{
            binding.autoRefundSwitch.setImageResource(R.mipmap.ic_rule_close);
        }
        // Setting text already triggers the watcher, but this call also covers records whose text
        // matches what was shown.
        refreshSaveState();
    }

    /**
     * 控制保存按钮enable状态以及颜色
     */
    private void setSaveEnabled(boolean enable){
        topRightView.setEnabled(enable);
        topRightText.setTextColor(getResources().getColor(enable ? R.color.color_f39019 : R.color.color_96643e));
    }

    private void refreshSaveState(){
        // The company name field is the only watched field not required; the other eight must be
        // non-blank after trimming.
        if (!StringUtil.isBlank(binding.nameTv.getText().toString().trim()) && !StringUtil.isBlank(binding.originalPriceTv.getText().toString().trim())
                && !StringUtil.isBlank(binding.dealPriceTv.getText().toString().trim()) && !StringUtil.isBlank(binding.studentLimitTv.getText().toString().trim())
                && !StringUtil.isBlank(binding.starttimeTv.getText().toString().trim()) && !StringUtil.isBlank(binding.endtimeTv.getText().toString().trim())
                && !StringUtil.isBlank(binding.detailTv.getText().toString().trim())
                && !StringUtil.isBlank(binding.ruleDetailTv.getText().toString().trim())){
            // Only add mode demands both images; an edit may keep its stored images and leave both
            // byte arrays null.
            if ((StringUtil.isBlank(pinId)) && (thumbnailBytes == null || mainImageBytes == null)){
                setSaveEnabled(false);
            }else{
                setSaveEnabled(true);
            }
        }else{
            setSaveEnabled(false);
        }
    }

    private boolean validateForm() {
        // Both fields are non-blank when save is enabled, but parseDouble still throws
        // NumberFormatException on non-numeric text. Equal prices pass; original 99 with deal 120
        // is rejected.
        if (Double.parseDouble(binding.originalPriceTv.getText().toString()) < Double.parseDouble(binding.dealPriceTv.getText().toString())){
            showToast("拼团价格不能高于原价");
            return false;
        }
        // Both texts use the zero-padded "yyyy-MM-dd HH:mm" layout, so string order equals time
        // order; e.g. "... 09:30" sorts before "... 10:00". Equal times pass.
        if (binding.starttimeTv.getText().toString().compareTo(binding.endtimeTv.getText().toString()) > 0){
            showToast("开始时间不能晚于结束时间");
            return false;
        }
        return true;
    }

    private void collectFormData() {
        pinData.put("name",binding.nameTv.getText().toString());
        pinData.put("bname",binding.bnameTv.getText().toString());
        // Stored as Double and Integer, replacing any values loaded from the server.
        pinData.put("originalprice",Double.parseDouble(binding.originalPriceTv.getText().toString()));
        pinData.put("dealprice",Double.parseDouble(binding.dealPriceTv.getText().toString()));
        pinData.put("studentlimit", Integer.parseInt(binding.studentLimitTv.getText().toString()));
        // Written without seconds, unlike the 14-digit values fillForm and the time pickers read.
        pinData.put("starttime",DateFormatUtil.convertDateFormat(binding.starttimeTv.getText().toString(), "yyyy-MM-dd HH:mm", "yyyyMMddHHmm"));
        pinData.put("endtime",DateFormatUtil.convertDateFormat(binding.endtimeTv.getText().toString(), "yyyy-MM-dd HH:mm", "yyyyMMddHHmm"));
        pinData.put("detail",binding.detailTv.getText().toString());
        pinData.put("ruledetail",binding.ruleDetailTv.getText().toString());
    }

    private void submitAdd() {
        collectFormData();
        String url = RequestUrl.GROUPBUY_ADD.getFullUrl();
        // pinData goes in after the base parameters, so on a shared key the form value wins.
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.putAll(pinData);
        // Set after putAll, so the credential response's groupbuyid overrides any id key pinData
        // holds, such as one from a quick-copied record.
        paraMap.put("id",credentials.get("groupbuyid"));
        paraMap.put("operator",App.buserId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject object) {
                RespCodeAndMsg respCodeAndMsg = handleResponse(object);
                if (respCodeAndMsg.getCode() == 0){
                    showToast("添加成功!");
                    PinMgmtAddActivity.this.finish();
                }else{
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }

    private void submitModify(){
        collectFormData();
        String url = RequestUrl.GROUPBUY_MODI.getFullUrl();
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        // No id is added here, so the request carries only what App.requestParams and pinData
        // hold.
        paraMap.putAll(pinData);
        paraMap.put("operator",App.buserId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject object) {
                RespCodeAndMsg respCodeAndMsg = handleResponse(object);
                if (respCodeAndMsg.getCode() == 0){
                    showToast("修改成功!");
                    PinMgmtAddActivity.this.finish();
                }else{
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });

    }

    private void requestUploadCredential(){
        String url = RequestUrl.GROUPBUY_GETCREDENTIAL.getFullUrl();
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        // In add mode no groupbuyid is sent; the response's groupbuyid then becomes the new
        // record's id in submitAdd.
        if (!StringUtil.isBlank(pinId)){
            paraMap.put("groupbuyid",pinId);
        }
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject object) {
                RespCodeAndMsg respCodeAndMsg = handleResponse(object);
                if (respCodeAndMsg.getCode() == 0){
                    // Replaced on every save, so each upload uses keys from the latest response.
                    credentials = JsonUtils.toMap(object);
                    initOssClient();
                    uploadImages();
                }else {
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }

    private void uploadImages(){

        // Each present image gets its own thread; an absent one is marked done at once, so
        // submitIfReady waits only for real uploads.
        if (thumbnailBytes != null){
            thumbnailUploaded = false;
            new Thread(){
                @Override
                public void run() {
                    uploadThumbnail();
                }
            }.start();
        }else{
            // With no thumbnail to send, only the main image thread can complete the pair.
            thumbnailUploaded = true;
        }

        if (mainImageBytes != null){
            mainImageUploaded = false;
            new Thread(){
                @Override
                public void run() {
                    uploadMainImage();
                }
            }.start();
        }else{
            mainImageUploaded = true;
        }

    }

    private void initOssClient() {

        // Without credentials the previous client, if any, stays in place.
        if (MapUtils.isNullOrEmpty(credentials)) return;

        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        String accessKey = (String) credentials.get("accesskeyid");
        String secretKey = (String) credentials.get("accesskeysecret");
        String securityToken = (String) credentials.get("token");

        // Temporary STS keys from the server response sign the uploads, so no long-lived key is
        // held by the app.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKey, secretKey,securityToken);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时15秒
        conf.setSocketTimeout(15000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        ossClient = new OSSClient(context, endpoint, credentialProvider);
    }

    private void uploadMainImage() {

        String bucketname = (String) credentials.get("bucketname");
        String path = (String) credentials.get("path");
        String key = path + "main.jpg";
        // The key is the server-given path prefix with a fixed file name appended directly, so the
        // prefix must already end where the name starts.
        PutObjectRequest request = new PutObjectRequest(bucketname,key, mainImageBytes);
        try {
            ossClient.putObject(request);
            // The object key, not a URL, is what the submit request sends for the main image.
            pinData.put("mainimage",key);
            mainImageUploaded = true;
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
        } finally {
            // Runs after success and failure alike; after a failure the flag stays false, so
            // nothing is submitted and the failure is only printed.
            PinMgmtAddActivity.this.runOnUiThread(() -> submitIfReady());
        }

    }

    private void uploadThumbnail(){

        String bucketname = (String) credentials.get("bucketname");
        String path = (String) credentials.get("path");
        // A fixed name under the same prefix, so the two uploads never share a key.
        String key = path + "thumbnail.jpg";

        PutObjectRequest request = new PutObjectRequest(bucketname,key, thumbnailBytes);

        try {
            ossClient.putObject(request);
            // Recorded before the flag is set, so the key is in pinData whenever submitIfReady
            // sees the flag true.
            pinData.put("thumbnailimage",key);
            thumbnailUploaded = true;
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
        } finally {
            PinMgmtAddActivity.this.runOnUiThread(() -> submitIfReady());
        }

    }

    /**
     * Both upload threads post here through runOnUiThread. Each call checks that both flags are
     * true, and at most one of the two calls submits.
     */
    private synchronized void submitIfReady(){
        // With two uploads, the first finisher finds the other flag false and does nothing; the
        // second finds both true and submits.
        if (mainImageUploaded && thumbnailUploaded){
            if (StringUtil.isBlank(pinId)){
                submitAdd();
            }else{
                submitModify();
            }
            // Cleared after submitting so a later call cannot send the form twice; the next save
            // sets the flags again in uploadImages.
            mainImageUploaded = false;
            thumbnailUploaded = false;
        }
    }

    /****
     *
     * 快速引用
     */
    public void startQuickCopy (){
        // The list screen returns the chosen record's map as "dataMap" under request code 10001.
        Intent intent = new Intent(context,PinMgmtListActivity.class);
        intent.putExtra("isFromQuickCopy",true);
        startActivityForResult(intent, 10001);
    }

    /**
     * 选择开始时间
     */
    public void showStartTimePicker(){
        // The listener and initial time are set only on the first call; later calls just show the
        // same popup.
        if (startTimePopup == null){
            startTimePopup = new TimePopupWindow(context, TimePopupWindow.Type.ALL);
            startTimePopup.setTitle("活动开始时间");
            // 时间选择后回调
            startTimePopup.setOnTimeSelectListener(date -> onStartTimeSelected(date));
            // Stored times are parsed as 14-digit values with seconds; without a stored time the
            // picker opens at its own default.
            if (pinData != null && pinData.containsKey("starttime"))
                startTimePopup.setTime(DateFormatUtil.parseDate((String) pinData.get("starttime"), "yyyyMMddHHmmss"));
        }
        startTimePopup.showAtLocation(binding.starttimeTv, Gravity.BOTTOM,0,0);
    }

    private void onStartTimeSelected(Date date){
        binding.starttimeTv.setText(DateFormatUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
    }

    /**
     * 设置结束时间
     */
    public void showEndTimePicker(){
        if (endTimePopup == null){
            endTimePopup = new TimePopupWindow(context,TimePopupWindow.Type.ALL);
            endTimePopup.setTitle("活动结束时间");
            endTimePopup.setOnTimeSelectListener(date -> onEndTimeSelected(date));
            if (pinData != null && pinData.containsKey("endtime"))
                endTimePopup.setTime(DateFormatUtil.parseDate((String) pinData.get("endtime"), "yyyyMMddHHmmss"));
        }
        endTimePopup.showAtLocation(binding.endtimeTv,Gravity.BOTTOM,0,0);
    }

    private void onEndTimeSelected(Date date){
        binding.endtimeTv.setText(DateFormatUtil.formatDate(date,"yyyy-MM-dd HH:mm"));
    }

    /**
     * 挑选缩略图
     */
    public void pickThumbnail() {
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        model.imageEngine(GlideEngine.createGlideEngine());
        model.maxSelectNum(1);
        model.isCompress(true);
        model.minimumCompressSize(300);
        // Request code 10002 routes the result to the thumbnail view in onActivityResult.
        model.forResult(10002);
    }

    /**
     * 挑选大图
     */
    public void pickMainImage() {
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        model.imageEngine(GlideEngine.createGlideEngine());
        model.maxSelectNum(1);
        model.isCompress(true);
        model.minimumCompressSize(300);
        // Request code 10003 routes the result to the main image view.
        model.forResult(10003);
    }

    /**
     * 是否在线支付
     */
    public void togglePayOnline() {
        // Switching on is allowed only when App.lastCount equals 3; otherwise a message is shown
        // and nothing changes.
        if (((int)pinData.get("ispay") == 0)){
            if (App.lastCount != 3){
                showToast("您还没有绑定公众号或者微信商户，请先进行绑定");
                return ;
            }
            binding.isPayOnlineSwitch.setImageResource(R.mipmap.ic_rule_open);
            pinData.put("ispay",1);
        }else {
            // Turning payment off also turns auto-refund off, so isrefundwhenfailed is 1 only
            // while ispay is 1.
            binding.isPayOnlineSwitch.setImageResource(R.mipmap.ic_rule_close);
            binding.autoRefundSwitch.setImageResource(R.mipmap.ic_rule_close);
            pinData.put("isrefundwhenfailed",0);
            pinData.put("ispay",0);
        }
    }

    /**
     * 是否自动退款
     */
    public void toggleAutoRefund() {
        if (((int)pinData.get("isrefundwhenfailed") == 0)){
            if (App.lastCount != 3){
                showToast("您还没有绑定公众号或者微信商户，请先进行绑定");
                return ;
            }
            // Turning auto-refund on also turns payment on, keeping the same rule from the other
            // side.
            binding.isPayOnlineSwitch.setImageResource(R.mipmap.ic_rule_open);
            binding.autoRefundSwitch.setImageResource(R.mipmap.ic_rule_open);
            pinData.put("isrefundwhenfailed",1);
            pinData.put("ispay",1);
        }else {
            binding.autoRefundSwitch.setImageResource(R.mipmap.ic_rule_close);
            pinData.put("isrefundwhenfailed",0);
        }
    }
    /**************************************************************************************************
     *
     *
     *
     *  Text监听事件监听
     *
     *
     *
     **************************************************************************************************/

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // Any watched field change rechecks the save button, even one that leaves the required
        // fields unchanged.
        refreshSaveState();
        binding.detailCurrNum.setText("" + binding.detailTv.getText().length());
        binding.ruleDetailCurrNum.setText("" + binding.ruleDetailTv.getText().length());
    }

    /**************************************************************************************************
     *
     *
     *
     *  ImageLoader监听事件监听
     *
     *
     *
     **************************************************************************************************/

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Bytes are captured in add mode and for newly picked local files; when editing, images
        // loaded from saved URLs leave both arrays null, so an edit without a new image takes the
        // direct submit path.
        if (StringUtil.isBlank(pinId) || ImageDownloader.Scheme.ofUri(imageUri) == ImageDownloader.Scheme.FILE){
            // The thumbnail is squeezed to about 100 KB and the main image to about 500 KB.
            if (view == binding.thumbnailImageView){
                thumbnailBytes = compressBitmap(loadedImage,100);
            }else if (view == binding.mainImageView){
                mainImageBytes = compressBitmap(loadedImage,500);
            }
        }
        refreshSaveState();
    }

    @Override public void onLoadingStarted(String imageUri, View view) {}

    @Override public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}

    @Override public void onLoadingCancelled(String imageUri, View view) {}


    /**
     * 压缩至指定大小
     * @param bitmap 原图
     * @param maxkb 最大K数
     */
    private byte[] compressBitmap(Bitmap bitmap,int maxkb){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts as lossless PNG; if that is small enough, the PNG bytes are returned unchanged.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  //先以PNG格式写入baos
        int options = 100;
        //循环判断压缩后图片是否大于maxkb,大于继续压缩
        while ((baos.toByteArray().length / 1024 > maxkb) && (options != 10)) {
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options = options - 10;//每次都减少10
        }
        // The result can still exceed maxkb when even quality 20 is too large.
        byte[] imageBytes = baos.toByteArray();
        return imageBytes;
    }

}
