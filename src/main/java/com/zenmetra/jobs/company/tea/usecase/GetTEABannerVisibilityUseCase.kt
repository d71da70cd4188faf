package com.zenmetra.jobs.company.tea.usecase

import com.zenmetra.jobs.common.sharedpref.StorageManager

/**
 * The TEA banner shows where the company configuration offers the service in the user's country
 * (pref "isTeaAvailable") and the user has not asked to stop seeing it.
 */
class GetTEABannerVisibilityUseCase(private val storageManager: StorageManager) {

    /**
     * An absent availability reads as false and an absent user choice as true, so the banner shows
     * until hidden.
     */
    fun execute(): Boolean = storageManager.getBoolean("isTeaAvailable", false) &&
            storageManager.getBoolean(SetTEABannerVisibilityUseCase.SHOW_TEA_BANNER_AGAIN, true)
}
