/*
 * Binds the card's inner layout, hands the experience form's navigation back to itself and creates
 * its presenter, which then drives the position, job title and banner through the view methods
 * here. Choosing a position is a round trip: the form asks, the presenter decides, the
 * single-option list answers through onActivityResult, and both the form and the presenter get the
 * pick. The form's mandatory fields are switched on and off as the presenter asks and are reset in
 * onDestroyView. validate joins the form's check with the presenter's and reports the outcome
 * through checkMandatoryFields.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.experiences

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormView
import com.zenmetra.jobs.common.list.singleoption.SingleOptionListActivity
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.view.input.CustomNonEditableTextInputLayout
import com.zenmetra.jobs.databinding.LayoutRequiredCardsExperienceFragmentBinding
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.show

/**
 * The experience card of the apply flow: the experience form, whose experience the card's presenter keeps. The
 * position comes from the candidate's positions (or is fixed to the one the offer asks); with no positions the job
 * title stands for it. An experience left untouched on a card that is not required is not saved; one begun must be
 * complete.
 */
class RequiredCardsExperienceFragment : RequiredCardsBaseFragment(), RequiredCardsExperienceView,
    ExperienceFormView.ExperienceNavigation {

    /**
     * Set at the start of onViewCreated; every field access below goes through it, so no view
     * method may run before that.
     */
    private lateinit var binding: LayoutRequiredCardsExperienceFragmentBinding

    private val form: ExperienceFormView
        get() = binding.viewExperienceCard

    override fun getPresenter(): RequiredCardsExperiencePresenter = cardPresenter as RequiredCardsExperiencePresenter

    override fun getCardCompletedData(): RequiredCardCompleted = getPresenter().getCardCompletedData()

    override fun getInternalLayout(): Int = R.layout.layout_required_cards_experience_fragment

    override fun getAlternateTextCard(): String = "addExperience"

    override fun getAlternateTextTarget(): String = "noExperience"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the first child of flRequiredCardSectionInternalContainer, not to the
        // fragment's root, so binding.root covers only the card's inner layout.
        binding = LayoutRequiredCardsExperienceFragmentBinding.bind(view.findViewById<ViewGroup>(R.id.flRequiredCardSectionInternalContainer).getChildAt(0))
        binding.bannerViewExperienceCard.hide()
        form.experienceNavigation = this
        super.onViewCreated(view, savedInstanceState)
        // Created after super.onViewCreated, once the binding and the form's navigation are set,
        // so any view method the presenter calls already finds the form.
        cardPresenter = RequiredCardsExperiencePresenter(this, section)
    }

    override fun onDestroyView() {
        // The form's mandatory fields are shared by every experience form: back to the usual ones.
        form.addMandatoryField(ExperienceFormView.FIELD_JOB_POSITION)
        form.removeMandatoryField(ExperienceFormView.FIELD_JOB_TITLE)
        super.onDestroyView()
    }

    override fun onFormDataChanged(completeCardData: RequiredCardCompleted) {
        // Forwards the card's validity and data to the listener; while none is set, the change is
        // dropped.
        onCardMandatoryFieldsStateChanged?.onCardMandatoryFieldsFilled(completeCardData.isDataValid, completeCardData)
    }

    /**
     * Loading is shown as the form hidden; hideLoading shows it again.
     */
    override fun showLoading() = form.hide()

    override fun hideLoading() = form.show()

    /**
     * Here and in hidePositionField, visibility and the form's mandatory rule move together: a
     * hidden position is not required, and a shown one is.
     */
    override fun showPositionField() {
        binding.root.findViewById<View>(R.id.cnetilPosition).show()
        form.addMandatoryField(ExperienceFormView.FIELD_JOB_POSITION)
    }

    override fun hidePositionField() {
        binding.root.findViewById<View>(R.id.cnetilPosition).hide()
        form.removeMandatoryField(ExperienceFormView.FIELD_JOB_POSITION)
    }

    override fun setJobTitleMandatoryState(isMandatory: Boolean) {
        if (isMandatory) form.addMandatoryField(ExperienceFormView.FIELD_JOB_TITLE)
        else form.removeMandatoryField(ExperienceFormView.FIELD_JOB_TITLE)
    }

    override fun showJobTitleField() = binding.root.findViewById<View>(R.id.tilJobTitle).show()

    override fun hideJobTitleField() = binding.root.findViewById<View>(R.id.tilJobTitle).hide()

    override fun showExperienceAndStudiesRequiredBanner() {
        binding.bannerViewExperienceCard.setTextToTextView(SpannableStringBuilder(getString(R.string.required_card_experience_or_studies_banner)))
        binding.bannerViewExperienceCard.show()
    }

    override fun showExperienceRequiredBanner(positionName: String) {
        binding.bannerViewExperienceCard.setTextToTextView(SpannableStringBuilder(getString(R.string.required_card_experience_banner, positionName)))
        binding.bannerViewExperienceCard.show()
    }

    override fun changeBannerState(isValid: Boolean) {
        if (isValid) binding.bannerViewExperienceCard.setNormalState() else binding.bannerViewExperienceCard.setWarningState()
    }

    override fun preselectPosition(position: KeyValuePair) = form.setPosition(position)

    override fun disablePositionField() = binding.root.findViewById<CustomNonEditableTextInputLayout>(R.id.cnetilPosition).disableState()

    /**
     * Looked up from requireView() rather than binding.root, which only spans the card's inner
     * layout.
     */
    override fun hideExperienceToggleButton() = requireView().findViewById<View>(R.id.tvAlternateText).hide()

    override fun updatePositionText(positionName: String, isJobTitleOptional: Boolean) {
        binding.root.findViewById<CustomNonEditableTextInputLayout>(R.id.cnetilPosition).updateText(positionName)
    }

    override fun navigateToPositionSelection(currentPositionId: String) {
        // The form's request goes to the presenter with the current position id;
        // navigateToPositionsList is the way back to open the list.
        getPresenter().onNavigateToPositionsSelectionRequested(currentPositionId)
    }

    override fun navigateToPositionsList(positions: ArrayList<KeyValuePair>, currentPosition: KeyValuePair?) {
        // The list's answer arrives in onActivityResult under REQUEST_CODE_POSITION.
        startActivityForResult(SingleOptionListActivity.createIntent(requireActivity(), getString(R.string.position_label),
            currentPosition, positions), REQUEST_CODE_POSITION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK answer to this request that carries a selected option counts; a cancel leaves
        // the position as it was. The form is set before the presenter hears of the pick.
        if (requestCode == REQUEST_CODE_POSITION && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<KeyValuePair>(SingleOptionListActivity.KEY_SELECTED_OPTION)?.let {
                form.setPosition(it)
                getPresenter().onPositionSelected(it)
            }
        }
    }

    /**
     * A required card, or one begun, must hold a complete experience (and a job title where it stands for the
     * position); the card's data is valid, to be saved, once such an experience is in it.
     */
    override fun validate(): Boolean {
        val begun = form.hasDataBeenAdded()
        val jobTitleMandatory = form.isFieldMandatory(ExperienceFormView.FIELD_JOB_TITLE)
        // An optional, untouched card is valid without running either check, so no field errors
        // appear. Otherwise the form's check runs first, and the presenter's runs only if it
        // passes. Example: required and empty gives false; optional and empty gives true.
        val valid = !(getPresenter().isSectionRequired() || begun) ||
                (form.validateExperience() && getPresenter().validateExperience(false, jobTitleMandatory))
        // The form's experience reaches the presenter on every call, valid or not.
        getPresenter().setExperienceFromView(form.experience)
        // Only a valid and begun experience marks the card as filled: an optional untouched card
        // returns true from validate but passes false here.
        getPresenter().checkMandatoryFields(valid && begun)
        return valid
    }

    override fun showError(error: String) {
        showOnScreenMessage(Toast.LENGTH_LONG, error)
    }

    companion object {
        private const val REQUEST_CODE_POSITION = 1223

        fun newInstance(section: InterstitialOnApplySection): RequiredCardsExperienceFragment =
            RequiredCardsExperienceFragment().apply {
                // The section travels as the "section" argument.
                arguments = Bundle().apply { putParcelable("section", section) }
            }
    }
}
