package com.zenmetra.jobs.candidate.network.service;

import android.app.Activity;

import com.parse.ParseObject;
import java.util.List;
import com.zenmetra.jobs.common.query.CloudQuery;
import com.parse.FunctionCallback;
import com.zenmetra.jobs.common.dao.InscriptionDAO;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.model.offer.UserInscription;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;

/** The candidate's applications from the older wall, kept in the device's inscription table as they go. */
public class InscriptionService {
    private static InscriptionService instance;
    private final InscriptionDAO inscriptionDAO = new InscriptionDAO();

    /**
     * The instance is created lazily. It is synchronized so that two threads get the same one.
     */
    public static synchronized InscriptionService getInstance() {
        if (instance == null) {
            instance = new InscriptionService();
        }
        return instance;
    }

    /**
     * Applies to the offer (OfferService.applyToOffer): the table shows it "progress" meanwhile, then the
     * inscription's state. The callback gets the inscription id, or the error (and the table forgets the try).
     */
    public void applyToOfferFromWall(Activity activity, ParseObject offer, ServiceCallback callback) {
        String offerId = offer.getObjectId();
        // This is saved before the call, so the wall's cell shows the attempt while the request
        // runs.
        inscriptionDAO.saveUserInscription(new UserInscription(offerId, "progress"));
        OfferService.getInstance().applyToOffer(offerId, new ServiceCallbackTyped<CJOffer>() {
            @Override
            public void onServiceResult(CJOffer appliedOffer) {
                // The backend's state replaces "progress".
                inscriptionDAO.saveUserInscription(new UserInscription(offerId, appliedOffer.getInscriptionStatus()));
                callback.onServiceResult(appliedOffer.getInscriptionId());
            }

            @Override
            public void onServiceError(int code, String message) {
                // The row is deleted rather than left as "progress", so the offer shows as not
                // applied again.
                inscriptionDAO.deleteUserInscription(offerId);
                callback.onServiceError(code, message);
            }
        });
    }

    /**
     * Each of those inscriptions to the company's offers is archived, or no longer if it was (cloud function
     * toggleArchiveInscriptions). The callback gets the ids of those changed.
     */
    public void toggleArchiveInscriptions(List<String> inscriptionIds, ServiceCallback callback) {
        // All the ids go in one call. For each one, the backend decides whether to archive it or
        // restore it.
        new CloudQuery("toggleArchiveInscriptions").addParam("inscriptionIds", inscriptionIds)
                .execute((FunctionCallback<List<String>>) (changed, e) -> {
                    if (e == null) {
                        callback.onServiceResult(changed);
                    } else {
                        callback.onServiceError(e.getCode(), e.getMessage());
                    }
                });
    }
}
