/*
 * Calls that ExperienceFormViewPresenter makes on the experience form: errors keyed by the form's
 * field names, date pickers opened at a timestamp, the picked month and year shown, and the state
 * of the working-here switch.
 */
package com.zenmetra.jobs.candidate.experience.newexperience

interface IExperience {
    fun showRequiredFieldError(field: String)
    fun showStartDateGreaterThanEndDateError()
    fun clearError(field: String)
    fun clearErrorEndDate()
    fun showStartDatePicker(startDate: Long)
    fun showEndDatePicker(endDate: Long)
    fun onStartDateSelected(monthKey: String?, monthValue: Any, yearKey: String?, yearValue: Any, dateText: String?)
    fun onEndDateSelected(monthKey: String?, monthValue: Any, yearKey: String?, yearValue: Any, dateText: String?)
    fun switchWorkingHereOff()
    fun setEndDateAsPresent()
    fun enableEndDate()
    fun navigateToPositionList(positionId: String)
}
