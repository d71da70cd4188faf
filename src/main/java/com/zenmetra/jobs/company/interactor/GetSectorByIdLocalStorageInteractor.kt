/*
 * Looks up one sector in local storage by its id and passes it to subscribers of an observable.
 * The observable either rejects an empty id at once or queries the storage layer with the sector
 * primary key. It then hands the found sector, or the storage error's message, to the base class's
 * result or error helper.
 */
package com.zenmetra.jobs.company.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.sector.CJSector

import rx.Observable
import rx.Subscriber

class GetSectorByIdLocalStorageInteractor : ReactiveInteractor<CJSector, String>() {

    override fun buildInteractorObservable(sectorId: String): Observable<CJSector> {
        return Observable.create {

            // An empty id makes the observable emit an error instead of a result.
            if (sectorId.isNotEmpty()) {
                getSectorBydIdFromLocal(it, sectorId)
            } else {
                it.onError(IllegalArgumentException("Sector id is empty"))
            }
        }
    }

    private fun getSectorBydIdFromLocal(subscriber: Subscriber<in CJSector>, sectorId: String) {
        val localError = LocalStorageError()
        val sector: CJSector? = CJLocalStorageLayer
                .getInstance()
                .recoverWithPrimaryKey(SharedConstants.SECTOR_PRIMARY_KEY, sectorId, CJSector::class.java, localError) as? CJSector

        // A result is passed on only when the storage layer left the error code at 0 and the as?
        // cast produced a CJSector. A missing record, or one of another type, takes the error
        // branch with whatever message localError holds.
        if (localError.code == 0 && sector != null) {
            returnResult(subscriber, sector)
        } else {
            returnError(subscriber, localError.message)
        }
    }

}
