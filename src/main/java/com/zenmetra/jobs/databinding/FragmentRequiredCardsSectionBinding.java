/*
 * Binds the fragment_required_cards_section layout, a LinearLayout root with a FrameLayout and
 * three TextViews, all four required. inflate creates the tree and passes it to bind; bind checks
 * the children one by one and either returns a fully filled binding or throws with the name of the
 * first absent id. The object adds no behaviour beyond holding these references and returning the
 * root.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentRequiredCardsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRequiredCardSectionInternalContainer;

  @NonNull
  public final TextView tvAlternateText;

  @NonNull
  public final TextView tvCardSectionSubtitle;

  @NonNull
  public final TextView tvCardSectionTitle;

  private FragmentRequiredCardsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRequiredCardSectionInternalContainer,
      @NonNull TextView tvAlternateText, @NonNull TextView tvCardSectionSubtitle,
      @NonNull TextView tvCardSectionTitle) {
    this.rootView = rootView;
    this.flRequiredCardSectionInternalContainer = flRequiredCardSectionInternalContainer;
    this.tvAlternateText = tvAlternateText;
    this.tvCardSectionSubtitle = tvCardSectionSubtitle;
    this.tvCardSectionTitle = tvCardSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequiredCardsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequiredCardsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root LinearLayout take its XML layout params
    // for the parent's type without being added; addView follows only when asked.
    View root = inflater.inflate(R.layout.fragment_required_cards_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequiredCardsSectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.flRequiredCardSectionInternalContainer;
      // findViewById returns a generic type cast on assignment, so a view of an unrelated class
      // under this id throws ClassCastException here instead of breaking out.
      FrameLayout flRequiredCardSectionInternalContainer = rootView.findViewById(id);
      if (flRequiredCardSectionInternalContainer == null) {
        break missingId;
      }

      // Checked after the container, so if both the container and tvAlternateText are missing, the
      // error names flRequiredCardSectionInternalContainer.
      id = R.id.tvAlternateText;
      TextView tvAlternateText = rootView.findViewById(id);
      if (tvAlternateText == null) {
        break missingId;
      }

      id = R.id.tvCardSectionSubtitle;
      TextView tvCardSectionSubtitle = rootView.findViewById(id);
      if (tvCardSectionSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCardSectionTitle;
      TextView tvCardSectionTitle = rootView.findViewById(id);
      if (tvCardSectionTitle == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout; the cast throws ClassCastException
      // otherwise, even when every child lookup succeeded.
      return new FragmentRequiredCardsSectionBinding((LinearLayout) rootView,
          flRequiredCardSectionInternalContainer, tvAlternateText, tvCardSectionSubtitle,
          tvCardSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
