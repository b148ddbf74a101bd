/*
 * Gives typed, non-null access to the views of the activity_class_sequence layout: a LinearLayout
 * root holding a MyListView, a prompt BrandTextView, idTopParentLayout, and left, middle and right
 * groups of image, text and RelativeLayout views. Callers get an instance from inflate, which
 * builds the view tree and passes it to bind, or they call bind directly on a tree they already
 * hold. bind looks up every view by id and hands them to the private constructor, so a built
 * instance never has a missing field.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityClassSequenceBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. Its LinearLayout type matches the cast done in
   * bind, so getRoot can return it without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idClassSequenceListView;

  @NonNull
  public final BrandTextView idClassSequencePromptTextview;

  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final BrandTextView idTopLeftText;

  /**
   * Each of the left, middle and right groups has an ImageView, a BrandTextView and a
   * RelativeLayout, each resolved from its own id, so no field is derived from another.
   */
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

  /**
   * Private, so bind is the only way to get an instance, which keeps the rule that every field was
   * found in the tree. Parameters arrive in the same order in which bind finds the views.
   */
  private ActivityClassSequenceBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idClassSequenceListView,
      @NonNull BrandTextView idClassSequencePromptTextview, @NonNull ImageView idTopLeftImage,
      @NonNull BrandTextView idTopLeftText, @NonNull RelativeLayout idTopLeftView,
      @NonNull ImageView idTopMiddleImage, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull RelativeLayout idTopParentLayout,
      @NonNull ImageView idTopRightImage, @NonNull BrandTextView idTopRightText,
      @NonNull RelativeLayout idTopRightView) {
    this.rootView = rootView;
    this.idClassSequenceListView = idClassSequenceListView;
    this.idClassSequencePromptTextview = idClassSequencePromptTextview;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivityClassSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root by hand, so the
   * parent only supplies layout params during inflation. A caller passing true must give a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityClassSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id instead of returning a partial binding.
   * The root must be a LinearLayout, or the cast at the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityClassSequenceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.id_class_sequence_listView;
      MyListView idClassSequenceListView = rootView.findViewById(id);
      if (idClassSequenceListView == null) {
        break missingId;
      }

      id = R.id.id_class_sequence_prompt_textview;
      BrandTextView idClassSequencePromptTextview = rootView.findViewById(id);
      if (idClassSequencePromptTextview == null) {
        break missingId;
      }

      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      // Worked case: if id_top_left_text is absent, the four lookups before it succeed, id is left
      // holding R.id.id_top_left_text when the break runs, and the message names that id. The
      // views found so far are dropped.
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

      return new ActivityClassSequenceBinding((LinearLayout) rootView, idClassSequenceListView,
          idClassSequencePromptTextview, idTopLeftImage, idTopLeftText, idTopLeftView,
          idTopMiddleImage, idTopMiddleText, idTopMiddleView, idTopParentLayout, idTopRightImage,
          idTopRightText, idTopRightView);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
