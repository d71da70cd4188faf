/*
 * Decides whether the stored positions must be downloaded again, using a download timestamp from
 * StorageManager, the stored CJPosition rows and a five-day limit.
 */
package com.zenmetra.jobs.common.interactor.positions

import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.DateUtils
import com.zenmetra.jobs.common.utils.ListUtils

import java.util.Calendar

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class PositionsInteractorUtils {

    companion object : KoinComponent {

        const val TTL_DAYS_POSITIONS = 5

        private val storageManager: StorageManager by inject()

        fun arePositionsDataOutdated(): Boolean {
            // A timestamp of 0, which is the default for a missing key, or no stored rows makes
            // the data outdated straight away.
            val latestDownloadDate = storageManager.getLong("lastDownloadPositions", 0L)
            val positions = CJLocalStorageLayer.getInstance().findAllObjects(CJPosition::class.java, LocalStorageError())

            if (latestDownloadDate != 0L && !ListUtils.isEmpty(positions)) {
                val latestDownloadCalendar = Calendar.getInstance()
                latestDownloadCalendar.timeInMillis = latestDownloadDate

                val today = Calendar.getInstance()
                // The comparison is strictly greater than, so with the day count from DateUtils, 5
                // days still counts as fresh and 6 days is outdated.
                return DateUtils.getNumDaysBetweenCalendars(latestDownloadCalendar, today) > TTL_DAYS_POSITIONS
            }
            return true
        }
    }
}
