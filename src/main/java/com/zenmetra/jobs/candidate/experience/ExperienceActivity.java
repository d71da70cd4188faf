/*
 * Hosts the experience screen in one of two modes, chosen by the isTutorial intent extra. Tutorial
 * mode starts on WelcomeFragment with the action bar hidden; edit mode starts on
 * ExperienceFragment with an up button and a title. initialize reads the extra, and prepareView
 * and getInitialFragment read the resulting field, so they rely on running after it. A back press
 * first pops the fragment back stack, then goes to a handler a fragment may register, and then to
 * the default. Cancelling the tutorial calls the experience service and opens the main activity
 * whatever the result, and analytics events are labelled by mode.
 */
package com.zenmetra.jobs.candidate.experience;

import android.os.Bundle;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.zenmetra.jobs.candidate.signup.WelcomeFragment;
import com.zenmetra.jobs.common.model.experience.experience.CJExperienceCustom;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.DeviceUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.view.callback.IOnBackPressed;

/**
 * Activity used to Add/Edit experiences. This activiy will show {@link WelcomeFragment} or
 * {@link ExperienceFragment}
 */
public class ExperienceActivity extends BaseFragmentActivity implements
        IOnWelcomeTutorialCancel, IGAnalyticsEventSender {

    //Intent extras
    public static final String EXTRA_IS_TUTORIAL = "isTutorial";

    /**
     * Stays false until initialize reads the extra; a missing extra also leaves it false.
     */
    private boolean isTutorial;
    /**
     * Optional handler set through setOnBackPressed; while it is null, the default back behaviour
     * applies.
     */
    private IOnBackPressed onBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        if (getSupportActionBar() == null) {
            return;
        }
        if (isTutorial) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(TextUtils.capitalize(getString(R.string.most_relevant_experience)));
        }
    }

    @Override
    protected int getActivityLayout() {
        return super.getActivityLayout();
    }

    @Override
    protected BaseFragment getInitialFragment() {
        BaseFragment fragment;
        if (isTutorial) {
            fragment = new WelcomeFragment();
        } else {
            fragment = new ExperienceFragment();
        }
        // Both fragments receive the mode under the same key used for the intent extra.
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_TUTORIAL, isTutorial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
        super.initialize();
        isTutorial = getBooleanExtra(EXTRA_IS_TUTORIAL, false);
    }

    @Override
    public void onBackPressed() {
        // Back stack entries are popped first, so the registered handler only sees back presses
        // when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (onBackPressed != null) {
                onBackPressed.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    public void setOnBackPressed(IOnBackPressed onBackPressed) {
        this.onBackPressed = onBackPressed;
    }

    private void saveEmptyExperiences() {
        showLoading();
        ParseDataBodyLocale<CJExperienceCustom> emptyExperience = new ParseDataBodyLocale<>();
        emptyExperience.setLocale(DeviceUtils.getLocaleCountry());
        // Success and error both hide the loader, open the main activity and finish, so a failed
        // save never leaves the user on this screen.
        ExperienceService.getInstance().setUserExperience(new ServiceResultCallback() {

            @Override
            public void onServiceResult(ServiceResult result) {
                hideLoading();
                launchMainActivity();
                finish();
            }

            @Override
            public void onServiceError(ServiceError result) {
                hideLoading();
                launchMainActivity();
                finish();
            }
        });
    }

    @Override
    public void onCancelTutorial() {
        // The already-localized flag is cleared before the save starts.
        LocationUtils.getInstance().setAlreadyLocalized(false);
        saveEmptyExperiences();
    }


    @Override
    public void sendGAEvent(String category, String action) {
        // The category argument is ignored: in tutorial mode every event is sent as "Experience
        // Onboarding", otherwise as "Experience Edit".
        AnalyticsUtils.sendAnalyticsExperienceEvent(this, isTutorial ? "Experience Onboarding" : "Experience Edit", action);
    }

    @Override
    public void sendGAEvent(String category, String action, String label) {
        // Uses the same mode-based category as above and passes the label through.
        AnalyticsUtils.sendAnalyticsExperienceEvent(this, isTutorial ? "Experience Onboarding" : "Experience Edit", action, label);
    }

}
