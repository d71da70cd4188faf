package com.zenmetra.jobs.common.contracttype.model;

import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;

/**
 * A contract type of the contract types catalogue, kept in local storage.
 */
public class CJContractType extends CJBaseObject implements ICJRealmWrapper<CJContractTypeRealm> {
    /**
     * This stays null until setObject, and every getter reads through it.
     */
    private CJContractTypeRealm realmObject;

    public String getObjectId() {
        return realmObject.getObjectId();
    }

    /** The name in the language of the device, as the backend gave it. */
    public String getLocalizedContractTypeName() {
        // The name may be null when the backend gave none.
        return realmObject.getName();
    }

    @Override
    public CJRealmFile getRealmFile() {
        // Contract types are stored in the COMMON realm file.
        return CJRealmFile.COMMON;
    }

    @Override
    public Class<?> getObjectClassName() {
        return CJContractTypeRealm.class;
    }

    @Override
    public CJContractTypeRealm getObject() {
        return realmObject;
    }

    @Override
    public void setObject(CJContractTypeRealm object) {
        realmObject = object;
    }
}
