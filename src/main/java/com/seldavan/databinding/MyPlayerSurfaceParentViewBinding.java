/*
 * Binds the my_player_surface_parent_view layout, whose root is a RelativeLayout, into one holder
 * of final references to eleven child views: the surface, the seek bar, two text labels, two image
 * views, two buttons, a progress bar and two nested RelativeLayouts. Either inflate overload
 * builds the view tree and passes it to bind. Callers can also call bind on a tree inflated
 * elsewhere. bind looks up every child by id in a fixed order and reaches the private constructor
 * only when all are found. After that, callers use the public fields and need no more lookups.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class MyPlayerSurfaceParentViewBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns it for adding to a
   * window or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton idPlayerCloseBtn;

  @NonNull
  public final RelativeLayout idPlayerControlParentView;

  @NonNull
  public final ImageView idPlayerCoverImage;

  @NonNull
  public final BrandTextView idPlayerCurrent;

  @NonNull
  public final ImageButton idPlayerDownloadBtn;

  @NonNull
  public final ProgressBar idPlayerDownloadProgressbar;

  @NonNull
  public final BrandTextView idPlayerDuration;

  @NonNull
  public final ImageView idPlayerPlayPauseIv;

  @NonNull
  public final RelativeLayout idPlayerProgressParentView;

  @NonNull
  public final SeekBar idPlayerSeekbar;

  @NonNull
  public final SurfaceView idSurfaceview;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of a built holder is
   * null.
   */
  private MyPlayerSurfaceParentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton idPlayerCloseBtn, @NonNull RelativeLayout idPlayerControlParentView,
      @NonNull ImageView idPlayerCoverImage, @NonNull BrandTextView idPlayerCurrent,
      @NonNull ImageButton idPlayerDownloadBtn, @NonNull ProgressBar idPlayerDownloadProgressbar,
      @NonNull BrandTextView idPlayerDuration, @NonNull ImageView idPlayerPlayPauseIv,
      @NonNull RelativeLayout idPlayerProgressParentView, @NonNull SeekBar idPlayerSeekbar,
      @NonNull SurfaceView idSurfaceview) {
    this.rootView = rootView;
    this.idPlayerCloseBtn = idPlayerCloseBtn;
    this.idPlayerControlParentView = idPlayerControlParentView;
    this.idPlayerCoverImage = idPlayerCoverImage;
    this.idPlayerCurrent = idPlayerCurrent;
    this.idPlayerDownloadBtn = idPlayerDownloadBtn;
    this.idPlayerDownloadProgressbar = idPlayerDownloadProgressbar;
    this.idPlayerDuration = idPlayerDuration;
    this.idPlayerPlayPauseIv = idPlayerPlayPauseIv;
    this.idPlayerProgressParentView = idPlayerProgressParentView;
    this.idPlayerSeekbar = idPlayerSeekbar;
    this.idSurfaceview = idSurfaceview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPlayerSurfaceParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPlayerSurfaceParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit that parent while
    // attaching is left to the step below; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.my_player_surface_parent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the tree is already in the parent when a missing id throws.
    return bind(root);
  }

  @NonNull
  public static MyPlayerSurfaceParentViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest; for example, with both the close button and the seek bar absent it reports the
      // close button's id.
      id = R.id.id_player_close_btn;
      ImageButton idPlayerCloseBtn = rootView.findViewById(id);
      if (idPlayerCloseBtn == null) {
        break missingId;
      }

      id = R.id.id_player_control_parent_view;
      RelativeLayout idPlayerControlParentView = rootView.findViewById(id);
      if (idPlayerControlParentView == null) {
        break missingId;
      }

      id = R.id.id_player_cover_image;
      ImageView idPlayerCoverImage = rootView.findViewById(id);
      if (idPlayerCoverImage == null) {
        break missingId;
      }

      id = R.id.id_player_current;
      BrandTextView idPlayerCurrent = rootView.findViewById(id);
      if (idPlayerCurrent == null) {
        break missingId;
      }

      id = R.id.id_player_download_btn;
      ImageButton idPlayerDownloadBtn = rootView.findViewById(id);
      if (idPlayerDownloadBtn == null) {
        break missingId;
      }

      id = R.id.id_player_download_progressbar;
      ProgressBar idPlayerDownloadProgressbar = rootView.findViewById(id);
      if (idPlayerDownloadProgressbar == null) {
        break missingId;
      }

      id = R.id.id_player_duration;
      BrandTextView idPlayerDuration = rootView.findViewById(id);
      if (idPlayerDuration == null) {
        break missingId;
      }

      id = R.id.id_player_play_pause_iv;
      ImageView idPlayerPlayPauseIv = rootView.findViewById(id);
      if (idPlayerPlayPauseIv == null) {
        break missingId;
      }

      id = R.id.id_player_progress_parent_view;
      RelativeLayout idPlayerProgressParentView = rootView.findViewById(id);
      if (idPlayerProgressParentView == null) {
        break missingId;
      }

      id = R.id.id_player_seekbar;
      SeekBar idPlayerSeekbar = rootView.findViewById(id);
      if (idPlayerSeekbar == null) {
        break missingId;
      }

      id = R.id.id_surfaceview;
      SurfaceView idSurfaceview = rootView.findViewById(id);
      if (idSurfaceview == null) {
        break missingId;
      }

      // The cast happens only after all eleven lookups pass, and it throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new MyPlayerSurfaceParentViewBinding((RelativeLayout) rootView, idPlayerCloseBtn,
          idPlayerControlParentView, idPlayerCoverImage, idPlayerCurrent, idPlayerDownloadBtn,
          idPlayerDownloadProgressbar, idPlayerDuration, idPlayerPlayPauseIv,
          idPlayerProgressParentView, idPlayerSeekbar, idSurfaceview);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName gives
    // the full package:type/entry name so the message points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
