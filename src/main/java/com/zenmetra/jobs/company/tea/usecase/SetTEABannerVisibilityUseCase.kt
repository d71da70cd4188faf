package com.zenmetra.jobs.company.tea.usecase

import com.zenmetra.jobs.common.sharedpref.StorageManager

/**
 * Keeps the user's "show the TEA banner again" choice, apart from the availability that each
 * configuration download rewrites.
 */
class SetTEABannerVisibilityUseCase(private val storageManager: StorageManager) {

    fun execute(showBannerAgain: Boolean) {
        storageManager.putBoolean(SHOW_TEA_BANNER_AGAIN, showBannerAgain)
    }

    companion object {
        /**
         * GetTEABannerVisibilityUseCase reads this key; renaming it resets every user's choice to
         * showing the banner.
         */
        const val SHOW_TEA_BANNER_AGAIN = "showTeaBannerAgain"
    }
}
