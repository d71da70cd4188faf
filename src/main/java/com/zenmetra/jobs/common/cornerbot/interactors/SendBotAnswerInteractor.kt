package com.zenmetra.jobs.common.cornerbot.interactors

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotSendParams
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotService
import com.zenmetra.jobs.common.network.callback.ServiceCallback
import rx.Observable

/**
 * Sends an answer to the corner bot (its type, the chosen options and what it is about): true once the backend has
 * stored it, else the backend's error.
 */
class SendBotAnswerInteractor : ReactiveInteractor<Boolean, CornerBotSendParams>() {

    override fun buildInteractorObservable(params: CornerBotSendParams): Observable<Boolean> = Observable.create { subscriber ->
        CornerBotService.getInstance().sendBotMessageAnswer(params.type, params.options, params.entities, object : ServiceCallback {
            // Whatever the backend returns is ignored; any success emits true.
            override fun onServiceResult(result: Any?) = returnResult(subscriber, true)

            // Only the message of a failure is passed on.
            override fun onServiceError(errorCode: Int, errorMessage: String?) = returnError(subscriber, errorMessage)
        })
    }
}
