package com.zenmetra.jobs.common.model.experience.experience;

/**
 * A candidate's work experience, as the old experience editor shows it.
 */
public class CJExperience {

    /**
     * Where an experience card stands: NEW_* while one is being created, EDIT_* while a saved one
     * is edited, EXPERIENCE_* for a saved one shown with the info it holds.
     */
    public enum State {
        NEW_EXPERIENCE,
        NEW_EXPERIENCE_WITHOUT_INFO,
        NEW_EXPERIENCE_WITH_COMPLETE_INFO,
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
}
