/*
 * Binds the offer description layout to two typed fields, an EditText and a LinearLayout, under a
 * ConstraintLayout root. inflate delegates to bind, which builds the instance only when both ids
 * are found and otherwise throws a NullPointerException naming the missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentPostOfferDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etOfferDescription;

  @NonNull
  public final LinearLayout relativeLayout;

  private FragmentPostOfferDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etOfferDescription, @NonNull LinearLayout relativeLayout) {
    this.rootView = rootView;
    this.etOfferDescription = etOfferDescription;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static FragmentPostOfferDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams. addView below performs any attachment,
    // so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_post_offer_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostOfferDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostOfferDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Checked first, so if both views are absent only etOfferDescription is named in the
      // exception.
      id = R.id.etOfferDescription;
      EditText etOfferDescription = rootView.findViewById(id);
      if (etOfferDescription == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new FragmentPostOfferDescriptionBinding((ConstraintLayout) rootView,
          etOfferDescription, relativeLayout);
    }
    // Reached only through a break, so id here always holds the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
