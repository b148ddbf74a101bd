/*
 * Lets a user write a text-and-media update about one student and publish it to the server. On
 * create it loads the student's details, then checks a local database for a saved draft and offers
 * to restore it. Chosen images, videos and audio live in three lists of maps whose "099" key holds
 * a local file path; these lists back three grids that share a combined limit of nine items.
 * Publishing first asks for upload credentials. Images then go up through an OSS client on a
 * three-thread pool, and videos and audio through a VOD upload client; every upload outcome ends
 * in checkUploadProgress on the UI thread, which posts the update once all uploads have succeeded.
 * Background threads report back through a Handler keyed by message codes.
 */
package com.seldavan.activity.house.student.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.sqllite.DynamicDBManager;
import com.seldavan.databinding.ActivityStudentTendencyAddBinding;
import com.seldavan.databinding.ItemGridview2Binding;
import com.seldavan.databinding.TendencyStyleLayoutBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.ImageUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.dynamicdb.DynamicFileOperateUtil;
import com.seldavan.util.common.dynamicdb.DynamicInfo;
import com.seldavan.util.common.pictureSelector.imageEngine.GlideEngine;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.stream.Collectors;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initViews registers the activity as the key-down callback, so Back presses reach handleKeyDown,
 * which returns true when it consumes the key.
 */
public class StudentDynamicAddActivity extends BaseActivity<ActivityStudentTendencyAddBinding> implements BaseActivity.OnKeyDownCallBack{

    /**
     * Filled from the student detail response. Its "studentid" and "customid" entries are used for
     * the draft lookup, draft saving and publishing, so any of these that runs before
     * loadStudentInfo succeeds reads null values.
     */
    private final Map<String, Object> studentInfo = new ArrayMap<>();

    /**
     * The edit text that last gained focus. showKeyboardIcon refocuses it and showMediaGrid clears
     * its focus; it starts as the content field.
     */
    private EditText focusedEditText;

    private PopupWindow stylePopup; // 动态风格
    /**
     * Screen height in pixels. It sets the keyboard-detection threshold and the fallback grid
     * height.
     */
    private int screenHeight;
    /**
     * Height the layout lost when the keyboard opened. It stays 0 until the keyboard has been seen
     * once, and layoutMediaGrid then falls back to a fixed height.
     */
    private int keyboardHeight;
    private DynamicDBManager dynamicDbManager;
    /**
     * Draft row for the current student and branch. queryDynamicInfo sets it on background
     * threads; null means no draft exists.
     */
    private DynamicInfo dynamicInfo; // 这个为了草稿使用
    /**
     * File name for the camera output. saveCameraPhotoToGallery needs it again when the result
     * arrives, because it rebuilds the path instead of reading the result intent.
     */
    private String photoFileName; // 这个为了照相图片文件名
    /**
     * The three media lists are also the data lists of their grid adapters, which remove entries
     * directly. Because of that they are final and are cleared, never replaced.
     */
    private final List<Map<String, Object>> imageList = new ArrayList<>(); // 选中图片或者拍摄照片Map的集合
    private final List<Map<String, Object>> videoList = new ArrayList<>(); // 选中视频Map的集合
    private final List<Map<String, Object>> audioList = new ArrayList<>(); // 选中音频Map的集合
    /**
     * Built during activity construction on the main thread, so handleMessage runs on the UI
     * thread.
     */
    private final Handler handler = new ActivityHandler(this);
    /**
     * Success and failure counts for the OSS image uploads of the current publish. uploadImages
     * resets them and uploadImageFile increments them under the activity lock.
     */
    private int imageUploadedCount;
    private int imageUploadFailCount;
    private boolean published; // set by the upload check that publishes: a second check after the same uploads publishes no second dynamic
    private VODUploadClient vodUploadClient;
    /**
     * Post style sent as "type". The default 1 matches the option that the style popup highlights
     * first.
     */
    private int feedbackType = 1;
    private OSSClient ossClient;
    /**
     * Returned by the credential request. It prefixes the VOD titles and is sent as "feedbackid";
     * a publish without media clears it to null.
     */
    private String feedbackId;
    /**
     * The bucket and key prefix for image uploads. buildOssUrl reuses both to form the paths sent
     * on publish.
     */
    private String bucketName;
    private String ossPathPrefix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, so the threshold and grid sizes use the height at creation time.
        this.screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        this.dynamicDbManager = new DynamicDBManager(this.context);
        // Draft folders must exist before saveDraft copies files into them.
        DynamicFileOperateUtil.createFolders(this.context);

        // initViews runs before updatePublishButton because the publish button is only set up by
        // setupTitleWithRightText. loadStudentInfo is asynchronous and so comes last.
        this.initViews();
        this.updatePublishButton();
        this.loadStudentInfo();
    }

    /**
     * 显示数据
     */
    private void loadStudentInfo() {
        final String url = RequestUrl.STUDENT_LIST_DETAIL.getFullUrl();
        // The request copies the shared App.requestParams into a new ArrayMap, so adding
        // "studentid" leaves the shared map untouched.
        final ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("studentid", this.getIntent().getStringExtra("studentid"));

        PostRequestManager.post(this.context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // On an unsuccessful response nothing is shown and the draft check never runs.
                if (!JsonUtils.isSuccess(result)) {
                    return;
                }
                // Clearing first means a reload fully replaces any earlier details instead of
                // merging into them.
                studentInfo.clear();
                studentInfo.putAll(JsonUtils.toMap(result));

                binding.idStudentNameTv.setText("学员：" + studentInfo.get("name"));

                final String sex = (String) studentInfo.get("sex");
                // A blank sex hides both the icon and the text. INVISIBLE keeps their space, so
                // the row does not shift.
                if (StringUtil.isBlank(sex)) {
                    binding.idSexTv.setVisibility(View.INVISIBLE);
                    binding.idSexIv.setVisibility(View.INVISIBLE);
                } else {
                    binding.idSexTv.setText(sex);
                    binding.idSexTv.setVisibility(View.VISIBLE);
                    binding.idSexIv.setVisibility(View.VISIBLE);
                }

                final String birthday = (String) studentInfo.get("birthday");
                if (StringUtil.isBlank(birthday)) {
                    binding.idAgeIv.setVisibility(View.INVISIBLE);
                    binding.idAgeTv.setVisibility(View.INVISIBLE);
                } else {
                    // The age label is derived from the birthday string by DateFormatUtil.
                    binding.idAgeTv.setText(DateFormatUtil.getAgeText(birthday));
                    binding.idAgeIv.setVisibility(View.VISIBLE);
                    binding.idAgeTv.setVisibility(View.VISIBLE);
                }
                // The draft lookup needs "customid" and "studentid" from this response, which is
                // why it is chained here and not in onCreate.
                loadDynamicDetail();
            }
        });
    }

    private void initViews() {
        this.setupTitleWithRightText("添加学员动态", "发布", this::onSendClick);
        this.setOnKeyDownCallBack(this);

        final String classname = this.getIntent().getStringExtra("classname");
        // The title defaults to the class name extra, falling back to "课程反馈". hasUnsavedContent
        // treats both values as an unedited title.
        if (StringUtil.isBlank(classname)) {
            this.binding.idHeadEt.setText("课程反馈");
        } else {
            this.binding.idHeadEt.setText(classname);
        }
        focusedEditText = binding.idContentEt;

        topLeftView.setOnClickListener(this::onBackClick);
        // 点击空白处收起键盘
        binding.idTopLayout.setOnClickListener(v -> KeyboardUtils.hideKeyboard((Activity) v.getContext()));
        // Layout changes of the top layout are how the keyboard opening and closing is detected;
        // see onTopLayoutChange.
        binding.idTopLayout.addOnLayoutChangeListener(this::onTopLayoutChange);
        binding.idHeadEt.setOnFocusChangeListener(this::onHeadFocusChange);
        // Title edits re-check whether the publish button may be enabled.
        binding.idHeadEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePublishButton();
            }
        });
        binding.idContentEt.setOnFocusChangeListener(this::onContentFocusChange);
        binding.idContentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Above 1000 characters the counter turns red and updatePublishButton disables
                // publishing. For example, 1001 characters shows "1001/1000" in red.
                if (s.toString().length() > 1000) {
                    binding.idEdittextCountTv.setTextColor(Color.RED);
                } else {
                    binding.idEdittextCountTv.setTextColor(Color.parseColor("#999999"));
                }
                binding.idEdittextCountTv.setText(s.toString().length() + "/1000");
                updatePublishButton();
            }
        });

        binding.idStyleBtn.setOnClickListener(this::onStyleClick);
        // Tapping the overlay only hides it; an upload or request already running carries on.
        binding.idSendLoadingLayout.setOnClickListener(v -> v.setVisibility(View.GONE));

        binding.softLayout.idSearchPhotoIv.setOnClickListener(this::onPickImageClick);
        binding.softLayout.idVideoIv.setOnClickListener(this::onPickVideoClick);
        binding.softLayout.idAudioIv.setOnClickListener(this::onPickAudioClick);
        binding.softLayout.idIdSoftIv.setOnClickListener(this::onKeyboardClick);
        binding.softLayout.idIdTakePhotoIv.setOnClickListener(this::onTakePhotoClick);
        binding.softLayout.idSaveEditIv.setOnClickListener(this::onSaveDraftClick);

        // The third argument is the media type used by bindItem's switch: 4 for images, 2 for
        // video, 1 for audio.
        binding.softLayout.chooseImageGridView.setAdapter(new MediaGridAdapter(this.context, imageList, 4));
        binding.softLayout.chooseImageGridView.setOnItemClickListener(this::onImageItemClick);

        binding.softLayout.chooseVideoGridView.setAdapter(new MediaGridAdapter(this.context, videoList, 2));
        binding.softLayout.chooseVideoGridView.setOnItemClickListener(this::onVideoItemClick);

        binding.softLayout.chooseAudioGridView.setAdapter(new MediaGridAdapter(this.context, audioList, 1));
        binding.softLayout.chooseAudioGridView.setOnItemClickListener(this::onAudioItemClick);
    }


    /**
     * 发布
     */
    private void onSendClick(View v) {
        // Hide the keyboard first so the loading overlay is fully visible.
        KeyboardUtils.hideKeyboard((Activity) v.getContext());

        binding.idSendLoadingLayout.setVisibility(View.VISIBLE);
        // Reset for each attempt, so this publish can send the update exactly once, from
        // checkUploadProgress or directly.
        published = false;

        if (imageList.size() > 0 || videoList.size() > 0 || audioList.size() > 0) {
            // The progress maximum is the total media count. For example, 3 images, 1 video and 1
            // audio give a maximum of 5; checkUploadProgress then sets progress to uploaded images
            // plus successful video and audio items.
            binding.uploadMediaProgressBar.setMax(imageList.size() + videoList.size() + audioList.size());
            // "ispicture" is 1 only when there are images, because only then are OSS credentials
            // needed.
            this.requestUploadCredential(imageList.size() > 0);
        } else {

            // Without media, the ids from an earlier attempt are cleared so publishFeedback sends
            // null feedbackid and bucketname.
            this.feedbackId = null;
            this.bucketName = null;
            this.publishFeedback();
        }
    }

    /**
     * 点击后退键
     */
    private void onBackClick(View v) {
        // With unsaved content, the user is offered a draft save instead of leaving directly.
        if (hasUnsavedContent()) {
            this.showExitDialog();
        } else {
            this.finish();
        }
    }

    /**
     * 视图大小发送变化
     */
    private void onTopLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A zero bottom means a first or empty layout, so that change is ignored. The threshold is
        // one third of the screen. On a 1920 px screen it is 640: shrinking from 1800 to 1000 (800
        // px) counts as the keyboard opening and stores keyboardHeight 800, and growing by more
        // than 640 counts as it closing.
        if (oldBottom != 0 && bottom != 0) {
            final int keyboardThreshold = screenHeight / 3;
            if ((oldBottom - bottom) > keyboardThreshold) {
                keyboardHeight = oldBottom - bottom;
                binding.idTopLayout.requestLayout();
                showKeyboardIcon();
            } else if ((bottom - oldBottom) > keyboardThreshold) {
                // When the keyboard closes, only the keyboard icon leaves its highlighted state.
                binding.softLayout.idIdSoftIv.setImageResource(R.mipmap.ic_tendency_keyboard);
            }
        }
    }

    /**
     * 标题获得/失去焦点
     */
    private void onHeadFocusChange(View v, boolean hasFocus) {
        // Gaining focus records the field as the refocus target and hides the grids so a grid and
        // the keyboard are not shown together. Losing focus is ignored.
        if (hasFocus) {
            focusedEditText = binding.idHeadEt;
            hideMediaGrids();
        }
    }

    /**
     * 内容获得/失去焦点
     */
    private void onContentFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focusedEditText = binding.idContentEt;
            hideMediaGrids();
        }
    }

    /**
     * 点击 风格
     */
    private void onStyleClick(View v) {
        this.showStylePopup();
    }

    /**
     * 点击 图片
     */
    private void onPickImageClick(View v) {
        highlightPhotoIcon();
    }

    /**
     * 点击 视频
     */
    private void onPickVideoClick(View v) {
        highlightVideoIcon();
    }

    /**
     * 点击 音频
     */
    private void onPickAudioClick(View v) {
        highlightAudioIcon();
    }

    /**
     * 切换键盘
     */
    private void onKeyboardClick(View v) {
        this.showKeyboardIcon();
    }

    /**
     * 拍照
     */
    private void onTakePhotoClick(View v) {
        // Camera and external storage write permissions are both required. If either is missing,
        // both are requested with request code 666.
        final boolean isPermitted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (isPermitted) {
            // The photo counts toward the nine-item total, so at least one free slot is required.
            if (this.remainingMediaCount() > 0) {
                this.highlightCameraIcon();
                // 调用系统相机获取照片
                // 判断是否挂载了SD卡
                final String savePath;
                final String storageState = Environment.getExternalStorageState();
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    // The photo is stored in a "demoPic" folder at the external storage root.
                    // saveCameraPhotoToGallery rebuilds the same path, so the two must change
                    // together.
                    savePath = Environment.getExternalStorageDirectory() + "/" + "demoPic";

                    try {
                        // 没有文件夹就创建
                        final File savedir = new File(savePath);
                        // If the folder neither exists nor can be created, the method returns with
                        // no message.
                        if (!savedir.exists() && !savedir.mkdirs()) {
                            // 文件夹创建失败，无法保存文件
                            return;
                        }
                        // The name is a timestamp to the second with no extension, so two shots
                        // taken within the same second share a file name.
                        photoFileName = DateFormatUtil.formatNow("yyyyMMddHHmmss");
                        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // "android.media.action.IMAGE_CAPTURE"
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savedir, photoFileName)));
                        // Request code 145 is matched in onActivityResult.
                        startActivityForResult(intent, 145);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(v.getContext(), "没有找到储存目录", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(v.getContext(), "没有储存卡", Toast.LENGTH_LONG).show();
                }
            } else {
                // 总共不能超过9个
                showToast("图片、视频、音频总数不能超过9");
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 666);
        }

    }

    /**
     * 保存草稿 模式
     */
    private void onSaveDraftClick(View v) {
        if (hasUnsavedContent()) {
            this.highlightSaveIcon();
            // Passing false keeps the screen open; the handler's 272 message only shows a toast.
            saveDraft(false);
        } else {
            this.showToast("内容未填写，无法保存");
        }
    }

    /**
     * 点击图片item
     */
    private void onImageItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Adapter adapter = parent.getAdapter();
        // The last cell is the add cell (ITEM_VIEW_TYPE_ACTION); every other cell is an existing
        // item.
        if (adapter.getItemViewType(position) == MediaGridAdapter.ITEM_VIEW_TYPE_ACTION) {
            // The picker is capped at the free slots. For example, 2 images, 1 video and 0 audio
            // leave 6.
            final int maxSelectNum = this.remainingMediaCount();
            if (maxSelectNum > 0) {
                PictureSelectionModel model = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
                model.imageEngine(GlideEngine.createGlideEngine());
                model.maxSelectNum(maxSelectNum);
                // Turns on the picker's compression with a minimum size setting of 300.
                model.isCompress(true);
                model.minimumCompressSize(300);
                model.forResult(152);
            } else {
                showToast("图片、视频、音频总数不能超过9");
            }
        } else {
            // Tapping an existing image opens HomeActivity with all image paths wrapped as file
            // URIs plus the tapped position. Because the add cell is last, grid positions match
            // list indexes.
            final List<String> list = imageList.stream()
                    .map(map -> ImageDownloader.Scheme.FILE.wrap((String) map.get("099")))
                    .collect(Collectors.toList());

            final Intent intent = new Intent(parent.getContext(), HomeActivity.class);
            intent.putExtra("deliverList", (Serializable) list);
            intent.putExtra("POSITION", position);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.anim_zoom_activity_in, R.anim.anim_zoom_activity_out);
        }
    }

    /**
     * 点击视频item
     */
    private void onVideoItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid was given a MediaGridAdapter in initViews, so the cast holds. getItem can then
        // be used to read the map.
        final MediaGridAdapter adapter = (MediaGridAdapter) parent.getAdapter();
        if (adapter.getItemViewType(position) == MediaGridAdapter.ITEM_VIEW_TYPE_ACTION) {
            final int maxSelectNum = this.remainingMediaCount();
            if (maxSelectNum > 0) {
                final PictureSelectionModel model = PictureSelector.create(this).openGallery(PictureMimeType.ofVideo());
                model.imageEngine(GlideEngine.createGlideEngine());
                model.maxSelectNum(maxSelectNum);
                model.forResult(153);
            } else {
                showToast("图片、视频、音频总数不能超过9");
            }
        } else {
            // Plays the tapped video from its local path in the picker's external player.
            final String videoPath = (String) adapter.getItem(position).get("099");
            PictureSelector.create(this).externalPictureVideo(videoPath);
        }
    }

    /**
     * 点击音频item
     */
    private void onAudioItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MediaGridAdapter adapter = (MediaGridAdapter) parent.getAdapter();
        if (adapter.getItemViewType(position) == MediaGridAdapter.ITEM_VIEW_TYPE_ACTION) {
            final int maxSelectNum = this.remainingMediaCount();
            if (maxSelectNum > 0) {
                final PictureSelectionModel model = PictureSelector.create(this).openGallery(PictureMimeType.ofAudio());
                model.imageEngine(GlideEngine.createGlideEngine());
                model.maxSelectNum(maxSelectNum);
                model.forResult(256);
            } else {
                showToast("图片、视频、音频总数不能超过9");
            }
        } else {
            final String audioPath = (String) adapter.getItem(position).get("099");
            PictureSelector.create(this).externalPictureAudio(audioPath);
        }
    }

    /**
     * 高亮保存按钮
     */
    private void highlightSaveIcon() {
        // Each highlight method sets all six toolbar icons, so exactly one shows its active state.
        // Adding an icon means updating all five highlight methods and showKeyboardIcon.
        binding.softLayout.idSaveEditIv.setImageResource(R.mipmap.ic_tendency_save_orange);
        binding.softLayout.idIdTakePhotoIv.setImageResource(R.mipmap.ic_tendency_camera);
        binding.softLayout.idSearchPhotoIv.setImageResource(R.mipmap.ic_tendency_pic);
        binding.softLayout.idVideoIv.setImageResource(R.mipmap.ic_video_btn);
        binding.softLayout.idAudioIv.setImageResource(R.mipmap.ic_audio_btn);
        binding.softLayout.idIdSoftIv.setImageResource(R.mipmap.ic_tendency_keyboard);
        hideMediaGrids();
    }

    /**
     * 高亮拍摄按钮
     */
    private void highlightCameraIcon() {
        binding.softLayout.idSaveEditIv.setImageResource(R.mipmap.ic_tendency_save);
        binding.softLayout.idIdTakePhotoIv.setImageResource(R.mipmap.ic_tendency_camera_orange);
        binding.softLayout.idSearchPhotoIv.setImageResource(R.mipmap.ic_tendency_pic);
        binding.softLayout.idVideoIv.setImageResource(R.mipmap.ic_video_btn);
        binding.softLayout.idAudioIv.setImageResource(R.mipmap.ic_audio_btn);
        binding.softLayout.idIdSoftIv.setImageResource(R.mipmap.ic_tendency_keyboard);
        // The keyboard is hidden before the camera app takes over.
        KeyboardUtils.hideKeyboard(this);
        hideMediaGrids();
    }

    /**
     * 高亮图片按钮
     */
    private void highlightPhotoIcon() {
        binding.softLayout.idSaveEditIv.setImageResource(R.mipmap.ic_tendency_save);
        binding.softLayout.idIdTakePhotoIv.setImageResource(R.mipmap.ic_tendency_camera);
        binding.softLayout.idSearchPhotoIv.setImageResource(R.mipmap.ic_tendency_pic_orange);
        binding.softLayout.idVideoIv.setImageResource(R.mipmap.ic_video_btn);
        binding.softLayout.idAudioIv.setImageResource(R.mipmap.ic_audio_btn);
        binding.softLayout.idIdSoftIv.setImageResource(R.mipmap.ic_tendency_keyboard);
        showMediaGrid(binding.softLayout.chooseImageGridView);
    }

    /**
     * 高亮视频按钮
     */
    private void highlightVideoIcon() {
        binding.softLayout.idSaveEditIv.setImageResource(R.mipmap.ic_tendency_save);
        binding.softLayout.idIdTakePhotoIv.setImageResource(R.mipmap.ic_tendency_camera);
        binding.softLayout.idSearchPhotoIv.setImageResource(R.mipmap.ic_tendency_pic);
        binding.softLayout.idVideoIv.setImageResource(R.mipmap.ic_video_btn_selected);
        binding.softLayout.idAudioIv.setImageResource(R.mipmap.ic_audio_btn);
        binding.softLayout.idIdSoftIv.setImageResource(R.mipmap.ic_tendency_keyboard);
        showMediaGrid(binding.softLayout.chooseVideoGridView);
    }

    /**
     * 高亮音频按钮
     */
    private void highlightAudioIcon() {
        binding.softLayout.idSaveEditIv.setImageResource(R.mipmap.ic_tendency_save);
        binding.softLayout.idIdTakePhotoIv.setImageResource(R.mipmap.ic_tendency_camera);
        binding.softLayout.idSearchPhotoIv.setImageResource(R.mipmap.ic_tendency_pic);
        binding.softLayout.idVideoIv.setImageResource(R.mipmap.ic_video_btn);
        binding.softLayout.idAudioIv.setImageResource(R.mipmap.ic_audio_btn_selected);
        binding.softLayout.idIdSoftIv.setImageResource(R.mipmap.ic_tendency_keyboard);
        showMediaGrid(binding.softLayout.chooseAudioGridView);
    }

    /**
     * 显示键盘状态
     */
    private void showKeyboardIcon() {
        binding.softLayout.idSaveEditIv.setImageResource(R.mipmap.ic_tendency_save);
        binding.softLayout.idIdTakePhotoIv.setImageResource(R.mipmap.ic_tendency_camera);
        binding.softLayout.idSearchPhotoIv.setImageResource(R.mipmap.ic_tendency_pic);
        binding.softLayout.idVideoIv.setImageResource(R.mipmap.ic_video_btn);
        binding.softLayout.idAudioIv.setImageResource(R.mipmap.ic_audio_btn);
        binding.softLayout.idIdSoftIv.setImageResource(R.mipmap.ic_tendency_keyboard_orange);
        this.hideMediaGrids();
        
        // Focusability is restored before focus is requested, and only then is the keyboard shown
        // for that field.
        if(this.focusedEditText != null){
            this.focusedEditText.setFocusable(true);
            this.focusedEditText.setFocusableInTouchMode(true);
            this.focusedEditText.requestFocus();
            KeyboardUtils.showKeyboard(this.focusedEditText);
        }
    }

    /**
     * 收起键盘并显示对应的媒体列表
     */
    private void showMediaGrid(GridView gridView) {
        KeyboardUtils.hideKeyboard(this);

        if (this.focusedEditText != null) {
            // Clearing focus means the next keyboard open goes through showKeyboardIcon, which
            // restores focus.
            this.focusedEditText.clearFocus();
        }
        // The 150 ms delay gives the keyboard time to close before the grid is sized and shown.
        gridView.postDelayed(() -> this.layoutMediaGrid(gridView), 150);
    }

    private void layoutMediaGrid(GridView gridView) {
        // Under 100 px means no keyboard height was measured, so the grid takes two fifths of the
        // screen. Division runs first: 1920 / 5 = 384, and 384 × 2 = 768.
        if (keyboardHeight < 100) {
            gridView.getLayoutParams().height = (screenHeight / 5) * 2;
        } else {
            // Otherwise the grid takes the keyboard's height, so it fills the area the keyboard
            // used.
            if (gridView.getLayoutParams().height != keyboardHeight) {
                gridView.getLayoutParams().height = keyboardHeight;
            }
        }

        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();

        final GridView[] gridViews = {
                binding.softLayout.chooseImageGridView,
                binding.softLayout.chooseVideoGridView,
                binding.softLayout.chooseAudioGridView,
        };

        // Only the chosen grid stays visible; the other two are set to GONE.
        for (GridView gv : Arrays.asList(gridViews)) {
            gv.setVisibility(gv == gridView ? View.VISIBLE : View.GONE);
        }
    }

    private void hideMediaGrids() {
        binding.softLayout.chooseImageGridView.setVisibility(View.GONE);
        binding.softLayout.chooseVideoGridView.setVisibility(View.GONE);
        binding.softLayout.chooseAudioGridView.setVisibility(View.GONE);
    }

    private void loadDynamicDetail() {
        // The database query runs off the UI thread. The restore dialog is reached only through
        // handler message 291, and only when a draft was found.
        new Thread() {
            @Override
            public void run() {
                queryDynamicInfo();
                if (dynamicInfo != null) {
                    handler.sendEmptyMessage(291);
                }
            }
        }.start();
    }

    private void queryDynamicInfo() {
        // A draft is keyed by the branch and tqid values from App.requestParams plus the customer
        // and student ids from the detail response.
        this.dynamicInfo = this.dynamicDbManager.getDynamicInfo(
                (String) App.requestParams.get("bid"),
                (String) App.requestParams.get("tqid"),
                (String) studentInfo.get("customid"),
                (String) studentInfo.get("studentid")
        );
    }

    /**
     * With finish true, message 292 shows a toast and closes the screen. With false, message 272
     * only shows the toast.
     */
    private void saveDraft(boolean finish) {
        new Thread() {
            @Override
            public void run() {
                final String bid = (String) App.requestParams.get("bid");
                final String tqid = (String) App.requestParams.get("tqid");
                final String studentid = (String) studentInfo.get("studentid");
                final String customid = (String) studentInfo.get("customid");

                final String headtext = binding.idHeadEt.getText().toString();
                final String bodytext = binding.idContentEt.getText().toString();
                // The remark is always stored as "-".
                final String remark = "-";

                final List<String> selectImagePathList = imageList.stream().map(map -> (String) map.get("099")).collect(Collectors.toList());
                // Image files are copied into the draft folder, and both the copied paths and the
                // original paths are saved. Video and audio files are copied under names starting
                // with "draft-video-" or "draft-audio-".
                final List<String> path = DynamicFileOperateUtil.copyFilesToNormalFolder(context, selectImagePathList);
                final List<String> newVideoPath = DynamicFileOperateUtil.copyRenamedFiles(context, videoList, "099", "draft-video-");
                final List<String> newAudioPath = DynamicFileOperateUtil.copyRenamedFiles(context, audioList, "099", "draft-audio-");

                dynamicDbManager.saveDraft(
                        bid, tqid, customid, studentid,
                        headtext, bodytext, remark,
                        path, selectImagePathList,
                        newVideoPath, newAudioPath);
                // Re-querying points dynamicInfo at the row just saved, so deleteDraft after a
                // later publish removes it.
                queryDynamicInfo();
                handler.sendEmptyMessage(finish ? 292 : 272);
            }
        }.start();
    }

    private void deleteDraft() {
        new Thread() {
            @Override
            public void run() {
                // Without a known draft this does nothing. The delete runs on its own thread, so
                // callers do not wait for it.
                if (dynamicInfo != null) {
                    dynamicDbManager.deleteDynamic(dynamicInfo.id);
                }
            }
        }.start();
    }

    /**
     * Replaces all three lists with the draft's paths. Images are iterated directly, while video
     * and audio lists are only read when non-empty.
     */
    private void restoreDraft() {
        if (dynamicInfo != null) {
            binding.idHeadEt.setText(dynamicInfo.headText);
            binding.idContentEt.setText(dynamicInfo.bodyText);

            imageList.clear();
            videoList.clear();
            audioList.clear();

            for (String imagePath : dynamicInfo.imagePathList) {
                // Image entries are immutable singleton maps. Video and audio entries use ArrayMap
                // because uploads later add "title", "vid", "regionid" and "uploadResult" to them.
                imageList.add(Collections.singletonMap("099", imagePath));
            }
            if (CollectionUtils.isNotEmpty(dynamicInfo.videoPathList)) {
                for (String videoPath : dynamicInfo.videoPathList) {
                    final Map<String, Object> itemMap = new ArrayMap<>();
                    itemMap.put("099", videoPath);
                    videoList.add(itemMap);
                }
            }
            if (CollectionUtils.isNotEmpty(dynamicInfo.audioPathList)) {
                for (String audioPath : dynamicInfo.audioPathList) {
                    final Map<String, Object> itemMap = new ArrayMap<>();
                    itemMap.put("099", audioPath);
                    audioList.add(itemMap);
                }
            }
            // The draft row is deleted once its content is loaded, so it is not offered again.
            // Saving again writes a new row.
            this.deleteDraft();
        }
        // The image grid opens whether or not a draft was restored.
        this.highlightPhotoIcon();
    }

    private void showExitDialog() {
        // Confirm leaves without saving; cancel saves the draft and then finishes. The button
        // labels below are set to match.
        final DeleteTipDialog dialog = new DeleteTipDialog(context, "有未发送内容,是否保存为草稿，以便下次继续编辑？", this::onDiscardClick, this::onSaveDraftDialogClick);
        dialog.showDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmText("放弃草稿", Color.parseColor("#666666"));
        dialog.setCancelText("保存草稿", Color.parseColor("#f09125"));
    }

    private void onDiscardClick(View v) {
        finish();
    }

    private void onSaveDraftDialogClick(View v) {
        saveDraft(true);
    }

    private void showRestoreDraftDialog() {
        // "是" restores the draft into the editor; "否" deletes it.
        final DeleteTipDialog dialog = new DeleteTipDialog(context, "您上一次还有草稿未发布，是否恢复草稿?", this::onRestoreYesClick, this::onRestoreNoClick);
        dialog.showDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmText("是", Color.parseColor("#f09125"));
        dialog.setCancelText("否", Color.parseColor("#666666"));
    }

    private void onRestoreYesClick(View v) {
        restoreDraft();
    }

    private void onRestoreNoClick(View v) {
        deleteDraft();
    }

    private boolean hasUnsavedContent() {
        final String headStr = binding.idHeadEt.getText().toString();
        final String bodyStr = binding.idContentEt.getText().toString();
        final String classname = this.getIntent().getStringExtra("classname");

        // && binds tighter than ||, so this reads: non-blank body, OR a non-blank title that
        // differs from both defaults, OR any media. For example, title "课程反馈", empty body and no
        // media give false.
        return !StringUtil.isBlank(bodyStr) ||
                !StringUtil.isBlank(headStr) && !headStr.equals("课程反馈") && !headStr.equals(classname) ||
                imageList.size() > 0 || videoList.size() > 0 || audioList.size() > 0;
    }

    private void updatePublishButton() {
        final String hearStr = binding.idHeadEt.getText().toString();
        final String contentStr = binding.idContentEt.getText().toString();
        // Publishing needs a non-empty title and a body of 1 to 1000 characters. Length is not
        // trimmed, so whitespace alone passes.
        if (hearStr.length() == 0 || contentStr.length() == 0 || contentStr.length() > 1000) {
            topRightView.setEnabled(false);
            topRightText.setTextColor(getResources().getColor(R.color.color_744205));
        } else {
            topRightView.setEnabled(true);
            topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled picker or camera leaves the lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 145) {
                // The camera result is read from the file saved under photoFileName, not from the
                // returned intent.
                this.saveCameraPhotoToGallery();
                this.highlightPhotoIcon();
            } else if (requestCode == 152) {
                for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                    // Each picked image is checked at its original path, but the rotated path is
                    // what gets stored. A missing file shows a toast and is skipped while the
                    // other picks are still added.
                    final File imageFile = new File(ImageUtil.getOriginalPath(localMedia));
                    if (imageFile.exists() && imageFile.isFile()) {
                        final String finalPath = ImageUtil.getRotatedPath(this.context, localMedia);
                        imageList.add(Collections.singletonMap("099", finalPath));
                    } else {
                        showToast("图片文件不存在 " + imageFile.getPath());
                    }
                }
                this.highlightPhotoIcon();
            } else if (requestCode == 153) {
                for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                    final File videoFile = new File(ImageUtil.getOriginalPath(localMedia));
                    if (videoFile.exists() && videoFile.isFile()) {
                        // Validation is all-or-nothing. A file over 104857600 bytes (100 × 1024 ×
                        // 1024), or a missing file, returns before any pick is added and before
                        // the grid refreshes.
                        if(videoFile.length() > 104857600L){
                            this.showToast("单个视频文件不能超过100M");
                            return;
                        }
                    } else {
                        showToast("视频文件不存在 " + videoFile.getPath());
                        return;
                    }
                }
                // The second pass runs only after every file passed, and it adds each pick's
                // original path.
                for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                    final Map<String, Object> videoPathMap = new ArrayMap<>();
                    videoPathMap.put("099", ImageUtil.getOriginalPath(localMedia));
                    videoList.add(videoPathMap);
                }
                this.highlightVideoIcon();
            } else if (requestCode == 256) {
                for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                    final File audioFile = new File(ImageUtil.getOriginalPath(localMedia));
                    if (audioFile.exists() && audioFile.isFile()) {
                        // Audio uses the same size limit and the same all-or-nothing check as
                        // video.
                        if(audioFile.length() > 104857600L){
                            this.showToast("单个音频文件不能超过100M");
                            return;
                        }
                    } else {
                        showToast("音频文件不存在 " + audioFile.getPath());
                        return;
                    }
                }
                for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                    final Map<String, Object> audioPathMap = new ArrayMap<>();
                    audioPathMap.put("099", ImageUtil.getOriginalPath(localMedia));
                    audioList.add(audioPathMap);
                }
                this.highlightAudioIcon();
            }
        }

    }

    private void saveCameraPhotoToGallery() {
        // The same path onTakePhotoClick gave the camera as its output.
        final String imagePathName = Environment.getExternalStorageDirectory() + "/demoPic/" + photoFileName;
        final File photoSaved = new File(imagePathName);

        // 通知图库更新
        final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); // android.intent.action.MEDIA_SCANNER_SCAN_FILE
        intent.setData(Uri.fromFile(photoSaved));
        // The broadcast asks the media scanner to index the original file.
        this.sendBroadcast(intent);

        // 压缩一下图片再插入系统图库
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel, and sample size 2 halves each side. A 4000×3000 photo
        // decodes as 2000×1500, about 6 MB.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 2; // 压缩到原来的1/2

        final Bitmap bitmap = BitmapFactory.decodeFile(photoSaved.getAbsolutePath(), opts);
        // insertImage writes a copy into the system gallery and returns its content URI as a
        // string.
        final String insertImageString = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, null, null);
        final Uri uri = Uri.parse(insertImageString);
        // The bitmap is recycled only after insertImage has finished with it.
        bitmap.recycle(); // 让系统立即回收bitmap

        // The stored path is the gallery copy's file path from the DATA column, not the demoPic
        // original. try-with-resources closes the cursor, and any failure only logs, leaving the
        // photo out of the list.
        try (Cursor cursor = this.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                imageList.add(Collections.singletonMap("099", cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新 图片、视频、音频的数量
     */
    public void updateMediaCounts(){
        // Called from MediaGridAdapter.notifyDataSetChanged, so the counts follow every refresh
        // and removal.
        binding.softLayout.idImageCntTv.setText("" + imageList.size());
        binding.softLayout.idVideoCntTv.setText("" + videoList.size());
        binding.softLayout.idAudioCntTv.setText("" + audioList.size());
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Back first closes whichever grid is visible, then offers the draft dialog when there is
        // unsaved content. It returns false otherwise, or after a caught exception, so the key is
        // not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (binding.softLayout.chooseImageGridView.getVisibility() == View.VISIBLE) {
                    binding.softLayout.chooseImageGridView.setVisibility(View.GONE);
                    return true;
                }
                if (binding.softLayout.chooseVideoGridView.getVisibility() == View.VISIBLE) {
                    binding.softLayout.chooseVideoGridView.setVisibility(View.GONE);
                    return true;
                }
                if (binding.softLayout.chooseAudioGridView.getVisibility() == View.VISIBLE) {
                    binding.softLayout.chooseAudioGridView.setVisibility(View.GONE);
                    return true;
                }
                if (hasUnsavedContent()) {
                    this.showExitDialog();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // 9 - image - video - audio
    private int remainingMediaCount() {
        // Clamped at zero so callers can test "> 0". For example, 9 images give 0.
        return Math.max(9 - imageList.size() - videoList.size() - audioList.size(), 0);
    }

    /**
     * 展示风格选择
     */
    private void showStylePopup() {
        // The popup is built once and reused, so the highlighted option persists between openings.
        if (stylePopup == null) {
            final TendencyStyleLayoutBinding styleBinding = TendencyStyleLayoutBinding.inflate(this.getLayoutInflater());
            styleBinding.idFeedbackTv.setTextColor(this.getResources().getColor(R.color.color_f09125));

            // One listener serves all five options; onStyleSelected tells them apart by view
            // identity.
            final View.OnClickListener tendencyStyleOnlickListener = view -> onStyleSelected(styleBinding, view);

            styleBinding.idFeedbackTv.setOnClickListener(tendencyStyleOnlickListener);
            styleBinding.idDailyTv.setOnClickListener(tendencyStyleOnlickListener);
            styleBinding.idSumTv.setOnClickListener(tendencyStyleOnlickListener);
            styleBinding.idHomeworkTv.setOnClickListener(tendencyStyleOnlickListener);
            styleBinding.idOtherTv.setOnClickListener(tendencyStyleOnlickListener);

            // Focusable true lets a tap outside dismiss the popup.
            stylePopup = new PopupWindow(styleBinding.getRoot(), // 第一个参数：要显示的view，以layout的形式
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, // 第二个和第三个参数：宽和高
                    true);  // 第四个参数：是否获取焦点,设置成true,点击空白区域自动关闭popwindow
            stylePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 设置点击弹出框之外的区域，弹出框自动回收
            stylePopup.setOutsideTouchable(true);
        }

        // Anchored below the type label and shifted 15 dp to the left.
        stylePopup.showAsDropDown(binding.idTypeTv, -(DensityUtil.dip2px(this, 15.0F)), 0);
    }

    private void onStyleSelected(TendencyStyleLayoutBinding styleBinding, View v) {
        styleBinding.idFeedbackTv.setTextColor(Color.parseColor("#666666"));
        styleBinding.idDailyTv.setTextColor(Color.parseColor("#666666"));
        styleBinding.idSumTv.setTextColor(Color.parseColor("#666666"));
        styleBinding.idHomeworkTv.setTextColor(Color.parseColor("#666666"));
        styleBinding.idOtherTv.setTextColor(Color.parseColor("#666666"));

        // Feedback maps to 1, daily to 2 and sum to 3, while idOtherTv maps to 4 and idHomeworkTv
        // to 5, not in their listing order.
        if (v == styleBinding.idFeedbackTv) {
            feedbackType = 1;
        } else if (v == styleBinding.idDailyTv) {
            feedbackType = 2;
        } else if (v == styleBinding.idSumTv) {
            feedbackType = 3;
        } else if (v == styleBinding.idOtherTv) {
            feedbackType = 4;
        } else if (v == styleBinding.idHomeworkTv) {
            feedbackType = 5;
        }
        binding.idTypeTv.setText(((TextView) v).getText().toString());
        // Picking a style also overwrites the title field with the option's text, which in turn
        // re-checks the publish button.
        binding.idHeadEt.setText(((TextView) v).getText().toString());
        ((TextView) v).setTextColor(this.getResources().getColor(R.color.color_f09125));
        stylePopup.dismiss();
    }

    private void initOssClient(String accessKeyId, String accessKeySecret, String token) {
        // The client is created once, so later publishes keep the first credentials and ignore the
        // new ones passed in.
        if (this.ossClient == null) {
            // 使用STS的方式初始化OSSClient
            final String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
            final OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, token);

            final ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

            // endpoint是一个OSS区域地址
            this.ossClient = new OSSClient(this.getApplicationContext(), endpoint, credentialProvider);
        }
    }

    private void initVodClient() {
        // Created and initialised once. Files added by later publishes join the same client.
        if (this.vodUploadClient == null) {
            this.vodUploadClient = new VODUploadClientImpl(this.context);
            this.vodUploadClient.init(new VODUploadCallback() {
                @Override
                public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                    super.onUploadStarted(uploadFileInfo);
                    final ArrayMap<String, Object> argsMap = new ArrayMap<>(App.requestParams);
                    argsMap.put("videotitle", uploadFileInfo.getVodInfo().getTitle());
                    // The server receives the title, the file name after the last '/', and
                    // "filetype" 1 for items tagged "audio" or 2 otherwise.
                    argsMap.put("videofilename", uploadFileInfo.getFilePath().substring(uploadFileInfo.getFilePath().lastIndexOf('/') + 1));
                    argsMap.put("filetype", "audio".equals(uploadFileInfo.getVodInfo().getUserData()) ? 1 : 2);

                    // future.get() blocks the thread delivering this callback until the credential
                    // response arrives.
                    final RequestFuture<JSONObject> future = PostRequestManager.postFuture(context, RequestUrl.FEEDBACK_STUDENT_GET_CREDENTIAL_OF_VIDEO.getFullUrl(), argsMap);
                    try {
                        final JSONObject jsonObject = future.get();
                        final String uploadauth = jsonObject.getString("uploadauth");
                        final String uploadaddress = jsonObject.getString("uploadaddress");
                        final String vid = jsonObject.getString("vid");
                        final String regionId = jsonObject.getString("regionid");

                        // 这里有必要存储一下，为了发布之后使用
                        setVodInfo(uploadFileInfo.getVodInfo().getTitle(), vid, regionId);
                        // The upload only proceeds after the fetched auth and address are handed
                        // back to the client.
                        vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, uploadauth, uploadaddress);
                    } catch (InterruptedException | ExecutionException | JSONException e) {
                        e.printStackTrace();
                        // A failed credential request is counted as a failed item, so
                        // checkUploadProgress can still see every item finish.
                        markUploadResult(uploadFileInfo.getVodInfo().getTitle(), false);
                        runOnUiThread(this::refreshProgressFailed);
                    }
                }

                @Override
                public void onUploadSucceed(UploadFileInfo info) {
                    super.onUploadSucceed(info);
                    // 成功上传音视频之后的回调

                    markUploadResult(info.getVodInfo().getTitle(), true);
                    // The progress check runs on the UI thread, because it updates views and may
                    // publish.
                    runOnUiThread(this::refreshProgress);
                }

                private void refreshProgress() {
                    checkUploadProgress();
                }

                @Override
                public void onUploadFailed(UploadFileInfo info, String code, String message) {
                    super.onUploadFailed(info, code, message);
                    // A failed upload is recorded under its title, then the same progress check
                    // runs.
                    markUploadResult(info.getVodInfo().getTitle(), false);
                    runOnUiThread(this::refreshProgressFailed);
                }

                private void refreshProgressFailed() {
                    checkUploadProgress();
                }
            });
        }
    }

    /**
     * A plain thread queues the uploads. The pool runs up to three uploadImageFile calls at once.
     */
    private void uploadImages() {
        new Thread() {
            @Override
            public void run() {
                // Counters are reset before any task is queued; they are incremented from three
                // pool threads while holding the activity lock.
                imageUploadedCount = 0;
                imageUploadFailCount = 0;

                final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(3);
                for (Map<String, Object> map : imageList) {
                    // Each image map is handed to the pool as its own task.
                    fixedThreadPool.execute(() -> uploadImage(map));
                }
            }

            private void uploadImage(Map map) {
                try {
                    // Exceptions other than the two caught in uploadImageFile are printed here.
                    // Its finally block has still queued a progress check, though neither counter
                    // changed.
                    uploadImageFile((String) map.get("099"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void uploadImageFile(String pathStr) {
        try {
            // The object key is ossPathPrefix plus the file name. For "/a/b/x.jpg" with prefix
            // "p/" the key is "p/x.jpg", and buildOssUrl builds the same key, so the two must stay
            // in step. Two images with the same file name from different folders get the same key.
            final String file_name = pathStr.substring(pathStr.lastIndexOf("/") + 1);
            // putObject runs synchronously and blocks the pool thread until the upload finishes or
            // fails.
            this.ossClient.putObject(new PutObjectRequest(bucketName, ossPathPrefix + file_name, pathStr));
            synchronized (this) {
                imageUploadedCount++;
            }
        } catch (ClientException e) {
            // 本地异常如网络异常等
            synchronized (this) {
                imageUploadFailCount++;
            }
            e.printStackTrace();
        } catch (ServiceException e) {
            // 服务异常
            synchronized (this) {
                imageUploadFailCount++;
            }
            Log.e("RequestId", e.getRequestId());
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
        } finally {
            // Runs whatever the outcome, so every image triggers exactly one progress check.
            runOnUiThread(this::checkUploadProgress);
        }
    }

    private void uploadVideosAndAudios() {
        this.initVodClient();
        for (int i = 0; i < videoList.size(); i++) {
            final VodInfo vodInfo = new VodInfo();
            // Titles are the lookup key for setVodInfo and markUploadResult. With feedbackId "F1"
            // they are "F1_video_0", "F1_video_1", "F1_audio_0" and so on.
            vodInfo.setTitle(feedbackId + "_video_" + i);
            vodInfo.setUserData("video");

            final Map<String, Object> videoMap = videoList.get(i);
            videoMap.put("title", vodInfo.getTitle());
            vodUploadClient.addFile((String) videoMap.get("099"), vodInfo);
        }
        for (int i = 0; i < audioList.size(); i++) {
            final VodInfo vodInfo = new VodInfo();
            vodInfo.setTitle(feedbackId + "_audio_" + i);
            vodInfo.setUserData("audio");

            final Map<String, Object> audioMap = audioList.get(i);
            audioMap.put("title", vodInfo.getTitle());
            vodUploadClient.addFile((String) audioMap.get("099"), vodInfo);
        }

        // The client is started off the UI thread. This also happens when there is no video or
        // audio at all.
        AsyncTask.execute(this::startVodUpload);
    }

    private void startVodUpload() {
        vodUploadClient.start();
    }

    /**
     * Searches both lists by title, since one callback serves both kinds of media.
     */
    private void setVodInfo(String title, String vid, String regionId) {
        for (Map<String, Object> map : videoList) {
            if (title.equals(map.get("title"))) {
                map.put("vid", vid);
                map.put("regionid", regionId);
            }
        }
        for (Map<String, Object> map : audioList) {
            if (title.equals(map.get("title"))) {
                map.put("vid", vid);
                map.put("regionid", regionId);
            }
        }
    }

    /**
     * The stored boolean is what checkUploadProgress counts; maps without it are still pending.
     */
    private void markUploadResult(String title, boolean uploadResult) {
        for (Map<String, Object> map : videoList) {
            if (title.equals(map.get("title"))) {
                map.put("uploadResult", uploadResult);
            }
        }
        for (Map<String, Object> map : audioList) {
            if (title.equals(map.get("title"))) {
                map.put("uploadResult", uploadResult);
            }
        }
    }

    /**
     * Images count from the two counters, and video and audio from the "uploadResult" flags.
     * Example with 2 images and 1 video: both images done and the video succeeded means publish.
     * One image failed means message 265. Images done but the video failed means the last branch
     * sends 265, since 1 == 0 + 1.
     */
    private synchronized void checkUploadProgress() {
        final int uploadMediaTotalCnt = videoList.size() + audioList.size();
        int uploadMediaSuccessCnt = 0, uploadMediaFailCnt = 0;
        for (Map<String, Object> map : videoList) {
            if (map.containsKey("uploadResult")) {
                boolean uploadResult = (boolean) map.get("uploadResult");
                if (uploadResult) {
                    uploadMediaSuccessCnt += 1;
                } else {
                    uploadMediaFailCnt += 1;
                }
            }
        }
        for (Map<String, Object> map : audioList) {
            if (map.containsKey("uploadResult")) {
                boolean uploadResult = (boolean) map.get("uploadResult");
                if (uploadResult) {
                    uploadMediaSuccessCnt += 1;
                } else {
                    uploadMediaFailCnt += 1;
                }
            }
        }

        // Progress counts only successes, so failed items never advance the bar.
        binding.uploadMediaProgressBar.setProgress(imageUploadedCount + uploadMediaSuccessCnt);

        // 全部上传成功后发布
        if (imageList.size() == imageUploadedCount && uploadMediaTotalCnt == uploadMediaSuccessCnt) {
            if (!published) publishFeedback();
            published = true;
        } else if (imageUploadFailCount > 0) {
            handler.sendEmptyMessage(265);
        } else {
            // Video/audio failure is only reported once every item has a result. Items whose
            // credential request failed are marked as failed in onUploadStarted.
            if (uploadMediaTotalCnt == uploadMediaSuccessCnt + uploadMediaFailCnt && uploadMediaFailCnt > 0) {
                handler.sendEmptyMessage(265);
            }
        }
    }

    /**
     * 发布
     */
    private void publishFeedback() {
        // Starts from a copy of the shared request parameters, as the other requests do.
        final ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("type", feedbackType);
        paraMap.put("theme", binding.idHeadEt.getText().toString());
        paraMap.put("content", binding.idContentEt.getText().toString());
        paraMap.put("studentid", studentInfo.get("studentid"));
        paraMap.put("feedbackid", this.feedbackId);
        paraMap.put("bucketname", this.bucketName);
        paraMap.put("calendarclassid", getIntent().getStringExtra("calendarclassid"));

        if (CollectionUtils.isNotEmpty(imageList)) {
            // Each image is sent as {"path": bucket/prefix/file name}, matching the key it was
            // uploaded under.
            final List<Map<String, String>> picturelist = imageList.stream()
                    .map(map -> (String) map.get("099"))
                    .map(this::buildOssUrl)
                    .map(str -> Collections.singletonMap("path", str))
                    .collect(Collectors.toList());
            paraMap.put("picturelist", picturelist);
        }
        if (CollectionUtils.isNotEmpty(videoList)) {
            // The video and audio item maps are sent as they are, including "099", "title", "vid",
            // "regionid" and "uploadResult".
            paraMap.put("videolist", videoList);
        }
        if (CollectionUtils.isNotEmpty(audioList)) {
            paraMap.put("audiolist", audioList);
        }


        PostRequestManager.post(this.context, RequestUrl.FEEDBACK_STUDENT_ADD.getFullUrl(), paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                final RespCodeAndMsg resp = handleResponse(result);
                // Code 0 shows a toast, deletes the draft and closes the screen. 120000003 is the
                // invalid-theme error. Any other code shows the server's errmsg. The overlay stays
                // up only on success.
                switch (resp.getCode()) {
                    case 0:
                        showToast("发布成功");
                        deleteDraft();
                        finish();
                        break;
                    case 120000003:
                        new SimpleWarningDialog(StudentDynamicAddActivity.this).showWarning(null, "主题只能包含文字和标点");
                        binding.idSendLoadingLayout.setVisibility(View.GONE);
                        break;
                    default:
                        showToast(result.getString("errmsg"));
                        binding.idSendLoadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                showToast("发布失败");
                // A network or HTTP error hides the overlay so the user can retry.
                binding.idSendLoadingLayout.setVisibility(View.GONE);
            }
        });
    }

    private String buildOssUrl(String localPath) {
        return bucketName + "/" + ossPathPrefix + localPath.substring(localPath.lastIndexOf("/") + 1);
    }

    private void requestUploadCredential(boolean isUploadPicture) {
        final ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("ispicture", isUploadPicture ? 1 : 0);

        PostRequestManager.post(this.context, RequestUrl.FEEDBACK_STUDENT_GET_CREDENTIAL.getFullUrl(), paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // On failure no upload starts, and the overlay is hidden with the server's errmsg.
                if (!JsonUtils.isSuccess(result)) {
                    binding.idSendLoadingLayout.setVisibility(View.GONE);
                    showToast(result.getString("errmsg"));
                    return;
                }

                final Map<String, Object> data = JsonUtils.toMap(result);
                // feedbackId must be set before uploadVideosAndAudios, which builds the titles
                // from it.
                feedbackId = (String) data.get("feedbackid");

                // OSS credentials are returned and used only when images are present.
                if (isUploadPicture) {
                    final String accesskeyid = (String) data.get("accesskeyid");
                    final String accesskeysecret = (String) data.get("accesskeysecret");
                    final String token = (String) data.get("token");

                    initOssClient(accesskeyid, accesskeysecret, token);

                    // The bucket and prefix are assigned before uploadImages starts its thread, so
                    // every task sees them.
                    bucketName = (String) data.get("bucketname");
                    ossPathPrefix = (String) data.get("path");
                    uploadImages();
                }
                // Always called, even with no video or audio; in that case the client is started
                // with nothing added.
                uploadVideosAndAudios();
            }

            @Override
            public void onError(VolleyError error) {
                showToast("发布失败");
                binding.idSendLoadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The data list is one of the activity's media lists. Removing an item here changes what gets
     * published.
     */
    private static class MediaGridAdapter extends SeldaVanBaseAdapter<ItemGridview2Binding> {
        private static final int ITEM_VIEW_TYPE_ITEM = 0;   // 普通item
        private static final int ITEM_VIEW_TYPE_ACTION = 1; // 具有操作的item
        private final int mediaType;

        MediaGridAdapter(Context context, List<Map<String, Object>> data, int mediaType) {
            super(context, data);
            this.mediaType = mediaType;
        }

        @Override
        public int getCount() {
            // 普通条目 + 最多可以加一个item
            return Math.min(data.size() + 1, 9);
        }

        @Override
        public Map<String, Object> getItem(int position) {
            // The add cell has no data, so it gets an empty map.
            if (position < data.size()) {
                return data.get(position);
            }
            return Collections.emptyMap();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions inside the data are items; anything past the end is the add cell.
            return position < data.size() ? ITEM_VIEW_TYPE_ITEM : ITEM_VIEW_TYPE_ACTION;
        }

        @Override
        public void bindItem(int position, ItemGridview2Binding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);

            if (getItemViewType(position) == ITEM_VIEW_TYPE_ACTION) {
                // The add cell has no remove button or play badge.
                itemViewBinding.idItemSelect.setVisibility(View.GONE);
                itemViewBinding.idItemSelectLayout.setOnClickListener(null);
                itemViewBinding.idItemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                itemViewBinding.idItemPlay.setVisibility(View.GONE);
                // Clearing Glide stops a pending load in a recycled view from overwriting the add
                // icon.
                Glide.with(context).clear(itemViewBinding.idItemImage);
                itemViewBinding.idItemImage.setImageResource(R.mipmap.ic_tendency_add);
            } else {
                itemViewBinding.idItemSelect.setVisibility(View.VISIBLE);
                itemViewBinding.idItemSelect.setImageResource(R.mipmap.ic_tendency_close);
                // Each item's remove button deletes its own map from the shared list.
                itemViewBinding.idItemSelectLayout.setOnClickListener((v) -> onItemRemoveClick(item, v));
                itemViewBinding.idItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                switch (this.mediaType) {
                    case 4:
                        itemViewBinding.idItemPlay.setVisibility(View.GONE);
                        // Images load as file URIs and videos by raw path; audio shows a fixed
                        // icon.
                        Glide.with(context).load(ImageDownloader.Scheme.FILE.wrap((String) item.get("099"))).centerCrop().into(itemViewBinding.idItemImage);
                        break;
                    case 2:
                        itemViewBinding.idItemPlay.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.get("099")).centerCrop().into(itemViewBinding.idItemImage);
                        break;
                    case 1:
                        itemViewBinding.idItemPlay.setVisibility(View.VISIBLE);
                        itemViewBinding.idItemImage.setImageResource(R.mipmap.ic_audio_btn);
                        break;
                }
            }
        }

        private void onItemRemoveClick(Map item, View v) {
            // Removal uses equals, so with two image entries of the same path the first one is
            // removed.
            data.remove(item);
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();

            // The adapter's context has to be this activity, or the cast throws
            // ClassCastException.
            final StudentDynamicAddActivity currentActivity = (StudentDynamicAddActivity) context;
            currentActivity.updateMediaCounts();
        }
    }

    private static class ActivityHandler extends Handler {
        /**
         * The weak reference means pending messages do not keep a finished activity in memory.
         */
        private final WeakReference<StudentDynamicAddActivity> activityRef;

        ActivityHandler(StudentDynamicAddActivity act) {
            this.activityRef = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            final StudentDynamicAddActivity act = activityRef.get();
            // 265 reports an upload failure, 272 a saved draft, 291 a found draft (shows the
            // restore dialog), and 292 a saved draft followed by finishing the screen.
            switch (msg.what) {
                case 265:
                    act.showToast("上传失败！");
                    break;
                case 272:
                    act.showToast("成功保存草稿");
                    break;
                case 291:
                    act.showRestoreDraftDialog();
                    break;
                case 292:
                    act.showToast("成功保存草稿");
                    act.finish();
                    break;
            }
        }
    }
}
