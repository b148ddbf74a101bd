/*
 * Shows one student feedback record with its attached pictures, videos and audio, plus a
 * chat-style thread of replies that the user can extend with text, recorded voice, images, audio
 * files or videos. In onCreate the student profile is requested first. Its success triggers the
 * feedback detail request, and that success triggers the reply list, while a status update is
 * posted alongside. Each new reply goes into a pending list with a random local id and is shown at
 * once, then sent by type: text goes straight to the reply endpoint, images go to object storage
 * under temporary credentials, and voice, audio and video go through the VOD upload client before
 * the reply is submitted. The reply adapter shows fetched replies followed by pending ones, and
 * each reload drops pending replies already marked as sent.
 */
package com.seldavan.activity.house.student.dynamic;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.VidAuth;
import com.android.volley.toolbox.RequestFuture;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityStudentTendencyDetailBinding;
import com.seldavan.databinding.ItemGridview2Binding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.ImageUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UIUtils;
import com.seldavan.util.common.pictureSelector.imageEngine.GlideEngine;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;
import com.seldavan.util.glide.MyGlideUrl;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are reached through the generated binding named by the generic argument.
 */
public class StudentDynamicDetailActivity extends BaseActivity<ActivityStudentTendencyDetailBinding> {
    /**
     * Read from the launching intent in initViews and sent with the detail, reply, upload-title
     * and status requests, so they must be set before the requests started in onCreate.
     */
    private String studentId, feedbackId;
    /**
     * Attachment lists of the feedback, refilled on each detail load. The grid adapter treats them
     * as one sequence: pictures first, then videos, then audio. The grid click handler relies on
     * that order. Entries are the server maps, and at runtime "playauth" and "coverdrawable" are
     * added to them.
     */
    private final List<Map<String, Object>> pictureList = new ArrayList<>(), videoList = new ArrayList<>(), audioList = new ArrayList<>();
    /**
     * replyList holds replies parsed from the server and is replaced wholesale on each load.
     * pendingReplyList holds replies created on this device. They are shown after the fetched ones
     * until a reload finds them marked sent.
     */
    private final List<FeedbackReplyDataModel> replyList = new ArrayList<>(), pendingReplyList = new ArrayList<>();
    /**
     * repliesLoaded makes the collapse/expand setup run once, after the first successful reply
     * load. recordCancelled is set while the finger is over the cancel icon during recording and
     * is read when the finger lifts.
     */
    private boolean repliesLoaded, recordCancelled;
    private MediaRecorder mediaRecorder;
    /**
     * voiceFilePath names the file of the recording in progress and becomes the local path of the
     * voice reply. coverUrl is the single-attachment image, reused when that image is opened full
     * screen.
     */
    private String voiceFilePath, coverUrl;
    /**
     * Screen-coordinate bounds of the cancel icon in the recording hint, filled in by the move
     * events of a recording.
     */
    private RectF cancelRect;
    private AliPlayer aliPlayer;
    private MediaPlayer mediaPlayer;
    private OSSClient ossClient;
    private VODUploadClient vodUploadClient;
    private ObjectAnimator loadMoreAnimator;
    private final ArrayMap<String, Object> studentInfo = new ArrayMap<>(), feedbackInfo = new ArrayMap<>();
    /**
     * Tracks the max line count last applied to the content text: 4 when collapsed,
     * Integer.MAX_VALUE when expanded.
     */
    private int maxLines = 4;
    /**
     * Folder for voice recordings on external storage. initViews creates it when missing, and
     * startVoiceRecord writes its files here.
     */
    private static final String LOCAL_VOICE_DIR = Environment.getExternalStorageDirectory() + "/localVoice/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because it reads studentId and feedbackId from the intent, and
        // the two requests below send them.
        initViews();
        // Starts the chain of student info, then feedback detail, then replies. Each step runs
        // only if the previous response reports success.
        loadStudentInfo();
        // Runs independently of the chain above, and its response is ignored.
        updateFeedbackStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 888 comes from openPhotoPicker and 999 from openAudioPicker. Only a
        // confirmed result with at least one selected item becomes a reply.
        if (resultCode == Activity.RESULT_OK && (requestCode == 888 || requestCode == 999)) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (CollectionUtils.isEmpty(localMediaList)) return;
            // Both pickers allow a single selection, so only the first item is used.
            LocalMedia localMedia = localMediaList.get(0);
            File deliverFile = new File(ImageUtil.getOriginalPath(localMedia));
            if (!deliverFile.exists() || !deliverFile.isFile()) {
                showToast("文件不存在 " + deliverFile.getPath());
                return;
            }
            // The limit is 100 * 1024 * 1024 = 104,857,600 bytes. A file of exactly that size
            // passes, and one byte more is refused with a toast.
            if (deliverFile.length() > 100 * 1024 * 1024) {
                showToast("单个文件不能超过100M");
                return;
            }
            FeedbackReplyDataModel feedbackReplyDataModel = new FeedbackReplyDataModel();
            if (requestCode == 888) {
                // From the gallery picker, an image MIME type gives an image reply (type 2) whose
                // path comes from ImageUtil.getRotatedPath. Any other type from that picker is
                // sent as a video reply (type 4) from the original file.
                if (localMedia.getMimeType().contains("image")) {
                    feedbackReplyDataModel.replyType = 2;
                    feedbackReplyDataModel.localFilePath = ImageUtil.getRotatedPath(context, localMedia);
                } else {
                    feedbackReplyDataModel.replyType = 4;
                    feedbackReplyDataModel.localFilePath = deliverFile.getPath();
                }
            } else {
                // Files from the audio picker become audio replies (type 3) and upload through the
                // VOD client.
                feedbackReplyDataModel.replyType = 3;
                feedbackReplyDataModel.localFilePath = deliverFile.getPath();
            }
            addReply(feedbackReplyDataModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of these objects is created lazily and may still be null, so each is released only
        // if it exists. The surface parent is released unconditionally.
        if (aliPlayer != null) aliPlayer.release();
        if (mediaPlayer != null) mediaPlayer.release();
        if (mediaRecorder != null) mediaRecorder.release();
        binding.idSurfaceviewParent.release();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees Glide's in-memory image cache. Images bound later are fetched again through Glide.
        Glide.get(context).clearMemory();
    }

    private void initViews() {
        setupTitleOnly("反馈记录");
        studentId = getIntent().getStringExtra("studentid");
        feedbackId = getIntent().getStringExtra("feedbackid");
        // The spinner on the load-more control starts here. loadReplies ends it after every
        // response, success or error.
        loadMoreAnimator = UIUtils.startSpinAnimation(binding.idMoreLoadIv);
        // When the soft keyboard appears, the page scrolls to the bottom after a delay so the
        // input stays in view. Hiding the keyboard does nothing.
        binding.idParentLayout.addOnLayoutChangeListener(new WindowUtil(new WindowUtil.OnSoftInputChangeListener() {
            @Override
            public void onSoftInputShow() {
                scrollToBottomDelayed();
            }

            @Override
            public void onSoftInputHide() {
            }
        }));
        binding.idPicGradview.setAdapter(new MediaGridAdapter());
        binding.idTalkMessageListview.setAdapter(new ReplyMessageAdapter(context));
        // The view type from the grid adapter chooses the action: pictures (1) open the image
        // viewer, and videos (2) and audio (3) go to playCloudMedia with that type.
        binding.idPicGradview.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map;
            Adapter adapter = parent.getAdapter();
            map = (Map<String, Object>) adapter.getItem(position);
            int viewType = adapter.getItemViewType(position);
            switch (viewType) {
                case 1:
                    Intent intent = new Intent(parent.getContext(), HomeActivity.class);
                    intent.putExtra("action", "StudentDynamicDetailActivity");
                    // Passes the full-size URL of every picture. Because pictures take the first
                    // grid positions, the clicked position is also the index into this list. For
                    // example, the second picture at position 1 opens entry 1.
                    List<String> deliverList = new ArrayList<>();
                    for (Map<String, Object> picture : pictureList) {
                        deliverList.add((String) picture.get("normalurl"));
                    }
                    intent.putExtra("deliverList", (Serializable) deliverList);
                    intent.putExtra("POSITION", position);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_zoom_activity_in, R.anim.anim_zoom_activity_out);
                    break;
                case 2:
                case 3:
                    playCloudMedia(map, viewType);
                    break;
            }
        });
        // Creates the voice folder up front so the recorder's output file has a parent directory.
        // A failure is only logged, and recording then fails in startVoiceRecord.
        File directory = new File(LOCAL_VOICE_DIR);
        if (!directory.exists() && !directory.mkdirs())
            Log.e("RECORDER", "create local voice folder failed");
        binding.idOneIv.setOnClickListener(this::onSingleMediaClick);
        binding.idReadMoreMesageTv.setOnClickListener(this::onReadMoreClick);
        binding.idSendEditEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Caps input at 1000 characters. A paste that makes 1200 characters is cut to the
                // first 1000. setText fires this callback again at 1000 characters, which leaves
                // the text alone.
                if (charSequence.toString().length() > 1000)
                    binding.idSendEditEt.setText(charSequence.toString().substring(0, 1000));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.idSendEditEt.setOnEditorActionListener(this::onEditorAction);
        binding.idMoreLayout.setOnClickListener(this::loadMoreReplies);
        binding.idToggleVoiceTextBtn.setOnClickListener(this::onToggleVoiceTextClick);
        binding.idOptionMenuBtn.setOnClickListener(this::onOptionMenuClick);
        binding.idOptionMenuView.setOnClickListener(this::onOptionMenuBackgroundClick);
        binding.optionMenuPhoto.setOnClickListener(this::onPhotoOptionClick);
        binding.optionMenuAudio.setOnClickListener(this::onAudioOptionClick);
        // Touch events on the voice button drive recording, sending and cancelling.
        binding.idVoiceBtn.setOnTouchListener(this::onVoiceTouch);
    }

    private void onSingleMediaClick(View v) {
        openSingleMedia();
    }

    private void onReadMoreClick(View v) {
        toggleContentExpand();
    }

    private void onToggleVoiceTextClick(View v) {
        toggleVoiceInput((ImageView) v);
    }

    private void onOptionMenuClick(View v) {
        showOptionMenu();
    }

    private void onOptionMenuBackgroundClick(View v) {
        hideOptionMenu();
    }

    private void onPhotoOptionClick(View v) {
        openPhotoPicker();
    }

    private void onAudioOptionClick(View v) {
        openAudioPicker();
    }

    private boolean onVoiceTouch(View view, MotionEvent motionEvent) {
        handleVoiceTouch(motionEvent);
        // Returning false does not consume the event, so the button's own touch handling still
        // runs after handleVoiceTouch.
        return false;
    }

    /**
     * Runs once, after the first successful reply load. With no replies the content is expanded
     * first, otherwise it is collapsed. The next check collapses it whenever maxLines is not 4.
     * For example, with no replies, expandContent sets Integer.MAX_VALUE, then the check sees a
     * value other than 4 and sets 4 again. The text is therefore measured at four lines.
     */
    private synchronized void initContentExpand() {
        if (replyList.size() == 0) expandContent();
        else collapseContent();
        if (maxLines != 4) collapseContent();
        int prevMaxLines = maxLines;
        // The 10 ms delay lets the TextView lay out with the new max lines before getLayout is
        // read. prevMaxLines is captured now, before any later toggle changes the field.
        binding.idReadMoreMesageTv.postDelayed(() -> updateReadMoreVisibility(prevMaxLines), 10);
    }

    /**
     * Hides the toggle first, then shows it only when the laid-out text reports ellipsized
     * characters on its last line, meaning more text exists than fits. A null layout or zero lines
     * keeps it hidden.
     */
    private void updateReadMoreVisibility(int prevMaxLines) {
        binding.idReadMoreMesageTv.setVisibility(View.GONE);
        Layout layout = binding.idContentTv.getLayout();
        if (layout == null) return;
        int lineCount = layout.getLineCount();
        if (lineCount <= 0 || layout.getEllipsisCount(lineCount - 1) <= 0) return;
        binding.idReadMoreMesageTv.setVisibility(View.VISIBLE);
        if (prevMaxLines != 4) expandContent();
    }

    private void scrollToBottomDelayed() {
        // The 200 ms delay gives list and keyboard size changes time to settle before scrolling.
        binding.idParentScrollview.postDelayed(this::scrollToBottom, 200);
    }

    private void scrollToBottom() {
        // A fresh layout pass is requested so fullScroll uses the current content height.
        binding.idParentScrollview.requestLayout();
        binding.idParentScrollview.fullScroll(View.FOCUS_DOWN);
        // After scrolling, the input is made focusable and focused so typing can continue.
        binding.idSendEditEt.setFocusable(true);
        binding.idSendEditEt.setFocusableInTouchMode(true);
        binding.idSendEditEt.requestFocus();
    }

    /**
     * A map with "isdelete" equal to 1 gets a toast and no playback. A non-blank cached "playauth"
     * is reused. Otherwise the credential is fetched with the item's vid and region and written
     * into the map, so a second tap plays without another request.
     */
    private void playCloudMedia(Map<String, Object> item, int mediaType) {
        if (item.containsKey("isdelete") && ((int) item.get("isdelete") == 1)) {
            switch (mediaType) {
                case 2:
                    showToast("视频已被清理，无法播放");
                    break;
                case 3:
                    showToast("音频已被清理，无法播放");
                    break;
            }
            return;
        }
        if (item.containsKey("playauth") && !StringUtil.isBlank((String) item.get("playauth"))) {
            playMediaInSurface(item, mediaType);
        } else {
            ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
            params.put("vid", item.get("vid"));
            params.put("regionid", item.get("regionid"));
            PostRequestManager.post(context, RequestUrl.FEEDBACK_STUDENT_GET_VIDEO_PLAY_AUTH.getFullUrl(), params, false, new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) throws JSONException {
                    if (JsonUtils.isSuccess(result)) {
                        item.put("playauth", result.getString("playauth"));
                        playMediaInSurface(item, mediaType);
                    } else {
                        showToast("获取播放凭证失败，请稍后重试");
                    }
                }
            });
        }
    }

    /**
     * Same flow as playCloudMedia for reply models: mediaDeleted blocks playback, and the fetched
     * credential is cached in playAuth on the model.
     */
    private void playReplyMedia(FeedbackReplyDataModel dataModel, int mediaType) {
        if (dataModel.mediaDeleted) {
            switch (mediaType) {
                case 2:
                    showToast("视频已被清理，无法播放");
                    break;
                case 3:
                    showToast("音频已被清理，无法播放");
                    break;
            }
            return;
        }
        if (!StringUtil.isBlank(dataModel.playAuth)) {
            playReplyMediaInSurface(dataModel, mediaType);
        } else {
            ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
            params.put("vid", dataModel.vid);
            params.put("regionid", dataModel.regionId);
            PostRequestManager.post(context, RequestUrl.FEEDBACK_STUDENT_GET_VIDEO_PLAY_AUTH.getFullUrl(), params, false, new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) throws JSONException {
                    if (JsonUtils.isSuccess(result)) {
                        dataModel.playAuth = result.getString("playauth");
                        playReplyMediaInSurface(dataModel, mediaType);
                    } else {
                        showToast("获取播放凭证失败，请稍后重试");
                    }
                }
            });
        }
    }

    /**
     * Builds the playback credential from the map's vid, region and play credential. The boolean
     * passed to play is whether mediaType is 3, the audio type. The cover is whatever the grid
     * adapter stored under "coverdrawable", or null if nothing was stored.
     */
    private void playMediaInSurface(Map<String, Object> data, int mediaType) {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid((String) data.get("vid"));
        vidAuth.setRegion((String) data.get("regionid"));
        vidAuth.setPlayAuth((String) data.get("playauth"));
        binding.idSurfaceviewParent.play(mediaType == 3, vidAuth, (Drawable) data.get("coverdrawable"));
    }

    /**
     * Reply counterpart of playMediaInSurface. Its cover comes from coverDrawable, which
     * bindVideoContent fills once Glide has loaded the image.
     */
    private void playReplyMediaInSurface(FeedbackReplyDataModel dataModel, int mediaType) {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(dataModel.vid);
        vidAuth.setRegion(dataModel.regionId);
        vidAuth.setPlayAuth(dataModel.playAuth);
        binding.idSurfaceviewParent.play(mediaType == 3, vidAuth, dataModel.coverDrawable);
    }

    /**
     * Every reply made on this device passes through here. It gets a random UUID as localReplyId,
     * sending status 0, the fixed operator label "我自己" and the current time, and is shown at the
     * end of the thread before any network work starts. The UUID later ties upload callbacks and
     * image tags back to this model.
     */
    private void addReply(FeedbackReplyDataModel dataModel) {
        String replyId = UUID.randomUUID().toString();
        dataModel.isLocal = true;
        dataModel.localReplyId = replyId;
        dataModel.sendStatus = 0;
        dataModel.operatorName = "我自己";
        dataModel.createTime = DateFormatUtil.formatNow("yyyyMMddHHmmss");
        pendingReplyList.add(dataModel);
        ((BaseAdapter) binding.idTalkMessageListview.getAdapter()).notifyDataSetChanged();
        scrollToBottomDelayed();
        // Dispatch on replyType: text (0) is submitted directly, voice (1), audio (3) and video
        // (4) upload through VOD first, and images (2) first request storage credentials. Any
        // other type stays pending with its spinner.
        switch (dataModel.replyType) {
            case 0:
                submitReply(dataModel);
                break;
            case 1:
            case 3:
            case 4:
                uploadVodMedia(dataModel);
                break;
            case 2:
                requestOssCredential(dataModel);
                break;
        }
    }

    /**
     * Stores the vid and region returned with the upload credential on the pending reply whose
     * localReplyId matches, so submitReply can send them once the upload ends. Replies already
     * sent (status 1) are left alone, and a matching reply is set back to sending (0).
     */
    private void onUploadAuthReady(String replyId, String vid, String region) {
        for (FeedbackReplyDataModel dataModel : pendingReplyList) {
            if (dataModel.isLocal && dataModel.sendStatus != 1 && StringUtil.isEqual(dataModel.localReplyId, replyId)) {
                dataModel.vid = vid;
                dataModel.regionId = region;
                dataModel.sendStatus = 0;
            }
        }
    }

    /**
     * Drops pending replies marked sent (status 1). Called right after a server load replaces
     * replyList, so only sending and failed local replies remain after the fetched ones.
     * Iterator.remove is used because removing through the list while looping would throw
     * ConcurrentModificationException.
     */
    private void removeSentPending() {
        Iterator<FeedbackReplyDataModel> iterator = pendingReplyList.iterator();
        while (iterator.hasNext()) {
            FeedbackReplyDataModel dataModel = iterator.next();
            if (dataModel.isLocal && dataModel.sendStatus == 1) {
                iterator.remove();
            }
        }
    }

    /**
     * Linear search by local id. Returns null when no local reply matches, for example after
     * removeSentPending has dropped it.
     */
    private FeedbackReplyDataModel findPendingReply(String replyId) {
        for (FeedbackReplyDataModel dataModel : pendingReplyList) {
            if (dataModel.isLocal && StringUtil.isEqual(dataModel.localReplyId, replyId)) return dataModel;
        }
        return null;
    }

    /**
     * Called from upload threads, so the status change, list refresh and toast are posted to the
     * UI thread.
     */
    private void markReplyFailed(FeedbackReplyDataModel dataModel) {
        runOnUiThread(() -> {
            dataModel.sendStatus = 2;
            ((BaseAdapter) binding.idTalkMessageListview.getAdapter()).notifyDataSetChanged();
            showToast("发送失败");
        });
    }

    /**
     * Created on the first recording only. Both listeners only log.
     */
    private void initRecorder() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setOnInfoListener((mr, what, extra) ->
                Log.i("RECORDER", "info: " + mr + " " + what + " " + extra));
        mediaRecorder.setOnErrorListener((mr, what, extra) ->
                Log.e("RECORDER", "error: " + mr + " " + what + " " + extra));
    }

    /**
     * reset returns a reused recorder to its idle state, which is needed because the previous
     * session was only stopped. The file name follows yyyyMMdd_HHmmss, so two recordings started
     * in the same second write the same path. Any failure is only logged.
     */
    private synchronized void startVoiceRecord() {
        try {
            if (mediaRecorder == null) initRecorder();
            mediaRecorder.reset();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            voiceFilePath = LOCAL_VOICE_DIR + DateFormatUtil.formatNow("yyyyMMdd_HHmmss") + ".m4a";
            mediaRecorder.setOutputFile(voiceFilePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.e("RECORDER", "start failed", e);
        }
    }

    private synchronized void stopVoiceRecord() {
        // When the finger is released over the cancel area, the recording is stopped but not
        // sent. The next startVoiceRecord resets the recorder.
        if (mediaRecorder == null) return;
        try {
            // MediaRecorder.stop throws when no valid audio was captured, for example when start
            // failed or the press was very short. The catch then logs it and no reply is added.
            mediaRecorder.stop();
            if (recordCancelled) return;
            FeedbackReplyDataModel dataModel = new FeedbackReplyDataModel();
            // Voice replies are type 1 and upload through the VOD client.
            dataModel.replyType = 1;
            dataModel.localFilePath = voiceFilePath;
            addReply(dataModel);
        } catch (Exception e) {
            Log.e("RECORDER", "stop failed", e);
        }
    }

    /**
     * Created lazily by startCloudPlayback and shared by every cloud voice playback. Caching is on
     * under external storage, limited to 500 MB and 10 * 60 = 600 seconds, and player logging is
     * off.
     */
    private void initAliPlayer() {
        aliPlayer = AliPlayerFactory.createAliPlayer(context);
        aliPlayer.enableLog(false);
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.mEnable = true;
        cacheConfig.mDir = Environment.getExternalStorageDirectory() + "/seldavan/video/cache";
        cacheConfig.mMaxSizeMB = 500;
        cacheConfig.mMaxDurationS = 10 * 60;
        aliPlayer.setCacheConfig(cacheConfig);
    }

    /**
     * Called with fresh temporary credentials before each image upload, replacing the previous
     * client.
     */
    private void initOssClient(String accessKeyId, String accessKeySecret, String securityToken) {
        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        // The STS provider takes the key id, secret and security token returned by the reply
        // credential request.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        final ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        ossClient = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
    }

    /**
     * Runs on a background thread because putObject blocks until the upload ends. The object key
     * is ossPath + localReplyId + "." + extension. For example, a local ".jpg" file, path "p/" and
     * id "abc" give key "p/abc.jpg", and ossObjectUrl "bucket/p/abc.jpg". The reply is then
     * submitted, and a client or service error marks it failed.
     */
    private void uploadToOss(FeedbackReplyDataModel dataModel) {
        String suffix = dataModel.localFilePath.substring(dataModel.localFilePath.lastIndexOf(".") + 1);
        String localFile = dataModel.localReplyId + "." + suffix;
        PutObjectRequest put = new PutObjectRequest(dataModel.ossBucket, dataModel.ossPath + localFile, dataModel.localFilePath);
        try {
            ossClient.putObject(put);
            dataModel.ossObjectUrl = dataModel.ossBucket + "/" + dataModel.ossPath + localFile;
            submitReply(dataModel);
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
            markReplyFailed(dataModel);
        }
    }

    /**
     * Shared by every VOD upload. Each file is identified by its user data "type_localReplyId".
     * Splitting on "_" gives the type at index 0 and the id at index 1, and a UUID string holds
     * only hex digits and hyphens, so the id is never split further.
     */
    private final VODUploadCallback uploadCallback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            super.onUploadSucceed(info);
            String[] userData = info.getVodInfo().getUserData().split("_");
            // Submits the reply, using the vid and region that onUploadStarted stored on the
            // pending model.
            onVodUploadComplete(userData[1]);
        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            super.onUploadStarted(uploadFileInfo);
            String[] userData = uploadFileInfo.getVodInfo().getUserData().split("_");
            int filetype = "audio".equals(userData[0]) || "voice".equals(userData[0]) ? 1 : 2;
            String replyId = userData[1];
            ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
            params.put("videotitle", uploadFileInfo.getVodInfo().getTitle());
            // Only the name after the last '/' is sent. For example, "/storage/localVoice/a.m4a"
            // gives "a.m4a".
            params.put("videofilename", uploadFileInfo.getFilePath().substring(uploadFileInfo.getFilePath().lastIndexOf('/') + 1));
            params.put("filetype", filetype);
            RequestFuture<JSONObject> future = PostRequestManager.postFuture(context, RequestUrl.FEEDBACK_STUDENT_GET_CREDENTIAL_OF_VIDEO.getFullUrl(), params);
            try {
                JSONObject jsonObject = future.get();
                String uploadAuth = jsonObject.getString("uploadauth");
                String uploadAddress = jsonObject.getString("uploadaddress");
                String vid = jsonObject.getString("vid");
                String region = jsonObject.getString("regionid");
                onUploadAuthReady(replyId, vid, region);
                // The credential and address must be set on this file before the client can upload
                // it.
                vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
            } catch (InterruptedException | ExecutionException | JSONException e) {
                e.printStackTrace();
                FeedbackReplyDataModel failedModel = findPendingReply(replyId);
                if (failedModel != null) markReplyFailed(failedModel);
            }
        }
    };

    /**
     * The client is created once and initialised with the shared callback. Only types 1, 3 and 4
     * have a VOD type, and any other type returns without queueing. For example, feedbackId "f1"
     * with a voice reply gives the title "f1_reply_voice_" plus the timestamp, and user data
     * "voice_" plus the UUID.
     */
    private void uploadVodMedia(FeedbackReplyDataModel dataModel) {
        if (vodUploadClient == null) {
            vodUploadClient = new VODUploadClientImpl(context);
            vodUploadClient.init(uploadCallback);
        }
        String type;
        switch (dataModel.replyType) {
            case 1:
                type = "voice";
                break;
            case 3:
                type = "audio";
                break;
            case 4:
                type = "video";
                break;
            default:
                return;
        }
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(feedbackId + "_reply_" + type + "_" + DateFormatUtil.formatNow("yyyyMMddHHmmss"));
        vodInfo.setUserData(type + "_" + dataModel.localReplyId);
        vodUploadClient.addFile(dataModel.localFilePath, vodInfo);
        // start runs on a background thread via AsyncTask.execute. Each added file joins the same
        // client's queue.
        AsyncTask.execute(this::startVodUploadQueue);
    }

    private void startVodUploadQueue() {
        vodUploadClient.start();
    }

    private void loadFeedbackDetail() {
        String url = RequestUrl.FEEDBACK_STUDENT_LIST_FEEDBACK_DETAIL.getFullUrl();
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("studentid", studentId);
        params.put("feedbackid", feedbackId);
        params.put("sourceid", "channel_b");
        // Asks for images sized to a third of the screen width, for example 360 pixels on a
        // 1080-pixel screen.
        params.put("size", getResources().getDisplayMetrics().widthPixels / 3);
        PostRequestManager.postWithLoading(context, url, params, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (!JsonUtils.isSuccess(result)) {
                    showToast(result.getString("errmsg"));
                    return;
                }
                // Everything from the previous load is replaced, including the three attachment
                // lists below.
                feedbackInfo.clear();
                feedbackInfo.putAll(JsonUtils.toMap(result));
                String theme = (String) feedbackInfo.get("theme"), content = (String) feedbackInfo.get("content"), operator = (String) feedbackInfo.get("operator"), createTime = (String) feedbackInfo.get("createtime");
                pictureList.clear();
                videoList.clear();
                audioList.clear();
                List<Map<String, Object>> picturelist = (List<Map<String, Object>>) feedbackInfo.get("picturelist"), videolist = (List<Map<String, Object>>) feedbackInfo.get("videolist"), audiolist = (List<Map<String, Object>>) feedbackInfo.get("audiolist");
                if (CollectionUtils.isNotEmpty(picturelist)) {
                    pictureList.addAll(picturelist);
                }
                if (CollectionUtils.isNotEmpty(videolist)) {
                    videoList.addAll(videolist);
                }
                if (CollectionUtils.isNotEmpty(audiolist)) {
                    audioList.addAll(audiolist);
                }

                // Exactly one attachment in total switches to the large single view. Zero, or two
                // or more, use the grid, which shows up to nine cells.
                if (pictureList.size() + videoList.size() + audioList.size() == 1) {
                    binding.idOneIvParent.setVisibility(View.VISIBLE);
                    binding.idOneIv.setVisibility(View.VISIBLE);
                    binding.idPicGradview.setVisibility(View.GONE);
                    boolean isMediaDeleted = false;
                    if (pictureList.size() == 1) {
                        binding.idPlayIcon.setVisibility(View.GONE);
                        // A single picture uses its full-size URL as cover. Video and audio use
                        // their "coverurl".
                        coverUrl = (String) pictureList.get(0).get("normalurl");
                    } else if (videoList.size() == 1) {
                        binding.idPlayIcon.setVisibility(View.VISIBLE);
                        Map<String, Object> video = videoList.get(0);
                        // "isdelete" equal to 1 marks media removed on the server. Such media gets
                        // the placeholder and cannot be played.
                        isMediaDeleted = video.containsKey("isdelete") && 1 == (int) video.get("isdelete");
                        coverUrl = (String) video.get("coverurl");
                    } else if (audioList.size() == 1) {
                        binding.idPlayIcon.setVisibility(View.VISIBLE);
                        Map<String, Object> audio = audioList.get(0);
                        isMediaDeleted = audio.containsKey("isdelete") && 1 == (int) audio.get("isdelete");
                        coverUrl = (String) audio.get("coverurl");
                    }
                    // Deleted media or a blank cover shows the placeholder, so an audio item
                    // without a cover URL gets the placeholder rather than the audio icon. Audio
                    // with a cover shows the large audio icon at 100 dp height. Any other item
                    // loads its cover bitmap.
                    if (isMediaDeleted || StringUtil.isBlank(coverUrl)) {
                        binding.idOneIv.setImageResource(R.mipmap.placeholder_image);
                    } else {
                        if (audioList.size() == 1) {
                            binding.idOneIv.setImageResource(R.mipmap.audio_large);
                            binding.idOneIv.getLayoutParams().height = DensityUtil.dip2px(binding.idOneIv.getContext(), 100);
                        } else {
                            Glide.with(context)
                                    .asBitmap()
                                    .placeholder(R.mipmap.placeholder_image)
                                    .load(new MyGlideUrl(coverUrl))
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            binding.idOneIv.setImageBitmap(resource);
                                            // When the bitmap is shorter than 250 dp in pixels,
                                            // the view height becomes two thirds of the bitmap
                                            // height, with integer division first: 300 px gives
                                            // 300 / 3 * 2 = 200 px. Taller bitmaps keep the
                                            // layout's height.
                                            if (DensityUtil.dip2px(binding.idOneIv.getContext(), 250) > resource.getHeight()) {
                                                binding.idOneIv.getLayoutParams().height = resource.getHeight() / 3 * 2;
                                            }
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });
                        }
                    }
                } else {
                    binding.idOneIvParent.setVisibility(View.GONE);
                    binding.idOneIv.setVisibility(View.GONE);
                    binding.idPicGradview.setVisibility(View.VISIBLE);
                    ((BaseAdapter) binding.idPicGradview.getAdapter()).notifyDataSetChanged();
                }

                binding.idStudentTendencyHeadTv.setText(theme);
                // The theme style label comes from the intent extra, not from the response.
                binding.idTendencyStyleTv.setText(getIntent().getStringExtra("themestyle"));
                binding.idContentTv.setText(content);
                binding.idTendencyTeachTv.setText(operator);
                // createtime arrives as yyyyMMddHHmmss and is shown as yyyy-MM-dd.
                binding.idTendencyTimeTv.setText(DateFormatUtil.convertDateFormat(createTime, "yyyyMMddHHmmss", "yyyy-MM-dd"));
                // Replies are requested only after the detail succeeds.
                loadReplies(false);
            }
        });
    }

    /**
     * 加载回复消息
     */
    private void loadReplies(boolean loadMore) {
        // Always asks for page 1 with a growing page size, so each response holds every reply up
        // to that size, and replyList is replaced rather than appended.
        String url = RequestUrl.FEEDBACK_REPLY_LIST_DETAIL.getFullUrl();
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("studentid", studentId);
        params.put("feedbackid", feedbackId);
        params.put("sourceid", "channel_b");
        params.put("page", 1);
        // The page size grows by 5 each time the user loads more (pager.pageNum * 5), and page 1
        // is always requested. For example, after two load-more taps with a starting multiplier of
        // 1, rp is 15.
        params.put("rp", pager.pageNum * 5);
        PostRequestManager.post(context, url, params, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {
                    // The load-more control is shown on success. notifyDataSetChanged below hides
                    // it again when the thread is empty.
                    binding.idMoreLayout.setVisibility(View.VISIBLE);
                    List<Map<String, Object>> messageList = JsonUtils.getDataList(result);
                    // The "no more" toast appears only for load-more, when the response is empty
                    // or has as many items as already shown. For example, 10 shown and 10 returned
                    // triggers it.
                    if ((CollectionUtils.isEmpty(messageList) || messageList.size() == replyList.size()) && loadMore) {
                        showToast("没有更多了");
                    }
                    List<FeedbackReplyDataModel> loadedReplies = new ArrayList<>();
                    for (Map<String, Object> messageMap : messageList) {
                        FeedbackReplyDataModel dataModel = new FeedbackReplyDataModel();
                        dataModel.feedbackReplyId = (String) messageMap.get("id");
                        dataModel.operatorType = (int) messageMap.get("operatortype");
                        dataModel.operatorName = (String) messageMap.get("operator");
                        dataModel.createTime = (String) messageMap.get("createtime");
                        dataModel.replyType = (int) messageMap.get("type");
                        // Text keeps its content, images keep both URLs, and voice, audio and
                        // video keep vid, region, cover URL and the deleted flag.
                        switch (dataModel.replyType) {
                            case 0:
                                dataModel.content = (String) messageMap.get("content");
                                break;
                            case 2:
                                dataModel.normalUrl = (String) messageMap.get("normalurl");
                                dataModel.thumbnailUrl = (String) messageMap.get("thumbnailurl");
                                break;
                            case 1:
                            case 3:
                            case 4:
                                dataModel.vid = (String) messageMap.get("vid");
                                dataModel.regionId = (String) messageMap.get("regionid");
                                dataModel.normalUrl = (String) messageMap.get("normalurl");
                                dataModel.mediaDeleted = (int) messageMap.get("ismediadelete") == 1;
                                break;
                        }
                        loadedReplies.add(dataModel);
                    }
                    // Replaced wholesale because page 1 is fetched again with the larger size.
                    replyList.clear();
                    replyList.addAll(loadedReplies);
                    // Pending replies whose send succeeded are removed once the server list is in
                    // place. Sending and failed ones stay after it.
                    removeSentPending();
                    ((BaseAdapter) binding.idTalkMessageListview.getAdapter()).notifyDataSetChanged();
                    // Only the first load scrolls to the newest reply. Load-more keeps the current
                    // position.
                    if (!loadMore) {
                        if (replyList.size() > 0 || pendingReplyList.size() > 0) {
                            scrollToBottomDelayed();
                        }
                    }
                    if (!repliesLoaded) {
                        repliesLoaded = true;
                        initContentExpand();
                    }
                } else {
                    showToast(result.getString("errmsg"));
                }
                // Re-enabled and the spinner stopped after either outcome, so the control can be
                // tapped again.
                binding.idMoreLayout.setEnabled(true);
                loadMoreAnimator.end();
            }
        });
    }

    /**
     * 加载当前学员信息
     */
    private void loadStudentInfo() {
        String url = RequestUrl.STUDENT_LIST_DETAIL.getFullUrl();
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("studentid", studentId);
        PostRequestManager.post(this, url, params, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // On failure nothing is shown and the feedback detail is never requested.
                if (!JsonUtils.isSuccess(result)) return;
                studentInfo.clear();
                studentInfo.putAll(JsonUtils.toMap(result));

                String name = (String) studentInfo.get("name");
                binding.idStudentNameTv.setText("学员：" + name);
                String sex = (String) studentInfo.get("sex");
                if (StringUtil.isBlank(sex)) {
                    // INVISIBLE keeps the space of the sex and age views, so the header layout
                    // does not shift.
                    binding.idSexTv.setVisibility(View.INVISIBLE);
                    binding.idSexIv.setVisibility(View.INVISIBLE);
                } else {
                    binding.idSexTv.setText(sex);
                    binding.idSexTv.setVisibility(View.VISIBLE);
                    binding.idSexIv.setVisibility(View.VISIBLE);
                }
                String ageAndBirth = (String) studentInfo.get("birthday");
                if (StringUtil.isBlank(ageAndBirth)) {
                    binding.idAgeIv.setVisibility(View.INVISIBLE);
                    binding.idAgeTv.setVisibility(View.INVISIBLE);
                } else {
                    // The birthday string is turned into display text by
                    // DateFormatUtil.getAgeText.
                    binding.idAgeTv.setText(DateFormatUtil.getAgeText(ageAndBirth));
                    binding.idAgeIv.setVisibility(View.VISIBLE);
                    binding.idAgeTv.setVisibility(View.VISIBLE);
                }
                String title = "反馈记录-" + name;
                // Titles over 15 characters keep 14 plus "...". For example, a 12-character name
                // gives a 17-character title, shown as its first 14 characters and "...".
                if (title.length() > 15) title = title.substring(0, 14) + "...";
                topMiddleText.setText(title);
                // The feedback detail loads only after the student info succeeds, so both share
                // the studentId check above.
                loadFeedbackDetail();
            }
        });
    }

    /**
     * 更新反馈状态
     */
    private void updateFeedbackStatus() {
        String url = RequestUrl.FEEDBACK_STUDENT_UPDATE_STATUS.getFullUrl();

        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("feedbackid", feedbackId);
        params.put("studentid", studentId);

        // Fire-and-forget: success and failure are treated alike.
        PostRequestManager.post(context, url, params, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
            }
        });
    }

    /**
     * 发回复 type=2时，获取oss地址
     */
    private void requestOssCredential(FeedbackReplyDataModel dataModel) {
        // Fetches temporary storage credentials plus bucket and path for an image reply. Bucket
        // and path are stored on the model, then the upload runs on a background thread because
        // uploadToOss blocks. On failure only the server message is shown.
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("feedbackid", feedbackId);
        PostRequestManager.post(context, RequestUrl.FEEDBACK_REPLY_GET_CREDENTIAL.getFullUrl(), params, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {
                    Map<String, Object> map = JsonUtils.toMap(result);
                    String accesskeyid = (String) map.get("accesskeyid");
                    String accesskeysecret = (String) map.get("accesskeysecret");
                    String token = (String) map.get("token");
                    String bucketname = (String) map.get("bucketname");
                    String path = (String) map.get("path");
                    dataModel.ossBucket = bucketname;
                    dataModel.ossPath = path;
                    AsyncTask.execute(() -> uploadWithCredential(accesskeyid, accesskeysecret, token, dataModel));
                } else {
                    showToast(result.getString("errmsg"));
                }
            }

            // Builds the client with this response's credentials before uploading, so each image
            // uses the credentials fetched for it.
            private void uploadWithCredential(String accessKeyId, String accessKeySecret, String token, FeedbackReplyDataModel dataModel) {
                initOssClient(accessKeyId, accessKeySecret, token);
                uploadToOss(dataModel);
            }
        });
    }

    /**
     * Adds type-specific fields: content for text, vid and region for voice, audio and video, and
     * bucket plus full object path for images. The request is posted through runOnUiThread because
     * this method is also reached from the storage upload thread and the VOD callback.
     */
    private void submitReply(FeedbackReplyDataModel dataModel) {
        String url = RequestUrl.FEEDBACK_REPLY_ADD.getFullUrl();
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("studentid", studentId);
        params.put("feedbackid", feedbackId);
        params.put("operator", App.userId);
        params.put("sourceid", "channel_b");
        params.put("type", dataModel.replyType);
        switch (dataModel.replyType) {
            case 0:
                params.put("content", dataModel.content);
                break;
            case 1:
                params.put("vid", dataModel.vid);
                params.put("regionid", dataModel.regionId);
                break;
            case 3:
            case 4:
                params.put("vid", dataModel.vid);
                params.put("regionid", dataModel.regionId);
                break;
            case 2:
                params.put("bucketname", dataModel.ossBucket);
                // The full object path has the form "bucket/path+file", as built in uploadToOss.
                params.put("path", dataModel.ossObjectUrl);
        }
        runOnUiThread(() -> postReplyRequest(url, params, dataModel));
    }

    /**
     * Marks the reply sent (1) or failed (2) and refreshes the list, which hides the spinner shown
     * during sending (0).
     */
    private void postReplyRequest(String url, ArrayMap params, FeedbackReplyDataModel dataModel) {
        PostRequestManager.post(context, url, params, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {
                    dataModel.sendStatus = 1;
                } else {
                    dataModel.sendStatus = 2;
                    showToast(result.getString("errmsg"));
                }
                ((BaseAdapter) binding.idTalkMessageListview.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * A null result means no pending reply matches, and then nothing is submitted.
     */
    private void onVodUploadComplete(String replyId) {
        FeedbackReplyDataModel dataModel = findPendingReply(replyId);
        if (dataModel == null) return;
        submitReply(dataModel);
    }

    /**
     * Checks the lists in the same order as loadFeedbackDetail, so coverUrl belongs to the branch
     * taken. A single picture opens full screen from coverUrl, and a single video or audio plays
     * through playCloudMedia.
     */
    private void openSingleMedia() {
        if (pictureList.size() == 1) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("action", "StudentDynamicDetailActivity");
            intent.putExtra("deliverList", (Serializable) Collections.singletonList(coverUrl));
            intent.putExtra("POSITION", 0);
            startActivity(intent);
        } else if (videoList.size() == 1) {
            playCloudMedia(videoList.get(0), 2);
        } else if (audioList.size() == 1) {
            playCloudMedia(audioList.get(0), 3);
        }
    }

    private void toggleContentExpand() {
        // Reads the TextView's own max lines, so the toggle follows what is on screen.
        if (binding.idContentTv.getMaxLines() == 4) {
            expandContent();
        } else {
            collapseContent();
        }
    }

    private void collapseContent() {
        maxLines = 4;
        binding.idContentTv.setMaxLines(4);
        binding.idReadMoreMesageTv.setText("查看全部");
    }

    private void expandContent() {
        maxLines = Integer.MAX_VALUE;
        binding.idContentTv.setMaxLines(Integer.MAX_VALUE);
        binding.idReadMoreMesageTv.setText("收起");
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the Send or Done IME actions, or to an Enter key press on key down. Blank text
        // gives a hint toast. Otherwise the text becomes a text reply and the field is cleared.
        // Returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
            if (!StringUtil.isBlank(binding.idSendEditEt.getText().toString())) {
                FeedbackReplyDataModel dataModel = new FeedbackReplyDataModel();
                dataModel.replyType = 0;
                dataModel.content = binding.idSendEditEt.getText().toString();
                addReply(dataModel);
                binding.idSendEditEt.setText("");
            } else {
                Toast.makeText(v.getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    private void loadMoreReplies(View view) {
        // The control stays disabled until loadReplies answers, so repeated taps cannot stack
        // requests. pageNum grows by one per tap and sets the larger page size.
        view.setEnabled(false);
        pager.pageNum++;
        loadReplies(true);
    }

    private void toggleVoiceInput(ImageView btn) {
        // The button's selected state marks voice mode. Unselected means text mode, so a tap shows
        // the voice button, hides the input and its keyboard, and the last line flips the state.
        if (!btn.isSelected()) {
            btn.setImageResource(R.mipmap.kb_btn);
            binding.idVoiceBtn.setVisibility(View.VISIBLE);
            binding.idSendEditEt.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(binding.idSendEditEt);
        } else {
            btn.setImageResource(R.mipmap.voice_btn);
            binding.idVoiceBtn.setVisibility(View.GONE);
            binding.idSendEditEt.setVisibility(View.VISIBLE);
            KeyboardUtils.showKeyboard(binding.idSendEditEt);
        }
        btn.setSelected(!btn.isSelected());
    }

    private void showOptionMenu() {
        // Scrolls down and hides the keyboard before showing the menu overlay, which tapping its
        // background hides again.
        scrollToBottomDelayed();
        KeyboardUtils.hideKeyboard(binding.idSendEditEt);
        binding.idOptionMenuView.setVisibility(View.VISIBLE);
    }

    private void hideOptionMenu() {
        binding.idOptionMenuView.setVisibility(View.GONE);
    }

    private void openPhotoPicker() {
        hideOptionMenu();
        // Any media type with a single selection. Compression is enabled with a minimum compress
        // size of 300. The result returns under request code 888.
        PictureSelectionModel model = PictureSelector.create(StudentDynamicDetailActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCompress(true)
                .minimumCompressSize(300);
        model.forResult(888);
    }

    private void openAudioPicker() {
        hideOptionMenu();
        // Audio only with a single selection. The result returns under request code 999.
        PictureSelectionModel model = PictureSelector.create(StudentDynamicDetailActivity.this)
                .openGallery(PictureMimeType.ofAudio())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1);
        model.forResult(999);
    }

    private void handleVoiceTouch(MotionEvent motionEvent) {
        // Press shows the hint and starts recording. Release hides it and stops recording, which
        // sends the voice reply unless the finger was over the cancel icon. Moving switches
        // between the send and cancel states.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            binding.idVoiceBtn.setText("松开  发送");
            binding.idVoiceBtn.setPressed(true);
            binding.idVoiceRecordHintView.setVisibility(View.VISIBLE);
            startVoiceRecord();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            binding.idVoiceBtn.setText("按住  说话");
            binding.idVoiceBtn.setPressed(false);
            binding.idVoiceRecordHintView.setVisibility(View.GONE);
            stopVoiceRecord();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // The rectangle is measured again while it is null or has a zero top or left edge, so
            // a value taken before the hint was placed on screen is refreshed.
            if (cancelRect == null || cancelRect.top == 0.0f || cancelRect.left == 0.0f) {
                int[] loc = new int[2];
                binding.voiceRecordHintCancelImageview.getLocationOnScreen(loc);
                cancelRect = new RectF(loc[0], loc[1], loc[0] + binding.voiceRecordHintCancelImageview.getWidth(),
                        loc[1] + binding.voiceRecordHintCancelImageview.getHeight());
            }
            AnimationDrawable recordingDrawable = (AnimationDrawable) binding.voiceRecordHintImageview.getBackground();
            // Raw coordinates are screen-relative, matching getLocationOnScreen. Inside the
            // rectangle the recording is marked cancelled and the animation is stopped on its
            // first frame. Outside, it is unmarked and the animation resumes.
            if (cancelRect.contains(motionEvent.getRawX(), motionEvent.getRawY())) {
                recordCancelled = true;
                binding.idVoiceBtn.setText("松开  取消");
                binding.voiceRecordHintBgView.setBackgroundResource(R.drawable.shape_circle_red);
                if (recordingDrawable.isRunning()) {
                    recordingDrawable.stop();
                    recordingDrawable.selectDrawable(0);
                }
            } else {
                recordCancelled = false;
                binding.idVoiceBtn.setText("松开  发送");
                binding.voiceRecordHintBgView.setBackgroundResource(R.drawable.shape_bg_cricle_green);
                if (!recordingDrawable.isRunning()) {
                    recordingDrawable.start();
                }
            }
        }
    }

    /**
     * Presents pictures, videos and audio as one sequence of up to nine cells. Each position's
     * type comes from cumulative list sizes.
     */
    private class MediaGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return Math.min(pictureList.size() + videoList.size() + audioList.size(), 9);
        }

        @Override
        public Map<String, Object> getItem(int position) {
            // For example, with 2 pictures, 3 videos and 1 audio: position 4 is type 2 and maps to
            // videoList index 2, and position 5 is type 3 and maps to audioList index 0.
            switch (getItemViewType(position)) {
                case 1:
                    return pictureList.get(position);
                case 2:
                    return videoList.get(position - pictureList.size());
                case 3:
                    return audioList.get(position - pictureList.size() - videoList.size());
            }
            return Collections.emptyMap();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions below the picture count are pictures (1), below pictures plus videos are
            // videos (2), and all others are audio (3).
            if (position < pictureList.size()) return 1;
            else if (position < pictureList.size() + videoList.size()) return 2;
            else return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemGridview2Binding binding;
            // A new cell inflates its binding and keeps it in the view tag. A recycled cell reuses
            // the tagged binding.
            if (convertView == null) {
                binding = ItemGridview2Binding.inflate(LayoutInflater.from(context));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemGridview2Binding) convertView.getTag();
            }
            binding.idItemSelect.setVisibility(View.GONE);
            Map<String, Object> item = getItem(position);
            boolean isthatdelete = false;
            // "isdelete" is optional in the map, and only a value of 1 marks deleted media.
            if (item.containsKey("isdelete")) isthatdelete = 1 == (int) item.get("isdelete");
            switch (getItemViewType(position)) {
                case 1:
                    binding.idItemPlay.setVisibility(View.GONE);
                    Glide.with(context).load(new MyGlideUrl((String) item.get("thumbnailurl"))).into(binding.idItemImage);
                    break;
                case 2:
                    binding.idItemPlay.setVisibility(View.VISIBLE);
                    if (!isthatdelete && !StringUtil.isBlank((String) item.get("coverurl"))) {
                        ItemGridview2Binding finalBinding = binding;
                        Glide.with(context).load(new MyGlideUrl((String) item.get("coverurl"))).placeholder(R.mipmap.placeholder_image)
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                        // Stores the loaded cover in the item map, so
                                        // playCloudMedia can pass it to the player.
                                        item.put("coverdrawable", drawable);
                                        finalBinding.idItemImage.setImageDrawable(drawable);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                    } else {
                        binding.idItemImage.setImageResource(R.mipmap.placeholder_image);
                    }
                    break;
                case 3:
                    binding.idItemPlay.setVisibility(View.VISIBLE);
                    if (isthatdelete) {
                        binding.idItemImage.setImageResource(R.mipmap.placeholder_image);
                    } else {
                        binding.idItemImage.setImageResource(R.mipmap.ic_audio_btn);
                        // Audio cells also store the audio icon as their cover for playback.
                        item.put("coverdrawable", getResources().getDrawable(R.mipmap.ic_audio_btn));
                    }
            }
            return convertView;
        }
    }

    /**
     * Lists fetched replies, then pending local ones, with six row layouts: text, voice and media,
     * each on the left or the right.
     */
    private class ReplyMessageAdapter extends BaseAdapter {
        private final Context context;
        /**
         * Holds each bound voice icon, so starting one playback can reset every other animation. A
         * HashSet keeps a recycled view in it only once.
         */
        private final Set<ImageView> animatingImageViews = new HashSet<>();

        ReplyMessageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            switch (getItemViewType(position)) {
                case 0:
                    return buildLeftTextItem(position, convertView, parent);
                case 1:
                    return buildLeftVoiceItem(position, convertView, parent);
                case 2:
                    return buildLeftMediaItem(position, convertView, parent);
                case 3:
                    return buildRightTextItem(position, convertView, parent);
                case 4:
                    return buildRightVoiceItem(position, convertView, parent);
                case 5:
                    return buildRightMediaItem(position, convertView, parent);
            }
            return null;
        }

        @Override
        public FeedbackReplyDataModel getItem(int position) {
            // Positions below replyList's size are fetched replies. The rest index
            // pendingReplyList, for example position 12 with 10 fetched replies gives pending item
            // 2.
            return position < replyList.size() ? replyList.get(position) : pendingReplyList.get(position - replyList.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // 0-2 为左侧布局（文字、语音、图片/媒体），3-5 为对应的右侧布局
        @Override
        public int getItemViewType(int position) {
            // operatorType 1 or 2 puts a reply on the left. Local replies keep the default
            // operatorType 0 and always go right. Each returned value must stay below
            // getViewTypeCount, or ListView's per-type recycling breaks.
            FeedbackReplyDataModel dataModel = getItem(position);
            boolean isLeft = dataModel.operatorType == 1 || dataModel.operatorType == 2;
            switch (dataModel.replyType) {
                case 0:
                    return isLeft ? 0 : 3;
                case 1:
                    return isLeft ? 1 : 4;
                case 2:
                case 4:
                    return isLeft ? 2 : 5;
                case 3:
                    return isLeft ? 2 : 5;
            }
            return isLeft ? 2 : 5;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the six values returned by getItemViewType.
            return 6;
        }

        @Override
        public int getCount() {
            return replyList.size() + pendingReplyList.size();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Keeps the empty-thread view and the load-more control in step with the combined
            // count on every refresh.
            if (getCount() == 0) {
                binding.idNoReplyLayout.setVisibility(View.VISIBLE);
                binding.idMoreLayout.setVisibility(View.GONE);
            } else {
                binding.idNoReplyLayout.setVisibility(View.GONE);
                binding.idMoreLayout.setVisibility(View.VISIBLE);
            }
        }

        private View buildLeftTextItem(int position, View convertView, ViewGroup parent) {
            ReplyViewHolder holder;
            // A new row inflates its layout and caches a holder in the tag. Recycled rows arrive
            // with the same view type, so the cached holder matches the layout.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_tendency_message_left, parent, false);
                holder = new ReplyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReplyViewHolder) convertView.getTag();
            }
            bindItem(position, holder);
            // bindAvatar runs after bindItem, so for operatorType 2 its parent name and initial
            // replace the operator name just set.
            bindAvatar(position, holder);
            return convertView;
        }

        private View buildLeftVoiceItem(int position, View convertView, ViewGroup parent) {
            ReplyViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_tendency_voice_left, parent, false);
                holder = new ReplyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReplyViewHolder) convertView.getTag();
            }
            bindItem(position, holder);
            bindAvatar(position, holder);
            return convertView;
        }

        private View buildLeftMediaItem(int position, View convertView, ViewGroup parent) {
            ReplyViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_tendency_media_left, parent, false);
                holder = new ReplyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReplyViewHolder) convertView.getTag();
            }
            bindItem(position, holder);
            bindAvatar(position, holder);
            return convertView;
        }

        private View buildRightTextItem(int position, View convertView, ViewGroup parent) {
            ReplyViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_tendency_message_right, parent, false);
                holder = new ReplyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReplyViewHolder) convertView.getTag();
            }
            bindItem(position, holder);
            return convertView;
        }

        private View buildRightVoiceItem(int position, View convertView, ViewGroup parent) {
            ReplyViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_tendency_voice_right, parent, false);
                holder = new ReplyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReplyViewHolder) convertView.getTag();
            }
            // While the list reports scrollLocked, recycled right-side voice rows are returned
            // without rebinding.
            if (parent instanceof MyListView && ((MyListView) parent).scrollLocked) return convertView;
            bindItem(position, holder);
            return convertView;
        }

        private View buildRightMediaItem(int position, View convertView, ViewGroup parent) {
            ReplyViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_tendency_media_right, parent, false);
                holder = new ReplyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReplyViewHolder) convertView.getTag();
            }
            // Same as the voice row: while scrollLocked is set, the row is returned without
            // rebinding.
            if (parent instanceof MyListView && ((MyListView) parent).scrollLocked) return convertView;
            bindItem(position, holder);
            return convertView;
        }

        /**
         * operatorType 1 gets the green avatar, and every other type the blue one. For type 2 the
         * name becomes the student's name plus "家长", and the initial becomes its first character.
         * An absent or empty name clears both.
         */
        private void bindAvatar(int position, ReplyViewHolder holder) {
            FeedbackReplyDataModel dataModel = getItem(position);
            if (dataModel.operatorType == 1) {
                holder.avatarIv.setImageResource(R.mipmap.ic_tendency_green_cricle);
            } else {
                holder.avatarIv.setImageResource(R.mipmap.ic_tendency_bule_cricle);
            }
            if (dataModel.operatorType == 2) {
                String name = (String) studentInfo.get("name");
                if (name == null || name.length() < 1) {
                    holder.nameTv.setText("");
                    holder.firstNameTv.setText("");
                } else {
                    holder.nameTv.setText(name + "家长");
                    holder.firstNameTv.setText(name.substring(0, 1));
                }
            }
        }

        private void bindItem(int position, ReplyViewHolder holder) {
            FeedbackReplyDataModel dataModel = getItem(position);
            // Name, initial and time are shared by all row types. The time is converted from
            // yyyyMMddHHmmss to MM-dd HH:mm.
            holder.nameTv.setText(dataModel.operatorName);
            holder.firstNameTv.setText(dataModel.operatorName.substring(0, 1));
            holder.timeTv.setText(DateFormatUtil.convertDateFormat(dataModel.createTime, "yyyyMMddHHmmss", "MM-dd HH:mm"));
            switch (dataModel.replyType) {
                case 0:
                    bindTextContent(holder, dataModel);
                    break;
                case 1:
                    bindVoiceContent(holder, dataModel);
                    break;
                case 2:
                    bindImageContent(holder, dataModel);
                    break;
                case 3:
                    bindAudioContent(holder, dataModel);
                    break;
                case 4:
                    bindVideoContent(holder, dataModel);
                    break;
            }
        }

        private void bindTextContent(ReplyViewHolder holder, FeedbackReplyDataModel dataModel) {
            assert holder.loadingIv != null;
            assert holder.contentTv != null;
            holder.contentTv.setText(dataModel.content);
            // The spinner shows only for local replies still sending (0). Sent, failed and fetched
            // replies hide it.
            holder.loadingIv.setVisibility(dataModel.isLocal && dataModel.sendStatus == 0 ? View.VISIBLE : View.GONE);
        }

        private void bindImageContent(ReplyViewHolder holder, FeedbackReplyDataModel dataModel) {
            assert holder.loadingIv != null;
            assert holder.playIconIv != null;
            assert holder.contentIv != null;
            holder.playIconIv.setVisibility(View.GONE);
            holder.loadingIv.setVisibility(dataModel.isLocal && dataModel.sendStatus == 0 ? View.VISIBLE : View.GONE);
            // The tag records which reply the view currently shows. Glide loads asynchronously, so
            // the callback sets the image only if the tag still matches, and a recycled row never
            // shows another reply's image.
            String tag = dataModel.isLocal ? dataModel.localReplyId : dataModel.feedbackReplyId;
            holder.contentIv.setTag(tag);
            // Local replies load from the file path, and fetched ones from the thumbnail URL.
            Glide.with(context).load(dataModel.isLocal ? dataModel.localFilePath : new MyGlideUrl(dataModel.thumbnailUrl))
                    .placeholder(R.mipmap.placeholder_image)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (StringUtil.isEqual((String) holder.contentIv.getTag(), tag)) holder.contentIv.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            holder.contentIv.setOnClickListener((v) -> openImage(dataModel, v));
        }

        private void openImage(FeedbackReplyDataModel dataModel, View v) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("action", "StudentDynamicDetailActivity");
            // A local file is wrapped as a file URI, and a fetched image uses its full-size URL.
            intent.putExtra("deliverList", (Serializable) Collections.singletonList(dataModel.isLocal ? ImageDownloader.Scheme.FILE.wrap(dataModel.localFilePath) : dataModel.normalUrl));
            intent.putExtra("POSITION", 0);
            startActivity(intent);
        }

        private void bindVideoContent(ReplyViewHolder holder, FeedbackReplyDataModel dataModel) {
            assert holder.loadingIv != null;
            assert holder.playIconIv != null;
            assert holder.contentIv != null;
            holder.playIconIv.setVisibility(View.VISIBLE);
            holder.loadingIv.setVisibility(dataModel.isLocal && dataModel.sendStatus == 0 ? View.VISIBLE : View.GONE);
            String tag = dataModel.isLocal ? dataModel.localReplyId : dataModel.feedbackReplyId;
            holder.contentIv.setTag(tag);
            holder.contentIv.setOnClickListener(v -> onVideoClick(dataModel, v));
            // A local video loads its frame from the file, and a fetched one from its cover URL. A
            // fetched video without a URL gets the placeholder.
            if (dataModel.isLocal || !StringUtil.isBlank(dataModel.normalUrl)) {
                Glide.with(context)
                        .load(dataModel.isLocal ? dataModel.localFilePath : new MyGlideUrl(dataModel.normalUrl))
                        .placeholder(R.mipmap.placeholder_image)
                        .centerCrop()
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Kept on the model so playReplyMediaInSurface can show it as the
                                // player cover.
                                dataModel.coverDrawable = resource;
                                if (StringUtil.isEqual((String) holder.contentIv.getTag(), tag)) holder.contentIv.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
            } else {
                holder.contentIv.setImageResource(R.mipmap.placeholder_image);
            }
        }

        private void onVideoClick(FeedbackReplyDataModel dataModel, View v) {
            // Local videos open in the picker's external player from the file. Fetched ones play
            // through the cloud credential flow.
            if (dataModel.isLocal) PictureSelector.create((Activity) context).externalPictureVideo(dataModel.localFilePath);
            else playReplyMedia(dataModel, 2);
        }

        private void bindAudioContent(ReplyViewHolder holder, FeedbackReplyDataModel dataModel) {
            assert holder.loadingIv != null;
            assert holder.playIconIv != null;
            assert holder.contentIv != null;
            holder.playIconIv.setVisibility(View.VISIBLE);
            holder.loadingIv.setVisibility(dataModel.isLocal && dataModel.sendStatus == 0 ? View.VISIBLE : View.GONE);
            // Replaces any reply-id tag, so an image load still pending for this recycled view no
            // longer matches and is not applied.
            holder.contentIv.setTag("localAudio");
            holder.contentIv.setImageDrawable(context.getResources().getDrawable(R.mipmap.audio_large));
            holder.contentIv.setOnClickListener(v -> onAudioClick(dataModel, v));
        }

        private void onAudioClick(FeedbackReplyDataModel dataModel, View v) {
            // Local audio opens in the picker's external player. Fetched audio goes through
            // playReplyMedia with type 3.
            if (dataModel.isLocal) PictureSelector.create((Activity) context).externalPictureAudio(dataModel.localFilePath);
            else playReplyMedia(dataModel, 3);
        }

        private void bindVoiceContent(ReplyViewHolder holder, FeedbackReplyDataModel dataModel) {
            assert holder.loadingIv != null;
            assert holder.contentTv != null;
            assert holder.voiceIv != null;
            // Registers this icon, so stopAllVoiceAnimations can reset it when another playback
            // starts.
            animatingImageViews.add(holder.voiceIv);
            holder.loadingIv.setVisibility(dataModel.isLocal && dataModel.sendStatus == 0 ? View.VISIBLE : View.GONE);
            // Local voice plays from the file with MediaPlayer. Fetched voice streams through the
            // cloud player.
            if (dataModel.isLocal) {
                holder.contentTv.setOnClickListener(v -> playLocalAudio(dataModel, holder, v));
            } else {
                holder.contentTv.setOnClickListener((v) -> playCloudVoice(dataModel, holder, v));
            }
        }

        private void playLocalAudio(FeedbackReplyDataModel dataModel, ReplyViewHolder holder, View v) {
            // A second tap while playing stops both players and resets the icon.
            if (dataModel.isPlaying) {
                if (aliPlayer != null) aliPlayer.stop();
                if (mediaPlayer != null) mediaPlayer.stop();
                dataModel.isPlaying = false;
                AnimationDrawable drawable = (AnimationDrawable) holder.voiceIv.getBackground();
                drawable.stop();
                drawable.selectDrawable(0);
            } else {
                try {
                    // A new MediaPlayer is made for each playback and stored in the field, so stop
                    // taps and onDestroy reach the latest one.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnPreparedListener(mp -> {
                        dataModel.isPlaying = true;
                        AnimationDrawable drawable = (AnimationDrawable) holder.voiceIv.getBackground();
                        drawable.start();
                    });
                    mediaPlayer.setOnInfoListener((player, what, extra) -> {
                        // Marks playback and moves the animation to this row, after resetting
                        // every other voice icon.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            dataModel.isPlaying = true;
                            stopAllVoiceAnimations();
                            AnimationDrawable drawable = (AnimationDrawable) holder.voiceIv.getBackground();
                            drawable.start();
                        }
                        return false;
                    });
                    mediaPlayer.setOnCompletionListener(mp -> {
                        dataModel.isPlaying = false;
                        AnimationDrawable drawable = (AnimationDrawable) holder.voiceIv.getBackground();
                        drawable.stop();
                        drawable.selectDrawable(0);
                    });
                    mediaPlayer.setDataSource(dataModel.localFilePath);
                    // prepare is synchronous, so start follows immediately. A file that cannot be
                    // read throws IOException, which is ignored, and nothing plays.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * Deleted media shows a toast and does not play. A second tap while playing only stops
         * both players. Otherwise the cached credential is used, or fetched and cached on the
         * model first.
         */
        private void playCloudVoice(FeedbackReplyDataModel dataModel, ReplyViewHolder holder, View v) {
            if (dataModel.mediaDeleted) {
                showToast("视频已被清理，无法播放");
                return;
            }
            if (dataModel.isPlaying) {
                if (aliPlayer != null) aliPlayer.stop();
                if (mediaPlayer != null) mediaPlayer.stop();
            } else {
                if (!StringUtil.isBlank(dataModel.playAuth)) {
                    startCloudPlayback(holder, dataModel);
                } else {
                    ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
                    params.put("vid", dataModel.vid);
                    params.put("regionid", dataModel.regionId);
                    PostRequestManager.post(context, RequestUrl.FEEDBACK_STUDENT_GET_VIDEO_PLAY_AUTH.getFullUrl(), params, false, new SimplePostRequestJsonListener() {
                        @Override
                        public void onSuccess(JSONObject result) throws JSONException {
                            if (JsonUtils.isSuccess(result)) {
                                dataModel.playAuth = result.getString("playauth");
                                startCloudPlayback(holder, dataModel);
                            } else {
                                showToast("获取播放凭证失败，请稍后重试");
                            }
                        }
                    });
                }
            }
        }

        private void startCloudPlayback(ReplyViewHolder holder, FeedbackReplyDataModel dataModel) {
            assert holder.voiceIv != null;
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(dataModel.vid);
            vidAuth.setRegion(dataModel.regionId);
            vidAuth.setPlayAuth(dataModel.playAuth);
            // The player is created on first use. Otherwise the current playback is stopped before
            // the new source is set.
            if (aliPlayer == null) initAliPlayer();
            else aliPlayer.stop();
            // Listeners are set again on each call, so they refer to this reply and row. Started
            // resets all icons and animates this one. Stopped and completion clear the flag and
            // show the first frame.
            aliPlayer.setOnStateChangedListener(state -> {
                if (state == IPlayer.started) {
                    dataModel.isPlaying = true;
                    stopAllVoiceAnimations();
                    AnimationDrawable drawable = (AnimationDrawable) holder.voiceIv.getBackground();
                    drawable.start();
                } else if (state == IPlayer.stopped) {
                    dataModel.isPlaying = false;
                    AnimationDrawable drawable = (AnimationDrawable) holder.voiceIv.getBackground();
                    drawable.stop();
                    drawable.selectDrawable(0);
                }
            });
            aliPlayer.setOnCompletionListener(() -> {
                dataModel.isPlaying = false;
                AnimationDrawable drawable = (AnimationDrawable) holder.voiceIv.getBackground();
                drawable.stop();
                drawable.selectDrawable(0);
            });
            // On any player error the cached credential is cleared, so the next tap fetches a new
            // one.
            aliPlayer.setOnErrorListener(errorInfo -> dataModel.playAuth = null);
            aliPlayer.setDataSource(vidAuth);
            aliPlayer.prepare();
            aliPlayer.start();
        }

        private void stopAllVoiceAnimations() {
            // Stops every registered icon animation and shows its first frame.
            for (ImageView current : animatingImageViews) {
                AnimationDrawable drawable = (AnimationDrawable) current.getBackground();
                drawable.stop();
                drawable.selectDrawable(0);
            }
        }
    }

    /**
     * Caches the views of a reply row. Row layouts differ, and any id missing from a layout leaves
     * its field null, which is why each bind method asserts only the views it uses.
     */
    static class ReplyViewHolder {
        BrandTextView nameTv, timeTv;
        ImageView avatarIv;
        BrandTextView firstNameTv, contentTv;
        ImageView voiceIv, contentIv, playIconIv, loadingIv;

        ReplyViewHolder(View view) {
            nameTv = view.findViewById(R.id.reply_name);
            timeTv = view.findViewById(R.id.reply_time);
            avatarIv = view.findViewById(R.id.reply_first_name_imageView);
            firstNameTv = view.findViewById(R.id.reply_first_name);
            contentTv = view.findViewById(R.id.reply_content_textview);
            voiceIv = view.findViewById(R.id.reply_content_voice_imageview);
            contentIv = view.findViewById(R.id.reply_content_imageview);
            playIconIv = view.findViewById(R.id.reply_content_playicon);
            loadingIv = view.findViewById(R.id.reply_content_loading);
        }
    }

    /**
     * One reply, either parsed from the server or created on this device. Local replies also carry
     * upload state and the storage or VOD results their submission needs.
     */
    static class FeedbackReplyDataModel {
        String feedbackReplyId;
        int operatorType;
        String operatorName;
        String createTime;
        int replyType;// 0：文字 1：语音 2：图片 3：音频 4：视频
        boolean mediaDeleted;
        String content;
        String normalUrl;
        String thumbnailUrl;
        /**
         * vid and regionId identify VOD media. playAuth caches the play credential until a player
         * error clears it.
         */
        String vid, regionId, playAuth;
        /**
         * ossObjectUrl is "bucket/" plus the object key, set only after a successful image upload.
         */
        String ossBucket, ossPath, ossObjectUrl;
        /**
         * Cover drawable loaded for a video row, handed to the surface player.
         */
        Drawable coverDrawable;
        /**
         * True only for replies created through addReply. It selects local file paths for display
         * and playback.
         */
        boolean isLocal;
        int sendStatus;//0：发送中 1：发送成功 2：发送失败
        /**
         * localReplyId is the UUID from addReply, used in VOD user data, image tags and pending
         * lookups. localFilePath is the file picked or recorded.
         */
        String localReplyId, localFilePath;
        /**
         * Set and cleared by the player listeners, and read to decide whether a tap stops or
         * starts playback.
         */
        boolean isPlaying;
    }
}
