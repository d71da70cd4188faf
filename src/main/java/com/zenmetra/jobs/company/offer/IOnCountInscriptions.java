/*
 * Callback reporting a counted number of pending or preselected inscriptions.
 */
package com.zenmetra.jobs.company.offer;

public interface IOnCountInscriptions {
    enum Type {
        PENDING,
        PRESELECTED;
    }
    void onCountInscriptionFinished(Type type, int count);
}
