/*
 * Binds include_post_offer_details_dates, a ConstraintLayout holding a title, a LinearLayout
 * container, and two TextInputLayout/EditText pairs for start date and duration. inflate produces
 * the tree, then bind resolves all six views in a fixed order. It stops at the first missing one
 * with a NullPointerException naming it. Each EditText and its TextInputLayout are separate
 * fields, so callers reach the edit field and its surrounding layout directly without further
 * lookups.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludePostOfferDetailsDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPostOfferDuration;

  @NonNull
  public final EditText etPostOfferStartDate;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final TextInputLayout tilPostOfferDuration;

  @NonNull
  public final TextInputLayout tilPostOfferStartDate;

  @NonNull
  public final TextView tvDatesTitle;

  private IncludePostOfferDetailsDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPostOfferDuration, @NonNull EditText etPostOfferStartDate,
      @NonNull LinearLayout llDateContainer, @NonNull TextInputLayout tilPostOfferDuration,
      @NonNull TextInputLayout tilPostOfferStartDate, @NonNull TextView tvDatesTitle) {
    this.rootView = rootView;
    this.etPostOfferDuration = etPostOfferDuration;
    this.etPostOfferStartDate = etPostOfferStartDate;
    this.llDateContainer = llDateContainer;
    this.tilPostOfferDuration = tilPostOfferDuration;
    this.tilPostOfferStartDate = tilPostOfferStartDate;
    this.tvDatesTitle = tvDatesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePostOfferDetailsDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePostOfferDetailsDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the addView below is the only attachment step; a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.include_post_offer_details_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePostOfferDetailsDatesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The two EditText lookups come before their TextInputLayouts, so a layout missing both
      // et_post_offer_duration and til_post_offer_duration reports the EditText id.
      id = R.id.et_post_offer_duration;
      EditText etPostOfferDuration = rootView.findViewById(id);
      if (etPostOfferDuration == null) {
        break missingId;
      }

      id = R.id.et_post_offer_start_date;
      EditText etPostOfferStartDate = rootView.findViewById(id);
      if (etPostOfferStartDate == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so each view is found no matter how
      // deeply it is nested.
      id = R.id.ll_date_container;
      LinearLayout llDateContainer = rootView.findViewById(id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.til_post_offer_duration;
      TextInputLayout tilPostOfferDuration = rootView.findViewById(id);
      if (tilPostOfferDuration == null) {
        break missingId;
      }

      id = R.id.til_post_offer_start_date;
      TextInputLayout tilPostOfferStartDate = rootView.findViewById(id);
      if (tilPostOfferStartDate == null) {
        break missingId;
      }

      id = R.id.tv_dates_title;
      TextView tvDatesTitle = rootView.findViewById(id);
      if (tvDatesTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type; any other root throws
      // ClassCastException.
      return new IncludePostOfferDetailsDatesBinding((ConstraintLayout) rootView, etPostOfferDuration,
          etPostOfferStartDate, llDateContainer, tilPostOfferDuration, tilPostOfferStartDate,
          tvDatesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
