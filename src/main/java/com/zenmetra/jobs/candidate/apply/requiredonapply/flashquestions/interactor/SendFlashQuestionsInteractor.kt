/*
 * Sends a candidate's answers to flash questions, one bot request per answer. It reports a single
 * true to its own subscriber once a result has arrived for every answer. Each answer is turned
 * into one SendBotAnswerInteractor call carrying the answer text and two entities: the question id
 * and this interactor's inscriptionId. A failed send is reported as false, so it still counts
 * toward the total.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.interactor

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionResponse
import com.zenmetra.jobs.common.cornerbot.interactors.SendBotAnswerInteractor
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotSendParams
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotSendParamsEntity
import com.zenmetra.jobs.common.model.cornerbot.CJOption
import rx.Observable
import rx.Subscriber

/**
 * The inscriptionId is added as the inscription entity of every request this instance sends.
 */
class SendFlashQuestionsInteractor(
        val inscriptionId: String
): ReactiveInteractor<Boolean, List<FlashQuestionResponse>>() {
    /**
     * One instance is shared by every answer sent through this interactor.
     */
    private val sendBotAnswerInteractor: SendBotAnswerInteractor = SendBotAnswerInteractor()

    override fun buildInteractorObservable(fqResponses: List<FlashQuestionResponse>): Observable<Boolean> {
        // Nothing is sent until the returned Observable is subscribed, because create defers
        // sendFQResponses until then.
        return Observable.create<Boolean> { sendFQResponses(it, fqResponses) }
    }

    private fun sendFQResponses(subscriber: Subscriber<in Boolean>, fqResponses: List<FlashQuestionResponse>) {
        // The result is reported once every response has either been sent or failed
        var requests = 0
        // Each index picks its answer, and flatMap merges the per-answer results in whatever order
        // the sends complete.
        Observable.range(0, fqResponses.size)
                .map { index -> fqResponses[index] }
                .flatMap { response ->
                    return@flatMap sendFqResponse(response)
                }
                .subscribe(object: Subscriber<Boolean>() {
                    override fun onCompleted() {}

                    // Counted like a result, so a failure still moves the counter toward
                    // fqResponses.size.
                    override fun onError(e: Throwable?) {
                        ++requests
                        if (requests == fqResponses.size) {
                            returnResult(subscriber, true)
                        }
                    }

                    // Both true and false results count. With three answers, the third result of
                    // any value triggers returnResult(subscriber, true).
                    override fun onNext(isSent: Boolean?) {
                        ++requests
                        if (requests == fqResponses.size) {
                            returnResult(subscriber, true)
                        }
                    }
                })
    }

    /**
     * Builds one bot payload: a Custom option whose "value" is the answer text, plus flashQuestion
     * and inscription entities.
     */
    private fun sendFqResponse(fqResponse: FlashQuestionResponse) = Observable.create<Boolean> { subscriber ->
        val options = arrayListOf<CJOption>()
        val map = HashMap<String, String>()
        map["value"] = fqResponse.value
        options.add(CJOption.create(CJOption.Type.Custom, map))
        val entities = arrayListOf<CornerBotSendParamsEntity>()
        // The entity type and the params type are both "flashQuestion".
        entities.add(CornerBotSendParamsEntity("flashQuestion", fqResponse.questionId))
        entities.add(CornerBotSendParamsEntity("inscription", inscriptionId))
        val params = CornerBotSendParams("flashQuestion", options, entities)
        sendBotAnswerInteractor.execute(params, object: BaseSubscriber<Boolean>() {
            override fun onNext(success: Boolean?) {
                subscriber.onNext(success)
            }

            // A send error becomes onNext(false), so each answer always yields exactly one value
            // for the counter.
            override fun onError(e: Throwable?) {
                subscriber.onNext(false)
            }
        })
    }
}
