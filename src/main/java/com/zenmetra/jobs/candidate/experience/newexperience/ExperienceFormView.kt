/*
 * Shows an editable work-experience card and serves as the view for an injected
 * ExperienceFormViewPresenter, which receives this view as its constructor parameter. Text
 * watchers and click listeners pass every user action to the presenter, and the presenter calls
 * back through the IExperience methods to show or clear errors, open month/year pickers and switch
 * the end date to "present". Setting experience hands the model to the presenter first and then
 * fills the fields. The mandatory-field list sits in the companion object, so every instance reads
 * and edits the same list.
 */
package com.zenmetra.jobs.candidate.experience.newexperience

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.dialog.CustomMultiplePickerDialog
import com.zenmetra.jobs.common.dialog.MultiplePickerChoice
import com.zenmetra.jobs.common.extensions.afterTextChanged
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.utils.DateUtils
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.view.input.CustomNonEditableTextInputLayout
import com.lorvovik.lorvovik_android_tools.extensions.firstUppercase
import com.lorvovik.cornertools.extensions.disable
import com.lorvovik.cornertools.extensions.enable
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.include_required_card_experience.view.*
import org.koin.core.parameter.parametersOf
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class ExperienceFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IExperience, KoinComponent {

    /**
     * Created lazily on first access, with this view passed as the presenter's parameter.
     */
    internal val presenterForm: ExperienceFormViewPresenter by inject { parametersOf(this) }

    var experience: CJNewExperience
        get() = presenterForm.getExperience()
        set(value) {
            // The presenter gets the new value before any field is filled, so anything the field
            // listeners then report applies to this value.
            presenterForm.setNewExperience(value)
            etJobTitle.setText(value.jobTitle.firstUppercase())
            etCompanyName.setText(value.companyName ?: "")
            etJobDescription.setText(value.jobDescription ?: "")
            // A null start date leaves the field's current text in place and does not clear it.
            value.startDate?.let { etStartDate.setText(DateUtils.getStringFromTimestampCapitalize(value.startDate, "MMMM yyyy")) }
            // An end date of -1 is shown as the "present" string; any other timestamp is formatted
            // as month and year.
            value.endDate?.let { etEndDate.setText(getEndDateString(value.endDate ?: -2L)) }
            // The switch is on only for the -1 "still working here" marker, and changing its state
            // fires the switch listener registered in setUpClickListeners.
            switchWorkingHere.isChecked = value.endDate == -1L
        }

    /**
     * Set by the host; while it is null, position-selection requests are silently dropped.
     */
    var experienceNavigation: ExperienceNavigation?= null

    init {
        // Attaches the layout's children directly to this LinearLayout, and must run before the
        // listener setup because that setup reads the inflated views.
        LayoutInflater.from(context).inflate(R.layout.include_required_card_experience, this, true)
        setUpTextWatchers()
        setUpClickListeners()
    }

    /**
     * Fields that have a TextInputLayout get the shared "required" message. The position field
     * uses its own custom error API, and the job title also moves its assistive text down 8dp so
     * it clears the error line.
     */
    override fun showRequiredFieldError(field: String) {
        val inputLayout = getInputLayoutForField(field)
        val errorMessage = resources.getString(R.string.text_field_required)
        inputLayout?.apply {
            isErrorEnabled = true
            error = errorMessage
        }

        when (field) {
            FIELD_JOB_POSITION -> {
                cnetilPosition.enableError(errorMessage)
            }
            FIELD_JOB_TITLE -> {
                val tvLayoutParams = tvJobTitleAssistive.layoutParams as ConstraintLayout.LayoutParams
                tvLayoutParams.topMargin = DeviceUtils.dpToPx(context, 8F).toInt()
            }
        }
    }

    /**
     * Only the end-date layout shows the message; the start-date layout is just put into error
     * state, so both fields are highlighted together.
     */
    override fun showStartDateGreaterThanEndDateError() {
        tilEndDate.isErrorEnabled = true
        tilStartDate.isErrorEnabled = true
        tilEndDate.error = resources.getString(R.string.new_experience_error_dates)
    }

    override fun clearError(field: String) {
        val inputLayout = getInputLayoutForField(field)

        inputLayout?.apply {
            isErrorEnabled = false
            error = ""
        }

        when (field) {
            FIELD_JOB_TITLE -> {
                val tvLayoutParams = tvJobTitleAssistive.layoutParams as ConstraintLayout.LayoutParams
                tvLayoutParams.topMargin = DeviceUtils.dpToPx(context, 0F).toInt()
            }
            FIELD_JOB_POSITION -> {
                cnetilPosition.disableError()
            }
        }
    }

    /**
     * Keeps both date layouts in error state only while the start date still has non-empty error
     * text of its own, so an unrelated start-date error stays visible. For example, a "required"
     * start-date error keeps both enabled, but the end-date message is always cleared.
     */
    override fun clearErrorEndDate() {
        val errorEnabled = tilStartDate.error?.let { TextUtils.isNotEmpty(it.toString()) } == true
        tilStartDate.isErrorEnabled = errorEnabled
        tilEndDate.isErrorEnabled = errorEnabled
        tilEndDate.error = ""
    }

    /**
     * A startDate of -1 opens the picker on the current month and year.
     */
    override fun showStartDatePicker(startDate: Long) {
        val dateDialogTitle = resources.getString(R.string.new_experience_start_date)
        showDatePicker(R.id.etStartDate, dateDialogTitle, startDate)
    }

    override fun showEndDatePicker(endDate: Long) {
        val dateDialogTitle = resources.getString(R.string.new_experience_end_date)
        showDatePicker(R.id.etEndDate, dateDialogTitle, endDate)
    }

    /**
     * Only the formatted text is used, with its first letter upper-cased; the key and value
     * arguments are ignored here.
     */
    override fun onStartDateSelected(monthKey: String?, monthValue: Any, yearKey: String?, yearValue: Any, dateText: String?) {
        etStartDate.setText(dateText?.firstUppercase() ?: "")
    }

    override fun onEndDateSelected(monthKey: String?, monthValue: Any, yearKey: String?, yearValue: Any, dateText: String?) {
        etEndDate.setText(dateText?.firstUppercase() ?: "")
    }

    override fun switchWorkingHereOff() {
        switchWorkingHere.isChecked = false
    }

    /**
     * The end-date field is locked while it shows "present", and the dates are re-validated
     * because the end value has changed.
     */
    override fun setEndDateAsPresent() {
        etEndDate.setText(resources.getString(R.string.new_experience_end_date_actually))
        etEndDate.disable()
        presenterForm.validateDates()
    }

    /**
     * Unlocks the field without changing its text, then re-validates.
     */
    override fun enableEndDate() {
        etEndDate.enable()
        presenterForm.validateDates()
    }

    override fun navigateToPositionList(positionId: String) {
        experienceNavigation?.navigateToPositionSelection(positionId)
    }

    fun validateExperience(): Boolean {
        return presenterForm.validateExperience()
    }

    /**
     * The companion list is shared, so this changes mandatory fields for all instances; the
     * contains check keeps entries unique.
     */
    fun addMandatoryField(field: String) {
        if (!MANDATORY_FIELDS.contains(field)) {
            MANDATORY_FIELDS.add(field)
        }
    }

    fun removeMandatoryField(field: String) {
        if (MANDATORY_FIELDS.contains(field)) {
            MANDATORY_FIELDS.remove(field)
        }
    }

    fun isFieldMandatory(field: String): Boolean {
        return MANDATORY_FIELDS.contains(field)
    }

    /**
     * Returns true as soon as any field has text or the switch is on, and false only when the
     * whole form is blank.
     */
    fun hasDataBeenAdded(): Boolean {
        val positionEmpty = cnetilPosition.getText().isEmpty()
        val companyEmpty = etCompanyName.text.isEmpty()
        val descriptionEmpty = etJobDescription.text.isEmpty()
        val startDateEmpty = etStartDate.text.isEmpty()
        val endDateEmpty = etEndDate.text.isEmpty()
        val workingHere = switchWorkingHere.isChecked
        val titleEmpty = etJobTitle.text.isEmpty()

        return !(positionEmpty && companyEmpty && descriptionEmpty && startDateEmpty && endDateEmpty && !workingHere && titleEmpty)
    }

    private fun getEndDateString(date: Long): String {
        // -1 marks a job that is still ongoing
        return if (date == -1L) {
            resources.getString(R.string.new_experience_end_date_actually)
        } else {
            DateUtils.getStringFromTimestampCapitalize(date, "MMMM yyyy")
        }
    }

    /**
     * The pair's value must be a String, or the cast throws; the field shows that value while the
     * presenter stores the key.
     */
    fun setPosition(positionKvp: KeyValuePair) {
        cnetilPosition.updateText(positionKvp.value as String)
        presenterForm.onJobPositionChanged(positionKvp.key)
    }

    private fun setUpTextWatchers() {
        etJobTitle.afterTextChanged {
            // The title is passed with its first letter upper-cased, matching how the experience
            // setter displays it.
            presenterForm.onJobTitleChanged(it.firstUppercase())
        }

        etCompanyName.afterTextChanged {
            presenterForm.onCompanyNameChanged(it)
        }

        etStartDate.afterTextChanged {
            presenterForm.onStartDateChanged(it)
        }

        etEndDate.afterTextChanged {
            presenterForm.onEndDateChanged(it)
        }

        etJobDescription.afterTextChanged {
            presenterForm.onJobDescriptionChanged(it)
        }
    }

    private fun setUpClickListeners() {
        // The position field cannot be typed into; a tap asks the presenter, which may then call
        // navigateToPositionList.
        cnetilPosition.onEditTextClicked = object : CustomNonEditableTextInputLayout.OnEditTextClicked {
            override fun onEditTextClicked(currentText: String) {
                presenterForm.onPositionClicked()
            }
        }

        etStartDate.setOnClickListener {
            presenterForm.onStartDateClicked()
        }

        etEndDate.setOnClickListener {
            presenterForm.onEndDateClicked()
        }

        switchWorkingHere.setOnCheckedChangeListener { _, isChecked ->
            presenterForm.onWorkingHereSwitchChanged(isChecked)
        }
    }

    /**
     * Returns null for the position field, which uses the custom layout handled separately in the
     * error methods.
     */
    private fun getInputLayoutForField(field: String): TextInputLayout? {
        return when (field) {
            FIELD_JOB_TITLE -> tilJobTitle
            FIELD_JOB_DESCRIPTION -> tilJobDescription
            FIELD_JOB_COMPANY_NAME -> tilCompanyName
            FIELD_JOB_END_DATE -> tilEndDate
            FIELD_JOB_START_DATE -> tilStartDate
            else -> null
        }
    }

    /**
     * Searches linearly for the entry whose value parses to defaultYear; every value must parse as
     * an Int. If none matches, the last index is used, so for the years [2022, 2023, 2024] and a
     * defaultYear of 1999 the result is 2.
     */
    private fun getPositionForYearValue(defaultYear: Int, years: List<KeyValuePair>): Int {
        years.forEachIndexed { index, kvp ->
            if (kvp.value.toString().toInt() == defaultYear) {
                return index
            }
        }

        return years.size - 1
    }

    private fun showDatePicker(editTextId: Int, dateDialogTitle: String, date: Long) {
        // A date of -1 (ongoing or unset) falls back to the current month and year.
        val monthForDate =  if (date == -1L) DateUtils.getCurrentMonth() else DateUtils.getCurrentMonth(date)
        val yearForDate =  if (date == -1L) DateUtils.getCurrentYear() else DateUtils.getCurrentYear(date)
        val years = DateUtils.getYearsKeyValue()
        // This position indexes the list from this call, while the dialog's second column comes
        // from a separate getYearsKeyValue call, so both calls must return the same order.
        val yearPosition = getPositionForYearValue(yearForDate, years)

        val monthDatePickerDialog = CustomMultiplePickerDialog.Builder()
            .setTitle(dateDialogTitle)
            .setFirstColumnValues(DateUtils.getMonthsKeyValue(context))
            .setSecondColumnValues(DateUtils.getYearsKeyValue())
            .setFirstColumnDefaultValue(monthForDate)
            .setSecondColumnDefaultValue(yearPosition)
            .setUpPositiveButton(resources.getString(android.R.string.ok))
            .setUpNegativeButton(resources.getString(android.R.string.cancel))
            .setListener(object : CustomMultiplePickerDialog.OnValuesSelectedListener {
                // Clearing is not handled; the picker is created with its checkbox hidden.
                override fun onClearValues() {

                }

                override fun onValuesSelected(valuePicked: MultiplePickerChoice) {
                    // Sends the chosen month/year to the presenter method for whichever field
                    // opened the picker.
                    when (editTextId) {
                        R.id.etStartDate -> {
                                presenterForm.onStartDateValueChanged(valuePicked)
                        }
                        R.id.etEndDate -> {
                            presenterForm.onEndDateValueChanged(valuePicked)
                        }
                    }
                }
            })
            .setCheckBoxVisible(false)
            .create()
        // Needs the view's context to be an AppCompatActivity, or the cast throws; the dialog
        // title doubles as the fragment tag.
        monthDatePickerDialog.show((context as AppCompatActivity).supportFragmentManager, dateDialogTitle)
    }

    companion object {
        /**
         * These keys identify fields in the error methods and in the mandatory list.
         */
        const val FIELD_JOB_TITLE = "jobTitle"
        const val FIELD_JOB_DESCRIPTION = "jobDescription"
        const val FIELD_JOB_POSITION = "jobPosition"
        const val FIELD_JOB_COMPANY_NAME = "jobCompanyName"
        const val FIELD_JOB_END_DATE = "jobEndDate"
        const val FIELD_JOB_START_DATE = "jobStartDate"

        /**
         * Job title and description are optional by default; addMandatoryField and
         * removeMandatoryField change this at runtime.
         */
        val MANDATORY_FIELDS = mutableListOf(
                FIELD_JOB_POSITION,
                FIELD_JOB_COMPANY_NAME,
                FIELD_JOB_START_DATE,
                FIELD_JOB_END_DATE
        )
    }

    /**
     * Implemented by the host to open position selection with the currently selected position id.
     */
    interface ExperienceNavigation {
        fun navigateToPositionSelection(currentPositionId: String)
    }
}
