/*
 * Connects the candidate profile screen to its data: load methods fetch experiences, languages,
 * education and header data from the interactor for a given user and hand them to the view, while
 * click handlers only tell the view where to go or which dialog to open. Every method first checks
 * that the view is not null. The languages and education edit dialogs read
 * ParseUser.getCurrentUser rather than a passed-in user.
 */
package com.zenmetra.jobs.candidate.profile.candidate;

import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.parse.ParseUser;

public class CandidateProfilePresenterImpl extends CandidateProfilePresenter {
    private final CandidateProfileView view;
    private CandidateProfileInteractor interactor;

    public CandidateProfilePresenterImpl(CandidateProfileView view) {
        this.view = view;
        this.interactor = new CandidateProfileInteractorImpl();
    }

    @Override
    public BaseView getView() {
        return this.view;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void prepareHeaderData(ParseUser user) {
        if (view != null) {
            // The interactor turns the user into header data; the view only receives the finished
            // object.
            CandidateHeaderProfileData candidateProfileHeaderData = interactor
                    .mapCurrentUserToCandidateProfileHeaderData(user);
            view.setCandidateProfileCustomHeader(candidateProfileHeaderData);
        }
    }

    /**
     * Reads the user type through the view's context, so it needs a non-null view.
     */
    private boolean isCandidate() {
        return UserUtils.getInstance().isCurrentUserOfType(view.context(), UserUtils.UserType.CANDIDATE);
    }

    @Override
    public void loadExperiences(ParseUser currentUser) {
        if (view != null) {
            view.updateExperiences(interactor.getUserExperiences(currentUser));
        }
    }

    @Override
    public void loadLanguages(ParseUser currentUser) {
        if (view != null) {
            view.updateLanguages(interactor.getUserLanguages(currentUser));
        }
    }

    @Override
    public void loadEducation(ParseUser currentUser) {
        if (view != null) {
            view.updateEducation(interactor.getUserEducation(currentUser));
        }
    }

    /**
     * With no logged-in user, the sign-up screen is chosen by user type: candidate sign-up for
     * candidates, company sign-up for anyone else.
     */
    @Override
    public void onCurrentUserNull() {
        if (view != null) {
            if (isCandidate()) {
                view.navigateToCandidateSignUp();
            } else {
                view.navigateToCompanySignUp();
            }
        }
    }

    @Override
    public void onEditProfileHeaderClicked() {
        if (view != null) {
            view.navigateToEditProfileHeader();
        }
    }

    @Override
    public void onEditExperiencesClicked() {
        if (view != null) {
            view.navigateToEditExperiences();
        }
    }

    @Override
    public void onEditLanguagesClicked() {
        if (view != null) {
            view.openEditLanguagesDialog(interactor.getUserLanguages(ParseUser.getCurrentUser()));
        }
    }

    @Override
    public void onEditEducationClicked() {
        if (view != null) {
            view.openEditEducationDialog(interactor.getUserEducation(ParseUser.getCurrentUser()));
        }
    }

    @Override
    public void onSettingsClicked() {
        if (view != null) {
            view.navigateToSettings();
        }
    }
}
