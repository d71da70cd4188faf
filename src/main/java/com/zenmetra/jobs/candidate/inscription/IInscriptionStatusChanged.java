/*
 * Three callbacks: a start that takes an offer id, then finished or failed.
 */
package com.zenmetra.jobs.candidate.inscription;

public interface IInscriptionStatusChanged {

    public void onApplicationStarted(String offerId);
    public void onApplicationFinished();
    public void onApplicationFailed();
}
