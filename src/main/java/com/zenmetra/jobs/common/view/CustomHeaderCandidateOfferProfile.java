/*
 * A header view that inflates a candidate profile layout, binds its children and fills them from a
 * CandidateHeaderProfileData. Each text field hides its view when the value is missing. The
 * picture falls back to a default image. Timer and summary calls are forwarded to the embedded
 * status-timer and summary views. Views are inflated and bound in every constructor through init,
 * so the public setters can be called right after construction.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData;
import com.zenmetra.jobs.common.utils.CandidateExperienceUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class CustomHeaderCandidateOfferProfile extends LinearLayout {

    @BindView(R.id.cciv_candidate_profile_image)
    CustomCircleImageView candidateCircleImageView;
    @BindView(R.id.tv_candidate_profile_name)
    TextView candidateNameTextView;
    @BindView(R.id.tv_candidate_profile_age)
    TextView candidateAgeTextView;
    @BindView(R.id.tv_candidate_profile_location)
    TextView candidateLocationTextView;
    @BindView(R.id.ctzv_candidate_profile_timer)
    CustomStatusTimerAbstractView expiresTimer;
    @BindView(R.id.ic_summary_header_candidate_profile)
    CustomSummaryCandidateView summaryCandidate;
    @BindView(R.id.tv_candidate_profile_about_me)
    TextView candidateAboutMeTextView;
    @BindView(R.id.cmll_candidate_profile_macro_tags)
    CustomInfoLabelListLayout customExperiencesListLayout;
    @BindView(R.id.layout_header_response_time)
    ConstraintLayout layoutResponseTime;
    @BindView(R.id.textView_response_time)
    TextView textViewResponseTime;

    public CustomHeaderCandidateOfferProfile(Context context) {
        super(context);
        init();
    }

    public CustomHeaderCandidateOfferProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomHeaderCandidateOfferProfile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflates into this view before binding, because binding looks the ids up among the
        // inflated children.
        inflate(getContext(), R.layout.view_header_candidate_offer_profile, this);
        ButterKnife.bind(this);
        // Hands the hosting context to the timer as its message callback only when that context
        // implements INotificateMessage.
        if (getContext() instanceof INotificateMessage && expiresTimer != null) {
            expiresTimer.setiNotificateMessage((INotificateMessage) getContext());
        }
    }

    public void fillHeaderInfo(CandidateHeaderProfileData profileData) {
        // A null profile leaves every view as it was.
        if (profileData != null) {
            setProfilePicture(profileData.getProfilePicUrl());
            setCandidateName(profileData.getFullName());
            setLocationText(profileData.getLocation(), profileData.getDistance());
            setAboutMe(profileData.getAboutMe());
            // The raw response time is first turned into display text by CandidateExperienceUtils;
            // a null result hides the whole response-time block.
            setResponseTime(CandidateExperienceUtils.getResponseTime(profileData.getResponseTime(), getContext()));
            setCandidateAge(profileData.getAge());
            setMacrosData(profileData.getMacrosList());
        }

    }

    private void setResponseTime(String responseTime) {
        if (responseTime != null) {
            layoutResponseTime.setVisibility(VISIBLE);
            textViewResponseTime.setText(responseTime);
        } else {
            layoutResponseTime.setVisibility(GONE);
        }
    }

    private void setMacrosData(List<String> macros) {
        // Hides the tag list for a null or empty list. The non-empty branch only sets tags and
        // leaves the visibility as it is.
        if (macros != null && macros.size() > 0) {
            customExperiencesListLayout.setTags(macros);
        } else {
            customExperiencesListLayout.setVisibility(GONE);
        }
    }

    private void setCandidateAge(String age) {
        if (!TextUtils.isEmpty(age)) {
            // Appends the localised years word after a space. For example, "29" becomes "29 "
            // followed by that word.
            candidateAgeTextView.setText(age + " " + getResources().getString(R.string.candidate_profile_years));
            candidateAgeTextView.setVisibility(VISIBLE);
        } else {
            candidateAgeTextView.setVisibility(GONE);
        }
    }

    private void setAboutMe(String aboutMe) {
        if (!TextUtils.isEmpty(aboutMe)) {
            // Wraps the text in double quotes, so Hello becomes "Hello" with the quote marks
            // included.
            candidateAboutMeTextView.setText("\"" + aboutMe + "\"");
            candidateAboutMeTextView.setVisibility(VISIBLE);
        } else {
            candidateAboutMeTextView.setVisibility(GONE);
        }
    }

    private void setLocationText(String locationText, String distance) {
        // An empty location hides the line even if a distance is given.
        if (!TextUtils.isEmpty(locationText)) {
            String finalText;
            if (!TextUtils.isEmpty(distance)) {
                // Prefixes distance and the kilometre string. For example, distance "5" and
                // location "Madrid" gives "5 <kilometre string> - Madrid".
                finalText = distance + " " + getContext().getString(R.string.kilometer) + " - " + locationText;
            } else {
                finalText = locationText;
            }
            candidateLocationTextView.setText(finalText);
            candidateLocationTextView.setVisibility(VISIBLE);
        } else {
            candidateLocationTextView.setVisibility(GONE);
        }
    }

    private void setCandidateName(String candidateName) {
        // An empty name leaves whatever text the view already held.
        if (!TextUtils.isEmpty(candidateName)) {
            candidateNameTextView.setText(candidateName);
        }
    }

    private void setProfilePicture(String profilePicture) {
        if (!TextUtils.isEmpty(profilePicture)) {
            // Picasso shows the default profile image while loading and again if the load fails.
            Picasso.with(getContext())
                    .load(profilePicture)
                    .error(R.drawable.ic_profile_default)
                    .placeholder(R.drawable.ic_profile_default)
                    .into(candidateCircleImageView);
        } else {
            candidateCircleImageView.setImageResource(R.drawable.ic_profile_default);
        }
    }

    public void setTimerInfo(boolean active, CustomStatusTimerAbstractView.InscriptionState inscriptionState, boolean isExpired, Date createdAt, Date endDate) {
        // Calls the animated variant of setInscriptionOfferInfo, not the WithoutAnimation one.
        expiresTimer.setInscriptionOfferInfo(active, inscriptionState, isExpired, createdAt, endDate);
    }

    public void setSummaryInfo(int views, boolean inscriptions, boolean showViews) {
        summaryCandidate.setInfo(views, inscriptions, showViews);
    }

    public void setTimerInfoVisibility(int visibility){
        expiresTimer.setVisibility(visibility);
    }
}
