package com.zenmetra.jobs.common.eventstracker

import android.util.Log
import com.zenmetra.jobs.candidate.newexperience.interactor.CreateExperienceSource
import com.zenmetra.jobs.common.model.KeyValuePair

/**
 * Sends the app's tracking events. The tracking service is not part of this build, so each event is
 * written to the log.
 */
object EventsTracker {

    private const val TAG = "EventsTracker"

    @JvmStatic
    fun sendSignupCheckboxStateChanged(target: String, state: String, userType: String) {
        Log.d(TAG, "signupCheckbox target=$target state=$state userType=$userType")
    }

    /** A report sent from a "report a problem" dialog: the picked option (its position and text), the
     * written details, and the id of what is reported. */
    @JvmStatic
    fun sendReportSentEvent(optionId: Int, option: String?, extra: String?, reportedId: String?) {
        Log.d(TAG, "reportSent option=$optionId ($option) extra=$extra reportedId=$reportedId")
    }

    /** The company saw a candidate's inscription in one of its lists. */
    @JvmStatic
    fun sendInscriptionImpression(inscriptionId: String) {
        Log.d(TAG, "inscriptionImpression inscriptionId=$inscriptionId")
    }

    /** The company opened its consumption detail, on the given account type. */
    @JvmStatic
    fun sendCompanyConsumptionDetailActioned(accountType: String) {
        Log.d(TAG, "companyConsumptionDetailActioned accountType=$accountType")
    }

    /** The company asked about the premium account from its profile, on the given account type. */
    @JvmStatic
    fun sendProfileCompanyMonetizationFreePremiumInfo(accountType: String) {
        Log.d(TAG, "profileCompanyMonetizationFreePremiumInfo accountType=$accountType")
    }

    /** An action on a company's page (target: "menu" opened, "report" chosen) of the company. */
    @JvmStatic
    fun sendCompanyProfileUserActioned(target: String, companyId: String?) {
        Log.d(TAG, "companyProfileUserActioned target=$target companyId=$companyId")
    }

    /** The onboarding sectors page left through "target" (skip or see offers) with these sectors picked. */
    @JvmStatic
    fun sendOnboardingSectorEvent(target: String, sectorIds: List<String>) {
        Log.d(TAG, "onboardingSector target=$target sectors=$sectorIds")
    }

    /** The candidate created an experience from the given place. */
    @JvmStatic
    fun sendCandidateCreatedNewExperience(source: CreateExperienceSource?) {
        Log.d(TAG, "candidateCreatedNewExperience source=$source")
    }

    /** An action on the candidate's profile: what was touched (target), in which part (component), from where (origin). */
    @JvmStatic
    fun sendCandidateProfileUserActioned(target: String, component: String, origin: String) {
        Log.d(TAG, "candidateProfileUserActioned target=$target component=$component origin=$origin")
    }

    @JvmStatic
    fun sendOfferDetailAccessed(offerId: String?) {
        Log.d(TAG, "offerDetailAccessed offer=$offerId")
    }

    /** An action on the offer detail (menu, report, read more, apply...), and whether it came from recommended offers. */
    @JvmStatic
    fun sendOfferDetailActioned(offerId: String?, target: String, fromRecommended: Boolean) {
        Log.d(TAG, "offerDetailActioned offer=$offerId target=$target fromRecommended=$fromRecommended")
    }

    /** The candidate started applying to an offer, from this installation. */
    @JvmStatic
    fun sendApplyStarted(offerId: String, userId: String?, installationId: String) {
        Log.d(TAG, "applyStarted offer=$offerId user=$userId installation=$installationId")
    }

    /** The "leave the application?" popup of the apply steps: shown, or one of its buttons (target) clicked, on a step. */
    @JvmStatic
    fun sendRequiredOnApplyCancelPopupEvent(offerId: String?, target: String, screen: String, action: String) {
        Log.d(TAG, "requiredOnApplyCancelPopup offer=$offerId target=$target screen=$screen action=$action")
    }

    /** The profile preview step of an application: shown, or its send button clicked. */
    @JvmStatic
    fun sendRequiredOnApplyProfilePreviewEvent(offerId: String?, target: String, action: String) {
        Log.d(TAG, "requiredOnApplyProfilePreview offer=$offerId target=$target action=$action")
    }

    /** An action on a required card of an application (what was touched, the action, its details). */
    @JvmStatic
    fun sendRequiredOnApplyRequiredCardsEvent(target: String, action: String, objectKv: List<KeyValuePair>) {
        Log.d(TAG, "requiredOnApplyRequiredCards target=$target action=$action ${objectKv.map { "${it.key}=${it.value}" }}")
    }

    /** The required cards of an application sent to be saved (their names). */
    @JvmStatic
    fun sendInterstitialOnApplyCardsActionedEvent(cardNames: List<String>) {
        Log.d(TAG, "interstitialOnApplyCardsActioned cards=$cardNames")
    }

    /** The candidate's CV sent by email (from where). */
    @JvmStatic
    fun sendCVEmailEvent(origin: String) {
        Log.d(TAG, "cvEmail origin=$origin")
    }

    /** The number of experiences question before an application: answered or skipped, with the number given. */
    @JvmStatic
    fun sendCandidateApplyExperiencesNumberEvent(target: String, action: String, value: String) {
        Log.d(TAG, "candidateApplyExperiencesNumber target=$target action=$action value=$value")
    }

    /** A step of the experiences flow before an application (step of steps): shown, or skipped. */
    @JvmStatic
    fun sendCandidateApplyExperienceFlowEvent(target: String, action: String, steps: Int, step: Int) {
        Log.d(TAG, "candidateApplyExperienceFlow target=$target action=$action step=$step/$steps")
    }
}
