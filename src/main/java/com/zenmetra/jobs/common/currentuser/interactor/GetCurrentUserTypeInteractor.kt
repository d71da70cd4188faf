/*
 * Exposes the stored user type as a single-value Observable, with StorageManager supplied by Koin
 * injection.
 */
package com.zenmetra.jobs.common.currentuser.interactor

import com.zenmetra.jobs.base.ReactiveInteractorArgumentless
import com.zenmetra.jobs.common.sharedpref.SharedPrefManager
import com.zenmetra.jobs.common.sharedpref.StorageManager
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import rx.Observable

class GetCurrentUserTypeInteractor : ReactiveInteractorArgumentless<String>(), KoinComponent {
    private val storageManager: StorageManager by inject()

    override fun buildInteractorObservable(): Observable<String> {
        val sharedPreferences: SharedPrefManager = storageManager
        // The preference is read when the observable is built, not on subscription; a missing
        // "typeOfUser" key gives "notype".
        return Observable.just(sharedPreferences.getString("typeOfUser", "notype"))
    }
}
