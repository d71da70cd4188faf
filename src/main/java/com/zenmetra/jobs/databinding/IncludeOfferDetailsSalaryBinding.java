/*
 * Binds the salary section of the offer-details form: currency and quantity EditTexts, their
 * TextInputLayouts, a LinearLayout container, a label TextView and the RelativeLayout root.
 * rlSalary is the root itself, so it and getRoot() return the same object; the other six fields
 * are found by ID. inflate builds the layout detached, adds it to parent only when asked, and then
 * binds.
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

public final class IncludeOfferDetailsSalaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The currency and quantity inputs are each bound twice, as an EditText and as a
   * TextInputLayout, through separate IDs.
   */
  @NonNull
  public final EditText etPostOfferSalaryCurrency;

  @NonNull
  public final EditText etPostOfferSalaryQuantity;

  @NonNull
  public final LinearLayout llSalaryContainer;

  /**
   * Same object as rootView; assigned from the root in bind.
   */
  @NonNull
  public final RelativeLayout rlSalary;

  @NonNull
  public final TextInputLayout tilPostOfferSalaryCurrency;

  @NonNull
  public final TextInputLayout tilPostOfferSalaryQuantity;

  @NonNull
  public final TextView tvPostOfferSalaryLabel;

  private IncludeOfferDetailsSalaryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPostOfferSalaryCurrency, @NonNull EditText etPostOfferSalaryQuantity,
      @NonNull LinearLayout llSalaryContainer, @NonNull RelativeLayout rlSalary,
      @NonNull TextInputLayout tilPostOfferSalaryCurrency,
      @NonNull TextInputLayout tilPostOfferSalaryQuantity,
      @NonNull TextView tvPostOfferSalaryLabel) {
    this.rootView = rootView;
    this.etPostOfferSalaryCurrency = etPostOfferSalaryCurrency;
    this.etPostOfferSalaryQuantity = etPostOfferSalaryQuantity;
    this.llSalaryContainer = llSalaryContainer;
    this.rlSalary = rlSalary;
    this.tilPostOfferSalaryCurrency = tilPostOfferSalaryCurrency;
    this.tilPostOfferSalaryQuantity = tilPostOfferSalaryQuantity;
    this.tvPostOfferSalaryLabel = tvPostOfferSalaryLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOfferDetailsSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOfferDetailsSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate so the result is the layout root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.include_offer_details_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOfferDetailsSalaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the first missing view. If
    // til_post_offer_salary_currency is absent, the two EditTexts and ll_salary_container have
    // been found and the root has been cast, and the message names til_post_offer_salary_currency.
    missingId: {
      id = R.id.et_post_offer_salary_currency;
      EditText etPostOfferSalaryCurrency = rootView.findViewById(id);
      if (etPostOfferSalaryCurrency == null) {
        break missingId;
      }

      id = R.id.et_post_offer_salary_quantity;
      EditText etPostOfferSalaryQuantity = rootView.findViewById(id);
      if (etPostOfferSalaryQuantity == null) {
        break missingId;
      }

      id = R.id.ll_salary_container;
      LinearLayout llSalaryContainer = rootView.findViewById(id);
      if (llSalaryContainer == null) {
        break missingId;
      }

      // No lookup here, so id keeps ll_salary_container. A root that is not a RelativeLayout
      // throws ClassCastException at this cast, before the TextInputLayouts are searched.
      RelativeLayout rlSalary = (RelativeLayout) rootView;

      id = R.id.til_post_offer_salary_currency;
      TextInputLayout tilPostOfferSalaryCurrency = rootView.findViewById(id);
      if (tilPostOfferSalaryCurrency == null) {
        break missingId;
      }

      id = R.id.til_post_offer_salary_quantity;
      TextInputLayout tilPostOfferSalaryQuantity = rootView.findViewById(id);
      if (tilPostOfferSalaryQuantity == null) {
        break missingId;
      }

      id = R.id.tv_post_offer_salary_label;
      TextView tvPostOfferSalaryLabel = rootView.findViewById(id);
      if (tvPostOfferSalaryLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is passed twice, as rootView and as
      // rlSalary.
      return new IncludeOfferDetailsSalaryBinding((RelativeLayout) rootView, etPostOfferSalaryCurrency,
          etPostOfferSalaryQuantity, llSalaryContainer, rlSalary, tilPostOfferSalaryCurrency,
          tilPostOfferSalaryQuantity, tvPostOfferSalaryLabel);
    }
    // The failing numeric ID becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
