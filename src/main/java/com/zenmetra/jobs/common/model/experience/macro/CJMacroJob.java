package com.zenmetra.jobs.common.model.experience.macro;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmetra.jobs.candidate.experience.ExperienceService;
import com.zenmetra.jobs.common.interactor.positions.PositionsService;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience;
import com.zenmetra.jobs.common.model.position.CJPosition;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A macro job of the old experience editor: a position of the positions catalogue, with its micro jobs.
 */
public class CJMacroJob implements Parcelable {

    private String id;
    private String title;
    private ArrayList<CJMicroJob> micros = new ArrayList<>();

    public CJMacroJob(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<CJMicroJob> getMicros() {
        return micros;
    }

    /**
     * Fetches the positions catalogue into the experience service's macro jobs (the positions of the device's country,
     * else the default ones, in catalogue order); the callback hears once they are kept.
     */
    public static void getMacroJobsFromServer(final ServiceResultCallback callback) {
        PositionsService.INSTANCE.fetchPositions(new ServiceCallbackTyped<List<CJPosition>>() {
            @Override
            public void onServiceResult(List<CJPosition> positions) {
                String country = java.util.Locale.getDefault().getCountry().toLowerCase();
                ArrayList<CJMacroJob> ofCountry = new ArrayList<>();
                ArrayList<CJMacroJob> defaults = new ArrayList<>();
                for (CJPosition position : positions) {
                    CJMacroJob macroJob = new CJMacroJob(position.getObjectId(), position.getName());
                    if (country.equalsIgnoreCase(position.getCountry())) {
                        ofCountry.add(macroJob);
                    } else if (position.getCountry() == null || position.getCountry().isEmpty()) {
                        defaults.add(macroJob);
                    }
                }
                ExperienceService.getInstance().setMacroJobs(ofCountry.isEmpty() ? defaults : ofCountry);
                callback.onServiceResult(new ServiceResult(ResultType.GET_POSITIONS, positions));
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                callback.onServiceError(new ServiceError(ResultType.GET_POSITIONS, String.valueOf(errorCode), errorMessage));
            }
        });
    }

    /**
     * The micro jobs of this macro job: the job titles that the candidate's experiences (local copies of the backend's)
     * give for this position.
     */
    public void getMicroJobs(ServiceResultCallback callback) {
        LocalStorageError error = new LocalStorageError();
        List<CJNewExperience> experiences = CJLocalStorageLayer.getInstance().findAllObjects(CJNewExperience.class, error);
        if (error.getCode() != LocalStorageError.OK) {
            callback.onServiceError(new ServiceError(ResultType.GET_NEW_EXPERIENCES, String.valueOf(error.getCode()), error.getMessage()));
            return;
        }
        micros.clear();
        ArrayList<String> titles = new ArrayList<>();
        for (CJNewExperience experience : experiences) {
            String title = experience.getJobTitle();
            if (id != null && id.equals(experience.getPositionId()) && title != null && !title.isEmpty() && !titles.contains(title)) {
                titles.add(title);
                HashMap<String, Object> attributes = new HashMap<>();
                attributes.put("title", title);
                micros.add(CJMicroJob.create(CJMicroJob.Type.Custom, attributes));
            }
        }
        callback.onServiceResult(new ServiceResult(ResultType.GET_NEW_EXPERIENCES, micros));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeTypedList(micros);
    }

    public static final Creator<CJMacroJob> CREATOR = new Creator<CJMacroJob>() {
        @Override
        public CJMacroJob createFromParcel(Parcel in) {
            CJMacroJob macroJob = new CJMacroJob(in.readString(), in.readString());
            in.readTypedList(macroJob.micros, CJMicroJob.CREATOR);
            return macroJob;
        }

        @Override
        public CJMacroJob[] newArray(int size) {
            return new CJMacroJob[size];
        }
    };
}
