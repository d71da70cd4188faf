/*
 * Binds the views of an offer card on the candidate wall to its fields and clears them again. The
 * constructor looks up ten views, including the apply button, its loading view and container, the
 * text fields, the label list, the company icon and the posted date, and checks each view's class.
 * unbind sets the same fields to null. No click listeners are attached here, so taps on these
 * views are wired in the item itself.
 */
package com.zenmetra.jobs.common.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.lorvovik.cornertools.widgets.ImageWithTextField;

public class CustomCandidateWallOfferViewItem_ViewBinding implements Unbinder {
  private CustomCandidateWallOfferViewItem target;

  @UiThread
  public CustomCandidateWallOfferViewItem_ViewBinding(CustomCandidateWallOfferViewItem target) {
    // The item view is also the hierarchy that is searched, so its layout must already be
    // inflated.
    this(target, target);
  }

  @UiThread
  public CustomCandidateWallOfferViewItem_ViewBinding(CustomCandidateWallOfferViewItem target, View source) {
    this.target = target;

    // The loading view and the apply button come from separate ids, so both can be shown or hidden
    // on their own.
    target.applyButtonLoadingView = Utils.findRequiredViewAsType(source, R.id.clv_cell_wall_apply, "field 'applyButtonLoadingView'", CustomLoadingView.class);
    target.applyButtonContainer = Utils.findRequiredViewAsType(source, R.id.rl_apply_button_container, "field 'applyButtonContainer'", RelativeLayout.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.b_cell_wall_apply, "field 'applyButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_cell_wall_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_cell_wall_description, "field 'descriptionTextView'", TextView.class);
    target.locationField = Utils.findRequiredViewAsType(source, R.id.tv_cell_wall_location, "field 'locationField'", ImageWithTextField.class);
    // The lookup checks only the class, so the view under this container id must be an
    // ImageWithTextField.
    target.companyField = Utils.findRequiredViewAsType(source, R.id.ll_cell_wall_company_container, "field 'companyField'", ImageWithTextField.class);
    target.labelList = Utils.findRequiredViewAsType(source, R.id.cilll_labels, "field 'labelList'", CustomInfoLabelListLayout.class);
    target.companyIconImageView = Utils.findRequiredViewAsType(source, R.id.wall_offer_cell_company_icon, "field 'companyIconImageView'", ImageView.class);
    target.postedDateTextView = Utils.findRequiredViewAsType(source, R.id.tv_cell_wall_post_date, "field 'postedDateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCandidateWallOfferViewItem target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the item before its fields are cleared.
    this.target = null;

    target.applyButtonLoadingView = null;
    target.applyButtonContainer = null;
    target.applyButton = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.locationField = null;
    target.companyField = null;
    target.labelList = null;
    target.companyIconImageView = null;
    target.postedDateTextView = null;
  }
}
