package com.zenmetra.jobs.candidate.experience;

import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;

import java.util.ArrayList;

/**
 * Wrapper class for a list of micro jobs
 */

public class ExperienceMicroJobsList {

    /**
     * Returned as-is; this is null until something fills the field.
     */
    private ArrayList<CJMicroJob> micros;

    public ArrayList<CJMicroJob> getMicros() {
        return micros;
    }

}
