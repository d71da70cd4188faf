package com.zenmetra.jobs.candidate.experience.newexperience

import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormView.Companion.FIELD_JOB_COMPANY_NAME
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormView.Companion.FIELD_JOB_DESCRIPTION
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormView.Companion.FIELD_JOB_END_DATE
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormView.Companion.FIELD_JOB_POSITION
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormView.Companion.FIELD_JOB_START_DATE
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormView.Companion.FIELD_JOB_TITLE
import com.zenmetra.jobs.common.dialog.MultiplePickerChoice
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealmWrapper
import com.zenmetra.jobs.common.utils.DateUtils
import com.zenmetra.jobs.common.utils.TextUtils

/**
 * Keeps the experience that the form edits: every field the user fills is written into it, and a
 * field's error goes once it is filled. The date pickers give the first day of the picked month;
 * "working here" makes the end date -1 (ongoing). validateExperience reports each mandatory field
 * (ExperienceFormView.MANDATORY_FIELDS) left empty and a start date after the end date.
 */
class ExperienceFormViewPresenter(val view: IExperience) {

    /**
     * Starts as an empty wrapper, so the form can be filled before setNewExperience replaces it
     * with the experience to edit.
     */
    private var experience: CJNewExperience = CJNewExperienceRealmWrapper()

    fun getExperience(): CJNewExperience = experience

    fun setNewExperience(experience: CJNewExperience) {
        this.experience = experience
    }

    /**
     * A null id empties the position and leaves any error shown.
     */
    fun onJobPositionChanged(positionId: String?) {
        experience.positionId = positionId
        clearErrorWhenFilled(FIELD_JOB_POSITION, positionId)
    }

    fun onJobTitleChanged(jobTitle: String) {
        experience.jobTitle = jobTitle
        clearErrorWhenFilled(FIELD_JOB_TITLE, jobTitle)
    }

    fun onCompanyNameChanged(companyName: String) {
        experience.companyName = companyName
        clearErrorWhenFilled(FIELD_JOB_COMPANY_NAME, companyName)
    }

    fun onJobDescriptionChanged(jobDescription: String) {
        experience.jobDescription = jobDescription
        clearErrorWhenFilled(FIELD_JOB_DESCRIPTION, jobDescription)
    }

    /** The date fields show the picked dates; their text only clears their errors. */
    fun onStartDateChanged(startDateText: String) {
        clearErrorWhenFilled(FIELD_JOB_START_DATE, startDateText)
    }

    fun onEndDateChanged(endDateText: String) {
        clearErrorWhenFilled(FIELD_JOB_END_DATE, endDateText)
    }

    fun onPositionClicked() {
        // An empty id stands for no position picked.
        view.navigateToPositionList(experience.positionId ?: "")
    }

    fun onStartDateClicked() {
        // With no date picked yet, the picker opens at the current time.
        view.showStartDatePicker(experience.startDate ?: System.currentTimeMillis())
    }

    fun onEndDateClicked() {
        view.showEndDatePicker(experience.endDate ?: System.currentTimeMillis())
    }

    /**
     * Switching off an ongoing job leaves it without an end date (and the field without the
     * "present" text); an end date already picked stays.
     */
    fun onWorkingHereSwitchChanged(isChecked: Boolean) {
        if (isChecked) {
            // -1 marks an ongoing job. validateDates never compares it as a date.
            experience.endDate = ONGOING
            view.setEndDateAsPresent()
        } else {
            if (experience.endDate == ONGOING) {
                experience.endDate = null
                // The nulls and empty texts blank the end-date field.
                view.onEndDateSelected(null, "", null, "", null)
            }
            view.enableEndDate()
        }
    }

    fun onStartDateValueChanged(choice: MultiplePickerChoice) {
        val startDate = getDate(choice)
        // Stored before validateDates, which reads it from the experience.
        experience.startDate = startDate
        view.onStartDateSelected(choice.firstColumnValue.key, choice.firstColumnValue.value, choice.secondColumnValue.key,
                choice.secondColumnValue.value, DateUtils.getStringFromTimestampCapitalize(startDate, DATE_PATTERN))
        validateDates()
    }

    /** A picked end date means the job is over, so "working here" goes off. */
    fun onEndDateValueChanged(choice: MultiplePickerChoice) {
        val endDate = getDate(choice)
        experience.endDate = endDate
        view.switchWorkingHereOff()
        view.onEndDateSelected(choice.firstColumnValue.key, choice.firstColumnValue.value, choice.secondColumnValue.key,
                choice.secondColumnValue.value, DateUtils.getStringFromTimestampCapitalize(endDate, DATE_PATTERN))
        validateDates()
    }

    /** False, showing the error, when the job starts after it ends; an ongoing job's dates are in order. */
    fun validateDates(): Boolean {
        val startDate = experience.startDate
        val endDate = experience.endDate
        // Both dates are the first of a month. For example, start March and end January of one
        // year fail, and the same month for both passes.
        if (startDate != null && endDate != null && endDate != ONGOING && startDate > endDate) {
            view.showStartDateGreaterThanEndDateError()
            return false
        }
        // This clears only the end-date error, even when a date is missing.
        view.clearErrorEndDate()
        return true
    }

    fun validateExperience(): Boolean {
        // Dates first: clearing their error must not hide a required-field error shown below.
        var isValid = validateDates()
        // Every empty mandatory field gets its error, not only the first one.
        ExperienceFormView.MANDATORY_FIELDS.filter { isFieldEmpty(it) }.forEach {
            view.showRequiredFieldError(it)
            isValid = false
        }
        return isValid
    }

    private fun isFieldEmpty(field: String): Boolean = when (field) {
        FIELD_JOB_POSITION -> !TextUtils.isNotEmpty(experience.positionId)
        FIELD_JOB_TITLE -> !TextUtils.isNotEmpty(experience.jobTitle)
        FIELD_JOB_COMPANY_NAME -> !TextUtils.isNotEmpty(experience.companyName)
        FIELD_JOB_DESCRIPTION -> !TextUtils.isNotEmpty(experience.jobDescription)
        FIELD_JOB_START_DATE -> experience.startDate == null
        // An ongoing job (-1) counts as filled.
        FIELD_JOB_END_DATE -> experience.endDate == null
        else -> false
    }

    private fun clearErrorWhenFilled(field: String, text: String?) {
        // Emptying a field never shows an error here. That waits for validateExperience.
        if (TextUtils.isNotEmpty(text)) {
            view.clearError(field)
        }
    }

    /** The first day of the picked month (first column, key 0-11) of the picked year (second column). */
    private fun getDate(choice: MultiplePickerChoice): Long =
            DateUtils.getTimestampFromFields(choice.secondColumnValue.key.toInt(), choice.firstColumnValue.key.toInt(), 1)

    companion object {
        // An end date of -1 always means "working here" and is never a timestamp.
        private const val ONGOING = -1L
        // Full month name and year, for example "March 2021".
        private const val DATE_PATTERN = "MMMM yyyy"
    }
}
