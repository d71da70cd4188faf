/*
 * Keeps in memory, in one process-wide instance, the candidate's experiences, the sector and macro
 * job catalogues and the experience under edit, and syncs the experiences through
 * NewExperienceService. downloadExperiences rebuilds the list from the locally stored rows once
 * the backend fetch reports back. setUserExperience first deletes removed rows one at a time, then
 * saves every experience in list order, each step started from the previous step's callback. The
 * catalogue should be set before a download so that position ids resolve to known macro jobs;
 * fillRelationsBetweenSectorAndMacrojobs links them again afterwards.
 */
package com.zenmetra.jobs.candidate.experience;

import com.zenmetra.jobs.candidate.newexperience.NewExperienceService;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.model.experience.experience.CJExperience;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;
import com.zenmetra.jobs.common.model.experience.sector.CJSector;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience;
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealmWrapper;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * The logged-in candidate's experiences. The old experience editor's model over the candidate's experience rows on the backend (NewExperienceService):
 * macro job = position, micro job = job title, company, description, and the months from the start date to the end
 * date (or to now). Also keeps the sectors and macro jobs that the editor offers, and the experience being edited.
 */
public class ExperienceService {
    /**
     * Most catalogue entries getFeaturedMacroJobs returns.
     */
    private static final int FEATURED_MACRO_JOBS = 5;

    /**
     * Created lazily by getInstance; reset sets it to null so the next getInstance builds an empty
     * service.
     */
    private static ExperienceService instance;

    private ArrayList<CJExperience> experiences = new ArrayList<>();
    /**
     * Object ids of experiences removed since the last download. setUserExperience deletes these
     * rows before saving the rest; experiences that were never saved have no id and are not
     * listed.
     */
    private final ArrayList<String> removedIds = new ArrayList<>();
    private ArrayList<CJSector> sectors = new ArrayList<>();
    private ArrayList<CJMacroJob> macroJobs = new ArrayList<>();
    /**
     * Target of setMacroJob, setMicroJob, setCompany and setDescription. It is null until
     * createNewExperience or setCurrentExperience runs, and while it is null those setters do
     * nothing.
     */
    private CJExperience currentExperience;

    /**
     * synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized ExperienceService getInstance() {
        if (instance == null) {
            instance = new ExperienceService();
        }
        return instance;
    }

    /** Forgets the experiences kept for the candidate, who logs out. */
    public void reset() {
        // Only the static reference is dropped; a caller still holding the old instance keeps its
        // data.
        instance = null;
    }

    /**
     * Returns the live list, not a copy, so the caller's changes affect what setUserExperience
     * saves. A download replaces the list object, so a list obtained before then no longer
     * changes.
     */
    public ArrayList<CJExperience> getExperiences() {
        return experiences;
    }

    /** Starts a blank experience as the one being edited. */
    public void createNewExperience() {
        currentExperience = CJExperience.create(CJExperience.Type.CUSTOM, new HashMap<String, Object>());
    }

    public CJExperience getCurrentExperience() {
        return currentExperience;
    }

    public void setCurrentExperience(CJExperience experience) {
        currentExperience = experience;
    }

    /**
     * These setters change only the experience under edit; nothing reaches the backend until
     * setUserExperience, and then only if that experience is in the list.
     */
    public void setMacroJob(CJMacroJob macroJob) {
        if (currentExperience != null) {
            currentExperience.setMacroJob(macroJob);
        }
    }

    public void setMicroJob(CJMicroJob microJob) {
        if (currentExperience != null) {
            currentExperience.setMicroJob(microJob);
        }
    }

    public void setCompany(String company) {
        if (currentExperience != null) {
            currentExperience.setCompany(company);
        }
    }

    public void setDescription(String description) {
        if (currentExperience != null) {
            currentExperience.setDescription(description);
        }
    }

    /** Adds the experience to the candidate's, unless it is one of them already. */
    public void addOrUpdateExperience(CJExperience experience) {
        // contains goes by equals, so an experience already in the list is not added twice.
        if (!experiences.contains(experience)) {
            experiences.add(experience);
        }
    }

    /** Takes the experience out; setUserExperience deletes its backend row. */
    public void removeExperience(CJExperience experience) {
        experiences.remove(experience);
        // An experience without an object id was never stored on the backend, so it has no row to
        // delete.
        if (experience.getObjectId() != null) {
            removedIds.add(experience.getObjectId());
        }
    }

    public ArrayList<CJSector> getSectors() {
        return sectors;
    }

    public void setSectors(ArrayList<CJSector> sectors) {
        this.sectors = sectors;
    }

    public void setMacroJobs(ArrayList<CJMacroJob> macroJobs) {
        this.macroJobs = macroJobs;
    }

    /** The first macro jobs of the catalogue, offered as tags. */
    public ArrayList<CJMacroJob> getFeaturedMacroJobs() {
        // The min handles catalogues shorter than five: three macro jobs give all three, and an
        // empty catalogue gives an empty list. The new ArrayList copies the entries, so callers
        // cannot change the catalogue through the result.
        return new ArrayList<>(macroJobs.subList(0, Math.min(FEATURED_MACRO_JOBS, macroJobs.size())));
    }

    public CJMacroJob searchMacroById(String id) {
        for (CJMacroJob macroJob : macroJobs) {
            // Returns null when nothing matches, which includes a null id argument, since
            // equals(null) is false.
            if (macroJob.getId().equals(id)) {
                return macroJob;
            }
        }
        return null;
    }

    /**
     * The positions catalogue is one for every sector: each sector offers all macro jobs. The experiences' macro jobs
     * become the catalogue's (with their titles).
     */
    public void fillRelationsBetweenSectorAndMacrojobs() {
        // Each sector's list is emptied before the refill, so repeated calls add no duplicates;
        // all sectors end up sharing the same macro job objects.
        for (CJSector sector : sectors) {
            sector.getMacros().clear();
            sector.getMacros().addAll(macroJobs);
        }
        for (CJExperience experience : experiences) {
            // Swaps an experience's macro job, such as the id-only one toExperience makes for an
            // unknown position, for the catalogue object with that id. Experiences with no match
            // keep the macro job they have.
            if (experience.getMacroJob() != null && searchMacroById(experience.getMacroJob().getId()) != null) {
                experience.setMacroJob(searchMacroById(experience.getMacroJob().getId()));
            }
        }
    }

    /** Loads the candidate's experiences from the backend (through their local copies). */
    public void downloadExperiences(final ServiceResultCallback callback) {
        NewExperienceService.getInstance().getExperiences(new ServiceResultCallback() {
            @Override
            public void onServiceResult(ServiceResult result) {
                // The fetch's result object is not read: the list is rebuilt from all
                // CJNewExperience rows in local storage, and a storage error is passed on as a
                // GET_NEW_EXPERIENCES error.
                LocalStorageError error = new LocalStorageError();
                List<CJNewExperience> rows = CJLocalStorageLayer.getInstance().findAllObjects(CJNewExperience.class, error);
                if (error.getCode() != LocalStorageError.OK) {
                    callback.onServiceError(new ServiceError(ResultType.GET_NEW_EXPERIENCES, String.valueOf(error.getCode()), error.getMessage()));
                    return;
                }
                // A new list object replaces the old one, and pending removals are dropped along
                // with it.
                experiences = new ArrayList<>();
                removedIds.clear();
                for (CJNewExperience row : rows) {
                    experiences.add(toExperience(row));
                }
                callback.onServiceResult(new ServiceResult(ResultType.GET_NEW_EXPERIENCES, experiences));
            }

            @Override
            public void onServiceError(ServiceError error) {
                callback.onServiceError(error);
            }
        });
    }

    /**
     * Saves the candidate's experiences on the backend: deletes the removed ones, then creates the new ones and updates
     * the others, one after the other; the callback hears the end or the first error.
     */
    public void setUserExperience(final ServiceResultCallback callback) {
        if (!removedIds.isEmpty()) {
            // Deletes one id per call. On success the id is removed and the method calls itself,
            // so the list shrinks until it is empty and saving begins. The first failure stops the
            // chain and leaves the remaining ids for the next call.
            final String id = removedIds.get(0);
            NewExperienceService.getInstance().deleteExperience(new ServiceResultCallback() {
                @Override
                public void onServiceResult(ServiceResult result) {
                    removedIds.remove(id);
                    setUserExperience(callback);
                }

                @Override
                public void onServiceError(ServiceError error) {
                    callback.onServiceError(error);
                }
            }, id);
            // Returning here makes saving wait for the deletions; without it, deleting and saving
            // would run at the same time.
            return;
        }
        saveFrom(0, callback);
    }

    private void saveFrom(final int index, final ServiceResultCallback callback) {
        // Reached after the last experience, or at once for an empty list; the callback then gets
        // the whole list.
        if (index >= experiences.size()) {
            callback.onServiceResult(new ServiceResult(ResultType.UPDATE_NEW_EXPERIENCE, experiences));
            return;
        }
        final CJExperience experience = experiences.get(index);
        ServiceCallbackTyped<CJNewExperience> next = new ServiceCallbackTyped<CJNewExperience>() {
            @Override
            public void onServiceResult(CJNewExperience saved) {
                // Storing the returned id means a later save of this experience updates its row
                // instead of creating another.
                experience.setObjectId(saved.getObjectId());
                saveFrom(index + 1, callback);
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                // Stops at the first failure: experiences before it keep their new ids, and those
                // after it are not sent.
                callback.onServiceError(new ServiceError(ResultType.UPDATE_NEW_EXPERIENCE, String.valueOf(errorCode), errorMessage));
            }
        };
        // No object id means the experience has never been saved, so it is created; otherwise its
        // row is updated.
        if (experience.getObjectId() == null) {
            NewExperienceService.getInstance().createExperience(next, toRow(experience));
        } else {
            NewExperienceService.getInstance().updateExperience(next, toRow(experience));
        }
    }

    private static CJExperience toExperience(CJNewExperience row) {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("company", row.getCompanyName());
        attributes.put("description", row.getJobDescription());
        CJExperience experience = CJExperience.create(CJExperience.Type.CUSTOM, attributes);
        experience.setObjectId(row.getObjectId());
        if (row.getPositionId() != null) {
            // Looks in the singleton's catalogue. An unknown position id gets a new macro job
            // built from that id alone.
            CJMacroJob known = getInstance().searchMacroById(row.getPositionId());
            experience.setMacroJob(known != null ? known : new CJMacroJob(row.getPositionId(), null));
        }
        // A null or empty job title leaves the experience without a micro job.
        if (row.getJobTitle() != null && !row.getJobTitle().isEmpty()) {
            HashMap<String, Object> micro = new HashMap<>();
            micro.put("title", row.getJobTitle());
            experience.setMicroJob(CJMicroJob.create(CJMicroJob.Type.Custom, micro));
        }
        if (row.getStartDate() != null) {
            // A missing end date, or -1, counts as still running and ends now.
            long end = row.getEndDate() == null || row.getEndDate() == -1 ? System.currentTimeMillis() : row.getEndDate();
            Calendar from = utc(row.getStartDate());
            Calendar to = utc(end);
            // Counts whole calendar months in UTC and ignores days. For example, a start in month
            // 10 (Calendar.MONTH counts from 0) of year Y and an end in month 1 of year Y+2 give
            // 2*12 + 1 - 10 = 15.
            experience.setMonths((to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH));
        }
        return experience;
    }

    /** The row of an experience: it ends this month and started its months before. */
    private static CJNewExperience toRow(CJExperience experience) {
        CJNewExperienceRealmWrapper row = new CJNewExperienceRealmWrapper();
        row.setObjectId(experience.getObjectId());
        row.setPositionId(experience.getMacroJob() != null ? experience.getMacroJob().getId() : null);
        // A missing micro job or title is sent as an empty title, which toExperience reads back as
        // no micro job.
        row.setJobTitle(experience.getMicroJob() != null && experience.getMicroJob().getTitle() != null ? experience.getMicroJob().getTitle() : "");
        row.setCompanyName(experience.getCompany());
        row.setJobDescription(experience.getDescription());
        // Dates are rebuilt from the month count alone. The end is the first instant of the
        // current UTC month and the start lies that many months earlier; for example, 15 months
        // gives a start 15 months before the first day of this month. The stored dates are
        // therefore replaced, and an end of -1 is not written back.
        Calendar month = utc(System.currentTimeMillis());
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        row.setEndDate(month.getTimeInMillis());
        month.add(Calendar.MONTH, -experience.getMonths());
        row.setStartDate(month.getTimeInMillis());
        return row;
    }

    private static Calendar utc(long millis) {
        // UTC makes the month arithmetic give the same result whatever the device's time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
