/*
 * Realm-persisted record storing one inscription id string, with a getter and setter and no other
 * logic.
 */
package com.zenmetra.jobs.common.model.inscription;

import io.realm.RealmObject;

public class ArchivedInscription extends RealmObject {

    private String inscriptionId;

    public String getInscriptionId() {
        return inscriptionId;
    }

    public void setInscriptionId(String inscriptionId) {
        this.inscriptionId = inscriptionId;
    }
}
