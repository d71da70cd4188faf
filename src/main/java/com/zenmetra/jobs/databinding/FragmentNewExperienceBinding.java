/*
 * Binds the new-experience form layout to typed references for its RelativeLayout root and
 * fourteen children. These are an add button, five EditTexts for company, title, description,
 * start and end date, and five TextInputLayouts with matching names. The rest are a light
 * ImageView, the form's LinearLayout container and a delete TextView. inflate builds the tree and
 * passes it to bind, which finds each id in field order and constructs the binding only when all
 * fourteen are present.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNewExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddExperience;

  /**
   * Each EditText and the TextInputLayout of the same name are held as separate fields. The
   * binding keeps no link between them, so code holding one does not reach the other through this
   * class.
   */
  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etJobDescription;

  @NonNull
  public final EditText etJobTitle;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final ImageView ivLight;

  /**
   * Fetched by its own id, so it is a distinct view from the root RelativeLayout even though both
   * are layouts.
   */
  @NonNull
  public final LinearLayout llExperienceFormContainer;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilEndDate;

  @NonNull
  public final TextInputLayout tilJobDescription;

  @NonNull
  public final TextInputLayout tilJobTitle;

  @NonNull
  public final TextInputLayout tilStartDate;

  @NonNull
  public final TextView tvDeleteExperience;

  private FragmentNewExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddExperience, @NonNull EditText etCompanyName, @NonNull EditText etEndDate,
      @NonNull EditText etJobDescription, @NonNull EditText etJobTitle,
      @NonNull EditText etStartDate, @NonNull ImageView ivLight,
      @NonNull LinearLayout llExperienceFormContainer, @NonNull TextInputLayout tilCompanyName,
      @NonNull TextInputLayout tilEndDate, @NonNull TextInputLayout tilJobDescription,
      @NonNull TextInputLayout tilJobTitle, @NonNull TextInputLayout tilStartDate,
      @NonNull TextView tvDeleteExperience) {
    this.rootView = rootView;
    this.btnAddExperience = btnAddExperience;
    this.etCompanyName = etCompanyName;
    this.etEndDate = etEndDate;
    this.etJobDescription = etJobDescription;
    this.etJobTitle = etJobTitle;
    this.etStartDate = etStartDate;
    this.ivLight = ivLight;
    this.llExperienceFormContainer = llExperienceFormContainer;
    this.tilCompanyName = tilCompanyName;
    this.tilEndDate = tilEndDate;
    this.tilJobDescription = tilJobDescription;
    this.tilJobTitle = tilJobTitle;
    this.tilStartDate = tilStartDate;
    this.tvDeleteExperience = tvDeleteExperience;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the view bind receives. addView
    // attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewExperienceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Fourteen lookups run in field order and the first null ends the block with id still on that
    // view. If both til_end_date and tv_delete_experience are absent, only til_end_date is
    // reported.
    missingId: {
      id = R.id.btn_add_experience;
      Button btnAddExperience = rootView.findViewById(id);
      if (btnAddExperience == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      EditText etEndDate = rootView.findViewById(id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_job_description;
      EditText etJobDescription = rootView.findViewById(id);
      if (etJobDescription == null) {
        break missingId;
      }

      id = R.id.et_job_title;
      EditText etJobTitle = rootView.findViewById(id);
      if (etJobTitle == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      EditText etStartDate = rootView.findViewById(id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ll_experience_form_container;
      LinearLayout llExperienceFormContainer = rootView.findViewById(id);
      if (llExperienceFormContainer == null) {
        break missingId;
      }

      id = R.id.til_company_name;
      // TextInputLayout comes from the Material Components library. As with every lookup here, the
      // implicit cast from findViewById throws ClassCastException if the view at til_company_name
      // is another class.
      TextInputLayout tilCompanyName = rootView.findViewById(id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.til_end_date;
      TextInputLayout tilEndDate = rootView.findViewById(id);
      if (tilEndDate == null) {
        break missingId;
      }

      id = R.id.til_job_description;
      TextInputLayout tilJobDescription = rootView.findViewById(id);
      if (tilJobDescription == null) {
        break missingId;
      }

      id = R.id.til_job_title;
      TextInputLayout tilJobTitle = rootView.findViewById(id);
      if (tilJobTitle == null) {
        break missingId;
      }

      id = R.id.til_start_date;
      TextInputLayout tilStartDate = rootView.findViewById(id);
      if (tilStartDate == null) {
        break missingId;
      }

      id = R.id.tv_delete_experience;
      TextView tvDeleteExperience = rootView.findViewById(id);
      if (tvDeleteExperience == null) {
        break missingId;
      }

      // Fifteen arguments, the root included, are matched by position. Several share a type (five
      // EditTexts, five TextInputLayouts), so a reordered argument would compile yet swap views,
      // for example etEndDate with etStartDate.
      return new FragmentNewExperienceBinding((RelativeLayout) rootView, btnAddExperience,
          etCompanyName, etEndDate, etJobDescription, etJobTitle, etStartDate, ivLight,
          llExperienceFormContainer, tilCompanyName, tilEndDate, tilJobDescription, tilJobTitle,
          tilStartDate, tvDeleteExperience);
    }
    // Resolves the numeric id to its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
