package com.zenmetra.jobs.common.cornerbot.interactors

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotGetParams
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotService
import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import rx.Observable

/**
 * The corner bot's messages of a type (about an entity, or none) that the user has still to answer, all at once.
 */
class GetBotMessagesInteractor : ReactiveInteractor<ArrayList<CJCornerBotMessage>, CornerBotGetParams>() {

    override fun buildInteractorObservable(params: CornerBotGetParams): Observable<ArrayList<CJCornerBotMessage>> =
        Observable.create { subscriber ->
            CornerBotService.getInstance().getBotMessages(params, object : ServiceCallbackTyped<ArrayList<CJCornerBotMessage>> {
                // The list, which may be null, is emitted as the backend gave it, in one emission.
                override fun onServiceResult(messages: ArrayList<CJCornerBotMessage>?) = returnResult(subscriber, messages)

                // The backend's message becomes the error; the error code is dropped.
                override fun onServiceError(errorCode: Int, errorMessage: String?) = returnError(subscriber, errorMessage)
            })
        }
}
