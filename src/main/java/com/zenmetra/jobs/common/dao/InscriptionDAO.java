package com.zenmetra.jobs.common.dao;

import android.content.Context;

import com.zenmetra.jobs.JobsApplication;

/**
 * The table of the logged-in candidate's inscriptions kept on the device, in the "inscriptions"
 * preferences file.
 */
public class InscriptionDAO {

    /** Empties the table, e.g. when the candidate logs out. */
    public void clearTable() {
        JobsApplication.appContext.getSharedPreferences("inscriptions", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
