package com.zenmetra.jobs.company.tea.usecase

import com.zenmetra.jobs.base.BaseService
import com.zenmetra.jobs.common.rest.RestCallback
import com.zenmetra.jobs.common.rest.ResultType
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import com.zenmetra.jobs.company.tea.model.TEAInformationDTO

/**
 * Sends the TEA contact form to the backend, which keeps the request for the TEA team.
 */
class SendTEAContactDataUseCase : BaseService() {

    /**
     * Returns at once; the outcome reaches the callback tagged SEND_TEA_CONTACT_DATA, so one
     * callback can tell this call from others.
     */
    fun execute(teaInformationDTO: TEAInformationDTO, callback: ServiceResultCallback) {
        restClient.apiService.sendTEAContactData(teaInformationDTO)
            .enqueue(RestCallback(ResultType.SEND_TEA_CONTACT_DATA, callback))
    }
}
