/*
 * Binds the include_required_card_picture layout: an add-picture ImageView, a circular picture
 * view from the CircleImageView library and an error TextView, all inside a ConstraintLayout root.
 * bind looks up the three children in order and builds the binding only when all exist, otherwise
 * throws a NullPointerException naming the missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncludeRequiredCardPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddPicture;

  /**
   * Typed as CircleImageView, so the view declared with this id in the layout must be that class
   * or a subclass for the assignment in bind to work.
   */
  @NonNull
  public final CircleImageView ivPicture;

  @NonNull
  public final TextView tvPictureError;

  private IncludeRequiredCardPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddPicture, @NonNull CircleImageView ivPicture,
      @NonNull TextView tvPictureError) {
    this.rootView = rootView;
    this.ivAddPicture = ivAddPicture;
    this.ivPicture = ivPicture;
    this.tvPictureError = tvPictureError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRequiredCardPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRequiredCardPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_required_card_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run ivAddPicture, ivPicture, then tv_picture_error; the first one not found is the id
   * reported.
   */
  @NonNull
  public static IncludeRequiredCardPictureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.ivAddPicture;
      ImageView ivAddPicture = rootView.findViewById(id);
      if (ivAddPicture == null) {
        break missingId;
      }

      // The two image ids are camel case while the error text id is snake case; each must match
      // the layout exactly.
      id = R.id.ivPicture;
      CircleImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_picture_error;
      TextView tvPictureError = rootView.findViewById(id);
      if (tvPictureError == null) {
        break missingId;
      }

      return new IncludeRequiredCardPictureBinding((ConstraintLayout) rootView, ivAddPicture,
          ivPicture, tvPictureError);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
