/*
 * Binds a contract details card whose root is a CardView, exposing a fields container, eight
 * RelativeLayout row containers and eight value TextViews. The inflate overloads inflate
 * R.layout.inc_card_contract_details and pass the root to bind. bind casts the root first, then
 * resolves the other seventeen views one by one in a fixed order. Any lookup that returns null
 * jumps to a shared error path, which throws a NullPointerException carrying the missing view's
 * resource name. Callers reach the row containers and values through the public final fields of
 * the returned instance.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncCardContractDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * by a lookup.
   */
  @NonNull
  public final CardView cvHiringInfo;

  @NonNull
  public final LinearLayout llHiringFields;

  @NonNull
  public final RelativeLayout rlExperienceLevelContainer;

  @NonNull
  public final RelativeLayout rlHiringContractTypeContainer;

  @NonNull
  public final RelativeLayout rlHiringDaysPerWeek;

  @NonNull
  public final RelativeLayout rlHiringEndDate;

  @NonNull
  public final RelativeLayout rlHiringHoursPerDay;

  @NonNull
  public final RelativeLayout rlHiringScheduleContainer;

  @NonNull
  public final RelativeLayout rlHiringStartDate;

  @NonNull
  public final RelativeLayout rlSalaryContainer;

  @NonNull
  public final TextView tvExperienceLevelValue;

  @NonNull
  public final TextView tvHiringContractTypeValue;

  @NonNull
  public final TextView tvHiringDaysPerWeek;

  @NonNull
  public final TextView tvHiringEndDate;

  @NonNull
  public final TextView tvHiringHoursPerDay;

  @NonNull
  public final TextView tvHiringScheduleValue;

  @NonNull
  public final TextView tvHiringStartDate;

  @NonNull
  public final TextView tvSalaryValue;

  /**
   * Takes nineteen views in the same order bind passes them; reordering parameters of equal type
   * here would silently swap fields without any compile error.
   */
  private IncCardContractDetailsBinding(@NonNull CardView rootView, @NonNull CardView cvHiringInfo,
      @NonNull LinearLayout llHiringFields, @NonNull RelativeLayout rlExperienceLevelContainer,
      @NonNull RelativeLayout rlHiringContractTypeContainer,
      @NonNull RelativeLayout rlHiringDaysPerWeek, @NonNull RelativeLayout rlHiringEndDate,
      @NonNull RelativeLayout rlHiringHoursPerDay,
      @NonNull RelativeLayout rlHiringScheduleContainer,
      @NonNull RelativeLayout rlHiringStartDate, @NonNull RelativeLayout rlSalaryContainer,
      @NonNull TextView tvExperienceLevelValue, @NonNull TextView tvHiringContractTypeValue,
      @NonNull TextView tvHiringDaysPerWeek, @NonNull TextView tvHiringEndDate,
      @NonNull TextView tvHiringHoursPerDay, @NonNull TextView tvHiringScheduleValue,
      @NonNull TextView tvHiringStartDate, @NonNull TextView tvSalaryValue) {
    this.rootView = rootView;
    this.cvHiringInfo = cvHiringInfo;
    this.llHiringFields = llHiringFields;
    this.rlExperienceLevelContainer = rlExperienceLevelContainer;
    this.rlHiringContractTypeContainer = rlHiringContractTypeContainer;
    this.rlHiringDaysPerWeek = rlHiringDaysPerWeek;
    this.rlHiringEndDate = rlHiringEndDate;
    this.rlHiringHoursPerDay = rlHiringHoursPerDay;
    this.rlHiringScheduleContainer = rlHiringScheduleContainer;
    this.rlHiringStartDate = rlHiringStartDate;
    this.rlSalaryContainer = rlSalaryContainer;
    this.tvExperienceLevelValue = tvExperienceLevelValue;
    this.tvHiringContractTypeValue = tvHiringContractTypeValue;
    this.tvHiringDaysPerWeek = tvHiringDaysPerWeek;
    this.tvHiringEndDate = tvHiringEndDate;
    this.tvHiringHoursPerDay = tvHiringHoursPerDay;
    this.tvHiringScheduleValue = tvHiringScheduleValue;
    this.tvHiringStartDate = tvHiringStartDate;
    this.tvSalaryValue = tvSalaryValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCardContractDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attach; the resulting card is detached
    // until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCardContractDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.inc_card_contract_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCardContractDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit; id is written before each lookup, so
    // after a break it names the view that was not found.
    missingId: {
      // Casting the root happens before any id is assigned and throws ClassCastException if the
      // layout root is not a CardView; it never goes through the missing-id path.
      CardView cvHiringInfo = (CardView) rootView;

      // Containers are looked up before the value text views, so when several views are missing,
      // the reported id is the earliest in this sequence; for example, a missing salary container
      // is reported ahead of a missing experience value.
      id = R.id.ll_hiring_fields;
      LinearLayout llHiringFields = rootView.findViewById(id);
      if (llHiringFields == null) {
        break missingId;
      }

      id = R.id.rl_experience_level_container;
      RelativeLayout rlExperienceLevelContainer = rootView.findViewById(id);
      if (rlExperienceLevelContainer == null) {
        break missingId;
      }

      id = R.id.rl_hiring_contract_type_container;
      RelativeLayout rlHiringContractTypeContainer = rootView.findViewById(id);
      if (rlHiringContractTypeContainer == null) {
        break missingId;
      }

      id = R.id.rl_hiring_days_per_week;
      RelativeLayout rlHiringDaysPerWeek = rootView.findViewById(id);
      if (rlHiringDaysPerWeek == null) {
        break missingId;
      }

      id = R.id.rl_hiring_end_date;
      RelativeLayout rlHiringEndDate = rootView.findViewById(id);
      if (rlHiringEndDate == null) {
        break missingId;
      }

      id = R.id.rl_hiring_hours_per_day;
      RelativeLayout rlHiringHoursPerDay = rootView.findViewById(id);
      if (rlHiringHoursPerDay == null) {
        break missingId;
      }

      id = R.id.rl_hiring_schedule_container;
      RelativeLayout rlHiringScheduleContainer = rootView.findViewById(id);
      if (rlHiringScheduleContainer == null) {
        break missingId;
      }

      id = R.id.rl_hiring_start_date;
      RelativeLayout rlHiringStartDate = rootView.findViewById(id);
      if (rlHiringStartDate == null) {
        break missingId;
      }

      id = R.id.rl_salary_container;
      RelativeLayout rlSalaryContainer = rootView.findViewById(id);
      if (rlSalaryContainer == null) {
        break missingId;
      }

      id = R.id.tv_experience_level_value;
      // Each value lookup is typed as TextView; a view with this id of another class throws
      // ClassCastException at this assignment.
      TextView tvExperienceLevelValue = rootView.findViewById(id);
      if (tvExperienceLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_hiring_contract_type_value;
      TextView tvHiringContractTypeValue = rootView.findViewById(id);
      if (tvHiringContractTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_hiring_days_per_week;
      TextView tvHiringDaysPerWeek = rootView.findViewById(id);
      if (tvHiringDaysPerWeek == null) {
        break missingId;
      }

      id = R.id.tv_hiring_end_date;
      TextView tvHiringEndDate = rootView.findViewById(id);
      if (tvHiringEndDate == null) {
        break missingId;
      }

      id = R.id.tv_hiring_hours_per_day;
      TextView tvHiringHoursPerDay = rootView.findViewById(id);
      if (tvHiringHoursPerDay == null) {
        break missingId;
      }

      id = R.id.tv_hiring_schedule_value;
      TextView tvHiringScheduleValue = rootView.findViewById(id);
      if (tvHiringScheduleValue == null) {
        break missingId;
      }

      id = R.id.tv_hiring_start_date;
      TextView tvHiringStartDate = rootView.findViewById(id);
      if (tvHiringStartDate == null) {
        break missingId;
      }

      id = R.id.tv_salary_value;
      TextView tvSalaryValue = rootView.findViewById(id);
      if (tvSalaryValue == null) {
        break missingId;
      }

      // The root appears twice in this argument list, once as rootView and once as cvHiringInfo,
      // which keeps getRoot() and cvHiringInfo identical.
      return new IncCardContractDetailsBinding((CardView) rootView, cvHiringInfo, llHiringFields,
          rlExperienceLevelContainer, rlHiringContractTypeContainer, rlHiringDaysPerWeek,
          rlHiringEndDate, rlHiringHoursPerDay, rlHiringScheduleContainer, rlHiringStartDate,
          rlSalaryContainer, tvExperienceLevelValue, tvHiringContractTypeValue, tvHiringDaysPerWeek,
          tvHiringEndDate, tvHiringHoursPerDay, tvHiringScheduleValue, tvHiringStartDate,
          tvSalaryValue);
    }
    // The resource name comes from the id that failed, so the message identifies the exact layout
    // entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
