/*
 * Wraps a chat-service lookup of a channel by id in an Rx Observable that emits the found
 * ParseObject or reports an error. Each subscription calls getChannelById, which checks the id,
 * asks the ChatService singleton for the channel and routes the callback outcome to returnResult
 * or returnError.
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.chat.ChatService
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.utils.TextUtils
import com.parse.ParseObject
import com.parse.ParseUser
import rx.Observable
import rx.Subscriber

class GetChannelByIdInteractor : ReactiveInteractor<ParseObject, String>() {

    override fun buildInteractorObservable(channelId: String?): Observable<ParseObject> {

        return Observable.create{ subscriber ->

            getChannelById(channelId, subscriber)
        }
    }

    private fun getChannelById(channelID : String?, subscriber : Subscriber<in ParseObject>) {
        // An id that TextUtils does not treat as non-empty never reaches the service and fails
        // with "Null ID".
        if (TextUtils.isNotEmpty(channelID)){

            val chatService = ChatService.getInstance()

            chatService.getChannelById(channelID, object : ServiceCallbackTyped<ParseObject>{

                override fun onServiceResult(dataType: ParseObject?) {

                    // The current user is checked only after the service answers, so a session
                    // with no current user fails with "NO_CURRENT_USER" even when a channel came
                    // back.
                    if (ParseUser.getCurrentUser() == null) {
                        returnError(subscriber, "NO_CURRENT_USER")
                        return
                    }

                    if (dataType == null){
                        returnError(subscriber, "Unknown error")
                        return
                    }

                    returnResult(subscriber, dataType)
                }

                override fun onServiceError(errorCode: Int, errorMessage: String?) {
                    returnError(subscriber, errorMessage)

                }

            })
        } else {
            returnError(subscriber, "Null ID")
        }
    }


}
