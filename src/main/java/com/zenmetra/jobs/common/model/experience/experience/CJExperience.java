package com.zenmetra.jobs.common.model.experience.experience;

import com.zenmetra.jobs.candidate.experience.ExperienceService;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;

import java.util.HashMap;

/**
 * A candidate's work experience, as the old experience editor shows it: a macro job (position), a micro job (job
 * title), company, description and a duration in months. Kept on the backend as the candidate's experience rows.
 */
public class CJExperience {

    /** CUSTOM: an experience that the candidate fills in. */
    public enum Type {
        CUSTOM
    }

    /** The unit of the duration circle: its months ring or its years sections. */
    public enum TimeUnit {
        MONTHS,
        YEARS
    }

    /** The duration ranges that the circle offers. */
    public enum TimeValue {
        NONE,
        MONTHS_1_3,
        MONTHS_4_6,
        MONTHS_7_9,
        MONTHS_10_12,
        YEARS_1_2,
        YEARS_3_4,
        YEARS_5
    }

    private String objectId;
    private CJMacroJob macroJob;
    private CJMicroJob microJob;
    private String company;
    private String description;
    private int months;

    /**
     * Where an experience card stands: NEW_* while one is being created, EDIT_* while a saved one
     * is edited, EXPERIENCE_* for a saved one shown with the info it holds.
     */
    public enum State {
        NEW_EXPERIENCE,
        NEW_EXPERIENCE_WITHOUT_INFO,
        NEW_EXPERIENCE_WITH_COMPLETE_INFO,
        EDIT_EXPERIENCE,
        EDIT_EXPERIENCE_WITHOUT_INFO,
        EDIT_EXPERIENCE_COMPLETE_INFO,
        EXPERIENCE_WITHOUT_INFO,
        EXPERIENCE_WITH_FUNCTION,
        EXPERIENCE_WITH_COMPANY,
        EXPERIENCE_WITH_DESCRIPTION,
        EXPERIENCE_WITH_FUNCTION_AND_COMPANY,
        EXPERIENCE_WITH_FUNCTION_AND_DESCRIPTION,
        EXPERIENCE_WITH_COMPANY_AND_DESCRIPTION,
        EXPERIENCE_WITH_COMPLETE_INFO
    }

    /** An experience from its attributes: "company", "description", "months" (each may be missing). */
    public static CJExperience create(Type type, HashMap<String, Object> attributes) {
        // Always a CJExperienceCustom, whatever the type. "company" and "description" must hold
        // strings, or the cast throws ClassCastException.
        CJExperience experience = new CJExperienceCustom();
        experience.company = (String) attributes.get("company");
        experience.description = (String) attributes.get("description");
        Object months = attributes.get("months");
        // Any Number counts and is cut to an int, e.g. 5.9 gives 5. Anything else, or a missing
        // value, gives 0.
        experience.months = months instanceof Number ? ((Number) months).intValue() : 0;
        return experience;
    }

    /** Loads the logged-in candidate's experiences into the experience service; the callback hears the end. */
    public static void downloadCurrentUserExperience(ServiceResultCallback callback) {
        ExperienceService.getInstance().downloadExperiences(callback);
    }

    /** The months that a range stands for: its upper end. */
    public static int getMonthsFromRange(TimeUnit timeUnit, TimeValue timeValue) {
        // Each range maps to a month count that getTimeValueFromIntMonths maps back to the same
        // range, e.g. YEARS_3_4 gives 48 and 48 gives YEARS_3_4. Keep both methods in step when
        // changing bounds.
        switch (timeValue) {
            case MONTHS_1_3:
                return 3;
            case MONTHS_4_6:
                return 6;
            case MONTHS_7_9:
                return 9;
            case MONTHS_10_12:
                return 12;
            case YEARS_1_2:
                return 24;
            case YEARS_3_4:
                return 48;
            case YEARS_5:
                return 60;
            default:
                // NONE gives 0.
                return 0;
        }
    }

    /** The range that holds a number of months. */
    public static TimeValue getTimeValueFromIntMonths(int months) {
        // Zero or negative months mean no duration.
        if (months <= 0) {
            return TimeValue.NONE;
        } else if (months <= 3) {
            return TimeValue.MONTHS_1_3;
        } else if (months <= 6) {
            return TimeValue.MONTHS_4_6;
        } else if (months <= 9) {
            return TimeValue.MONTHS_7_9;
        } else if (months <= 12) {
            return TimeValue.MONTHS_10_12;
        } else if (months <= 24) {
            // 13 to 24 months fall in YEARS_1_2. 30 months gives YEARS_3_4, which
            // getMonthsFromRange turns into 48.
            return TimeValue.YEARS_1_2;
        } else if (months <= 48) {
            return TimeValue.YEARS_3_4;
        }
        // Anything over 48 months, e.g. 120, is YEARS_5.
        return TimeValue.YEARS_5;
    }

    public CJExperience cloneObject() {
        // The copy is always a CJExperienceCustom and shares the same macro job and micro job
        // objects with this one.
        CJExperience copy = new CJExperienceCustom();
        copy.objectId = objectId;
        copy.macroJob = macroJob;
        copy.microJob = microJob;
        copy.company = company;
        copy.description = description;
        copy.months = months;
        return copy;
    }

    /** The saved state that shows the info this experience holds. */
    public State getExperienceState() {
        // Checks run from the most info to the least, so the first match is the fullest state.
        // "Function" means the micro job's title; the macro job plays no part here.
        if (hasMicroJob() && hasCompany() && hasDescription()) {
            return State.EXPERIENCE_WITH_COMPLETE_INFO;
        } else if (hasMicroJob() && hasCompany()) {
            return State.EXPERIENCE_WITH_FUNCTION_AND_COMPANY;
        } else if (hasCompany() && hasDescription()) {
            return State.EXPERIENCE_WITH_COMPANY_AND_DESCRIPTION;
        } else if (hasMicroJob() && hasDescription()) {
            return State.EXPERIENCE_WITH_FUNCTION_AND_DESCRIPTION;
        } else if (hasMicroJob()) {
            return State.EXPERIENCE_WITH_FUNCTION;
        } else if (hasCompany()) {
            return State.EXPERIENCE_WITH_COMPANY;
        } else if (hasDescription()) {
            return State.EXPERIENCE_WITH_DESCRIPTION;
        }
        return State.EXPERIENCE_WITHOUT_INFO;
    }

    public boolean hasMacroJob() {
        return macroJob != null;
    }

    public boolean hasMicroJob() {
        // A micro job without a title, or with an empty one, counts as no function.
        return microJob != null && microJob.getTitle() != null && !microJob.getTitle().isEmpty();
    }

    public boolean hasCompany() {
        return company != null && !company.isEmpty();
    }

    public boolean hasDescription() {
        return description != null && !description.isEmpty();
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public CJMacroJob getMacroJob() {
        return macroJob;
    }

    public void setMacroJob(CJMacroJob macroJob) {
        this.macroJob = macroJob;
    }

    public CJMicroJob getMicroJob() {
        return microJob;
    }

    public void setMicroJob(CJMicroJob microJob) {
        this.microJob = microJob;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }
}
