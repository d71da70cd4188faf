/*
 * Subclasses supply the titles, background and sign-up intent. The base inflates the page, wires
 * each control to a WelcomeFacebookPresenterImpl, and carries out the presenter's navigation calls
 * as its WelcomeFacebookView. prepareView needs initialize to have run first, since it binds
 * method references on presenter.
 */
package com.zenmetra.jobs.common.welcome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.onboarding.OnboardingActivity;
import com.zenmetra.jobs.candidate.signup.SignupActivityCandidate;
import com.zenmetra.jobs.common.error.ErrorService;
import com.zenmetra.jobs.common.login.LoginActivity;
import com.zenmetra.jobs.common.view.CustomAlertDialog;
import com.zenmetra.jobs.databinding.FragmentWelcomeFacebookBinding;

/**
 * The welcome page of one user type: its titles over its background, and the ways in (Facebook,
 * sign-up, log in), back to the choice of type, or skip to the main screen as a guest.
 */
public abstract class WelcomeFacebookFragment extends BaseFragment implements WelcomeFacebookView {

    /**
     * Created in initialize and null until then.
     */
    protected WelcomeFacebookPresenter presenter;

    protected abstract String[] getTitles();

    protected abstract Intent getSignUpIntent();

    protected abstract int getBackgroundResourceId();

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_welcome_facebook;
    }

    @Override
    protected void initialize() {
        presenter = new WelcomeFacebookPresenterImpl(this);
    }

    @Override
    protected void prepareView(View rootView) {
        FragmentWelcomeFacebookBinding binding = FragmentWelcomeFacebookBinding.bind(rootView);
        binding.ivWelcomeBackground.setImageResource(getBackgroundResourceId());
        // The titles are shown one per line: titles A and B become "A\nB".
        binding.tvTitle.setText(TextUtils.join("\n", getTitles()));
        // A Java method reference reads presenter at this point, so a null presenter throws here
        // rather than on a tap.
        binding.btnWelcomeFacebook.setOnButtonClickedListener(presenter::onFacebookLoginClicked);
        binding.btnWelcomeLogin.setOnButtonClickedListener(presenter::onLoginClicked);
        binding.ibWelcomeBackButton.setOnClickListener(view -> presenter.onChangeUserTypeClicked());
        binding.tvWelcomeSkipButton.setOnClickListener(view -> presenter.onCloseclicked());
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the fragment's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void navigateToMainActivity() {
        // The flags ask for the main screen in a new task with the old task cleared; this page
        // then closes.
        launchMainActivity(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finishView();
    }

    @Override
    public void navigateToUserTypeSelection() {
        // Pops the transaction that put this page over WelcomeActivity's choice, so the choice of
        // user type shows again.
        requireFragmentManager().popBackStack();
    }

    @Override
    public void navigateToServerErrorScreen() {
        // The error is marked as shown in ErrorService before the dialog appears.
        ErrorService.getInstance().setServerErrorAlreadyShown(true);
        new CustomAlertDialog(getString(R.string.generic_error), activity).showAlertDialogOk();
    }

    @Override
    public void onFacebookLoginError(int errorCode, String errorMessage) {
        showToastView(Toast.LENGTH_LONG, errorMessage);
    }

    @Override
    public void navigateToCompanySignupEndActivity() {
        // Opens the same subclass intent as navigateToCompanySignUp.
        startActivity(getSignUpIntent());
    }

    @Override
    public void navigateToExperienceActivity() {
        // Opens the candidate onboarding flow through its own intent factory.
        startActivity(OnboardingActivity.Companion.createIntent(activity));
    }

    @Override
    public void navigateToLogin() {
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void navigateToCandidateSignUp() {
        startActivity(new Intent(activity, SignupActivityCandidate.class));
    }

    @Override
    public void navigateToCompanySignUp() {
        startActivity(getSignUpIntent());
    }
}
