package com.zenmetra.jobs.common.interactor.positions

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.position.CJPosition
import rx.Observable
import rx.Subscriber

/**
 * This class is used to get an object of type [CJPosition] searching by ID. If it not exists, fetches all
 * the positions from the server and then tries to search again that position.
 */
class GetPositionByIdInteractor : ReactiveInteractor<CJPosition, String>() {

    /**
     * Instance of [FetchPositionsInteractor] to fetch the objects if the position is not registered locally.
     */
    private val fetchPositionsInteractor = FetchPositionsInteractor()

    /**
     * Invokes [searchById] to search an object of type [CJPosition] with the given [positionId].
     * If an object is found, is returned. Otherwise returns an error.
     */
    override fun buildInteractorObservable(positionId: String): Observable<CJPosition> {
        // Each subscription searches locally first and fetches from the server at most once.
        return Observable.create<CJPosition> { subscriber ->
            searchById(positionId, subscriber, true)
        }
    }

    /**
     * Searches in the local database an object of type [CJPosition] with an ID equal to [positionId].
     * If an object is found, is returned. Otherwise fetches all the positions from the server and
     * then tries to search again that position.
     * @param positionId the ID of the position to search.
     * @param subscriber to notify the result of the search or an error occurs.
     * @param canFetch flag that indicates if it is necessary to fetch positions from the server.
     */
    private fun searchById(positionId: String, subscriber : Subscriber<in CJPosition>, canFetch : Boolean) {
        val error = LocalStorageError()
        // This looks up objectId as the primary key; a missing row returns null rather than an
        // error.
        val positionFound =
            CJLocalStorageLayer.getInstance().recoverWithPrimaryKey(CJPosition::objectId.name, positionId, CJPosition::class.java, error)
        if (positionFound != null && error.code == 0) {
            // The cast expects the storage layer to return a CJPosition for the class it was
            // given.
            returnResult(subscriber, positionFound as CJPosition)
        } else if (canFetch) {
            // Any miss triggers a full positions fetch, so repeated lookups of an unknown ID each
            // cause a server call.
            fetchPositions(positionId, subscriber)
        } else {
            returnError(subscriber, "Position $positionId not found")
        }
    }

    /**
     * Fetches the positions calling [FetchPositionsInteractor] and then tries again to find the position.
     * @param positionId the ID of the position to search.
     * @param subscriber is notified with a result containing the searched position or with an error notification.
     */
    private fun fetchPositions(positionId : String, subscriber : Subscriber<in CJPosition>) {
        fetchPositionsInteractor.execute(object : BaseSubscriber<List<CJPosition>>() {
            override fun onNext(positions: List<CJPosition>) {
                // The search is retried with canFetch set to false, which caps retries at one
                // fetch.
                searchById(positionId, subscriber, false)
            }

            // The cause is replaced with a fixed message.
            override fun onError(e: Throwable?) {
                returnError(subscriber, "Unable to load positions")
            }
        })
    }
}
