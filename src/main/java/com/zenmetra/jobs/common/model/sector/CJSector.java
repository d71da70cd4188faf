package com.zenmetra.jobs.common.model.sector;

import com.zenmetra.jobs.common.model.CJBaseObject;
import com.zenmetra.jobs.common.model.CJRealmFile;
import com.zenmetra.jobs.common.model.ICJRealmWrapper;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A sector of the sectors catalogue, kept in local storage.
 */
public class CJSector extends CJBaseObject implements ICJRealmWrapper<CJSectorRealm>, Parcelable {
    /**
     * Null until setObject, and the getters read it unchecked.
     */
    private CJSectorRealm realmObject;

    // ---- Premium flag (premium sectors near a place) and Parcelable, for the offer form ----
    /** A sector not kept in local storage: one that the backend lists for a place. */
    public static CJSector create(String sectorId, String name, boolean premium) {
        // The row is unmanaged and is never stored by this call. premium is set only on sectors
        // made here.
        CJSectorRealm row = new CJSectorRealm();
        row.setSectorId(sectorId);
        row.setName(name);
        row.setPremium(premium);
        CJSector sector = new CJSector();
        sector.setObject(row);
        return sector;
    }

    public boolean isPremium() {
        return realmObject.getPremium();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order createFromParcel reads: id, name, then premium as 1 or 0.
        dest.writeString(getSectorId());
        dest.writeString(getName());
        dest.writeInt(isPremium() ? 1 : 0);
    }

    public static final Creator<CJSector> CREATOR = new Creator<CJSector>() {
        @Override
        public CJSector createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in the order they were
            // written.
            return create(in.readString(), in.readString(), in.readInt() == 1);
        }

        @Override
        public CJSector[] newArray(int size) {
            return new CJSector[size];
        }
    };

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
        // The cast relies on the layer returning an ArrayList. The LocalStorageError is not kept,
        // so callers see only null and never the cause.
        return (ArrayList<CJSector>) CJLocalStorageLayer.getInstance().findAllObjects(CJSector.class, new LocalStorageError());
    }

    @Override
    public CJRealmFile getRealmFile() {
        // A catalogue, so it goes to the COMMON store.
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
