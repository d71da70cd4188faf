package com.zenmetra.jobs.common.interactor.positions

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.sharedpref.StorageManager
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import rx.Observable
import rx.Subscriber

/**
 * This class is responsible for fetching positions from the server under a [ServiceCallbackTyped] and
 * then saving them in the local database. In case of a successfully result, returns the list of fetched positions,
 * otherwise returns an error message.
 *
 */
class FetchPositionsInteractor : ReactiveInteractorArgumentless<List<CJPosition>>(), KoinComponent {

    /**
     * Instance of [ReactiveInteractorArgumentless] for saving objects in the local database.
     */
    val savePositionsInLocalStorageInteractor = SavePositionsInLocalStorageInteractor()

    /**
     * Instance of [StorageManager] for saving preferences in SharedPreferences.
     */
    private val storageManager by inject<StorageManager>()

    /**
     * Fetches objects of type [CJPosition] and then saves them in the local database.
     * @return a list of the fetched objects, in case of a successfully operation.
     */
    override fun buildInteractorObservable(): Observable<List<CJPosition>> {
        // Nothing is requested until the observable is subscribed, and each subscription starts a
        // new server fetch.
        return Observable.create<List<CJPosition>> { subscriber ->
            fetchPositions(subscriber)
        }
    }

    /**
     * Fetches the positions calling [PositionsService.fetchPositions] and then stores them in the local database.
     * @param subscriber is notified with a result containing all the fetched positions or with an error notification.
     */
    private fun fetchPositions(subscriber : Subscriber<in List<CJPosition>>) {
        // Every path below ends in exactly one returnResult or returnError call, so the subscriber
        // is always notified once.
        PositionsService.fetchPositions(object : ServiceCallbackTyped<List<CJPosition>> {
            override fun onServiceResult(response: List<CJPosition>?) {
                // A null response is treated as a failure, but an empty list passes and is saved
                // and returned as a success.
                if (response != null) {
                    // If there is a response, stores the update time of the positions in the shared preferences, and
                    // then stores the fetched positions in the local database.
                    storageManager.putLong("lastDownloadPositions", System.currentTimeMillis())
                    // The download time is written before the save finishes, so a failed save
                    // still leaves the positions marked as fresh.
                    savePositionsInLocalStorageInteractor.execute(response, object : BaseSubscriber<Boolean>() {
                        // A null success flag counts as failure, the same as false.
                        override fun onNext(success: Boolean?) {
                            // Returns the result or an error based on whether the objects were successfully stored.
                            if (success != null && success) {
                                // The caller receives the list as fetched from the server, not a
                                // copy read back from the database.
                                returnResult(subscriber, response)
                            } else {
                                returnError(subscriber, "Error")
                            }
                        }

                        // A null throwable produces an error with a null message.
                        override fun onError(e: Throwable?) {
                            // In case of an error, notifies it to the subscriber.
                            returnError(subscriber, e?.message)
                        }
                    })
                } else {
                    // In case of a missing result, returns an error.
                    returnError(subscriber, "Unable to get info")
                }
            }

            // The error code is dropped; only the message reaches the subscriber.
            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                // In case of an unsuccessfully operation, notifies the subscriber with the error.
                returnError(subscriber, errorMessage)
            }
        })
    }
}
