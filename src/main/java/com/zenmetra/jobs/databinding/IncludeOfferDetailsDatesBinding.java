/*
 * Binds the dates-and-hours section of the offer-details form: five EditTexts, five
 * TextInputLayouts, two LinearLayout containers, two TextView labels and the RelativeLayout root.
 * Fourteen of the fifteen public fields are found by ID; rlDatesAndHours is taken from the root
 * itself, so it and getRoot() are the same object. inflate builds the layout detached, adds it to
 * parent only when asked, and passes the root to bind, which resolves the IDs one at a time and
 * throws on the first one absent.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludeOfferDetailsDatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each EditText here has a TextInputLayout field of similar name, but both are bound
   * independently by ID, and bind does not check that one sits inside the other.
   */
  @NonNull
  public final EditText etPostHoursPerWeek;

  @NonNull
  public final EditText etPostOfferDaysPerWeek;

  @NonNull
  public final EditText etPostOfferDuration;

  @NonNull
  public final EditText etPostOfferEndDate;

  @NonNull
  public final EditText etPostOfferStartDate;

  /**
   * The two LinearLayout containers are looked up by ID like the inputs; only rlDatesAndHours is
   * not.
   */
  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llDaysContainer;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root cast instead of a lookup.
   */
  @NonNull
  public final RelativeLayout rlDatesAndHours;

  @NonNull
  public final TextInputLayout tilPostHoursPerDay;

  @NonNull
  public final TextInputLayout tilPostOfferDaysPerWeek;

  @NonNull
  public final TextInputLayout tilPostOfferDuration;

  @NonNull
  public final TextInputLayout tilPostOfferEndDate;

  @NonNull
  public final TextInputLayout tilPostOfferStartDate;

  @NonNull
  public final TextView tvPostOfferDatesExplanationLabel;

  @NonNull
  public final TextView tvPostOfferDatesLabel;

  private IncludeOfferDetailsDatesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPostHoursPerWeek, @NonNull EditText etPostOfferDaysPerWeek,
      @NonNull EditText etPostOfferDuration, @NonNull EditText etPostOfferEndDate,
      @NonNull EditText etPostOfferStartDate, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llDaysContainer, @NonNull RelativeLayout rlDatesAndHours,
      @NonNull TextInputLayout tilPostHoursPerDay,
      @NonNull TextInputLayout tilPostOfferDaysPerWeek,
      @NonNull TextInputLayout tilPostOfferDuration, @NonNull TextInputLayout tilPostOfferEndDate,
      @NonNull TextInputLayout tilPostOfferStartDate,
      @NonNull TextView tvPostOfferDatesExplanationLabel,
      @NonNull TextView tvPostOfferDatesLabel) {
    this.rootView = rootView;
    this.etPostHoursPerWeek = etPostHoursPerWeek;
    this.etPostOfferDaysPerWeek = etPostOfferDaysPerWeek;
    this.etPostOfferDuration = etPostOfferDuration;
    this.etPostOfferEndDate = etPostOfferEndDate;
    this.etPostOfferStartDate = etPostOfferStartDate;
    this.llDateContainer = llDateContainer;
    this.llDaysContainer = llDaysContainer;
    this.rlDatesAndHours = rlDatesAndHours;
    this.tilPostHoursPerDay = tilPostHoursPerDay;
    this.tilPostOfferDaysPerWeek = tilPostOfferDaysPerWeek;
    this.tilPostOfferDuration = tilPostOfferDuration;
    this.tilPostOfferEndDate = tilPostOfferEndDate;
    this.tilPostOfferStartDate = tilPostOfferStartDate;
    this.tvPostOfferDatesExplanationLabel = tvPostOfferDatesExplanationLabel;
    this.tvPostOfferDatesLabel = tvPostOfferDatesLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOfferDetailsDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOfferDetailsDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the returned view is the RelativeLayout root; when the flag
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_offer_details_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOfferDetailsDatesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is set just before each one, so a break leaves it
    // naming the first missing view. For example, with ll_days_container absent, the five
    // EditTexts and ll_date_container are found, the rest are never searched, and the message
    // names ll_days_container.
    missingId: {
      id = R.id.et_post_hours_per_week;
      EditText etPostHoursPerWeek = rootView.findViewById(id);
      if (etPostHoursPerWeek == null) {
        break missingId;
      }

      id = R.id.et_post_offer_days_per_week;
      EditText etPostOfferDaysPerWeek = rootView.findViewById(id);
      if (etPostOfferDaysPerWeek == null) {
        break missingId;
      }

      id = R.id.et_post_offer_duration;
      EditText etPostOfferDuration = rootView.findViewById(id);
      if (etPostOfferDuration == null) {
        break missingId;
      }

      id = R.id.et_post_offer_end_date;
      EditText etPostOfferEndDate = rootView.findViewById(id);
      if (etPostOfferEndDate == null) {
        break missingId;
      }

      id = R.id.et_post_offer_start_date;
      EditText etPostOfferStartDate = rootView.findViewById(id);
      if (etPostOfferStartDate == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = rootView.findViewById(id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_days_container;
      LinearLayout llDaysContainer = rootView.findViewById(id);
      if (llDaysContainer == null) {
        break missingId;
      }

      // Not a lookup, so id still holds ll_days_container. If the root is not a RelativeLayout,
      // the cast throws ClassCastException here, before any TextInputLayout is searched.
      RelativeLayout rlDatesAndHours = (RelativeLayout) rootView;

      // findViewById is generic, so a view with this ID of a type other than TextInputLayout fails
      // with ClassCastException at the assignment rather than reaching the null check.
      id = R.id.til_post_hours_per_day;
      TextInputLayout tilPostHoursPerDay = rootView.findViewById(id);
      if (tilPostHoursPerDay == null) {
        break missingId;
      }

      id = R.id.til_post_offer_days_per_week;
      TextInputLayout tilPostOfferDaysPerWeek = rootView.findViewById(id);
      if (tilPostOfferDaysPerWeek == null) {
        break missingId;
      }

      id = R.id.til_post_offer_duration;
      TextInputLayout tilPostOfferDuration = rootView.findViewById(id);
      if (tilPostOfferDuration == null) {
        break missingId;
      }

      id = R.id.til_post_offer_end_date;
      TextInputLayout tilPostOfferEndDate = rootView.findViewById(id);
      if (tilPostOfferEndDate == null) {
        break missingId;
      }

      id = R.id.til_post_offer_start_date;
      TextInputLayout tilPostOfferStartDate = rootView.findViewById(id);
      if (tilPostOfferStartDate == null) {
        break missingId;
      }

      id = R.id.tv_post_offer_dates_explanation_label;
      TextView tvPostOfferDatesExplanationLabel = rootView.findViewById(id);
      if (tvPostOfferDatesExplanationLabel == null) {
        break missingId;
      }

      id = R.id.tv_post_offer_dates_label;
      TextView tvPostOfferDatesLabel = rootView.findViewById(id);
      if (tvPostOfferDatesLabel == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded; the root is cast again for the constructor, which
      // receives it as both rootView and rlDatesAndHours.
      return new IncludeOfferDetailsDatesBinding((RelativeLayout) rootView, etPostHoursPerWeek,
          etPostOfferDaysPerWeek, etPostOfferDuration, etPostOfferEndDate, etPostOfferStartDate,
          llDateContainer, llDaysContainer, rlDatesAndHours, tilPostHoursPerDay,
          tilPostOfferDaysPerWeek, tilPostOfferDuration, tilPostOfferEndDate, tilPostOfferStartDate,
          tvPostOfferDatesExplanationLabel, tvPostOfferDatesLabel);
    }
    // getResourceName expands the stored numeric ID to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
