/*
 * Emits whether locally stored entities of one class must be refreshed. The result is true when no
 * timestamp is stored under the given preference key, when the local store holds no objects of
 * that class, or when more than ttlDays days have passed since that timestamp. Params bundles the
 * key, the entity class and the allowed age in days.
 */
package com.zenmetra.jobs.common.interactor

import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.DateUtils
import com.zenmetra.jobs.common.utils.ListUtils
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import rx.Observable
import java.util.Calendar

class AreLocalDataOutdatedInteractor
    : ReactiveInteractor<Boolean, AreLocalDataOutdatedInteractor.Params>(), KoinComponent {

    private val storageManager: StorageManager by inject()

    override fun buildInteractorObservable(params: Params): Observable<Boolean> {
        return Observable.create {
            val storedTimestamp = storageManager.getLong(params.preferencesKey, 0L)
            val localData = CJLocalStorageLayer
                    .getInstance()
                    .findAllObjects(params.entityClass, LocalStorageError())

            // The 0L default means the key was never written.
            val outdatedLocalData = if (storedTimestamp == 0L || ListUtils.isEmpty(localData))
                true
            else {
                val storedTimestampCalendar = Calendar.getInstance()
                storedTimestampCalendar.timeInMillis = storedTimestamp

                // The comparison is strict: with ttlDays 7, a gap of 7 days gives false and 8 days
                // gives true.
                DateUtils.getNumDaysBetweenCalendars(storedTimestampCalendar, Calendar.getInstance()) > params.ttlDays
            }

            returnResult(it, outdatedLocalData)
        }
    }

    data class Params(val preferencesKey: String,
                      val entityClass: Class<*>,
                      val ttlDays: Int)
}
