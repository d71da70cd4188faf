/*
 * Reads every value of a candidate's profile language through one stored row; the wrapper keeps no
 * copy of its own. It names the entities file as its storage, while CJLanguageLevel names the
 * common file.
 */
package com.zenmetra.jobs.common.model.language.userLanguage;

import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;

/**
 * A language of the logged-in candidate's profile, kept in local storage in step with the backend.
 */
public class CJUserLanguage extends CJBaseObject implements ICJRealmWrapper<CJUserLanguageRealm> {
    /**
     * Null until setObject runs; each getter reads through it, so calling a getter before a row is
     * set throws a NullPointerException.
     */
    private CJUserLanguageRealm realmObject;

    public String getObjectId() {
        return realmObject.getObjectId();
    }

    public String getLanguageId() {
        return realmObject.getLanguageId();
    }

    public String getUserLanguageLevelId() {
        return realmObject.getUserLanguageLevelId();
    }

    public String getCertificate() {
        return realmObject.getCertificate();
    }

    @Override
    public CJRealmFile getRealmFile() {
        return CJRealmFile.ENTITIES;
    }

    @Override
    public Class<?> getObjectClassName() {
        return CJUserLanguageRealm.class;
    }

    @Override
    public CJUserLanguageRealm getObject() {
        return realmObject;
    }

    @Override
    public void setObject(CJUserLanguageRealm object) {
        realmObject = object;
    }
}
