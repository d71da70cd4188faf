/*
 * Data operations behind one applicant's page, each reporting through a ServiceCallback except the
 * two counter calls. They fetch pending or preselected inscriptions, with or without a position,
 * and turn an inscription ParseObject into header data. They also check whether the user is an
 * admin and accept or refuse a list of inscriptions of an offer.
 */
package com.zenmetra.jobs.candidate.profile.candidate.offer;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.parse.ParseObject;
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;

import java.util.ArrayList;

/**
 * One applicant's inscription from the loaded lists, the company's answers to it, and its plan's counters.
 */
public interface ProfileCandidateOfferInteractor {
    CandidateHeaderProfileData mapCandidateHeaderData(ParseObject inscriptionObject);

    void getPendingInscription(@NonNull Integer candidatePosition, @NonNull ServiceCallback callback);

    void getPendingInscription(@NonNull ServiceCallback callback);

    void getPendingInscriptionByOffer(@NonNull Integer candidatePosition, @NonNull ServiceCallback callback);

    void getPreselectedInscription(@NonNull Integer candidatePosition, @NonNull ServiceCallback callback);

    void getPreselectedInscription(@NonNull ServiceCallback callback);

    void isUserAdmin(@NonNull Context context, @NonNull ServiceCallback callback);

    /**
     * The inscriptions are given as a list of strings together with the offer object; the outcome
     * comes back only through the callback.
     */
    void acceptCandidateInscriptions(@NonNull Activity activity, @NonNull ParseObject offerObject,
                                     @NonNull ArrayList<String> candidateInscriptions, @NonNull ServiceCallback callback);

    void refuseCandidateInscriptions(@NonNull Activity activity, @NonNull ParseObject offerObject,
                                     @NonNull ArrayList<String> candidateInscriptions, @NonNull ServiceCallback callback);

    /**
     * Takes no callback, so the caller gets no result or error from it.
     */
    void incrementPreselectedCandidates(@NonNull Context context);

    /**
     * Also returns nothing and takes no callback.
     */
    void callGetSubscriptionInfoAndParsedInPreferences(@NonNull Context context);
}
