/*
 * Connects a CustomHeaderCandidateProfile to its inflated children. The constructor finds each
 * required child by id and stores it in the matching target field. It attaches click listeners
 * that call onHeaderActionClicked and resolves the two banner strings. ButterKnife.bind(this) in
 * the view's init creates this object, so the fields are filled before the view's constructor
 * returns. unbind reverses the work once, nulling the fields and detaching the listeners it added.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.emptyview.CustomEmptyClickableView;

public class CustomHeaderCandidateProfile_ViewBinding implements Unbinder {
  private CustomHeaderCandidateProfile target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. The response-time
   * view has no field in the target, so this is its only reference.
   */
  private View ivEditProfileView;

  private View llAlertsView;

  private View responseTimeView;

  @UiThread
  public CustomHeaderCandidateProfile_ViewBinding(CustomHeaderCandidateProfile target) {
    // Using the target as the source means every id is looked up inside the header's own view
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public CustomHeaderCandidateProfile_ViewBinding(final CustomHeaderCandidateProfile target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has a
    // different type, so the layout must contain every bound id.
    target.clCandidateProfileHeaderContainer = Utils.findRequiredViewAsType(source, R.id.cl_candidate_profile_header_container, "field 'clCandidateProfileHeaderContainer'", ConstraintLayout.class);
    target.candidateCircleImageView = Utils.findRequiredViewAsType(source, R.id.cciv_candidate_profile_image, "field 'candidateCircleImageView'", ImageView.class);
    target.candidateNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_candidate_profile_name, "field 'candidateNameTextView'", TextView.class);
    target.candidateAgeTextView = Utils.findRequiredViewAsType(source, R.id.tv_candidate_profile_age, "field 'candidateAgeTextView'", TextView.class);
    target.candidateAgePlaceholderTextView = Utils.findRequiredViewAsType(source, R.id.tv_candidate_profile_age_placeholder, "field 'candidateAgePlaceholderTextView'", TextView.class);
    target.candidateLocationTextView = Utils.findRequiredViewAsType(source, R.id.tv_candidate_profile_location, "field 'candidateLocationTextView'", TextView.class);
    target.candidateAboutMeTextView = Utils.findRequiredViewAsType(source, R.id.tv_candidate_profile_about_me, "field 'candidateAboutMeTextView'", TextView.class);
    target.cecvProfileBio = Utils.findRequiredViewAsType(source, R.id.cecv_candidate_profile_bio, "field 'cecvProfileBio'", CustomEmptyClickableView.class);
    // One lookup serves both the field and the click wiring, so the same view instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.ic_edit_header_candidate_profile, "field 'ivEditProfile' and method 'onHeaderActionClicked'");
    target.ivEditProfile = Utils.castView(view, R.id.ic_edit_header_candidate_profile, "field 'ivEditProfile'", ImageView.class);
    ivEditProfileView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderActionClicked(p0);
      }
    });
    target.customExperiencesListLayout = Utils.findRequiredViewAsType(source, R.id.cmll_candidate_profile_macro_tags, "field 'customExperiencesListLayout'", CustomInfoLabelListLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_alerts, "field 'llAlerts' and method 'onHeaderActionClicked'");
    target.llAlerts = Utils.castView(view, R.id.rl_profile_alerts, "field 'llAlerts'", RelativeLayout.class);
    llAlertsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderActionClicked(p0);
      }
    });
    target.tvAlertsLabel = Utils.findRequiredViewAsType(source, R.id.tv_profile_alerts_label, "field 'tvAlertsLabel'", TextView.class);
    target.tvPoorProfileBanner = Utils.findRequiredViewAsType(source, R.id.tv_poor_profile_banner, "field 'tvPoorProfileBanner'", TextView.class);
    // This view only gets a listener; it shares the handler, and its id equals
    // VIEW_CLICKED_RESPONSE_RATE.
    view = Utils.findRequiredView(source, R.id.layout_header_response_time, "method 'onHeaderActionClicked'");
    responseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderActionClicked(p0);
      }
    });
    // Strings come from the source view's context resources, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.poorProfileText = res.getString(R.string.profile_candidate_uncompleted_banner_main_text);
    target.poorProfileTextMarked = res.getString(R.string.profile_candidate_uncompleted_banner_marked_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomHeaderCandidateProfile target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCandidateProfileHeaderContainer = null;
    target.candidateCircleImageView = null;
    target.candidateNameTextView = null;
    target.candidateAgeTextView = null;
    target.candidateAgePlaceholderTextView = null;
    target.candidateLocationTextView = null;
    target.candidateAboutMeTextView = null;
    target.cecvProfileBio = null;
    target.ivEditProfile = null;
    target.customExperiencesListLayout = null;
    target.llAlerts = null;
    target.tvAlertsLabel = null;
    target.tvPoorProfileBanner = null;

    // Removing the listeners drops the anonymous objects that hold the final target reference.
    ivEditProfileView.setOnClickListener(null);
    ivEditProfileView = null;
    llAlertsView.setOnClickListener(null);
    llAlertsView = null;
    responseTimeView.setOnClickListener(null);
    responseTimeView = null;
  }
}
