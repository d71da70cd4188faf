/*
 * Builds the header from the user it is given and reads education from that user's "education"
 * field. Experiences and languages are read from local storage, which ignores the user argument
 * and returns every stored object of those classes. A missing storage result becomes an empty
 * list. Languages are turned into display entities by the toEntity extension declared in the
 * presenter file, which looks up their names by id.
 */
package com.zenmetra.jobs.candidate.profile.candidate;

import com.parse.ParseUser;
import com.zenmetra.jobs.common.entities.LanguageEntity;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.model.language.userLanguage.CJUserLanguage;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the sections from the Parse user (header, education) and from local storage (experiences,
 * languages), the same data the current profile presenter's interactors read.
 */
public class CandidateProfileInteractorImpl implements CandidateProfileInteractor {

    @Override
    public CandidateHeaderProfileData mapCurrentUserToCandidateProfileHeaderData(ParseUser user) {
        return new CandidateHeaderProfileData(user);
    }

    @Override
    public List<CJNewExperience> getUserExperiences(ParseUser user) {
        List<CJNewExperience> experiences = CJLocalStorageLayer.getInstance().findAllObjects(CJNewExperience.class, new LocalStorageError());
        // A null result from storage becomes an empty list, so callers can iterate without
        // checking.
        return experiences != null ? experiences : new ArrayList<CJNewExperience>();
    }

    @Override
    public List<LanguageEntity> getUserLanguages(ParseUser user) {
        List<LanguageEntity> languages = new ArrayList<>();
        List<CJUserLanguage> stored = CJLocalStorageLayer.getInstance().findAllObjects(CJUserLanguage.class, new LocalStorageError());
        if (stored != null) {
            for (CJUserLanguage language : stored) {
                // toEntity looks up the language name and level in local storage. A missing
                // language gives an empty name, and a missing level gives none.
                languages.add(CandidateProfilePresenterKt.toEntity(language));
            }
        }
        return languages;
    }

    @Override
    public String getUserEducation(ParseUser user) {
        return user.getString("education");
    }
}
