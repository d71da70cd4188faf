/*
 * Shows the experience onboarding prompt, which asks a candidate whether they have work
 * experience, greets them by first name and lets them pick a profile photo. Loading data refreshes
 * the greeting and photo. A picked image is shown at once and, when the created Parse files
 * arrive, is stored on the current Parse user. "Yes" swaps in the experience form in tutorial
 * mode, while "No", "Skip" and the back key all call the experience service and then leave for the
 * main activity whatever the result. Analytics events go through the host activity when it is an
 * ExperienceActivity.
 */
package com.zenmetra.jobs.candidate.experience;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.zenmetra.jobs.base.BaseSelectImageFragment;
import com.zenmetra.jobs.common.model.experience.experience.CJExperienceCustom;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.DeviceUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.CustomTextView;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.zenmetra.jobs.common.view.callback.IOnBackPressed;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

public class ExperienceAddNewExperienceAdviceFragment extends BaseSelectImageFragment implements IOnBackPressed {

    @BindView(R.id.profile_experiences_title)
    CustomTextView greetingTextView;
    @BindView(R.id.experience_user_photo_round)
    ParseImageViewCircle userPhoto;

    /**
     * Set in onAttach only when the host is an ExperienceActivity, and every use checks for null,
     * so events are skipped otherwise.
     */
    private IGAnalyticsEventSender analyticsEventSender;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_experience_add_new_experience_advice;
    }

    @Override
    protected void initialize() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume so the activity routes back presses to onBackPressed below.
        if (activity != null && activity instanceof ExperienceActivity) {
            ((ExperienceActivity) activity).setOnBackPressed(this);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        if (activity instanceof ExperienceActivity) {
            this.analyticsEventSender = (IGAnalyticsEventSender) activity;
        }
    }

    @Override
    protected void updateViewWithBitmap(String requestId, Bitmap image) {
        // A null bitmap leaves the current picture in place.
        if (image != null) {
            userPhoto.setImageBitmap(image);
        }
    }

    @Override
    public void onParseFilesCreated(String requestId, ParseFile parseFile, ParseFile parseFileThumb) {
        ParseUser user = ParseUser.getCurrentUser();
        // With no signed-in user the files are dropped. Otherwise only the non-null files replace
        // the stored ones, and the save runs without waiting for the result.
        if(user != null){
            if (parseFile != null) {
                user.put("profilePic", parseFile);
            }

            if (parseFileThumb != null) {
                user.put("profilePicThumbnail", parseFileThumb);
            }

            user.saveInBackground();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        updateView();
    }

    @Override
    protected void prepareView(View view) {
        super.prepareView(view);

        AnalyticsUtils.sendAnalyticsScreen(getActivity(),getString(R.string.experiences_pre_onboarding));
    }


    @Override
    protected void updateView() {
        super.updateView();

        hideLoading();

        ParseUser currentUser = ParseUser.getCurrentUser();
        setUpGreetingText(currentUser);
        setUpUserPhoto();
    }

    private void setUpUserPhoto() {
        String profileImageUrl = UserUtils.getUserProfilePic();
        // A null or empty URL shows a gray circle with a white placeholder. Otherwise the
        // background is cleared and Picasso loads the URL, showing a light system drawable while
        // loading or on failure.
        if (!TextUtils.isEmpty(profileImageUrl)) {
            userPhoto.setBackgroundColor(0);
            Picasso.with(getActivity()).load(profileImageUrl).error(android.R.drawable.screen_background_light).placeholder(android.R.drawable.screen_background_light).into(userPhoto);
        } else {
            userPhoto.setBackgroundResource(R.drawable.circle_background_gray);
            userPhoto.setImageResource(R.drawable.placeholder_small_white);
        }
    }

    private void setUpGreetingText(ParseUser currentUser) {
        // Without a user or a firstName key, the title keeps its layout text.
        if (currentUser != null && currentUser.containsKey("firstName")) {
            String firstName = currentUser.getString("firstName");
            String greetingMsg;
            if (!TextUtils.isEmpty(firstName)) {
                greetingMsg = getString(R.string.experience_hi_name, firstName);
            } else {
                // A blank name still fills the format, and then a space left before '!' is
                // dropped, so a result such as 'Hi !' becomes 'Hi!'.
                greetingMsg = getString(R.string.experience_hi_name, "");
                greetingMsg = greetingMsg.replace(" !", "!");
            }
            greetingTextView.setText(greetingMsg);
        }
    }

    @OnClick(R.id.experience_button_yes)
    void onClickYes() {
        if (getActivity() instanceof BaseFragmentActivity) {
            ExperienceFragment experienceFragment = new ExperienceFragment();
            Bundle bundle = new Bundle();
            // Tells ExperienceFragment to run in tutorial mode.
            bundle.putBoolean("isTutorial", true);
            experienceFragment.setArguments(bundle);
            ((ExperienceActivity) getActivity()).replaceFragment(experienceFragment);
            if (analyticsEventSender != null) analyticsEventSender.sendGAEvent("Experience Onboarding", "Has experience");

        }
    }

    @OnClick(R.id.experience_button_no)
    void onClickNo() {
        if (analyticsEventSender != null) analyticsEventSender.sendGAEvent("Experience Onboarding", "Has no experience");
        saveEmptyExperiences();
    }

    @OnClick(R.id.skip)
    void onClickSkip() {
        // Skip and the back key send the same event with the 'before_tutorial' label, and both
        // then save the same way as No.
        if (analyticsEventSender != null)
            analyticsEventSender.sendGAEvent("Experience Onboarding", "Skip", "before_tutorial");
        saveEmptyExperiences();
    }


    @OnClick({R.id.experience_user_photo_round, R.id.experience_user_photo_edit})
    void onClickPhoto() {
        openImageIntent();
    }


    private void saveEmptyExperiences() {
        showLoading();
        ParseDataBodyLocale<CJExperienceCustom> emptyData = new ParseDataBodyLocale<>();
        emptyData.setLocale(DeviceUtils.getLocaleCountry());
        ExperienceService experienceService = ExperienceService.getInstance();
        // Success and error are handled alike: the loading indicator is hidden, the main activity
        // is launched, and this activity is finished only while the fragment is still attached,
        // since the callback may arrive after it has gone.
        experienceService.setUserExperience(new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {
                hideLoading();
                launchMainActivity();
                if (getActivity()!=null && isAdded()){
                    getActivity().finish();
                }
            }

            @Override
            public void onServiceError(ServiceError result) {
                hideLoading();
                launchMainActivity();
                if (getActivity()!=null && isAdded()){
                    getActivity().finish();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (analyticsEventSender != null)
            analyticsEventSender.sendGAEvent("Experience Onboarding", "Skip", "before_tutorial");
        saveEmptyExperiences();
    }

    @Override
    public String getFragmentTag() {
        // The simple class name serves as the tag, so all instances share it.
        return ExperienceAddNewExperienceAdviceFragment.class.getSimpleName();
    }
}
