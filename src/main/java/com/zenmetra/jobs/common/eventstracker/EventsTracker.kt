package com.zenmetra.jobs.common.eventstracker

import android.util.Log
import com.parse.FunctionCallback
import com.zenmetra.jobs.candidate.newexperience.interactor.CreateExperienceSource
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.query.CloudQuery

/**
 * Sends the app's tracking events to its tracking service (the backend's "trackEvent": the event's
 * name and its properties), and writes each to the log.
 */
object EventsTracker {

    private const val TAG = "EventsTracker"

    /** The one way out of every event; its properties without a value are left out. */
    private fun send(event: String, vararg properties: Pair<String, Any?>) {
        // Pairs with a null value are dropped. For example, offerId null and target "menu" send
        // only target. toMap keeps the last value when a key repeats.
        val values = properties.filter { it.second != null }.toMap()
        Log.d(TAG, "$event $values")
        // An event that does not reach the service is not sent again.
        CloudQuery("trackEvent").addParam("event", event).addParam("properties", values).execute(FunctionCallback<Any> { _, _ -> })
    }

    @JvmStatic
    fun sendSignupCheckboxStateChanged(target: String, state: String, userType: String) {
        send("signupCheckbox", "target" to target, "state" to state, "userType" to userType)
    }

    /** A report sent from a "report a problem" dialog: the picked option (its position and text), the
     * written details, and the id of what is reported. */
    @JvmStatic
    fun sendReportSentEvent(optionId: Int, option: String?, extra: String?, reportedId: String?) {
        // optionId always goes as a number; option, extra and reportedId are left out when null.
        send("reportSent", "optionId" to optionId, "option" to option, "extra" to extra, "reportedId" to reportedId)
    }

    /** The company saw a candidate's inscription in one of its lists. */
    @JvmStatic
    fun sendInscriptionImpression(inscriptionId: String) {
        send("inscriptionImpression", "inscriptionId" to inscriptionId)
    }

    /** The company opened its consumption detail, on the given account type. */
    @JvmStatic
    fun sendCompanyConsumptionDetailActioned(accountType: String) {
        send("companyConsumptionDetailActioned", "accountType" to accountType)
    }

    /** The company asked about the premium account from its profile, on the given account type. */
    @JvmStatic
    fun sendProfileCompanyMonetizationFreePremiumInfo(accountType: String) {
        send("profileCompanyMonetizationFreePremiumInfo", "accountType" to accountType)
    }

    /** An action on a company's page (target: "menu" opened, "report" chosen) of the company. */
    @JvmStatic
    fun sendCompanyProfileUserActioned(target: String, companyId: String?) {
        send("companyProfileUserActioned", "target" to target, "companyId" to companyId)
    }

    /** The onboarding sectors page left through "target" (skip or see offers) with these sectors picked. */
    @JvmStatic
    fun sendOnboardingSectorEvent(target: String, sectorIds: List<String>) {
        // The ids go as one list, which is empty when no sector was picked.
        send("onboardingSector", "target" to target, "sectors" to sectorIds)
    }

    /** The candidate created an experience from the given place. */
    @JvmStatic
    fun sendCandidateCreatedNewExperience(source: CreateExperienceSource?) {
        // The enum's name is sent; a null source leaves the property out.
        send("candidateCreatedNewExperience", "source" to source?.name)
    }

    /** An action on the candidate's profile: what was touched (target), in which part (component), from where (origin). */
    @JvmStatic
    fun sendCandidateProfileUserActioned(target: String, component: String, origin: String) {
        send("candidateProfileUserActioned", "target" to target, "component" to component, "origin" to origin)
    }

    @JvmStatic
    fun sendOfferDetailAccessed(offerId: String?) {
        // With a null offerId the event has no properties at all.
        send("offerDetailAccessed", "offerId" to offerId)
    }

    /** An action on the offer detail (menu, report, read more, apply...), and whether it came from recommended offers. */
    @JvmStatic
    fun sendOfferDetailActioned(offerId: String?, target: String, fromRecommended: Boolean) {
        // fromRecommended is a non-null Boolean, so it is always sent.
        send("offerDetailActioned", "offerId" to offerId, "target" to target, "fromRecommended" to fromRecommended)
    }

    /** The candidate started applying to an offer, from this installation. */
    @JvmStatic
    fun sendApplyStarted(offerId: String, userId: String?, installationId: String) {
        // offerId and installationId are always sent; a null userId is left out.
        send("applyStarted", "offerId" to offerId, "userId" to userId, "installationId" to installationId)
    }

    /** The "leave the application?" popup of the apply steps: shown, or one of its buttons (target) clicked, on a step. */
    @JvmStatic
    fun sendRequiredOnApplyCancelPopupEvent(offerId: String?, target: String, screen: String, action: String) {
        send("requiredOnApplyCancelPopup", "offerId" to offerId, "target" to target, "screen" to screen, "action" to action)
    }

    /** The profile preview step of an application: shown, or its send button clicked. */
    @JvmStatic
    fun sendRequiredOnApplyProfilePreviewEvent(offerId: String?, target: String, action: String) {
        send("requiredOnApplyProfilePreview", "offerId" to offerId, "target" to target, "action" to action)
    }

    /** An action on a required card of an application (what was touched, the action, its details). */
    @JvmStatic
    fun sendRequiredOnApplyRequiredCardsEvent(target: String, action: String, objectKv: List<KeyValuePair>) {
        // The pairs become a map from key to the value's text, so a null value goes as "null" and
        // a repeated key keeps its last pair. The map is never null, so "object" is always sent.
        send("requiredOnApplyRequiredCards", "target" to target, "action" to action, "object" to objectKv.associate { it.key to "${it.value}" })
    }

    /** The required cards of an application sent to be saved (their names). */
    @JvmStatic
    fun sendInterstitialOnApplyCardsActionedEvent(cardNames: List<String>) {
        send("interstitialOnApplyCardsActioned", "cards" to cardNames)
    }

    /** The candidate's CV sent by email (from where). */
    @JvmStatic
    fun sendCVEmailEvent(origin: String) {
        send("cvEmail", "origin" to origin)
    }

    /** The number of experiences question before an application: answered or skipped, with the number given. */
    @JvmStatic
    fun sendCandidateApplyExperiencesNumberEvent(target: String, action: String, value: String) {
        send("candidateApplyExperiencesNumber", "target" to target, "action" to action, "value" to value)
    }

    /** A step of the experiences flow before an application (step of steps): shown, or skipped. */
    @JvmStatic
    fun sendCandidateApplyExperienceFlowEvent(target: String, action: String, steps: Int, step: Int) {
        // steps and step go as numbers, e.g. step 2 of steps 3.
        send("candidateApplyExperienceFlow", "target" to target, "action" to action, "steps" to steps, "step" to step)
    }
}
