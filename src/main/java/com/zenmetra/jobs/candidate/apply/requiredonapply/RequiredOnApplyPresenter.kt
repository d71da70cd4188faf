/*
 * Walks the list of interstitial screens shown before an application completes, one screen per
 * navigateNext call, and asks the view to open the screen that matches each type. When the list
 * runs out, or is empty from the start, the view is told to finish and continue the apply.
 * initialize must run first: it sorts the flash questions by order and opens the first screen. The
 * screen last opened is kept in currentScreen and is named in the tracking events for the cancel
 * popup and the profile preview.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestion
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestionsManager
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.OfferDataInterstitial
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.utils.ListUtils

class RequiredOnApplyPresenter(
    private val view: RequiredOnApplyView,
    private var interstitialOnApplyScreens: List<InterstitialOnApplyScreen>
) : BasePresenter() {

    /**
     * Created on the first navigateNext call and kept after that, so each later call moves one
     * screen forward; it stays null until navigation starts.
     */
    var iterator: ListIterator<InterstitialOnApplyScreen>? = null
    var offerData: OfferDataInterstitial? = null
    var flashQuestions: List<FlashQuestion>? = null
    var companyPictureUrl: String? = null

    /**
     * Set to each screen as it is taken from the iterator, and left on the last one once the list
     * is exhausted.
     */
    var currentScreen: InterstitialOnApplyScreen? = null

    override fun getView(): BaseView = view

    fun initialize() {
        getInterstitialConfig()
    }

    /**
     * Does nothing unless isSafeManipulateView allows it; otherwise it logs the cancel popup being
     * shown for the current screen, then ends the flow as cancelled for this offer.
     */
    fun navigatePrevious() {
        if (isSafeManipulateView()) {
            EventsTracker.sendRequiredOnApplyCancelPopupEvent(
                offerData?.offerId,
                "cancelPopup",
                getCurrentScreenName(),
                "show"
            )
            view.finishProcessAndCancel(offerData?.offerId)
        }
    }

    /**
     * Example with screens [requiredProfileInfo, profilePreview]: the first call opens the
     * required cards, the second opens the profile preview, and the third calls
     * finishProcessAndContinue. A screen of any other type still becomes currentScreen but opens
     * nothing.
     */
    fun navigateNext() {
        if (iterator == null) {
            iterator = interstitialOnApplyScreens.listIterator()
        }
        iterator?.apply {
            if (hasNext()) {
                val nextScreen = next()
                currentScreen = nextScreen
                when (nextScreen.type) {
                    "requiredProfileInfo" -> view.navigateToRequiredCards(
                        nextScreen
                    )
                    "flashQuestions" -> view.navigateToFlashQuestions(
                        offerData?.offerId,
                        flashQuestions,
                        nextScreen
                    )
                    "profilePreview" -> view.navigateToProfilePreview(
                        offerData?.offerId,
                        nextScreen
                    )
                }
            } else {
                view.finishProcessAndContinue()
            }
        } ?: view.finishProcessAndContinue()
    }

    fun onPopupCancelDiscardOptionClicked(offerId: String?) {
        // Stored flash question answers are dropped once the apply is discarded so a later apply
        // does not reuse them; staying in the flow keeps them.
        FlashQuestionsManager.clearFqResponses()
        EventsTracker.sendRequiredOnApplyCancelPopupEvent(
            offerId.orEmpty(),
            "discardButton",
            getCurrentScreenName(),
            "click"
        )
    }

    fun onPopupCancelCancelOptionClicked(offerId: String?) {
        EventsTracker.sendRequiredOnApplyCancelPopupEvent(
            offerId.orEmpty(),
            "cancelButton",
            getCurrentScreenName(),
            "click"
        )
    }

    /**
     * Only a profile preview screen sends a "show" event here; every other type sends nothing.
     */
    fun onScreenChanged() {
        if (currentScreen?.type == "profilePreview") {
            EventsTracker.sendRequiredOnApplyProfilePreviewEvent(
                offerData?.offerId,
                "profilePreview",
                "show"
            )
        }
    }

    /**
     * Once the iterator has no further screen, the screen just added is the final one and gets the
     * last-page setup; before navigation starts the iterator is null and nothing happens.
     */
    fun onScreenAdded() {
        if (iterator?.hasNext() == false) {
            view.setUpLastPage()
        }
    }

    /**
     * Turns the screen type into the name used in tracking events, with "requiredProfileInfo"
     * reported as "requiredCards".
     */
    private fun getCurrentScreenName() = when (currentScreen?.type) {
        "profilePreview" -> "profilePreview"
        "flashQuestions" -> "flashQuestions"
        "requiredProfileInfo" -> "requiredCards"
        else -> ""
    }

    /**
     * If the view cannot be manipulated, neither loading nor navigation happens and the flow does
     * not start.
     */
    private fun getInterstitialConfig() {
        if (isSafeManipulateView()) {
            if (ListUtils.isNotEmpty(interstitialOnApplyScreens)) {
                view.showLoading()
                filterInterstitialScreensAndStart(flashQuestions)
            } else {
                // User doesn't need to fill any data, it is a normal apply
                view.hideLoading()
                view.finishProcessAndContinue()
            }
        }
    }

    private fun filterInterstitialScreensAndStart(flashQuestions: List<FlashQuestion>? = null) {
        view.hideLoading()
        // Sorting by order puts the questions in the order they are handed to
        // navigateToFlashQuestions; a null list stays null.
        this.flashQuestions =
            flashQuestions?.sortedBy { it.order }?.toMutableList()
        if (ListUtils.isNotEmpty(interstitialOnApplyScreens)) {
            navigateNext()
        } else {
            // User doesn't need to fill any data, it is a normal apply
            view.finishProcessAndContinue()
        }
    }
}
