/*
 * Renders a candidate's profile header: picture, name, age, location, bio, experience tags, an
 * alerts row and an incomplete-profile banner. Construction inflates the layout and binds the
 * child views. fillHeaderInfo then passes a CandidateHeaderProfileData through per-field setters,
 * and each setter chooses between a filled view and an empty state. Alerts, tags, edit-icon tint
 * and the banner can each be changed later on their own. Taps on the edit icon, alerts row,
 * response-time area and empty bio reach one OnClickListener as their view ids, which callers
 * match against the VIEW_CLICKED_ constants.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.view.emptyview.CustomEmptyClickableView;
import com.lorvovik.cornertools.extensions.TextViewColorSpan;
import com.lorvovik.cornertools.extensions.TextViewExtensionsKt;
import com.lorvovik.cornertools.transformations.picasso.RoundedCornersTransformation;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import static com.lorvovik.cornertools.extensions.ViewExtensionsKt.hide;
import static com.lorvovik.cornertools.extensions.ViewExtensionsKt.show;

public class CustomHeaderCandidateProfile extends LinearLayout {

    @BindView(R.id.tv_candidate_profile_about_me) TextView candidateAboutMeTextView;
    @BindView(R.id.tv_candidate_profile_age_placeholder) TextView candidateAgePlaceholderTextView;
    @BindView(R.id.tv_candidate_profile_age) TextView candidateAgeTextView;
    @BindView(R.id.cciv_candidate_profile_image) ImageView candidateCircleImageView;
    @BindView(R.id.tv_candidate_profile_location) TextView candidateLocationTextView;
    @BindView(R.id.tv_candidate_profile_name) TextView candidateNameTextView;
    @BindView(R.id.cecv_candidate_profile_bio) CustomEmptyClickableView cecvProfileBio;
    @BindView(R.id.cmll_candidate_profile_macro_tags) CustomInfoLabelListLayout customExperiencesListLayout;
    @BindView(R.id.ic_edit_header_candidate_profile) ImageView ivEditProfile;
    @BindView(R.id.rl_profile_alerts) RelativeLayout llAlerts;
    @BindView(R.id.tv_profile_alerts_label) TextView tvAlertsLabel;
    @BindView(R.id.cl_candidate_profile_header_container) ConstraintLayout clCandidateProfileHeaderContainer;
    @BindView(R.id.tv_poor_profile_banner) TextView tvPoorProfileBanner;
    /**
     * These two strings are joined with a space in updatePoorProfileVisibility, and the second one
     * is drawn in a warning color.
     */
    @BindString(R.string.profile_candidate_uncompleted_banner_main_text) String poorProfileText;
    @BindString(R.string.profile_candidate_uncompleted_banner_marked_text) String poorProfileTextMarked;

    /**
     * Each click constant is the clicked view's layout id, so View.getId() can be handed straight
     * to the listener and compared with these.
     */
    public static final int VIEW_CLICKED_ADD_BIO = R.id.cecv_candidate_profile_bio;
    public static final int VIEW_CLICKED_EDIT = R.id.ic_edit_header_candidate_profile;
    public static final int VIEW_CLICKED_ALERTS = R.id.rl_profile_alerts;
    public static final int VIEW_CLICKED_RESPONSE_RATE = R.id.layout_header_response_time;

    /**
     * Source retention means ViewClicked only lets tools check which ints reach
     * OnClickListener.onClick; it is not present at runtime.
     */
    @IntDef({VIEW_CLICKED_ADD_BIO, VIEW_CLICKED_ALERTS, VIEW_CLICKED_EDIT, VIEW_CLICKED_RESPONSE_RATE})
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewClicked {}
    /**
     * Reflects only the last setAlertsVisibility argument and starts false before any call.
     */
    private boolean alertsVisible = false;
    /**
     * May stay null, in which case header taps are dropped.
     */
    OnClickListener onClickListener;
    /**
     * Last non-null data given to fillHeaderInfo, or null if none has been given yet.
     */
    CandidateHeaderProfileData data;

    public interface OnClickListener {
        void onClick(@ViewClicked int viewId);
    }

    public CustomHeaderCandidateProfile(Context context) {
        super(context);
        init();
    }

    public CustomHeaderCandidateProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomHeaderCandidateProfile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_header_candidate_profile, this);
        ButterKnife.bind(this);
    }

    public CustomInfoLabelListLayout getCustomExperiencesListLayout() {
        return customExperiencesListLayout;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Null data is ignored, so the previous content and getData() stay as they were; isOwnProfile
     * only controls the edit icon.
     */
    public void fillHeaderInfo(CandidateHeaderProfileData data, boolean isOwnProfile){
        if (data != null) {
            this.data = data;
            setProfilePicture(this.data.getProfilePicUrl());
            setCandidateName(this.data.getFullName());
            setLocationText(this.data.getLocation());
            setAboutMe(this.data.getAboutMe());
            setAge(this.data.getAge());
            // Runs after setAge and so decides the final age views; for the same input both calls
            // leave the same text and visibility.
            showUserOwnAge(this.data.getAge());

            if (isOwnProfile) {
                ivEditProfile.setVisibility(VISIBLE);
            } else {
                ivEditProfile.setVisibility(GONE);
            }
            // A null or empty macros list hides the tag layout.
            setMacrosData(this.data.getMacrosList());
        }
    }

    /**
     * Only swaps the label's left compound drawable; the label text and the row's visibility are
     * unchanged.
     */
    public void changeAlertsNotificationsEnabled(boolean notificationsEnabled) {
        int alertsDrawable = (notificationsEnabled ? R.drawable.ic_alert_grey : R.drawable.ic_notification_off);
        tvAlertsLabel.setCompoundDrawablesWithIntrinsicBounds(alertsDrawable, 0, 0, 0);
    }

    public void setAlertsVisibility(boolean hasAlertsToConfigurate) {
        alertsVisible = hasAlertsToConfigurate;
        if (hasAlertsToConfigurate) {
            llAlerts.setVisibility(VISIBLE);
        } else {
            llAlerts.setVisibility(GONE);
        }
    }

    public boolean getAlerstVisibility(){
        return this.alertsVisible;
    }

    public View getViewPopUpAnchor() {
        return cecvProfileBio;
    }

    public CandidateHeaderProfileData getData() {
        return data;
    }

    /**
     * newExperiences must be non-null. An empty list returns without touching the tags, unlike
     * setMacrosData with an empty list, which hides them. For example, experiences titled "Cook"
     * then "Waiter" become two tags in that order.
     */
    public void updateExperiencesLabels(List<CJNewExperience> newExperiences) {
        if(!newExperiences.isEmpty()){
            if(newExperiences.get(0) instanceof CJNewExperience) {
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < newExperiences.size(); i++) {
                    titles.add(newExperiences.get(i).getJobTitle());
                }
                setMacrosData(titles);
            }
        }
    }

    /**
     * The argument is a color resource id, resolved here; SRC_IN paints that color over the icon's
     * opaque pixels and keeps its shape.
     */
    public void tintEditIcon(@ColorRes int color){
        ivEditProfile.setColorFilter(ContextCompat.getColor(getContext(), color),
                android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * The bio view is not listed here; setAboutMe wires it by hand only while the bio is empty.
     */
    @OnClick({VIEW_CLICKED_EDIT, VIEW_CLICKED_RESPONSE_RATE, VIEW_CLICKED_ALERTS})
    public void onHeaderActionClicked(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view.getId());
        }
    }

    /**
     * For age "30" the text becomes "30" plus a space plus the localized years string; an empty or
     * null age shows the placeholder instead.
     */
    private void showUserOwnAge(String age) {
        if(!TextUtils.isEmpty(age)) {
            hide(candidateAgePlaceholderTextView);
            hide(candidateAgeTextView);
            candidateAgeTextView.setText(age + " " + getResources().getString(R.string.candidate_profile_years));
            candidateAgeTextView.setVisibility(VISIBLE);
        } else {
            hide(candidateAgeTextView);
            show(candidateAgePlaceholderTextView);
        }
    }

    /**
     * A null list and a size-zero list are treated alike.
     */
    private void setMacrosData(List<String> macrosList) {
        // Tags appear in list order; with none, the layout is hidden.
        if(macrosList != null && macrosList.size() != 0){
            customExperiencesListLayout.setTags(macrosList);
            customExperiencesListLayout.setVisibility(VISIBLE);
        } else {
            customExperiencesListLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows exactly one of the age text and the placeholder.
     */
    private void setAge(String age) {
        if (!TextUtils.isEmpty(age)) {
            candidateAgeTextView.setText(age + " " + getResources().getString(R.string.candidate_profile_years));
            show(candidateAgeTextView);
            hide(candidateAgePlaceholderTextView);
        } else {
            show(candidateAgePlaceholderTextView);
            hide(candidateAgeTextView);
        }
    }

    /**
     * With an empty bio the clickable empty view is shown. Its listener passes cecvProfileBio
     * itself, so the listener receives VIEW_CLICKED_ADD_BIO; the listener is reassigned on every
     * empty fill.
     */
    private void setAboutMe(String aboutMe) {
        if (!TextUtils.isEmpty(aboutMe)) {
            candidateAboutMeTextView.setText(aboutMe);
            hide(cecvProfileBio);
            show(candidateAboutMeTextView);
        } else {
            hide(candidateAboutMeTextView);
            show(cecvProfileBio);
            cecvProfileBio.setOnClickListener(v -> onHeaderActionClicked(cecvProfileBio));
        }
    }

    /**
     * An empty location removes the row from layout with GONE, not just hides it.
     */
    private void setLocationText(String locationText) {
        if (!TextUtils.isEmpty(locationText)) {
            candidateLocationTextView.setText(locationText);
            candidateLocationTextView.setVisibility(VISIBLE);
        } else {
            candidateLocationTextView.setVisibility(GONE);
        }
    }

    /**
     * An empty name leaves the previously shown name in place.
     */
    private void setCandidateName(String candidateName) {
        if (!TextUtils.isEmpty(candidateName)) {
            candidateNameTextView.setText(candidateName);
        }
    }

    /**
     * Picasso shows the default picture while loading and if loading fails. An empty URL sets the
     * default directly, which replaces any picture from an earlier fill.
     */
    private void setProfilePicture(String profilePictureUrl) {
        if (!TextUtils.isEmpty(profilePictureUrl)) {
            Picasso.with(getContext())
                    .load(profilePictureUrl)
                    .error(R.drawable.ic_profile_default)
                    .placeholder(R.drawable.ic_profile_default)
                    .transform(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.Corner.ALL))
                    .into(candidateCircleImageView);
        } else {
            candidateCircleImageView.setImageResource(R.drawable.ic_profile_default);
        }
    }

    /**
     * A complete profile hides the banner and uses the white_rounded_background resource. An
     * incomplete one shows the banner and uses white_bottom_rounded_background.
     */
    public void updatePoorProfileVisibility(boolean isProfileComplete) {
        if(isProfileComplete) {
            clCandidateProfileHeaderContainer.setBackgroundResource(R.drawable.white_rounded_background);
            hide(tvPoorProfileBanner);
        } else {
            show(tvPoorProfileBanner);
            clCandidateProfileHeaderContainer.setBackgroundResource(R.drawable.white_bottom_rounded_background);
            tvPoorProfileBanner.setText(poorProfileText + " " + poorProfileTextMarked);
            // Replaces the plain text set just above with the same string, where the span colors
            // the poorProfileTextMarked part with red_danger.
            TextViewExtensionsKt.setTextWithColoredSpan(tvPoorProfileBanner, poorProfileText + " " + poorProfileTextMarked,
                    new TextViewColorSpan(poorProfileTextMarked, R.color.red_danger));
        }
    }
}
