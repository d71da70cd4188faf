/*
 * Welcome screen of the experience section: shows the user's photo and a title, then offers to
 * start with experience or skip. The analytics sender comes from onAttach and the cancel callback
 * from initialize, each taken from the hosting activity only when it fits, and every handler
 * checks them for null. Confirming swaps in the experience fragment on a BaseFragmentActivity
 * host; the no-experience link and the photo block's bottom link both end the tutorial through the
 * cancel callback, differing only in the analytics event they send.
 */
package com.zenmetra.jobs.candidate.experience;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.CustomBlockWithPhotoView;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomTextView;

/**
 * Fragmento de bienvenida al sector Experiencia.
 * Se le da al usuario la opción de completar el tutorial o de saltear el mismo.
 */
public class WelcomeExperiencesFragment extends BaseFragment {

    @BindView(R.id.block_with_photo)
    CustomBlockWithPhotoView blockWithPhotoView;

    @BindView(R.id.welcome_experiences_confirm)
    CustomButton buttonConfirm;

    @BindView(R.id.welcome_experience_no_experience)
    CustomTextView linkNoExperience;

    @BindView(R.id.title)
    CustomTextView titleTextView;

    private IOnWelcomeTutorialCancel onTutorialCancel;
    /**
     * Stays null unless the host is an ExperienceActivity, in which case every event send is
     * skipped.
     */
    private IGAnalyticsEventSender analyticsEventSender;

    public static WelcomeExperiencesFragment newInstance() {
        WelcomeExperiencesFragment fragment = new WelcomeExperiencesFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ExperienceActivity) {
            // The cast to the sender interface relies on ExperienceActivity implementing it.
            this.analyticsEventSender = (IGAnalyticsEventSender) context;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_welcome_experiences;
    }

    @Override
    public String getFragmentTag() {
        return WelcomeExperiencesFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {
        // Without this interface on the host, both skip paths only send analytics and leave the
        // screen as it is.
        if (activity instanceof IOnWelcomeTutorialCancel) {
            onTutorialCancel = (IOnWelcomeTutorialCancel) activity;
        }
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        AnalyticsUtils.sendAnalyticsScreen(getActivity(),
                getString(R.string.experiences_pre_onboarding));
        // Title size is set in sp so it scales with the user's font setting.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26.27f);
        UIUtils.applyTextUnderline(linkNoExperience);
        setUpUserPicture();
    }

    private void setUpUserPicture() {
        if (blockWithPhotoView != null) {
            // The photo URL comes from the shared user singleton, and updateView redraws the block
            // right after.
            blockWithPhotoView.setPhotoUrl(UserUtils.getInstance().getUserProfilePic());
            blockWithPhotoView.updateView();
        }
    }

    @OnClick(R.id.welcome_experiences_confirm)
    void onHaveExperienceClick() {
        // Outside a BaseFragmentActivity the tap does nothing, not even the analytics event.
        if (activity instanceof BaseFragmentActivity) {
            if (analyticsEventSender != null) {
                analyticsEventSender.sendGAEvent("", "Has experience");
            }
            ((BaseFragmentActivity) activity).replaceFragment(ExperienceFragment.newInstance(true));
        }
    }

    @OnClick(R.id.welcome_experience_no_experience)
    void onNoExperienceLinkClick() {
        if (activity != null && analyticsEventSender != null) {
            analyticsEventSender.sendGAEvent("", "Has no experience");
        }
        if (onTutorialCancel != null) {
            onTutorialCancel.onCancelTutorial();
        }
    }

    @OnClick(R.id.block_with_photo_link_bottom)
    void onLinkBottomClick() {
        if (activity != null && analyticsEventSender != null) {
            // A different category and action from the no-experience link, so the two skip routes
            // can be told apart in analytics.
            analyticsEventSender.sendGAEvent("Skip", "before_tutorial");
        }
        if (onTutorialCancel != null) {
            onTutorialCancel.onCancelTutorial();
        }
    }

}
