/*
 * Shows a candidate's experiences, studies and languages on a company's page from one
 * CandidateService fetch of the profile. Each public setter hands a display step to withProfile,
 * which runs it at once when the profile is held, or queues it until the fetch answers.
 */
package com.zenmetra.jobs.candidate.profile.candidate;

import com.parse.ParseObject;
import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.entities.CandidateEntity;
import com.zenmetra.jobs.common.entities.ExperienceEntity;
import com.zenmetra.jobs.common.entities.LanguageEntity;
import com.zenmetra.jobs.common.entities.StudyEntity;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.company.candidates.profile.manager.CandidateService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A company's page of a candidate: the experiences, studies and languages of the candidate's profile, which is
 * loaded once for the three.
 */
public abstract class AbstractProfileCandidatePresenter {

    /** The page's profile sections. */
    public interface ProfileView extends BaseView {
        void setExperiences(List<ExperienceEntity> experiences);

        void setStudies(List<StudyEntity> studies);

        void setLanguages(List<LanguageEntity> languages);
    }

    private final ProfileView profileView;
    private CandidateEntity profile;
    /**
     * Display steps queued for the profile while a fetch is running.
     */
    private final List<Consumer<CandidateEntity>> waiting = new ArrayList<>();

    public AbstractProfileCandidatePresenter(ProfileView view) {
        this.profileView = view;
    }

    public void setCandidateExperiences(ParseObject candidate) {
        withProfile(candidate, profile -> profileView.setExperiences(profile.getExperiences()));
    }

    public void setEducation(ParseObject candidate) {
        withProfile(candidate, profile -> profileView.setStudies(profile.getStudies()));
    }

    public void setLanguages(ParseObject candidate) {
        withProfile(candidate, profile -> profileView.setLanguages(profile.getLanguages()));
    }

    private void withProfile(ParseObject candidate, Consumer<CandidateEntity> show) {
        if (profile != null) {
            show.accept(profile);
            return;
        }
        waiting.add(show);
        // Only the first queued step starts a fetch; later ones ride on it. Called in a row before
        // the answer, the three setters cost one getCandidate and run three steps on its result.
        if (waiting.size() > 1 || candidate == null) {
            return;
        }
        CandidateService.INSTANCE.getCandidate(candidate.getObjectId(), new ServiceCallbackTyped<CandidateEntity>() {
            @Override
            public void onServiceResult(CandidateEntity result) {
                profile = result;
                // If the view can no longer be touched, the steps are dropped but the profile is
                // still kept for later calls.
                if (profileView.isSafeManipulateView()) {
                    waiting.forEach(each -> each.accept(result));
                }
                waiting.clear();
            }

            @Override
            public void onServiceError(int code, String message) {
                // After an error profile is still null, so the next setter call starts a new
                // fetch.
                waiting.clear();
            }
        });
    }

    public void onDestroy() {
    }
}
