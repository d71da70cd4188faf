/*
 * Downloads the salary ranges from SalaryService, stores them locally and hands them to the
 * subscriber of the observable built here. The service call starts only when the observable is
 * subscribed. A non-null response records the download time under "lastDownloadSalaryRanges" and
 * is then passed to SaveSalaryRangesInLocalStorageInteractor, and the list is emitted only when
 * that save reports true. A null response, a service error, a save reporting false or a save error
 * each end in returnError.
 */
package com.zenmetra.jobs.common.interactor.salary

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryRange
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.company.offer.publishoffer.detail.SalaryService
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import rx.Observable
import rx.Subscriber

class FetchSalaryRangesInteractor : ReactiveInteractorArgumentless<List<CJSalaryRange>>(), KoinComponent {

    val saveSalaryRangesInLocalStorageInteractor = SaveSalaryRangesInLocalStorageInteractor()

    private val storageManager: StorageManager by inject()

    override fun buildInteractorObservable(): Observable<List<CJSalaryRange>> {
        return Observable.create {
            fetchSalaryRanges(it)
        }
    }

    private fun fetchSalaryRanges(subscriber: Subscriber<in List<CJSalaryRange>>) {
        SalaryService.fetchSalaryRanges(object : ServiceCallbackTyped<List<CJSalaryRange>> {

            override fun onServiceResult(response: List<CJSalaryRange>?) {
                if (response != null) {
                    // Stamped with the current epoch milliseconds whenever a non-null list
                    // arrives, before the outcome of the save is known.
                    storageManager.putLong("lastDownloadSalaryRanges", System.currentTimeMillis())
                    saveSalaryRangesInLocalStorageInteractor.execute(
                            response, 
                            object : BaseSubscriber<Boolean> () {

                        override fun onNext(successfullySaved: Boolean?) {
                            // A null Boolean counts as a failed save, just like false.
                            if (successfullySaved != null && successfullySaved) {
                                returnResult(subscriber, response)
                            }
                            else {
                                returnError(subscriber, "Error")
                            }
                        }
    
                        override fun onError(e: Throwable?) {
                            returnError(subscriber, e?.message)
                        }
                    })
                }
                else {
                    returnError(subscriber, "Null response")
                }
            }

            // The error code is dropped, so only the message reaches the subscriber, and that
            // message may be null.
            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                returnError(subscriber, errorMessage)
            }
        })
    }
}
