package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.picture

import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBasePresenter
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.picture.UserPicture
import com.parse.ParseFile

/**
 * Keeps the picture that the card picked (the picture and its thumbnail, not stored yet); it is valid, to be saved,
 * once there is one. A required card must hold one.
 */
class RequiredCardsPicturePresenter(private val view: RequiredCardsPictureFragment, section: InterstitialOnApplySection) :
    RequiredCardsBasePresenter(view, section) {

    /**
     * Starts with no picture and invalid.
     */
    private val completedCardData = RequiredCardCompleted.PictureCardCompleted(UserPicture(null, null), false, view)

    init {
        // Reported at once, so a required card blocks the flow until a picture is picked.
        view.onFormDataChanged(completedCardData)
    }

    override fun getCardCompletedData(): RequiredCardCompleted = completedCardData

    fun onPicturePicked(picture: ParseFile, thumbnail: ParseFile) {
        // A new pick replaces the earlier one.
        completedCardData.pictures = UserPicture(picture, thumbnail)
        completedCardData.isDataValid = true
        view.onFormDataChanged(completedCardData)
    }

    fun validatePicture(): Boolean {
        // An optional card is always valid, with or without a picture.
        val isValid = !section.required || completedCardData.isDataValid
        if (!isValid) view.setPictureError()
        return isValid
    }
}
