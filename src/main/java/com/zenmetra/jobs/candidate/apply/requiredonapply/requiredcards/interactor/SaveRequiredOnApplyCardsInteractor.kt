/*
 * Saves each card a candidate completed in the required-on-apply step and turns the list of cards
 * into a stream of per-card save responses. buildInteractorObservable resets the shared counters,
 * sends one analytics event naming the cards, then splits the list and flat-maps each card into an
 * observable that runs the matching create or save interactor. Each wrapper turns both the
 * interactor's result and its error into a response through onNext, so a failed card does not end
 * the stream. Every response takes its isLast flag from counters held on the instance, so building
 * again on the same instance resets them.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.interactor

import android.content.Context

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.RequiredCardSaveResponse
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.picture.UserPicture
import com.zenmetra.jobs.candidate.interactor.education.CreateEducationInteractor
import com.zenmetra.jobs.candidate.interactor.languages.CreateLanguageInteractor
import com.zenmetra.jobs.candidate.interactor.phonenumber.SavePhoneNumberInteractor
import com.zenmetra.jobs.candidate.interactor.picture.SaveUserPictureInteractor
import com.zenmetra.jobs.candidate.newexperience.interactor.CreateExperienceSource
import com.zenmetra.jobs.candidate.newexperience.interactor.CreateNewExperienceInteractor
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.interactor.positions.GetDefaultPositionInteractor
import com.zenmetra.jobs.common.model.language.LanguageParams
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience

import rx.Observable
import rx.Subscriber

/**
 * Takes the list of completed cards as request data and emits one RequiredCardSaveResponse per
 * card.
 */
class SaveRequiredOnApplyCardsInteractor(val context: Context?) :
        ReactiveInteractor<RequiredCardSaveResponse, List<RequiredCardCompleted>>() {

    val getDefaultPositionInteractor = GetDefaultPositionInteractor()
    /**
     * The experience interactor gets the same default-position interactor instance that this class
     * holds.
     */
    val createNewExperienceInteractor = CreateNewExperienceInteractor(getDefaultPositionInteractor)
    val createLanguageInteractor = CreateLanguageInteractor()
    val createEducationInteractor = CreateEducationInteractor()
    val savePhoneVerificationInteractor = SavePhoneNumberInteractor()
    val savePictureInteractor = SaveUserPictureInteractor()

    /**
     * Set to the list size on each build and compared against completedTasks in isLastTask.
     */
    var totalTasks: Int = 0
    /**
     * Raised only by isLastTask, once per card callback.
     */
    var completedTasks = 0

    /**
     * With three cards, totalTasks is 3 and the responses carry isLast false, false, true in the
     * order their callbacks arrive, which may differ from list order because flatMap merges the
     * inner streams. With an empty list, nothing is emitted and isLastTask is never called.
     */
    override fun buildInteractorObservable(requestData: List<RequiredCardCompleted>): Observable<RequiredCardSaveResponse> {
        totalTasks = requestData.size
        completedTasks = 0
        // The event is sent when the observable is built, before any card is saved and whatever
        // the save outcome.
        sendCardsActionedEvent(requestData)
        val finalObservable = getCompletedCards(requestData)
                .flatMapIterable { it }
                .flatMap { executeInteractorForObject(it) }

        return finalObservable
    }

    /**
     * Wraps the whole list as one item so that flatMapIterable can emit the cards one by one.
     */
    private fun getCompletedCards(requiredCardsList: List<RequiredCardCompleted>): Observable<List<RequiredCardCompleted>> =
            Observable.just(requiredCardsList)

    /**
     * Picks the save path by card subtype. A new card kind needs a branch here and in getCardName.
     */
    private fun executeInteractorForObject(requiredCardCompleted: RequiredCardCompleted): Observable<RequiredCardSaveResponse> =
            when (requiredCardCompleted) {
                is RequiredCardCompleted.ExperienceCardCompleted ->
                    getCreateNewExperienceObservable(requiredCardCompleted.experience)
                is RequiredCardCompleted.LanguageCardCompleted ->
                    getCreateLanguageObservable(requiredCardCompleted.languageParams)
                is RequiredCardCompleted.EducationCardCompleted ->
                    getCreateEducationObservable(requiredCardCompleted.education)
                is RequiredCardCompleted.PhoneCardCompleted ->
                    getCreatePhoneObservable(requiredCardCompleted.prefix + requiredCardCompleted.phoneNumber)
                is RequiredCardCompleted.PictureCardCompleted ->
                    getCreatePictureObservable(requiredCardCompleted.pictures)
            }

    /**
     * Observable.create runs the interactor again on each subscription, and the response is pushed
     * from the interactor's callbacks.
     */
    private fun getCreateNewExperienceObservable(experience: CJNewExperience): Observable<RequiredCardSaveResponse> {
        return Observable.create { subscriber ->
            createNewExperienceInteractor.execute(experience, object : BaseSubscriber<CJNewExperience>() {
                override fun onNext(newExperience: CJNewExperience?) {
                    // The tracking event is sent even when the interactor delivers a null
                    // experience.
                    EventsTracker.sendCandidateCreatedNewExperience(CreateExperienceSource.requiredOnApply)
                    subscriber.onNext(RequiredCardSaveResponse.ExperienceSaveResponse(
                                    success = newExperience != null,
                                    isLast = isLastTask(),
                                    error = null,
                                    cjExperience = newExperience)
                    )
                }

                // The error becomes a failed response instead of reaching the subscriber's
                // onError, so the other cards keep being saved. Unlike the phone and picture
                // paths, no error message is passed on.
                override fun onError(e: Throwable?) {
                    subscriber.onNext(RequiredCardSaveResponse.ExperienceSaveResponse(
                                    success = false,
                                    isLast = isLastTask()
                            )
                    )
                }
            })
        }
    }

    private fun getCreateLanguageObservable(languageParams: LanguageParams): Observable<RequiredCardSaveResponse> {
        return Observable.create { subscriber ->
            createLanguageInteractor.execute(languageParams, object : BaseSubscriber<Boolean>() {
                override fun onNext(success: Boolean?) {
                    val item = RequiredCardSaveResponse.LanguageSaveResponse(
                            success = success ?: false,
                            isLast = isLastTask()
                    )
                    subscriber.onNext(item)
                }

                // Reported as a failed response so the merged stream continues, and it still
                // advances the task counter.
                override fun onError(e: Throwable?) {
                    subscriber.onNext(RequiredCardSaveResponse.LanguageSaveResponse(
                                    success = false,
                                    isLast = isLastTask()
                            )
                    )
                }
            })
        }
    }

    private fun getCreateEducationObservable(education: String?): Observable<RequiredCardSaveResponse> {
        return Observable.create { subscriber ->
            createEducationInteractor.execute(education, object : BaseSubscriber<Boolean>() {
                override fun onNext(success: Boolean?) {
                    val item = RequiredCardSaveResponse.EducationSaveResponse(
                            success = success ?: false,
                            isLast = isLastTask()
                    )
                    subscriber.onNext(item)
                }

                // As with the other cards, the failure still counts towards totalTasks so that a
                // later card can be flagged last.
                override fun onError(e: Throwable?) {
                    subscriber.onNext(RequiredCardSaveResponse.EducationSaveResponse(
                                    success = false,
                                    isLast = isLastTask()
                            )
                    )
                }
            })
        }
    }

    private fun getCreatePhoneObservable(phoneNumber: String?): Observable<RequiredCardSaveResponse> {
        return Observable.create { subscriber ->
            savePhoneVerificationInteractor.execute(phoneNumber, object : BaseSubscriber<Boolean>() {
                override fun onNext(success: Boolean?) {
                    val item = RequiredCardSaveResponse.PhoneNumberSaveResponse(
                            success = success ?: false,
                            isLast = isLastTask()
                    )
                    subscriber.onNext(item)
                }

                // The throwable's message is passed on in the response so the caller can show why
                // the phone number was not saved.
                override fun onError(e: Throwable?) {
                    subscriber.onNext(RequiredCardSaveResponse.PhoneNumberSaveResponse(
                            success = false,
                            isLast = isLastTask(),
                            error = e?.message)
                    )
                }
            })
        }
    }

    private fun getCreatePictureObservable(userPicture: UserPicture): Observable<RequiredCardSaveResponse> {
        return Observable.create { subscriber ->
            savePictureInteractor.execute(userPicture, object : BaseSubscriber<Boolean>() {
                override fun onNext(success: Boolean?) {
                    val item = RequiredCardSaveResponse.PictureSaveResponse(
                            success = success ?: false,
                            isLast = isLastTask()
                    )
                    subscriber.onNext(item)
                }

                // Passes the error message along, like the phone path.
                override fun onError(e: Throwable?) {
                    subscriber.onNext(RequiredCardSaveResponse.PictureSaveResponse(
                            success = false,
                            isLast = isLastTask(),
                            error = e?.message)
                    )
                }
            })
        }
    }

    // Counts one more finished task and tells whether all tasks are done
    internal fun isLastTask(): Boolean {
        // Each callback calls this exactly once, so whichever card finishes last gets true.
        // Because the check is >= rather than ==, any further calls past totalTasks also return
        // true.
        completedTasks++
        return completedTasks >= totalTasks
    }

    private fun sendCardsActionedEvent(requiredCardsList: List<RequiredCardCompleted>) {
        // Names keep the input order, and duplicates are kept, so two language cards give
        // "addLanguage" twice.
        val cardsActionedNames = requiredCardsList.map { card -> getCardName(card) }
        EventsTracker.sendInterstitialOnApplyCardsActionedEvent(cardsActionedNames)
    }

    /**
     * Fixed event names per card kind, used only for the analytics event and not for saving.
     */
    private fun getCardName(requiredCardCompleted: RequiredCardCompleted): String =
            when (requiredCardCompleted) {
                is RequiredCardCompleted.ExperienceCardCompleted -> "addExperience"
                is RequiredCardCompleted.LanguageCardCompleted -> "addLanguage"
                is RequiredCardCompleted.EducationCardCompleted -> "addEducation"
                is RequiredCardCompleted.PhoneCardCompleted -> "addPhone"
                is RequiredCardCompleted.PictureCardCompleted -> "addPicture"
            }
}
