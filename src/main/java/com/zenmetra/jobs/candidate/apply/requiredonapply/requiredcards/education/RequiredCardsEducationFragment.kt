/*
 * Fills one text field, education, for the apply flow. Each edit goes to
 * RequiredCardsEducationPresenter, and onFormDataChanged passes the card's data and validity to
 * the listener of the card's mandatory fields. validate asks the presenter, and setEducationError
 * marks the field; typing again clears the mark. A banner about experience or studies shows only
 * when the section has an alternate card to toggle to.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.education

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardValidation
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.common.extensions.afterTextChanged
import com.zenmetra.jobs.databinding.IncludeRequiredCardEducationBinding
import com.lorvovik.cornertools.extensions.hide

/**
 * The education card of the apply flow: one field for the candidate's studies (the profile's "education").
 */
class RequiredCardsEducationFragment : RequiredCardsBaseFragment(), RequiredCardValidation {

    private lateinit var binding: IncludeRequiredCardEducationBinding

    override fun initialize() {
        // getPresenter casts cardPresenter, so it fails until this has run.
        cardPresenter = RequiredCardsEducationPresenter(this, section)
    }

    override fun getPresenter(): RequiredCardsEducationPresenter = cardPresenter as RequiredCardsEducationPresenter

    override fun getCardCompletedData(): RequiredCardCompleted = getPresenter().getCardCompletedData()

    override fun getInternalLayout(): Int = R.layout.include_required_card_education

    override fun getAlternateTextCard(): String = "addEducation"

    override fun getAlternateTextTarget(): String = "noEducation"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form is the first child of the internal container, where the base class's
        // onCreateView inflated the internal layout.
        binding = IncludeRequiredCardEducationBinding.bind(view.findViewById<ViewGroup>(R.id.flRequiredCardSectionInternalContainer).getChildAt(0))
        // With no toggle text the banner hides; otherwise only its text is set, and its visibility
        // stays as the layout has it.
        if (section.alternateSectionToggleText.isNullOrEmpty()) {
            binding.bannerViewStudiesCard.hide()
        } else {
            binding.bannerViewStudiesCard.setTextToTextView(SpannableStringBuilder(getString(R.string.required_card_experience_or_studies_banner)))
        }
        binding.etEducation.afterTextChanged {
            // Any edit clears a shown error before the presenter gets the new text.
            binding.tilEducation.isErrorEnabled = false
            getPresenter().updateEducation(it)
        }
    }

    fun onFormDataChanged(completeCardData: RequiredCardCompleted) {
        // The validity comes from the presenter's data; with no listener set, nothing is reported.
        onCardMandatoryFieldsStateChanged?.onCardMandatoryFieldsFilled(completeCardData.isDataValid, completeCardData)
    }

    fun setEducationError() = showError(getString(R.string.text_field_required))

    /**
     * The presenter decides validity, and setEducationError is how it marks the field.
     */
    override fun validate(): Boolean = getPresenter().validateEducation()

    override fun showError(error: String) {
        binding.tilEducation.isErrorEnabled = true
        binding.tilEducation.error = error
    }

    companion object {
        fun newInstance(section: InterstitialOnApplySection): RequiredCardsEducationFragment =
            RequiredCardsEducationFragment().apply {
                arguments = Bundle().apply { putParcelable("section", section) }
            }
    }
}
