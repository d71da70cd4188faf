/*
 * Holds a position as an id and title plus a mutable list of its micro jobs.
 * getMacroJobsFromServer turns the current user's positions into macro jobs and stores them in the
 * experience service before calling back. getMicroJobs rebuilds this instance's micro list from
 * locally stored new experiences whose position id matches. Parcels carry id, title and micros in
 * the order CREATOR reads them.
 */
package com.zenmetra.jobs.common.model.experience.macro;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmetra.jobs.candidate.experience.ExperienceService;
import com.zenmetra.jobs.JobsApplication;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserCountryInteractor;
import com.zenmetra.jobs.common.interactor.positions.GetPositionsByCountryInteractor;
import com.zenmetra.jobs.common.interactor.positions.GetPositionsForCurrentUserInteractor;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience;
import com.zenmetra.jobs.common.model.position.CJPosition;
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
    /**
     * Starts empty so CREATOR's readTypedList and getMicroJobs's clear have a list to work on;
     * getMicros returns this same list, so holders see later rebuilds.
     */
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
     * Loads the positions offered to the current user (their country's, as the current screens read them) into the
     * experience service's macro jobs, in catalogue order; the callback hears once they are kept.
     */
    public static void getMacroJobsFromServer(final ServiceResultCallback callback) {
        new GetPositionsForCurrentUserInteractor(new GetCurrentUserCountryInteractor(JobsApplication.appContext),
                new GetPositionsByCountryInteractor(JobsApplication.appContext)).execute(new BaseSubscriber<List<? extends CJPosition>>() {
            @Override
            public void onNext(List<? extends CJPosition> positions) {
                ArrayList<CJMacroJob> macroJobs = new ArrayList<>();
                for (CJPosition position : positions) {
                    // Each position becomes a macro job from its objectId and name, with no micro
                    // jobs yet.
                    macroJobs.add(new CJMacroJob(position.getObjectId(), position.getName()));
                }
                // Set before the callback so a listener that reads the experience service already
                // finds the new list; the callback itself gets the raw positions, not the macro
                // jobs.
                ExperienceService.getInstance().setMacroJobs(macroJobs);
                callback.onServiceResult(new ServiceResult(ResultType.GET_POSITIONS, positions));
            }

            @Override
            public void onError(Throwable e) {
                // The code is always "0"; only the throwable's message tells errors apart.
                callback.onServiceError(new ServiceError(ResultType.GET_POSITIONS, "0", e.getMessage()));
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
        // Returning here leaves the earlier micros untouched.
        if (error.getCode() != LocalStorageError.OK) {
            callback.onServiceError(new ServiceError(ResultType.GET_NEW_EXPERIENCES, String.valueOf(error.getCode()), error.getMessage()));
            return;
        }
        // Cleared before the rebuild so repeated calls do not add the same titles again.
        micros.clear();
        ArrayList<String> titles = new ArrayList<>();
        for (CJNewExperience experience : experiences) {
            String title = experience.getJobTitle();
            // Keeps the first of each distinct non-empty title at this position, in stored order:
            // experiences titled "Chef", "Chef" and "" give one micro job, "Chef". A null id
            // matches nothing.
            if (id != null && id.equals(experience.getPositionId()) && title != null && !title.isEmpty() && !titles.contains(title)) {
                titles.add(title);
                HashMap<String, Object> attributes = new HashMap<>();
                attributes.put("title", title);
                micros.add(CJMicroJob.create(CJMicroJob.Type.Custom, attributes));
            }
        }
        // The result is the micros list itself, not a copy.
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
            // Java evaluates arguments left to right, so id is read before title, matching
            // writeToParcel.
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
