/*
 * Fetches candidate profiles over Retrofit and reports them through ServiceCallbackTyped. Both
 * lookups enqueue an asynchronous call on restClient.apiService and map the outcome the same way.
 * A non-null body goes to onServiceResult. A null body or a transport failure goes to
 * onServiceError with code 0. getCandidateByIdAndOffer serves GetCandidateByIdAndOfferInteractor,
 * taking the offer id, candidate id and optional hash from its Params.
 */
package com.zenmetra.jobs.company.candidates.profile.manager

import com.zenmetra.jobs.base.BaseIdentityService
import com.zenmetra.jobs.common.entities.CandidateEntity
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.company.candidates.profile.interactors.GetCandidateByIdAndOfferInteractor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CandidateService : BaseIdentityService() {

    fun getCandidateByIdAndOffer(params: GetCandidateByIdAndOfferInteractor.Params,
                                 callback: ServiceCallbackTyped<CandidateEntity>) {
        restClient.apiService.getRecommendedCandidate(params.offerId, params.candidateId, params.hash)
                .enqueue(object : Callback<CandidateEntity> {
                    // Any response without a body counts as a failure, including non-2xx
                    // responses, for which Retrofit leaves body() null.
                    override fun onResponse(call: Call<CandidateEntity>?, response: Response<CandidateEntity>?) {
                        if (response?.body() != null) {
                            callback.onServiceResult(response.body())
                        } else {
                            callback.onServiceError(0, "Unable to download candidate")
                        }
                    }

                    override fun onFailure(call: Call<CandidateEntity>?, t: Throwable?) {
                        // Falls back to "Error" when the throwable or its message is null.
                        callback.onServiceError(0, t?.message ?: "Error")
                    }
                })
    }

    /** The candidate who applied to, or is recommended for, one of the company's offers, with the profile. */
    fun getCandidate(candidateId: String, callback: ServiceCallbackTyped<CandidateEntity>) {
        // Same result and error mapping as above, keyed by candidate id alone.
        restClient.apiService.getCandidate(candidateId).enqueue(object : Callback<CandidateEntity> {
            override fun onResponse(call: Call<CandidateEntity>?, response: Response<CandidateEntity>?) {
                // onServiceResult returns Unit, so the elvis branch runs only when the body itself
                // is null.
                response?.body()?.let { callback.onServiceResult(it) } ?: callback.onServiceError(0, "Unable to download candidate")
            }

            override fun onFailure(call: Call<CandidateEntity>?, t: Throwable?) = callback.onServiceError(0, t?.message ?: "Error")
        })
    }

    /**
     * Nothing to clear: this object keeps no fields of its own.
     */
    override fun reset() {
    }
}
