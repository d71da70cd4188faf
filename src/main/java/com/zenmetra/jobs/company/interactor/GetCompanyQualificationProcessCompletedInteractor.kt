/*
 * Decides whether the logged-in company user has finished the qualification process, caching the
 * answer per user in StorageManager. On subscription it resolves the user id through
 * GetCurrentUserInteractor, falling back to the Parse current user. With an id, it reads a stored
 * flag keyed by "qualificationProcessCompleted" plus the id. Only when no flag is stored does it
 * ask GetBotMessagesInteractor for "companyQualification" messages. A null or empty message list
 * means completed.
 */
package com.zenmetra.jobs.company.interactor

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.cornerbot.interactors.GetBotMessagesInteractor
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotGetParams
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserInteractor
import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.TextUtils
import com.parse.ParseUser
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import rx.Observable
import rx.Subscriber

class GetCompanyQualificationProcessCompletedInteractor : ReactiveInteractor<Boolean, Context>(), KoinComponent {
    /**
     * Resolved lazily through Koin on first use.
     */
    private val storageManager by inject<StorageManager>()

    /**
     * Written only on the cached path, with the value just read from storage.
     */
    private var qualificationProcessCompletedFlag: Boolean = false

    override fun buildInteractorObservable(param: Context?): Observable<Boolean> {
        return Observable.create<Boolean> { subscriber ->
            if (param != null) {
                // The Context is needed to build GetCurrentUserInteractor, so a null one fails
                // immediately.
                getCompanyQualificationProcessCompleted(subscriber, param)
            } else {
                returnError(subscriber, "Context is null")
            }
        }
    }

    private fun getCompanyQualificationProcessCompleted(subscriber: Subscriber<in Boolean>, context: Context) {
        GetCurrentUserInteractor(context)
                .execute(object : BaseSubscriber<CJCurrentUser>() {
                    override fun onNext(currentUser: CJCurrentUser?) {
                        // The id comes from the loaded user, else the Parse objectId, else "". For
                        // example, with both users null the id is "", and the emptiness check
                        // below sends an error.
                        val currentUserId: String = if (currentUser != null) currentUser.id else if (ParseUser.getCurrentUser() != null) (ParseUser.getCurrentUser().objectId) else ""
                        if (TextUtils.isNotEmpty(currentUserId)) {
                            getQualificationProcessCompletedFlag(subscriber, currentUserId)
                        } else {
                            returnError(subscriber, "Something went wrong getting the currentUser")
                        }
                    }

                    override fun onError(e: Throwable?) {
                        // A failure to load the user gives the same message as a missing id.
                        returnError(subscriber, "Something went wrong getting the currentUser")
                    }
                })
    }

    private fun getQualificationProcessCompletedFlag(subscriber: Subscriber<in Boolean>, currentUserId: String?) {
        // The key has no separator, so user id "abc" gives "qualificationProcessCompletedabc".
        val containsFlag = storageManager.contains("qualificationProcessCompleted$currentUserId")!!
        if (containsFlag) {
            // A stored value, true or false, is returned without contacting the bot.
            this.qualificationProcessCompletedFlag = storageManager.getBoolean("qualificationProcessCompleted$currentUserId", false)
            returnResult(subscriber, qualificationProcessCompletedFlag)
        } else {
            getBotMessages(subscriber, currentUserId)
        }
    }


    private fun getBotMessages(subscriber: Subscriber<in Boolean>, currentUserId: String?) {
        GetBotMessagesInteractor().execute(CornerBotGetParams(null, "companyQualification"),
                object : BaseSubscriber<ArrayList<CJCornerBotMessage>>() {
                    override fun onNext(cornerBotMessages: ArrayList<CJCornerBotMessage>?) {
                        // Zero messages store and emit true; two pending messages store and emit
                        // false. Once stored, later calls take the storage path and skip this
                        // request.
                        storageManager.putBoolean("qualificationProcessCompleted$currentUserId", cornerBotMessages?.isEmpty() ?: true)
                        returnResult(subscriber, cornerBotMessages?.isEmpty() ?: true)
                    }

                    override fun onError(error: Throwable?) {
                        // A failed bot request emits true but stores nothing, so the next call
                        // asks again.
                        returnResult(subscriber, true)
                    }
                })
    }
}
