/*
 * Connects CustomHeaderCandidateOfferProfile's ten annotated fields to views found by id under a
 * source view. It casts each view to the field's type. unbind sets the same ten fields back to
 * null and can be called only once.
 */
package com.zenmetra.jobs.common.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;

public class CustomHeaderCandidateOfferProfile_ViewBinding implements Unbinder {
    private CustomHeaderCandidateOfferProfile target;

    /**
     * Looks the views up under the header view itself.
     */
    public CustomHeaderCandidateOfferProfile_ViewBinding(CustomHeaderCandidateOfferProfile target) {
        this(target, target);
    }

    public CustomHeaderCandidateOfferProfile_ViewBinding(CustomHeaderCandidateOfferProfile target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view is not of the requested class.
        target.candidateCircleImageView = Utils.findRequiredViewAsType(source, R.id.cciv_candidate_profile_image, "field 'candidateCircleImageView'", CustomCircleImageView.class);
        target.candidateNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_candidate_profile_name, "field 'candidateNameTextView'", TextView.class);
        target.candidateAgeTextView = Utils.findRequiredViewAsType(source, R.id.tv_candidate_profile_age, "field 'candidateAgeTextView'", TextView.class);
        target.candidateLocationTextView = Utils.findRequiredViewAsType(source, R.id.tv_candidate_profile_location, "field 'candidateLocationTextView'", TextView.class);
        // The cast to the abstract timer class accepts any of its subclasses placed in the layout.
        target.expiresTimer = Utils.findRequiredViewAsType(source, R.id.ctzv_candidate_profile_timer, "field 'expiresTimer'", CustomStatusTimerAbstractView.class);
        target.summaryCandidate = Utils.findRequiredViewAsType(source, R.id.ic_summary_header_candidate_profile, "field 'summaryCandidate'", CustomSummaryCandidateView.class);
        target.candidateAboutMeTextView = Utils.findRequiredViewAsType(source, R.id.tv_candidate_profile_about_me, "field 'candidateAboutMeTextView'", TextView.class);
        target.customExperiencesListLayout = Utils.findRequiredViewAsType(source, R.id.cmll_candidate_profile_macro_tags, "field 'customExperiencesListLayout'", CustomInfoLabelListLayout.class);
        target.layoutResponseTime = Utils.findRequiredViewAsType(source, R.id.layout_header_response_time, "field 'layoutResponseTime'", ConstraintLayout.class);
        target.textViewResponseTime = Utils.findRequiredViewAsType(source, R.id.textView_response_time, "field 'textViewResponseTime'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomHeaderCandidateOfferProfile target = this.target;
        // Throws on a repeated unbind, since the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the ten view fields so the target no longer holds references to the bound views.
        target.candidateCircleImageView = null;
        target.candidateNameTextView = null;
        target.candidateAgeTextView = null;
        target.candidateLocationTextView = null;
        target.expiresTimer = null;
        target.summaryCandidate = null;
        target.candidateAboutMeTextView = null;
        target.customExperiencesListLayout = null;
        target.layoutResponseTime = null;
        target.textViewResponseTime = null;
    }
}
