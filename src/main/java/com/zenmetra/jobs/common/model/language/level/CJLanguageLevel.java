package com.zenmetra.jobs.common.model.language.level;

import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;

/**
 * A level of the language levels catalogue, kept in local storage.
 */
public class CJLanguageLevel extends CJBaseObject implements ICJRealmWrapper<CJLanguageLevelRealm> {
    private CJLanguageLevelRealm realmObject;

    public String getId() {
        return realmObject.getId();
    }

    public String getName() {
        return realmObject.getName();
    }

    public int getOrder() {
        return realmObject.getOrder();
    }

    @Override
    public CJRealmFile getRealmFile() {
        return CJRealmFile.COMMON;
    }

    @Override
    public Class<?> getObjectClassName() {
        return CJLanguageLevelRealm.class;
    }

    @Override
    public CJLanguageLevelRealm getObject() {
        return realmObject;
    }

    @Override
    public void setObject(CJLanguageLevelRealm object) {
        realmObject = object;
    }
}
