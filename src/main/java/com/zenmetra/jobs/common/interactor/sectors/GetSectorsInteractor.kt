/*
 * Reads every stored CJSector from the shared local storage layer and wraps the list in an
 * Observable. The read runs when the Observable is built, not when it is subscribed to.
 */
package com.zenmetra.jobs.common.interactor.sectors

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.sector.CJSector
import com.zenmetra.jobs.common.utils.ListUtils
import rx.Observable

class GetSectorsInteractor : ReactiveInteractorArgumentless<ArrayList<CJSector>>() {
    override fun buildInteractorObservable(): Observable<ArrayList<CJSector>> {
        val localStorageError = LocalStorageError()
        val sectors = CJLocalStorageLayer.getInstance()
            .findAllObjects(CJSector::class.java, localStorageError)

        // An empty or null list, or any non-zero error code, gives an error Observable with a bare
        // Throwable, so subscribers cannot tell a storage failure from an empty table.
        return if (ListUtils.isNotEmpty(sectors) && localStorageError.code == 0)
            Observable.just(sectors as ArrayList<CJSector>)
        else Observable.error(Throwable())
    }
}
