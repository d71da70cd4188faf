package com.zenmetra.jobs.common.view.filters

/**
 * Told which wall filter the candidate tapped, and when the job alert switch is turned on.
 */
interface OnWallFilterTypeClickedListener {
    fun onLocationClicked()
    fun onSectorsClicked()
    fun onScheduleClicked()
    fun onContractTypeClicked()
    fun onPositionsClicked()
    fun onOrderByClicked()
    fun onExperienceNotRequiredClicked()
    /**
     * Called when the job alert switch is turned on, not when it is turned off.
     */
    fun onCreateJobSearchAlert()
}
