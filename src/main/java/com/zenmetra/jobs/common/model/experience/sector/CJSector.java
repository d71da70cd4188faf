/*
 * Holds a sector as an id and name plus a list of macro jobs. getSectorsFromServer asks the sector
 * service for the sectors, turns each returned ParseObject into a sector with an empty macro list,
 * and stores the list in the experience service before calling back with it. Parcels carry id,
 * name and macros in the order CREATOR reads them.
 */
package com.zenmetra.jobs.common.model.experience.sector;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmetra.jobs.candidate.experience.ExperienceService;
import com.zenmetra.jobs.candidate.filter.ParseSectorService;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A sector of the old experience editor, with the macro jobs that can be picked under it.
 */
public class CJSector implements Parcelable {

    private String id;
    private String name;
    private ArrayList<CJMacroJob> macros = new ArrayList<>();

    public CJSector(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CJMacroJob> getMacros() {
        return macros;
    }

    /** Fetches the sectors (cloud function getSectors) into the experience service; the callback hears once they are kept. */
    public static void getSectorsFromServer(final ServiceResultCallback callback) {
        ParseSectorService.getInstance().requestSectors(null, new ServiceCallback() {
            @Override
            public void onServiceResult(Object response) {
                ArrayList<CJSector> sectors = new ArrayList<>();
                // The response is taken as a list of ParseObject; any other element type fails
                // here with a ClassCastException.
                for (ParseObject sector : (List<ParseObject>) response) {
                    // getString gives null when the "name" column is missing or not a string.
                    sectors.add(new CJSector(sector.getObjectId(), sector.getString("name")));
                }
                // Stored before the callback so listeners reading the experience service see the
                // new sectors.
                ExperienceService.getInstance().setSectors(sectors);
                callback.onServiceResult(new ServiceResult(ResultType.GET_SECTORS, sectors));
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                // The integer error code is passed on as a string, with the message.
                callback.onServiceError(new ServiceError(ResultType.GET_SECTORS, String.valueOf(errorCode), errorMessage));
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(macros);
    }

    public static final Creator<CJSector> CREATOR = new Creator<CJSector>() {
        @Override
        public CJSector createFromParcel(Parcel in) {
            // Arguments are read left to right, id then name, matching writeToParcel.
            CJSector sector = new CJSector(in.readString(), in.readString());
            in.readTypedList(sector.macros, CJMacroJob.CREATOR);
            return sector;
        }

        @Override
        public CJSector[] newArray(int size) {
            return new CJSector[size];
        }
    };
}
