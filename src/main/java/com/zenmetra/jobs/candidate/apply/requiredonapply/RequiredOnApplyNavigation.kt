package com.zenmetra.jobs.candidate.apply.requiredonapply

import com.zenmetra.jobs.common.view.callback.IOnBackPressed

/**
 * What a step of the application asks of the screen that hosts it: the next step, leaving (back), who hears back.
 */
interface RequiredOnApplyNavigation {
    fun navigateNext()
    /**
     * RequiredCardsFragment calls this on back to leave the application.
     */
    fun navigatePrevious()
    fun setOnBackPressListener(listener: IOnBackPressed)
    fun popScreen()
}
