/*
 * Wraps the view tree of the activity_student_tendency_detail layout in one object that holds the
 * root plus a typed reference to each of forty-three child views found by id. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already inflated tree straight to bind. bind looks up every id in a fixed order. It stops at the
 * first one that is absent and throws; otherwise it passes all the found views to the private
 * constructor. After that the object only hands back what bind stored and does no further lookups.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.activity.house.student.dynamic.MyPlayerSurfaceParentView;
import com.seldavan.util.component.rollview.MyGridView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * The class is final and its only constructor is private, so bind is the one way to get an
 * instance, and every instance holds views that each passed a non-null check.
 */
public final class ActivityStudentTendencyDetailBinding implements ViewBinding {
  /**
   * The outer view of the layout, returned by getRoot. It is the same object that was passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These public fields are final and are set once at construction, so they keep pointing at the
   * same view objects even if the tree is later changed.
   */
  @NonNull
  public final ImageView idAgeIv;

  @NonNull
  public final BrandTextView idAgeTv;

  @NonNull
  public final BrandTextView idContentTv;

  @NonNull
  public final LinearLayout idMoreLayout;

  @NonNull
  public final ImageView idMoreLoadIv;

  @NonNull
  public final RelativeLayout idNoReplyLayout;

  @NonNull
  public final ImageView idOneIv;

  @NonNull
  public final RelativeLayout idOneIvParent;

  @NonNull
  public final ImageView idOptionMenuBtn;

  @NonNull
  public final RelativeLayout idOptionMenuView;

  @NonNull
  public final LinearLayout idParentLayout;

  @NonNull
  public final ScrollView idParentScrollview;

  @NonNull
  public final MyGridView idPicGradview;

  @NonNull
  public final ImageView idPlayIcon;

  @NonNull
  public final BrandTextView idReadMoreMesageTv;

  @NonNull
  public final BrandEditText idSendEditEt;

  @NonNull
  public final ImageView idSexIv;

  @NonNull
  public final BrandTextView idSexTv;

  @NonNull
  public final BrandTextView idStudentNameTv;

  @NonNull
  public final BrandTextView idStudentTendencyHeadTv;

  @NonNull
  public final MyPlayerSurfaceParentView idSurfaceviewParent;

  @NonNull
  public final MyListView idTalkMessageListview;

  @NonNull
  public final BrandTextView idTendencyStyleTv;

  @NonNull
  public final BrandTextView idTendencyTeachTv;

  @NonNull
  public final BrandTextView idTendencyTimeTv;

  @NonNull
  public final ImageView idToggleVoiceTextBtn;

  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final BrandTextView idTopLeftText;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final ImageView idTopMiddleImage;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final RelativeLayout idTopParentLayout;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final BrandTextView idTopRightText;

  @NonNull
  public final RelativeLayout idTopRightView;

  @NonNull
  public final BrandButton idVoiceBtn;

  @NonNull
  public final RelativeLayout idVoiceRecordHintView;

  @NonNull
  public final BrandTextView optionMenuAudio;

  @NonNull
  public final BrandTextView optionMenuPhoto;

  @NonNull
  public final RelativeLayout voiceRecordHintBgView;

  @NonNull
  public final ImageView voiceRecordHintCancelImageview;

  @NonNull
  public final ImageView voiceRecordHintImageview;

  /**
   * Parameters are positional and follow the field order, and many share a type. Swapping two
   * neighbours of the same type, such as two BrandTextView arguments, would still compile and
   * would bind the wrong view to a field.
   */
  private ActivityStudentTendencyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idAgeIv, @NonNull BrandTextView idAgeTv,
      @NonNull BrandTextView idContentTv, @NonNull LinearLayout idMoreLayout,
      @NonNull ImageView idMoreLoadIv, @NonNull RelativeLayout idNoReplyLayout,
      @NonNull ImageView idOneIv, @NonNull RelativeLayout idOneIvParent,
      @NonNull ImageView idOptionMenuBtn, @NonNull RelativeLayout idOptionMenuView,
      @NonNull LinearLayout idParentLayout, @NonNull ScrollView idParentScrollview,
      @NonNull MyGridView idPicGradview, @NonNull ImageView idPlayIcon,
      @NonNull BrandTextView idReadMoreMesageTv, @NonNull BrandEditText idSendEditEt,
      @NonNull ImageView idSexIv, @NonNull BrandTextView idSexTv,
      @NonNull BrandTextView idStudentNameTv, @NonNull BrandTextView idStudentTendencyHeadTv,
      @NonNull MyPlayerSurfaceParentView idSurfaceviewParent,
      @NonNull MyListView idTalkMessageListview, @NonNull BrandTextView idTendencyStyleTv,
      @NonNull BrandTextView idTendencyTeachTv, @NonNull BrandTextView idTendencyTimeTv,
      @NonNull ImageView idToggleVoiceTextBtn, @NonNull ImageView idTopLeftImage,
      @NonNull BrandTextView idTopLeftText, @NonNull RelativeLayout idTopLeftView,
      @NonNull ImageView idTopMiddleImage, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull RelativeLayout idTopParentLayout,
      @NonNull ImageView idTopRightImage, @NonNull BrandTextView idTopRightText,
      @NonNull RelativeLayout idTopRightView, @NonNull BrandButton idVoiceBtn,
      @NonNull RelativeLayout idVoiceRecordHintView, @NonNull BrandTextView optionMenuAudio,
      @NonNull BrandTextView optionMenuPhoto, @NonNull RelativeLayout voiceRecordHintBgView,
      @NonNull ImageView voiceRecordHintCancelImageview,
      @NonNull ImageView voiceRecordHintImageview) {
    // Each assignment only stores a reference; no view is changed here.
    this.rootView = rootView;
    this.idAgeIv = idAgeIv;
    this.idAgeTv = idAgeTv;
    this.idContentTv = idContentTv;
    this.idMoreLayout = idMoreLayout;
    this.idMoreLoadIv = idMoreLoadIv;
    this.idNoReplyLayout = idNoReplyLayout;
    this.idOneIv = idOneIv;
    this.idOneIvParent = idOneIvParent;
    this.idOptionMenuBtn = idOptionMenuBtn;
    this.idOptionMenuView = idOptionMenuView;
    this.idParentLayout = idParentLayout;
    this.idParentScrollview = idParentScrollview;
    this.idPicGradview = idPicGradview;
    this.idPlayIcon = idPlayIcon;
    this.idReadMoreMesageTv = idReadMoreMesageTv;
    this.idSendEditEt = idSendEditEt;
    this.idSexIv = idSexIv;
    this.idSexTv = idSexTv;
    this.idStudentNameTv = idStudentNameTv;
    this.idStudentTendencyHeadTv = idStudentTendencyHeadTv;
    this.idSurfaceviewParent = idSurfaceviewParent;
    this.idTalkMessageListview = idTalkMessageListview;
    this.idTendencyStyleTv = idTendencyStyleTv;
    this.idTendencyTeachTv = idTendencyTeachTv;
    this.idTendencyTimeTv = idTendencyTimeTv;
    this.idToggleVoiceTextBtn = idToggleVoiceTextBtn;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftText = idTopLeftText;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleImage = idTopMiddleImage;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightText = idTopRightText;
    this.idTopRightView = idTopRightView;
    this.idVoiceBtn = idVoiceBtn;
    this.idVoiceRecordHintView = idVoiceRecordHintView;
    this.optionMenuAudio = optionMenuAudio;
    this.optionMenuPhoto = optionMenuPhoto;
    this.voiceRecordHintBgView = voiceRecordHintBgView;
    this.voiceRecordHintCancelImageview = voiceRecordHintCancelImageview;
    this.voiceRecordHintImageview = voiceRecordHintImageview;
  }

  /**
   * Satisfies ViewBinding but declares RelativeLayout as the return type rather than View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityStudentTendencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the layout_
    // width, height and margin attributes on the layout's outer element are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityStudentTendencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent is used only so the inflater can build
    // LayoutParams of the parent's type from the root element's layout attributes. inflate then
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_student_tendency_detail, parent, false);
    // Attaching happens before bind, so if bind then throws, the inflated view has already been
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share one lookup order and one missing-view error.
    return bind(root);
  }

  /**
   * rootView must be the outer element of this layout. findViewById checks rootView itself and
   * then its descendants, and where an id occurs more than once it returns the first match it
   * meets.
   */
  @NonNull
  public static ActivityStudentTendencyDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, which reports its id.
    int id;
    // The block's last statement is a return, so control only gets past the block through a break.
    // That makes the throw below reachable only from a failed check.
    missingId: {
      // id is set before each lookup so that, when a check breaks out, it still holds the id that
      // failed. For example, if only id_more_layout is absent, the first three checks pass, id is
      // R.id.id_more_layout at the break, and that name is reported.
      id = R.id.id_age_iv;
      // findViewById takes its return type from the variable. If a view has this id but is not an
      // ImageView, the assignment throws ClassCastException instead of reaching the missing-view
      // error.
      ImageView idAgeIv = rootView.findViewById(id);
      // A null result means no view in the tree has this id. The same check follows every lookup
      // below.
      if (idAgeIv == null) {
        break missingId;
      }

      id = R.id.id_age_tv;
      BrandTextView idAgeTv = rootView.findViewById(id);
      if (idAgeTv == null) {
        break missingId;
      }

      id = R.id.id_content_tv;
      BrandTextView idContentTv = rootView.findViewById(id);
      if (idContentTv == null) {
        break missingId;
      }

      id = R.id.id_more_layout;
      LinearLayout idMoreLayout = rootView.findViewById(id);
      if (idMoreLayout == null) {
        break missingId;
      }

      id = R.id.id_more_load_iv;
      ImageView idMoreLoadIv = rootView.findViewById(id);
      if (idMoreLoadIv == null) {
        break missingId;
      }

      id = R.id.id_no_reply_layout;
      RelativeLayout idNoReplyLayout = rootView.findViewById(id);
      if (idNoReplyLayout == null) {
        break missingId;
      }

      id = R.id.id_one_iv;
      ImageView idOneIv = rootView.findViewById(id);
      if (idOneIv == null) {
        break missingId;
      }

      id = R.id.id_one_iv_parent;
      RelativeLayout idOneIvParent = rootView.findViewById(id);
      if (idOneIvParent == null) {
        break missingId;
      }

      id = R.id.id_option_menu_btn;
      ImageView idOptionMenuBtn = rootView.findViewById(id);
      if (idOptionMenuBtn == null) {
        break missingId;
      }

      id = R.id.id_option_menu_view;
      RelativeLayout idOptionMenuView = rootView.findViewById(id);
      if (idOptionMenuView == null) {
        break missingId;
      }

      id = R.id.id_parent_layout;
      LinearLayout idParentLayout = rootView.findViewById(id);
      if (idParentLayout == null) {
        break missingId;
      }

      id = R.id.id_parent_scrollview;
      ScrollView idParentScrollview = rootView.findViewById(id);
      if (idParentScrollview == null) {
        break missingId;
      }

      id = R.id.id_pic_gradview;
      MyGridView idPicGradview = rootView.findViewById(id);
      if (idPicGradview == null) {
        break missingId;
      }

      id = R.id.id_play_icon;
      ImageView idPlayIcon = rootView.findViewById(id);
      if (idPlayIcon == null) {
        break missingId;
      }

      // The id name must match the layout resource exactly as spelled, since R.id only holds names
      // that the resources declare.
      id = R.id.id_read_more_mesage_tv;
      BrandTextView idReadMoreMesageTv = rootView.findViewById(id);
      if (idReadMoreMesageTv == null) {
        break missingId;
      }

      id = R.id.id_send_edit_et;
      BrandEditText idSendEditEt = rootView.findViewById(id);
      if (idSendEditEt == null) {
        break missingId;
      }

      id = R.id.id_sex_iv;
      ImageView idSexIv = rootView.findViewById(id);
      if (idSexIv == null) {
        break missingId;
      }

      id = R.id.id_sex_tv;
      BrandTextView idSexTv = rootView.findViewById(id);
      if (idSexTv == null) {
        break missingId;
      }

      id = R.id.id_student_name_tv;
      BrandTextView idStudentNameTv = rootView.findViewById(id);
      if (idStudentNameTv == null) {
        break missingId;
      }

      id = R.id.id_student_tendency_head_tv;
      BrandTextView idStudentTendencyHeadTv = rootView.findViewById(id);
      if (idStudentTendencyHeadTv == null) {
        break missingId;
      }

      id = R.id.id_surfaceview_parent;
      MyPlayerSurfaceParentView idSurfaceviewParent = rootView.findViewById(id);
      if (idSurfaceviewParent == null) {
        break missingId;
      }

      id = R.id.id_talk_message_listview;
      MyListView idTalkMessageListview = rootView.findViewById(id);
      if (idTalkMessageListview == null) {
        break missingId;
      }

      id = R.id.id_tendency_style_tv;
      BrandTextView idTendencyStyleTv = rootView.findViewById(id);
      if (idTendencyStyleTv == null) {
        break missingId;
      }

      id = R.id.id_tendency_teach_tv;
      BrandTextView idTendencyTeachTv = rootView.findViewById(id);
      if (idTendencyTeachTv == null) {
        break missingId;
      }

      id = R.id.id_tendency_time_tv;
      BrandTextView idTendencyTimeTv = rootView.findViewById(id);
      if (idTendencyTimeTv == null) {
        break missingId;
      }

      id = R.id.id_toggle_voice_text_btn;
      ImageView idToggleVoiceTextBtn = rootView.findViewById(id);
      if (idToggleVoiceTextBtn == null) {
        break missingId;
      }

      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      id = R.id.id_top_left_text;
      BrandTextView idTopLeftText = rootView.findViewById(id);
      if (idTopLeftText == null) {
        break missingId;
      }

      id = R.id.id_top_left_view;
      RelativeLayout idTopLeftView = rootView.findViewById(id);
      if (idTopLeftView == null) {
        break missingId;
      }

      id = R.id.id_top_middle_image;
      ImageView idTopMiddleImage = rootView.findViewById(id);
      if (idTopMiddleImage == null) {
        break missingId;
      }

      id = R.id.id_top_middle_text;
      BrandTextView idTopMiddleText = rootView.findViewById(id);
      if (idTopMiddleText == null) {
        break missingId;
      }

      id = R.id.id_top_middle_view;
      RelativeLayout idTopMiddleView = rootView.findViewById(id);
      if (idTopMiddleView == null) {
        break missingId;
      }

      id = R.id.id_top_parent_layout;
      RelativeLayout idTopParentLayout = rootView.findViewById(id);
      if (idTopParentLayout == null) {
        break missingId;
      }

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_text;
      BrandTextView idTopRightText = rootView.findViewById(id);
      if (idTopRightText == null) {
        break missingId;
      }

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      id = R.id.id_voice_btn;
      BrandButton idVoiceBtn = rootView.findViewById(id);
      if (idVoiceBtn == null) {
        break missingId;
      }

      id = R.id.id_voice_record_hint_view;
      RelativeLayout idVoiceRecordHintView = rootView.findViewById(id);
      if (idVoiceRecordHintView == null) {
        break missingId;
      }

      id = R.id.option_menu_audio;
      BrandTextView optionMenuAudio = rootView.findViewById(id);
      if (optionMenuAudio == null) {
        break missingId;
      }

      id = R.id.option_menu_photo;
      BrandTextView optionMenuPhoto = rootView.findViewById(id);
      if (optionMenuPhoto == null) {
        break missingId;
      }

      id = R.id.voice_record_hint_bg_view;
      RelativeLayout voiceRecordHintBgView = rootView.findViewById(id);
      if (voiceRecordHintBgView == null) {
        break missingId;
      }

      id = R.id.voice_record_hint_cancel_imageview;
      ImageView voiceRecordHintCancelImageview = rootView.findViewById(id);
      if (voiceRecordHintCancelImageview == null) {
        break missingId;
      }

      // This is the last lookup. Getting past its check means every id was found, so the
      // constructor below receives no null.
      id = R.id.voice_record_hint_imageview;
      ImageView voiceRecordHintImageview = rootView.findViewById(id);
      if (voiceRecordHintImageview == null) {
        break missingId;
      }

      // The cast matches the declared type of the rootView field and of getRoot. An outer element
      // of any other class makes it throw ClassCastException.
      return new ActivityStudentTendencyDetailBinding((RelativeLayout) rootView, idAgeIv, idAgeTv,
          idContentTv, idMoreLayout, idMoreLoadIv, idNoReplyLayout, idOneIv, idOneIvParent,
          idOptionMenuBtn, idOptionMenuView, idParentLayout, idParentScrollview, idPicGradview,
          idPlayIcon, idReadMoreMesageTv, idSendEditEt, idSexIv, idSexTv, idStudentNameTv,
          idStudentTendencyHeadTv, idSurfaceviewParent, idTalkMessageListview, idTendencyStyleTv,
          idTendencyTeachTv, idTendencyTimeTv, idToggleVoiceTextBtn, idTopLeftImage, idTopLeftText,
          idTopLeftView, idTopMiddleImage, idTopMiddleText, idTopMiddleView, idTopParentLayout,
          idTopRightImage, idTopRightText, idTopRightView, idVoiceBtn, idVoiceRecordHintView,
          optionMenuAudio, optionMenuPhoto, voiceRecordHintBgView, voiceRecordHintCancelImageview,
          voiceRecordHintImageview);
    }
    // getResourceName turns the int id into its full name, package:type/entry, ending in
    // id/id_age_iv when that view is absent. The name reads more clearly in the message than the
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, so callers that want
    // to recover from a missing view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
