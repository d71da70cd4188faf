package com.zenmetra.jobs.candidate.wall

/**
 * Told when the verified mark of a wall offer's company is tapped.
 */
interface OfferWallActionListener {
    /**
     * The wall fragment answers with a snackbar, without leaving the screen.
     */
    fun onVerifiedCompanyClicked()
}
