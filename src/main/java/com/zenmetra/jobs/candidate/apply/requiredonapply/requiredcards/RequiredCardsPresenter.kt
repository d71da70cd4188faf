/*
 * Drives the required-on-apply card screen: it builds section groups from the screen model, tracks
 * the cards the user fills in, validates them when the call-to-action is pressed and sends the
 * valid ones through the save interactor. requiredCardsCompleted is the shared pending list: card
 * callbacks replace or drop entries, each successful save response removes entries of the saved
 * card's class, and a retry resends whatever valid entries remain. successCards and errorCards
 * hold fragment tags for the current batch and are settled when a response marked last arrives or
 * the request fails.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBasePresenter
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.RequiredCardSaveResponse
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.education.RequiredCardsEducationFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.experiences.RequiredCardsExperienceFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.interactor.SaveRequiredOnApplyCardsInteractor
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages.RequiredCardsLanguageFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.phone.RequiredCardsPhoneFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.picture.RequiredCardsPictureFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.widget.RequiredCardSectionGroupFragment
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.utils.ListUtils
import com.zenmetra.jobs.common.utils.TextUtils

import rx.Observable

class RequiredCardsPresenter(private val view: RequiredCardsView,
                             override val screen: InterstitialOnApplyScreen,
                             context: Context?) : InterstitialScreenBasePresenter(view, screen) {

    /**
     * Built with the same context the presenter receives; its subscriptions are registered through
     * addSubscription in executeInteractor.
     */
    private val saveRequiredOnApplyCardsInteractor: SaveRequiredOnApplyCardsInteractor = SaveRequiredOnApplyCardsInteractor(context)
    /**
     * Pending cards awaiting a save; reassigned, not mutated in place, by both filter helpers.
     */
    private var requiredCardsCompleted: MutableList<RequiredCardCompleted> = mutableListOf()
    /**
     * Fragment tags of cards saved in the current batch; their fragments are removed from the view
     * only when the batch is settled by removeSuccessCards.
     */
    private var successCards: MutableList<String> = mutableListOf()
    /**
     * Fragment tags of cards whose save failed in the current batch; any entry at the last
     * response means the screen does not navigate on.
     */
    private var errorCards: MutableList<String> = mutableListOf()

    /**
     * Must run before the cards can report state, since the cards live inside the section groups
     * it adds.
     */
    fun initialize() {
        addSectionGroupsWithCards(view)
    }

    /**
     * Drops any entry equal to the incoming one and appends it, so a card that reports again
     * replaces its earlier entry instead of being counted twice.
     */
    fun onRequiredCardStateChanged(isCompleted: Boolean, objectFilled: RequiredCardCompleted) {
        filterRequiredCardsCompletedOfType(objectFilled)
        requiredCardsCompleted.add(objectFilled)
    }

    override fun onCTAButtonClicked() {
        // Each recorded card is validated through its own listener; a card with no listener yields
        // null, which the reduce treats as invalid.
        Observable.just(requiredCardsCompleted)
            .flatMapIterable { it }
            .map {
                when (it) {
                    is RequiredCardCompleted.ExperienceCardCompleted -> checkExperienceErrors(it)
                    is RequiredCardCompleted.LanguageCardCompleted -> checkLanguageErrors(it)
                    is RequiredCardCompleted.EducationCardCompleted -> checkEducationErrors(it)
                    is RequiredCardCompleted.PhoneCardCompleted -> checkPhoneErrors(it)
                    is RequiredCardCompleted.PictureCardCompleted -> checkPictureErrors(it)
                }
            }
            .reduce(true) { t1: Boolean, t2: Boolean? -> t1 && t2 == true }
            .subscribe(
                { result ->
                    val isValid = result!!
                    if (isValid) {
                        // Only cards whose data is valid are sent; if every card passed validation
                        // but none holds valid data, the screen moves on without a request.
                        val validRequiredCards = requiredCardsCompleted.filter { it.isDataValid }
                        if (ListUtils.isNotEmpty(validRequiredCards)) {
                            executeInteractor(validRequiredCards)
                        } else {
                            view.navigateNext()
                        }
                    } else {
                        if (view.isSafeManipulateView()) {
                            view.hideLoading()
                        }
                    }
                },
                {}
            )
    }

    fun onRetryClicked(offerId: String?) {
        // Cards already saved were removed from the pending list by
        // removeSuccessfullySentCardsOfType, so a retry sends only the ones still unsaved.
        val validRequiredCards = requiredCardsCompleted.filter { it.isDataValid }
        executeInteractor(validRequiredCards)
    }

    fun onUserBehaviorActioned(target: String, action: String, objectKv: List<KeyValuePair>) {
        EventsTracker.sendRequiredOnApplyRequiredCardsEvent(target, action, objectKv)
    }

    fun onCardRemoved(cardRemoved: RequiredCardCompleted) {
        // Removes entries equal to the removed card, so it is neither validated nor sent
        // afterwards.
        filterRequiredCardsCompletedOfType(cardRemoved)
    }

    fun onSectionGroupRemoved() {
        // Moves on only once no pending card remains after a group is removed.
        if (requiredCardsCompleted.size == 0) {
            view.navigateNext()
        }
    }

    private fun executeInteractor(cardsToSend: List<RequiredCardCompleted>) {
        // Loading stays shown until the final response, a validation failure or an error hides it.
        view.showLoading()
        addSubscription(saveRequiredOnApplyCardsInteractor.execute(cardsToSend, object : BaseSubscriber<RequiredCardSaveResponse>() {
            // A failed request clears the recorded tags and removes cards already saved, then hides
            // the loading state and shows the generic error; a retry resends the remaining cards.
            override fun onError(e: Throwable?) {
                removeSuccessCards()
                if (isSafeManipulateView()) {
                    view.hideLoading()
                    view.showError()
                }
            }

            // Called once per card response; each is handled by checkResponse only while the view
            // can still be changed.
            override fun onNext(response: RequiredCardSaveResponse) {
                if (isSafeManipulateView()) {
                    view.hideLoading()
                    checkResponse(response)
                }
            }
        }))
    }

    private fun filterRequiredCardsCompletedOfType(objectFilled: RequiredCardCompleted) {
        // Matches by equality, not by class, so other cards of the same kind stay in the list.
        requiredCardsCompleted = requiredCardsCompleted
            .filter { it != objectFilled }
            .toMutableList()
    }

    private fun removeSuccessfullySentCardsOfType(clazz: Class<out RequiredCardCompleted>) {
        // Compares exact runtime classes, so every pending card of the saved kind is dropped at
        // once.
        requiredCardsCompleted = requiredCardsCompleted
            .filterNot { it.javaClass == clazz }
            .toMutableList()
    }

    // Phone and picture errors with a message are shown on their own card instead of the generic error
    private fun checkResponse(response: RequiredCardSaveResponse) {
        // Dispatches on the response kind; only phone and picture pass an error action, the other
        // kinds fall back to the generic error.
        when (response) {
            is RequiredCardSaveResponse.ExperienceSaveResponse -> checkCardResponse(response)
            is RequiredCardSaveResponse.LanguageSaveResponse -> checkCardResponse(response)
            is RequiredCardSaveResponse.EducationSaveResponse -> checkCardResponse(response)
            is RequiredCardSaveResponse.PhoneNumberSaveResponse -> {
                checkCardResponse(response) {
                    if (TextUtils.isNotEmpty(it)) {
                        // The message goes to the first pending card of that kind; if none is
                        // left, the safe calls skip it silently.
                        requiredCardsCompleted
                            .firstOrNull { it is RequiredCardCompleted.PhoneCardCompleted }
                            ?.validationListener
                            ?.showError(it!!)
                    } else {
                        view.showError()
                    }
                }
            }
            is RequiredCardSaveResponse.PictureSaveResponse -> {
                checkCardResponse(response) {
                    if (TextUtils.isNotEmpty(it)) {
                        requiredCardsCompleted
                            .firstOrNull { it is RequiredCardCompleted.PictureCardCompleted }
                            ?.validationListener
                            ?.showError(it!!)
                    } else {
                        view.showError()
                    }
                }
            }
        }
    }

    /**
     * The tag names the card's fragment so it can later be removed from the view, and the class
     * type selects which pending entries to drop. Example: experience saves, phone fails
     * (non-last) with a message shown on the phone card, language is last and saves; errorCards is
     * non-empty, so the experience and language fragments are removed, both lists are cleared and
     * the generic error is shown because language has no error action.
     */
    private fun checkCardResponse(response: RequiredCardSaveResponse, errorAction: ((String?) -> Unit)? = null) {
        val tag: String = getCardTag(response)
        val classType: Class<out RequiredCardCompleted> = getCardType(response)

        // Runs before the outcome is checked, so experience data is passed on whether or not the
        // save succeeded.
        saveExperienceIfApplicable(response)

        // The last response settles the whole batch: the screen navigates on only if no card in
        // the batch failed.
        if (response.isLast) {
            if (!response.success) {
                errorCards.add(tag)
            } else {
                successCards.add(tag)
                removeSuccessfullySentCardsOfType(classType)
            }
            view.hideLoading()

            if (errorCards.isEmpty()) {
                view.navigateNext()
            } else {
                removeSuccessCards()
                if (errorAction != null) {
                    errorAction(response.error)
                } else {
                    view.showError()
                }
            }
        } else {
            // Earlier responses only record their outcome; a failure is reported at once, while a
            // success keeps its fragment on screen until the batch is settled.
            if (response.success) {
                successCards.add(tag)
                removeSuccessfullySentCardsOfType(classType)
            } else {
                errorCards.add(tag)
                if (errorAction != null) {
                    errorAction(response.error)
                } else {
                    view.showError()
                }
            }
        }
    }

    private fun saveExperienceIfApplicable(response: RequiredCardSaveResponse) {
        if (response is RequiredCardSaveResponse.ExperienceSaveResponse) {
            // Only called when the response carries experience data.
            response.cjExperience?.let { view.saveCJExperienceData(it) }
        }
    }

    /**
     * The tag is the canonical name of the card's fragment class, the same value used to remove
     * that card from the view.
     */
    private fun getCardTag(response: RequiredCardSaveResponse): String = when (response) {
        is RequiredCardSaveResponse.ExperienceSaveResponse -> RequiredCardsExperienceFragment::class.java.canonicalName.toString()
        is RequiredCardSaveResponse.LanguageSaveResponse -> RequiredCardsLanguageFragment::class.java.canonicalName.toString()
        is RequiredCardSaveResponse.EducationSaveResponse -> RequiredCardsEducationFragment::class.java.canonicalName.toString()
        is RequiredCardSaveResponse.PhoneNumberSaveResponse -> RequiredCardsPhoneFragment::class.java.canonicalName.toString()
        is RequiredCardSaveResponse.PictureSaveResponse -> RequiredCardsPictureFragment::class.java.canonicalName.toString()
    }

    /**
     * Must match the classes used in requiredCardsCompleted, because removal compares exact
     * runtime classes.
     */
    private fun getCardType(response: RequiredCardSaveResponse): Class<out RequiredCardCompleted> = when (response) {
        is RequiredCardSaveResponse.ExperienceSaveResponse -> RequiredCardCompleted.ExperienceCardCompleted::class.java
        is RequiredCardSaveResponse.LanguageSaveResponse -> RequiredCardCompleted.LanguageCardCompleted::class.java
        is RequiredCardSaveResponse.EducationSaveResponse -> RequiredCardCompleted.EducationCardCompleted::class.java
        is RequiredCardSaveResponse.PhoneNumberSaveResponse -> RequiredCardCompleted.PhoneCardCompleted::class.java
        is RequiredCardSaveResponse.PictureSaveResponse -> RequiredCardCompleted.PictureCardCompleted::class.java
    }

    private fun removeSuccessCards() {
        // Removes the saved cards' fragments before the tags are cleared; clearing errorCards too
        // starts the next batch or retry fresh.
        successCards.forEach { removeFragmentWithTag(it) }
        successCards.clear()
        errorCards.clear()
    }

    private fun removeFragmentWithTag(fragmentTag: String) {
        // Skips the removal when the view cannot be changed, but the tag is still cleared by the
        // caller.
        if (isSafeManipulateView()) {
            view.removeCardWithTag(fragmentTag)
        }
    }

    /**
     * Returns null when the card has no validation listener, which the CTA fold counts as a
     * failure.
     */
    private fun checkExperienceErrors(experienceCompleted: RequiredCardCompleted.ExperienceCardCompleted) = experienceCompleted.validationListener?.validate()

    private fun checkLanguageErrors(languageCompleted: RequiredCardCompleted.LanguageCardCompleted) = languageCompleted.validationListener?.validate()

    private fun checkEducationErrors(educationCompleted: RequiredCardCompleted.EducationCardCompleted) = educationCompleted.validationListener?.validate()

    private fun checkPhoneErrors(phoneCardCompleted: RequiredCardCompleted.PhoneCardCompleted) = phoneCardCompleted.validationListener?.validate()

    private fun checkPictureErrors(pictureCardCompleted: RequiredCardCompleted.PictureCardCompleted) = pictureCardCompleted.validationListener?.validate()

    private fun addSectionGroupsWithCards(view: RequiredCardsView) {
        // Groups are added in ascending groupOrder; a null group list adds nothing. The view
        // passed must also be a RequiredCardsFragment and an OnUserBehaviorActioned, since each
        // group receives it under both types.
        screen.sectionGroups?.sortedBy { it.groupOrder }?.forEach {
            view.addSectionGroup(RequiredCardSectionGroupFragment.newInstance(it, view as RequiredCardsFragment, view as OnUserBehaviorActioned))
        }
    }
}
