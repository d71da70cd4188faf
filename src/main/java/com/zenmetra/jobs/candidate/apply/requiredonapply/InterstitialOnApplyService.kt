package com.zenmetra.jobs.candidate.apply.requiredonapply

import com.zenmetra.jobs.base.BaseService
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven.ApplicationDrivenRequirements
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven.ApplicationDrivenRequirementsResult
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.rest.RestCallback
import com.zenmetra.jobs.common.rest.ResultType
import com.zenmetra.jobs.common.rest.TypedResultCallback

/**
 * What the backend asks of the logged-in candidate before an application to an offer: the profile data to complete,
 * the offer's flash questions, the profile preview, the quick-apply page.
 */
object InterstitialOnApplyService : BaseService() {

    /**
     * The offer is sent as the single "offerId" parameter. The body is cast to
     * ApplicationDrivenRequirements, and only its result reaches the callback.
     */
    fun getInterstitialOnApplyConfig(callback: ServiceCallbackTyped<ApplicationDrivenRequirementsResult>, offerId: String) {
        restClient.apiService.getApplicationDrivenRequirements(mapOf("offerId" to offerId))
            .enqueue(RestCallback(ResultType.GET_APPLICATION_DRIVEN_REQUIREMENTS,
                TypedResultCallback(callback) { (it as ApplicationDrivenRequirements).result }))
    }
}
