/*
 * Binds a small row made of one custom circular image inside a RelativeLayout root. Only the image
 * is looked up by id; the root itself also serves as the picture container field, so rootView and
 * rlCandidateProfilePictureLayout refer to the same view. inflate and bind follow the same steps
 * as the other row bindings and throw NullPointerException when the image id is not found.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;

public final class AdapterCustomRecommendedCandidateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCircleImageView civCandidateProfilePicture;

  @NonNull
  public final RelativeLayout rlCandidateProfilePictureLayout;

  private AdapterCustomRecommendedCandidateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCircleImageView civCandidateProfilePicture,
      @NonNull RelativeLayout rlCandidateProfilePictureLayout) {
    this.rootView = rootView;
    this.civCandidateProfilePicture = civCandidateProfilePicture;
    this.rlCandidateProfilePictureLayout = rlCandidateProfilePictureLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomRecommendedCandidateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomRecommendedCandidateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_custom_recommended_candidate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomRecommendedCandidateItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error after it can name the missing view; only one
    // id is ever checked here.
    int id;
    missingId: {
      id = R.id.civ_candidate_profile_picture;
      CustomCircleImageView civCandidateProfilePicture = rootView.findViewById(id);
      if (civCandidateProfilePicture == null) {
        break missingId;
      }

      // No lookup takes place: the root is reused as this field, so only the image can be missing.
      RelativeLayout rlCandidateProfilePictureLayout = (RelativeLayout) rootView;

      // rootView and rlCandidateProfilePictureLayout come from the same cast of the same object.
      return new AdapterCustomRecommendedCandidateItemBinding((RelativeLayout) rootView,
          civCandidateProfilePicture, rlCandidateProfilePictureLayout);
    }
    // Reached only when civ_candidate_profile_picture is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
