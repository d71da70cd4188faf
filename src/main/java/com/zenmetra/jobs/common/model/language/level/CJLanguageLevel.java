package com.zenmetra.jobs.common.model.language.level;

import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;
import com.zenmetra.jobs.common.model.Provider;

import java.util.Locale;

/**
 * A level of the language levels catalogue, kept in local storage.
 */
public class CJLanguageLevel extends CJBaseObject implements ICJRealmWrapper<CJLanguageLevelRealm> {
    /**
     * Null until setObject. Every getter reads it without a check, so a level with no row throws
     * NullPointerException.
     */
    private CJLanguageLevelRealm realmObject;

    /** A level over the given row of the class rowClass, from the given provider. */
    public static CJLanguageLevel create(Provider provider, CJLanguageLevelRealm row, Class<CJLanguageLevelRealm> rowClass) {
        // The row class is not used. Any CJLanguageLevelRealm row is wrapped as it is.
        CJLanguageLevel level = new CJLanguageLevel();
        level.setObject(row);
        level.setProvider(provider);
        return level;
    }

    public String getId() {
        return realmObject.getId();
    }

    public String getName() {
        return realmObject.getName();
    }

    /** The name shown in the locale: the catalogue keeps one name per level. */
    public String getLocalizedName(Locale locale) {
        // The locale is ignored, so every locale gets the same name.
        return getName();
    }

    public int getOrder() {
        return realmObject.getOrder();
    }

    @Override
    public CJRealmFile getRealmFile() {
        // Levels are a catalogue, so they go to the COMMON store and not to ENTITIES with the
        // user's rows.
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
