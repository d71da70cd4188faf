package com.zenmetra.jobs.common.model.sector;

import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;

import java.util.ArrayList;

/**
 * A sector of the sectors catalogue, kept in local storage.
 */
public class CJSector extends CJBaseObject implements ICJRealmWrapper<CJSectorRealm> {
    private CJSectorRealm realmObject;

    public String getSectorId() {
        return realmObject.getSectorId();
    }

    public String getName() {
        return realmObject.getName();
    }

    /** The name shown to the user: the catalogue keeps one name per sector. */
    public String getLocalizedName() {
        return getName();
    }

    /** The stored sectors; null when local storage fails. */
    public static ArrayList<CJSector> findAll() {
        return (ArrayList<CJSector>) CJLocalStorageLayer.getInstance().findAllObjects(CJSector.class, new LocalStorageError());
    }

    @Override
    public CJRealmFile getRealmFile() {
        return CJRealmFile.COMMON;
    }

    @Override
    public Class<?> getObjectClassName() {
        return CJSectorRealm.class;
    }

    @Override
    public CJSectorRealm getObject() {
        return realmObject;
    }

    @Override
    public void setObject(CJSectorRealm object) {
        realmObject = object;
    }
}
