package com.zenmetra.jobs.common.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmetra.jobs.JobsApplication;
import com.zenmetra.jobs.common.model.offer.UserInscription;

/**
 * The table of the logged-in candidate's inscriptions kept on the device, in the "inscriptions"
 * preferences file.
 */
public class InscriptionDAO {

    /** Empties the table, e.g. when the candidate logs out. */
    public void clearTable() {
        // apply() writes in the background, but reads made right after already see the change.
        table().edit().clear().apply();
    }

    private static SharedPreferences table() {
        // Keys are offer ids and values are inscription states, so there is one entry per offer.
        return JobsApplication.appContext.getSharedPreferences("inscriptions", Context.MODE_PRIVATE);
    }

    /** The candidate's inscription to the offer, or null when there is none. */
    public UserInscription getUserInscription(String offerId) {
        String state = table().getString(offerId, null);
        return state != null ? new UserInscription(offerId, state) : null;
    }

    /** Keeps the inscription's state under its offer, replacing the one kept before. */
    public void saveUserInscription(UserInscription inscription) {
        table().edit().putString(inscription.getOfferId(), inscription.getState()).apply();
    }

    /**
     * Removing an offer id that is not kept changes nothing.
     */
    public void deleteUserInscription(String offerId) {
        table().edit().remove(offerId).apply();
    }
}
