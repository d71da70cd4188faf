package com.zenmetra.jobs.candidate.profile.candidate;

import com.parse.ParseUser;
import com.zenmetra.jobs.common.entities.LanguageEntity;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience;

import java.util.List;

/**
 * The profile sections of a user, read at once (CandidateProfilePresenterImpl's data source).
 */
public interface CandidateProfileInteractor {
    CandidateHeaderProfileData mapCurrentUserToCandidateProfileHeaderData(ParseUser user);

    /**
     * In CandidateProfileInteractorImpl both lists are never null, but getUserEducation may return
     * null.
     */
    List<CJNewExperience> getUserExperiences(ParseUser user);

    List<LanguageEntity> getUserLanguages(ParseUser user);

    String getUserEducation(ParseUser user);
}
