/*
 * Binds the cell_wall_offer layout, a ConstraintLayout root with eleven required child views: the
 * apply button with its loading view and container, a label list, a frame container, two
 * ImageWithTextField views, three TextViews and a company icon. inflate creates the tree and
 * passes it to bind. bind resolves every child by id in a fixed order and builds the binding only
 * when all eleven are found. Otherwise the first id not found is reported by resource name in a
 * NullPointerException.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomInfoLabelListLayout;
import com.zenmetra.jobs.common.view.CustomLoadingView;
import com.lorvovik.cornertools.widgets.ImageWithTextField;

public final class CellWallOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bCellWallApply;

  @NonNull
  public final CustomInfoLabelListLayout cilllLabels;

  @NonNull
  public final CustomLoadingView clvCellWallApply;

  @NonNull
  public final FrameLayout flCellWallInscriptionContainerContent;

  /**
   * Declared as an ImageWithTextField; bind assigns the view carrying this id, cast to that type.
   */
  @NonNull
  public final ImageWithTextField llCellWallCompanyContainer;

  @NonNull
  public final RelativeLayout rlApplyButtonContainer;

  @NonNull
  public final TextView tvCellWallDescription;

  @NonNull
  public final ImageWithTextField tvCellWallLocation;

  @NonNull
  public final TextView tvCellWallPostDate;

  @NonNull
  public final TextView tvCellWallTitle;

  @NonNull
  public final ImageView wallOfferCellCompanyIcon;

  /**
   * Private: instances come only from bind, so every field holds a non-null view found under the
   * same root.
   */
  private CellWallOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bCellWallApply, @NonNull CustomInfoLabelListLayout cilllLabels,
      @NonNull CustomLoadingView clvCellWallApply,
      @NonNull FrameLayout flCellWallInscriptionContainerContent,
      @NonNull ImageWithTextField llCellWallCompanyContainer,
      @NonNull RelativeLayout rlApplyButtonContainer, @NonNull TextView tvCellWallDescription,
      @NonNull ImageWithTextField tvCellWallLocation, @NonNull TextView tvCellWallPostDate,
      @NonNull TextView tvCellWallTitle, @NonNull ImageView wallOfferCellCompanyIcon) {
    this.rootView = rootView;
    this.bCellWallApply = bCellWallApply;
    this.cilllLabels = cilllLabels;
    this.clvCellWallApply = clvCellWallApply;
    this.flCellWallInscriptionContainerContent = flCellWallInscriptionContainerContent;
    this.llCellWallCompanyContainer = llCellWallCompanyContainer;
    this.rlApplyButtonContainer = rlApplyButtonContainer;
    this.tvCellWallDescription = tvCellWallDescription;
    this.tvCellWallLocation = tvCellWallLocation;
    this.tvCellWallPostDate = tvCellWallPostDate;
    this.tvCellWallTitle = tvCellWallTitle;
    this.wallOfferCellCompanyIcon = wallOfferCellCompanyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWallOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWallOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.cell_wall_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWallOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The eleven lookups run in this sequence, and only the first absent view is reported. If
      // both the title and the company icon are missing, the message names tv_cell_wall_title,
      // because the block is left before the icon id is assigned.
      id = R.id.b_cell_wall_apply;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type. A view with this id but another class throws ClassCastException instead of reaching
      // the null check.
      Button bCellWallApply = rootView.findViewById(id);
      if (bCellWallApply == null) {
        break missingId;
      }

      id = R.id.cilll_labels;
      CustomInfoLabelListLayout cilllLabels = rootView.findViewById(id);
      if (cilllLabels == null) {
        break missingId;
      }

      id = R.id.clv_cell_wall_apply;
      CustomLoadingView clvCellWallApply = rootView.findViewById(id);
      if (clvCellWallApply == null) {
        break missingId;
      }

      id = R.id.fl_cell_wall_inscription_container_content;
      FrameLayout flCellWallInscriptionContainerContent = rootView.findViewById(id);
      if (flCellWallInscriptionContainerContent == null) {
        break missingId;
      }

      id = R.id.ll_cell_wall_company_container;
      // Like tv_cell_wall_location below, this id must resolve to an ImageWithTextField in the
      // layout.
      ImageWithTextField llCellWallCompanyContainer = rootView.findViewById(id);
      if (llCellWallCompanyContainer == null) {
        break missingId;
      }

      id = R.id.rl_apply_button_container;
      RelativeLayout rlApplyButtonContainer = rootView.findViewById(id);
      if (rlApplyButtonContainer == null) {
        break missingId;
      }

      id = R.id.tv_cell_wall_description;
      TextView tvCellWallDescription = rootView.findViewById(id);
      if (tvCellWallDescription == null) {
        break missingId;
      }

      id = R.id.tv_cell_wall_location;
      ImageWithTextField tvCellWallLocation = rootView.findViewById(id);
      if (tvCellWallLocation == null) {
        break missingId;
      }

      id = R.id.tv_cell_wall_post_date;
      TextView tvCellWallPostDate = rootView.findViewById(id);
      if (tvCellWallPostDate == null) {
        break missingId;
      }

      id = R.id.tv_cell_wall_title;
      TextView tvCellWallTitle = rootView.findViewById(id);
      if (tvCellWallTitle == null) {
        break missingId;
      }

      id = R.id.wall_offer_cell_company_icon;
      ImageView wallOfferCellCompanyIcon = rootView.findViewById(id);
      if (wallOfferCellCompanyIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. Arguments
      // follow the private constructor's parameter order; same-typed views, such as the three
      // TextViews, would be assigned to the wrong fields without any error if reordered.
      return new CellWallOfferBinding((ConstraintLayout) rootView, bCellWallApply, cilllLabels,
          clvCellWallApply, flCellWallInscriptionContainerContent, llCellWallCompanyContainer,
          rlApplyButtonContainer, tvCellWallDescription, tvCellWallLocation, tvCellWallPostDate,
          tvCellWallTitle, wallOfferCellCompanyIcon);
    }
    // id still holds the value assigned just before the failed lookup, so the name given here is
    // that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
