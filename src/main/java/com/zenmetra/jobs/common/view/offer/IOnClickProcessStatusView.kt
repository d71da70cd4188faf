package com.zenmetra.jobs.common.view.offer

/**
 * Taps on an offer's status overlay: the help icon (with the message to show), the action button
 * and the link in the description.
 */
interface IOnClickProcessStatusView {
    /**
     * messageSnackBar is the status description, or an empty string when there is none.
     */
    fun onIconHelpClicked(messageSnackBar: String)

    fun onButtonClicked()

    fun onLinkClicked()
}
