/*
 * Gives typed, non-null references to the grid views, image views and text views of
 * R.layout.soft_layout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each id in turn, and the private constructor only stores what bind found. When an id is
 * absent, bind stops at that point and throws an exception that names it, so it never returns a
 * partly filled binding.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * All fields are set once by the private constructor, and only bind calls it, after checking each
 * view for null.
 */
public final class SoftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView chooseAudioGridView;

  @NonNull
  public final GridView chooseImageGridView;

  @NonNull
  public final GridView chooseVideoGridView;

  @NonNull
  public final BrandTextView idAudioCntTv;

  @NonNull
  public final ImageView idAudioIv;

  @NonNull
  public final ImageView idIdSoftIv;

  @NonNull
  public final ImageView idIdTakePhotoIv;

  @NonNull
  public final BrandTextView idImageCntTv;

  @NonNull
  public final ImageView idSaveEditIv;

  @NonNull
  public final ImageView idSearchPhotoIv;

  @NonNull
  public final BrandTextView idVideoCntTv;

  @NonNull
  public final ImageView idVideoIv;

  /**
   * Stores its arguments unchanged; no checking is done here.
   */
  private SoftLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridView chooseAudioGridView,
      @NonNull GridView chooseImageGridView, @NonNull GridView chooseVideoGridView,
      @NonNull BrandTextView idAudioCntTv, @NonNull ImageView idAudioIv,
      @NonNull ImageView idIdSoftIv, @NonNull ImageView idIdTakePhotoIv,
      @NonNull BrandTextView idImageCntTv, @NonNull ImageView idSaveEditIv,
      @NonNull ImageView idSearchPhotoIv, @NonNull BrandTextView idVideoCntTv,
      @NonNull ImageView idVideoIv) {
    this.rootView = rootView;
    this.chooseAudioGridView = chooseAudioGridView;
    this.chooseImageGridView = chooseImageGridView;
    this.chooseVideoGridView = chooseVideoGridView;
    this.idAudioCntTv = idAudioCntTv;
    this.idAudioIv = idAudioIv;
    this.idIdSoftIv = idIdSoftIv;
    this.idIdTakePhotoIv = idIdTakePhotoIv;
    this.idImageCntTv = idImageCntTv;
    this.idSaveEditIv = idSaveEditIv;
    this.idSearchPhotoIv = idSearchPhotoIv;
    this.idVideoCntTv = idVideoCntTv;
    this.idVideoIv = idVideoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies the root's layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.soft_layout, parent, false);
    // attachToParent set to true together with a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all of the ids below; the views are checked in the
   * order written, and the first one not found decides the error.
   */
  @NonNull
  public static SoftLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last id looked up.
    int id;
    missingId: {
      id = R.id.choose_audio_grid_view;
      // A view found under this id but of another class than GridView raises a ClassCastException
      // at this assignment, not the missing-view error.
      GridView chooseAudioGridView = rootView.findViewById(id);
      if (chooseAudioGridView == null) {
        break missingId;
      }

      id = R.id.choose_image_grid_view;
      GridView chooseImageGridView = rootView.findViewById(id);
      if (chooseImageGridView == null) {
        break missingId;
      }

      id = R.id.choose_video_grid_view;
      GridView chooseVideoGridView = rootView.findViewById(id);
      if (chooseVideoGridView == null) {
        break missingId;
      }

      id = R.id.id_audio_cnt_tv;
      BrandTextView idAudioCntTv = rootView.findViewById(id);
      if (idAudioCntTv == null) {
        break missingId;
      }

      id = R.id.id_audio_iv;
      ImageView idAudioIv = rootView.findViewById(id);
      if (idAudioIv == null) {
        break missingId;
      }

      id = R.id.id_id_soft_iv;
      ImageView idIdSoftIv = rootView.findViewById(id);
      if (idIdSoftIv == null) {
        break missingId;
      }

      id = R.id.id_id_take_photo_iv;
      ImageView idIdTakePhotoIv = rootView.findViewById(id);
      if (idIdTakePhotoIv == null) {
        break missingId;
      }

      id = R.id.id_image_cnt_tv;
      BrandTextView idImageCntTv = rootView.findViewById(id);
      if (idImageCntTv == null) {
        break missingId;
      }

      id = R.id.id_save_edit_iv;
      ImageView idSaveEditIv = rootView.findViewById(id);
      if (idSaveEditIv == null) {
        break missingId;
      }

      id = R.id.id_search_photo_iv;
      ImageView idSearchPhotoIv = rootView.findViewById(id);
      if (idSearchPhotoIv == null) {
        break missingId;
      }

      id = R.id.id_video_cnt_tv;
      BrandTextView idVideoCntTv = rootView.findViewById(id);
      if (idVideoCntTv == null) {
        break missingId;
      }

      id = R.id.id_video_iv;
      ImageView idVideoIv = rootView.findViewById(id);
      if (idVideoIv == null) {
        break missingId;
      }

      // This cast happens only once every lookup has passed, so a root of another class fails here
      // with a ClassCastException.
      return new SoftLayoutBinding((LinearLayout) rootView, chooseAudioGridView, chooseImageGridView,
          chooseVideoGridView, idAudioCntTv, idAudioIv, idIdSoftIv, idIdTakePhotoIv, idImageCntTv,
          idSaveEditIv, idSearchPhotoIv, idVideoCntTv, idVideoIv);
    }
    // Because id still holds the value it was given just before the failing lookup, the message
    // names exactly that view, for example ...:id/id_audio_iv when that image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
