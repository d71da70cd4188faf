/*
 * Decides before an application whether the offer is close enough. checkDistanceAndApply takes the
 * distance in km between candidate and offer from LocationTools and compares it with a maximum
 * that an interactor delivers later, answering through CheckDistanceToApplyListener. A too-far
 * answer carries the rounded distance, which applyToFarOffer passes to the subclass's dialog so
 * the candidate can still apply.
 */
package com.zenmetra.jobs.candidate.apply

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.candidate.interactor.GetMaxDistanceToApplyInteractor
import com.zenmetra.jobs.common.model.LocationCoordinates
import com.lorvovik.lorvovik_android_tools.LocationTools
import kotlin.math.roundToInt

/**
 * What every screen that applies to offers does before applying: the distance check, and the
 * far-away warning that lets the candidate apply anyway.
 */
abstract class BaseApplyPresenter : BasePresenter() {

    interface CheckDistanceToApplyListener {
        fun onDistanceValid(offerId: String)
        fun onDistanceNotValid(offerId: String, distanceKm: Int)
    }

    /** Valid within the configured distance, and whenever the candidate's place is unknown. */
    fun checkDistanceAndApply(offerId: String, userLocation: LocationCoordinates?, offerLocation: LocationCoordinates,
                              listener: CheckDistanceToApplyListener) {
        val context = getView()?.context()
        // With no location or no view context nothing is compared, and the answer comes at once,
        // before any subscription.
        if (userLocation == null || context == null) return listener.onDistanceValid(offerId)
        val distanceKm = LocationTools.distance(userLocation.latitude, userLocation.longitude,
                offerLocation.latitude, offerLocation.longitude, LocationTools.DistanceUnit.UNIT_KM)
        // The answer comes only from onNext; if the interactor never emits, the listener is never
        // called.
        addSubscription(GetMaxDistanceToApplyInteractor(context).execute(object : BaseSubscriber<Int>() {
            override fun onNext(maxDistanceKm: Int?) {
                // A null maximum counts as 0, so any distance above 0 is too far. For example,
                // 12.4 km against 10 reports not valid with 12, while 10.0 against 10 is valid.
                if (distanceKm <= (maxDistanceKm ?: 0)) listener.onDistanceValid(offerId)
                else listener.onDistanceNotValid(offerId, distanceKm.roundToInt())
            }
        }))
    }

    fun applyToFarOffer(offerId: String, distanceKm: Int, listener: ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener) {
        // The Int from onDistanceNotValid becomes a Double again because the dialog's argument is
        // a Double.
        showApplyFarAwayOfferDialog(offerId, distanceKm.toDouble(), listener)
    }

    protected abstract fun showApplyFarAwayOfferDialog(offerId: String, distanceInKm: Double,
                                                       listener: ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener)
}
