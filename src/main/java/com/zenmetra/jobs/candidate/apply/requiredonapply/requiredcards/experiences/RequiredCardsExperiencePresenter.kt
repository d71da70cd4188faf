/*
 * Drives a required experience card in an apply flow: on creation it publishes an empty experience
 * marked invalid, shows loading and fetches the current user's positions. When that list arrives,
 * the view switches between a position picker and a free job title. It then fetches a second list,
 * from GetPositionsWithoutOthers, to preselect the section's position. The user list is cached in
 * positionsPerUser and drives navigation and the last-position rule. The second list,
 * positionsTotal, is searched instead when the section is application-driven. Later view callbacks
 * (selection, validation, checkMandatoryFields) rely on these lists and on completedCardData set
 * up in init.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.experiences

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBasePresenter
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserCountryInteractor
import com.zenmetra.jobs.common.interactor.positions.GetPositionsByCountryInteractor
import com.zenmetra.jobs.common.interactor.positions.GetPositionsForCurrentUserInteractor
import com.zenmetra.jobs.common.interactor.positions.GetPositionsWithoutOthers
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealmWrapper
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.common.utils.ListUtils
import com.zenmetra.jobs.common.utils.TextUtils
import rx.Observable

class RequiredCardsExperiencePresenter(private val view: RequiredCardsExperienceView, section: InterstitialOnApplySection) : RequiredCardsBasePresenter(view, section) {

    val getCurrentUserCountryInteractor: GetCurrentUserCountryInteractor = GetCurrentUserCountryInteractor(view.context())
    val getPositionsByCountryInteractor: GetPositionsByCountryInteractor = GetPositionsByCountryInteractor(view.context())
    /**
     * Built from the two interactors above, so the user's country lookup feeds the by-country
     * position query.
     */
    val getPositionsForCurrentUserInteractor: GetPositionsForCurrentUserInteractor = GetPositionsForCurrentUserInteractor(getCurrentUserCountryInteractor, getPositionsByCountryInteractor)
    val getPositionsWithoutOthers: GetPositionsWithoutOthers = GetPositionsWithoutOthers(view.context())

    /**
     * Replaced by setExperienceFromView. It is copied into completedCardData on each
     * checkMandatoryFields call and read by validateExperience.
     */
    var experience: CJNewExperience? = null

    /**
     * Set in init and never cleared, which is why the !! reads below rely on it.
     */
    var completedCardData: RequiredCardCompleted.ExperienceCardCompleted? = null

    /**
     * Cache of the user's positions. Once non-empty, getPositionsForCurrentUserObservable emits it
     * without calling the interactor again.
     */
    private var positionsPerUser: List<CJPosition>? = null
    /**
     * Only assigned when the second list is non-empty, so it stays null if that fetch fails or
     * returns nothing.
     */
    private var positionsTotal: List<CJPosition>? = null

    init {
        experience = CJNewExperienceRealmWrapper()
        // The card starts with isDataValid false, and the view is told before any positions load.
        completedCardData = RequiredCardCompleted.ExperienceCardCompleted(experience!!, false, view)
        view.onFormDataChanged(completedCardData!!)
        view.showLoading()
        loadPositions()
    }

    override fun getCardCompletedData(): RequiredCardCompleted {
        return completedCardData!!
    }

    private fun loadPositions() {
        getPositionsForCurrentUserObservable()
                .subscribe(object : BaseSubscriber<List<CJPosition>?>() {
                    override fun onNext(positions: List<CJPosition>?) {
                        // With positions, the job title starts hidden but mandatory;
                        // updateViewWithPosition shows it again once a position is picked.
                        if (ListUtils.isNotEmpty(positions)) {
                            view.showPositionField()
                            view.setJobTitleMandatoryState(true)
                            view.hideJobTitleField()

                        } else {
                            view.hidePositionField()
                            view.setJobTitleMandatoryState(false)
                        }

                        // Preselection and the banner run only after the first list succeeds; the
                        // error path below skips both.
                        setupApplicationDriven()
                        setupToggleBanner()
                        view.hideLoading()
                    }

                    // Also reached when the user list is empty, because the observable turns an
                    // empty result into an error.
                    override fun onError(e: Throwable) {
                        view.hidePositionField()
                        view.setJobTitleMandatoryState(true)
                        view.hideLoading()
                    }
                })
    }

    private fun setupToggleBanner() {
        if (!section.alternateSectionToggleText.isNullOrEmpty()) {
            view.showExperienceAndStudiesRequiredBanner()
        }
    }

    private fun setupApplicationDriven() {
        // No onError is overridden here, so a failed or empty second list simply leaves no
        // position preselected.
        getPositionsWithoutOthers()
                .subscribe(object : BaseSubscriber<List<CJPosition>?>() {
                    override fun onNext(positions: List<CJPosition>?) {
                        if (ListUtils.isNotEmpty(positions)) {
                            positionsTotal = positions
                            preSelectPosition(positionsTotal!!)
                        }
                    }
                })
    }

    private fun preSelectPosition(positions: List<CJPosition>) {
        for (position in positions) {
            // Matches on section.positionId and stops at the first hit; with no match nothing is
            // preselected.
            if (position.objectId == this.section.positionId) {
                view.preselectPosition(KeyValuePair(position.objectId, position.name))
                checkExperienceMonthsPreselectedPosition(position.name)
                break
            }
        }
    }

    private fun checkExperienceMonthsPreselectedPosition(positionName: String) {
        // For application-driven sections the preselected position is locked and its banner
        // replaces the toggle button.
        if (section.applicationDriven) {
            view.disablePositionField()
            view.showExperienceRequiredBanner(positionName)
            view.hideExperienceToggleButton()
        }
    }

    private fun getPositionsForCurrentUserObservable(): Observable<List<CJPosition>?> {
        // Only a non-empty cache short-circuits; an empty or null cache triggers a fresh fetch.
        if (ListUtils.isNotEmpty(positionsPerUser)) {
            return Observable.just(positionsPerUser)
        }

        // Wraps the callback-based interactor in an Observable, registering the interactor
        // subscription through addSubscription.
        return Observable.create { subscriber ->
            this.addSubscription(getPositionsForCurrentUserInteractor.execute(object : BaseSubscriber<List<CJPosition>?>() {
                override fun onNext(positions: List<CJPosition>?) {

                    if (ListUtils.isNotEmpty(positions)) {
                        positionsPerUser = positions
                        subscriber.onNext(positions)

                    } else {
                        // The view is updated here before the error is emitted, and loadPositions'
                        // onError then applies the same changes again.
                        view.hidePositionField()
                        view.setJobTitleMandatoryState(true)
                        subscriber.onError(Throwable("Positions not found"))
                    }
                    subscriber.unsubscribe()
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                    subscriber.unsubscribe()
                }
            }))
        }
    }

    private fun getPositionsWithoutOthers(): Observable<List<CJPosition>?> {
        return Observable.create { subscriber ->
            this.addSubscription(getPositionsWithoutOthers.execute(object : BaseSubscriber<List<CJPosition>?>() {
                override fun onNext(positions: List<CJPosition>?) {
                    if (ListUtils.isNotEmpty(positions)) {
                        subscriber.onNext(positions)
                    } else {
                        subscriber.onError(Throwable("Positions not found"))
                    }
                    subscriber.unsubscribe()
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                    subscriber.unsubscribe()
                }
            }))
        }
    }

    private fun updateViewWithPosition(positionId: String?) {
        // Null or empty ids leave the view untouched.
        if (positionId != null && TextUtils.isNotEmpty(positionId)) {
            val position: CJPosition? = getPositionById(positionId)

            if (position != null) {
                val positionName = position.name
                // Picking the last position of the user's list makes the job title mandatory
                val isLastPosition = if (!section.applicationDriven) {
                    // The last-position check uses the user list even though getPositionById may
                    // search positionsTotal. For a list of three positions, picking index 2 equals
                    // lastIndex 2, so the text is updated with false and the title becomes
                    // mandatory.
                    positionsPerUser?.indexOf(position) == positionsPerUser?.lastIndex
                } else {
                    false
                }

                 view.updatePositionText(positionName, !isLastPosition)
                 view.showJobTitleField()

                 if (isLastPosition) {
                     view.setJobTitleMandatoryState(true)
                 } else {
                     view.setJobTitleMandatoryState(false)
                 }

            } else {
                // An id missing from the searched list still reveals the job title field but
                // leaves its mandatory state as it was.
                view.showJobTitleField()
            }
        }
    }

    private fun getPositionById(positionId: String): CJPosition? {
        val isApplicationDriven = section.applicationDriven
        // Application-driven sections search positionsTotal; otherwise the user's own positions
        // are searched.
        val listPosition = if (isApplicationDriven) positionsTotal else positionsPerUser
        return listPosition?.firstOrNull { it.objectId == positionId }
    }

    fun onNavigateToPositionsSelectionRequested(currentPositionId: String?) {
        // Navigation needs the cached user list; without it the card falls back to a mandatory
        // free job title.
        if (ListUtils.isNotEmpty(positionsPerUser) ) {
            navigateToPositionsList(currentPositionId)
        } else {
            view.setJobTitleMandatoryState(true)
            view.hidePositionField()
        }
    }

    private fun navigateToPositionsList(currentPositionId: String?) {
        val allPositions = ArrayList<KeyValuePair>()
        for (position in positionsPerUser!!) {
            allPositions.add(KeyValuePair(position.objectId, position.name))
        }

        // Null when the current id is not among the user's positions, so nothing is marked as
        // selected.
        val currentKeyValues: KeyValuePair? = allPositions.find { it.key == currentPositionId }

        view.navigateToPositionsList(allPositions, currentKeyValues)
    }

    fun onPositionSelected(selectedOption: KeyValuePair) {
        updateViewWithPosition(selectedOption.key)
    }

    fun checkMandatoryFields(validateExperience: Boolean) {
        // Updates happen only when isSafeManipulateView allows it. The latest experience and
        // validity are pushed to the view together.
        if (isSafeManipulateView()) {
            completedCardData?.isDataValid = validateExperience
            completedCardData?.experience = experience!!
            view.onFormDataChanged(completedCardData!!)
            view.changeBannerState(validateExperience)
        }
    }

    fun setExperienceFromView(experienceFromView: CJNewExperience) {
        this.experience = experienceFromView
    }

    fun getPositionsPerUser(): List<CJPosition>? {
        return positionsPerUser
    }

    fun setPositionsPerUser(positionsPerUser: List<CJPosition>?) {
        this.positionsPerUser = positionsPerUser
    }

    fun getPositionsTotal(): List<CJPosition>? {
        return positionsTotal
    }

    fun setPositionsTotal(positionsTotal: List<CJPosition>?) {
        this.positionsTotal = positionsTotal
    }

    fun isSectionRequired(): Boolean {
        // True only when required is explicitly true.
        return section?.required == true
    }

    fun validateExperience(validateExperience: Boolean, fieldJobTitleMandatory: Boolean): Boolean {
        // A missing experience, or a caller that already passed validation, is accepted outright.
        if (this.experience == null || validateExperience) {
            return true
        }

        val isJobTitleFilled = TextUtils.isNotEmpty(this.experience?.jobTitle)
        val isEnterpriseFilled = TextUtils.isNotEmpty(this.experience?.companyName)
        val isStartDateFilled = this.experience?.startDate != null
        val isEndDateFilled = this.experience?.endDate != null
        val isDescriptionFilled = TextUtils.isNotEmpty(this.experience?.jobDescription)
        val isPositionSelected = TextUtils.isNotEmpty(this.experience?.positionId)

        // The only false result is when the job title is mandatory and empty while some other
        // field except description is filled. For example, a company name with no job title and
        // fieldJobTitleMandatory true gives false. Description alone, or an empty form, returns
        // true.
        if ((isJobTitleFilled || isEnterpriseFilled || isStartDateFilled || isEndDateFilled || isDescriptionFilled || isPositionSelected)) {
            if (isJobTitleFilled || isEnterpriseFilled || isStartDateFilled || isEndDateFilled || isPositionSelected) {
                if (fieldJobTitleMandatory && !isJobTitleFilled) {
                    return false
                }
                return true
            }
            return true
        }
        return true
    }
}
