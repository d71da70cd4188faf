/*
 * Holds typed references to the views of the wall filters layout. Either inflate overload builds
 * the view tree and hands its root to bind. bind resolves each required child by id and passes
 * them all to the private constructor, along with a nested binding for the footer. The constructor
 * is called only from bind, so an instance exists only when every looked-up view was found; a
 * missing one ends binding with an exception naming its resource id. Beyond these final references
 * the object keeps no state.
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
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCloudTags;
import com.zenmetra.jobs.common.view.slider.CustomRangeSeekbar;

/**
 * Every public field is final and set once in the constructor; the root stays private behind
 * getRoot, typed as RelativeLayout because bind casts the root to that class.
 */
public final class FragmentWallFiltersBinding implements ViewBinding {
  /**
   * The view that was passed to bind, not one of the children it looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCloudTags cctContractType;

  @NonNull
  public final CustomCloudTags cctSchedule;

  @NonNull
  public final CustomRangeSeekbar crsSalarySeekbar;

  /**
   * Not a view but a second binding, built in bind from the view carrying the footer id, so the
   * footer's children are reached through this object's fields.
   */
  @NonNull
  public final FooterLoadingButtonBinding footer;

  @NonNull
  public final LinearLayout llFilterContractType;

  @NonNull
  public final LinearLayout llScheduleContainer;

  @NonNull
  public final RelativeLayout rlFilterLocation;

  @NonNull
  public final RelativeLayout rlFilterSectors;

  @NonNull
  public final RelativeLayout rlFilterSortby;

  @NonNull
  public final TextView tvClearFilters;

  @NonNull
  public final TextView tvContractTypeTitle;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvSalaryRangeText;

  @NonNull
  public final TextView tvSalaryTitle;

  @NonNull
  public final TextView tvSalaryUnitEdit;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvSectorsTitle;

  @NonNull
  public final TextView tvSectorsValue;

  @NonNull
  public final TextView tvSortbyTitle;

  @NonNull
  public final TextView tvSortbyValue;

  /**
   * Only bind calls this, after null-checking every argument, so the NonNull marks hold for
   * instances built that way; the constructor itself checks nothing.
   */
  private FragmentWallFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCloudTags cctContractType, @NonNull CustomCloudTags cctSchedule,
      @NonNull CustomRangeSeekbar crsSalarySeekbar, @NonNull FooterLoadingButtonBinding footer,
      @NonNull LinearLayout llFilterContractType, @NonNull LinearLayout llScheduleContainer,
      @NonNull RelativeLayout rlFilterLocation, @NonNull RelativeLayout rlFilterSectors,
      @NonNull RelativeLayout rlFilterSortby, @NonNull TextView tvClearFilters,
      @NonNull TextView tvContractTypeTitle, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvLocationValue, @NonNull TextView tvSalaryRangeText,
      @NonNull TextView tvSalaryTitle, @NonNull TextView tvSalaryUnitEdit,
      @NonNull TextView tvScheduleTitle, @NonNull TextView tvSectorsTitle,
      @NonNull TextView tvSectorsValue, @NonNull TextView tvSortbyTitle,
      @NonNull TextView tvSortbyValue) {
    this.rootView = rootView;
    this.cctContractType = cctContractType;
    this.cctSchedule = cctSchedule;
    this.crsSalarySeekbar = crsSalarySeekbar;
    this.footer = footer;
    this.llFilterContractType = llFilterContractType;
    this.llScheduleContainer = llScheduleContainer;
    this.rlFilterLocation = rlFilterLocation;
    this.rlFilterSectors = rlFilterSectors;
    this.rlFilterSortby = rlFilterSortby;
    this.tvClearFilters = tvClearFilters;
    this.tvContractTypeTitle = tvContractTypeTitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvLocationValue = tvLocationValue;
    this.tvSalaryRangeText = tvSalaryRangeText;
    this.tvSalaryTitle = tvSalaryTitle;
    this.tvSalaryUnitEdit = tvSalaryUnitEdit;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvSectorsTitle = tvSectorsTitle;
    this.tvSectorsValue = tvSectorsValue;
    this.tvSortbyTitle = tvSortbyTitle;
    this.tvSortbyValue = tvSortbyValue;
  }

  /**
   * Returns the same object on every call, the view bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to derive layout params from, so the root
   * carries none until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentWallFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so bind runs on the layout's own root rather than
   * on parent; when attachToParent is true the root is added afterwards, and parent must then be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentWallFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater create layout params suited to that container type,
    // even though nothing is attached here.
    View root = inflater.inflate(R.layout.fragment_wall_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before calling findViewById on rootView, and the first null result
   * breaks out of the labelled block with id still naming that view. Lookups run in a fixed order,
   * so when several views are absent only the first is reported: without both cct_contract_type
   * and tv_sortby_value, the message names cct_contract_type.
   */
  @NonNull
  public static FragmentWallFiltersBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns from inside this block, so the statements after it run only after a
    // break, that is, only when a view is missing.
    missingId: {
      id = R.id.cct_contract_type;
      CustomCloudTags cctContractType = rootView.findViewById(id);
      if (cctContractType == null) {
        break missingId;
      }

      id = R.id.cct_schedule;
      CustomCloudTags cctSchedule = rootView.findViewById(id);
      if (cctSchedule == null) {
        break missingId;
      }

      id = R.id.crs_salary_seekbar;
      CustomRangeSeekbar crsSalarySeekbar = rootView.findViewById(id);
      if (crsSalarySeekbar == null) {
        break missingId;
      }

      id = R.id.footer;
      // Looked up as a plain View because only its binding is kept; the null check has to come
      // first so FooterLoadingButtonBinding.bind never receives null.
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      FooterLoadingButtonBinding binding_footer = FooterLoadingButtonBinding.bind(footer);

      id = R.id.ll_filter_contract_type;
      LinearLayout llFilterContractType = rootView.findViewById(id);
      if (llFilterContractType == null) {
        break missingId;
      }

      id = R.id.ll_schedule_container;
      LinearLayout llScheduleContainer = rootView.findViewById(id);
      if (llScheduleContainer == null) {
        break missingId;
      }

      id = R.id.rl_filter_location;
      RelativeLayout rlFilterLocation = rootView.findViewById(id);
      if (rlFilterLocation == null) {
        break missingId;
      }

      id = R.id.rl_filter_sectors;
      RelativeLayout rlFilterSectors = rootView.findViewById(id);
      if (rlFilterSectors == null) {
        break missingId;
      }

      id = R.id.rl_filter_sortby;
      RelativeLayout rlFilterSortby = rootView.findViewById(id);
      if (rlFilterSortby == null) {
        break missingId;
      }

      id = R.id.tv_clear_filters;
      TextView tvClearFilters = rootView.findViewById(id);
      if (tvClearFilters == null) {
        break missingId;
      }

      id = R.id.tv_contract_type_title;
      TextView tvContractTypeTitle = rootView.findViewById(id);
      if (tvContractTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      TextView tvLocationValue = rootView.findViewById(id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_salary_range_text;
      TextView tvSalaryRangeText = rootView.findViewById(id);
      if (tvSalaryRangeText == null) {
        break missingId;
      }

      id = R.id.tv_salary_title;
      TextView tvSalaryTitle = rootView.findViewById(id);
      if (tvSalaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_salary_unit_edit;
      TextView tvSalaryUnitEdit = rootView.findViewById(id);
      if (tvSalaryUnitEdit == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = rootView.findViewById(id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tv_sectors_title;
      TextView tvSectorsTitle = rootView.findViewById(id);
      if (tvSectorsTitle == null) {
        break missingId;
      }

      id = R.id.tv_sectors_value;
      TextView tvSectorsValue = rootView.findViewById(id);
      if (tvSectorsValue == null) {
        break missingId;
      }

      id = R.id.tv_sortby_title;
      TextView tvSortbyTitle = rootView.findViewById(id);
      if (tvSortbyTitle == null) {
        break missingId;
      }

      id = R.id.tv_sortby_value;
      TextView tvSortbyValue = rootView.findViewById(id);
      if (tvSortbyValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a RelativeLayout,
      // such as one of the children instead of the layout root.
      return new FragmentWallFiltersBinding((RelativeLayout) rootView, cctContractType, cctSchedule,
          crsSalarySeekbar, binding_footer, llFilterContractType, llScheduleContainer,
          rlFilterLocation, rlFilterSectors, rlFilterSortby, tvClearFilters, tvContractTypeTitle,
          tvLocationTitle, tvLocationValue, tvSalaryRangeText, tvSalaryTitle, tvSalaryUnitEdit,
          tvScheduleTitle, tvSectorsTitle, tvSectorsValue, tvSortbyTitle, tvSortbyValue);
    }
    // getResourceName turns the stored id into its package-qualified name, for example
    // package:id/tv_sortby_value, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
