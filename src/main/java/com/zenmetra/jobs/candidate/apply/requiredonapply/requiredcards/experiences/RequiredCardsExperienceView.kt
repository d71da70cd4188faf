package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.experiences

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardValidation
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.common.model.KeyValuePair

/**
 * The experience card of the apply flow, as its presenter drives it: the position field (from the candidate's
 * positions, or the one the offer asks), the job title, the banners, and the card's data.
 */
interface RequiredCardsExperienceView : BaseView, RequiredCardValidation {
    /**
     * Pushed on every change to the card's data, valid or not.
     */
    fun onFormDataChanged(completeCardData: RequiredCardCompleted)
    fun showPositionField()
    fun hidePositionField()
    fun setJobTitleMandatoryState(isMandatory: Boolean)
    fun showJobTitleField()
    fun hideJobTitleField()
    fun showExperienceAndStudiesRequiredBanner()
    fun preselectPosition(position: KeyValuePair)
    fun disablePositionField()
    fun showExperienceRequiredBanner(positionName: String)
    fun hideExperienceToggleButton()
    /**
     * positionName is the text shown in the position field.
     */
    fun updatePositionText(positionName: String, isJobTitleOptional: Boolean)
    /**
     * currentPosition is preselected in the list; when it is null, nothing is.
     */
    fun navigateToPositionsList(positions: ArrayList<KeyValuePair>, currentPosition: KeyValuePair?)
    /**
     * The banner is in its normal state when valid and its warning state otherwise.
     */
    fun changeBannerState(isValid: Boolean)
}
