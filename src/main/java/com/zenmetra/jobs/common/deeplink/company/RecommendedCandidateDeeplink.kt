/*
 * Builds a deeplink that opens a recommended candidate's profile. Navigation fetches the offer by
 * offerId and, once it arrives, asks the listener to start the profile activity.
 */
package com.zenmetra.jobs.common.deeplink.company

import android.content.Context
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.deeplink.BaseDeeplink
import com.zenmetra.jobs.common.interactor.GetOfferByIdInteractor
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.company.candidates.profile.CandidateProfileActivity

class RecommendedCandidateDeeplink(pathVars: List<String>) : BaseDeeplink() {
    var offerId: String? = null
    var userId: String? = null
    var hash: String? = null

    /**
     * Exactly three path variables are required (offer, user, hash); any other count leaves all
     * three null, so validate() fails and navigate() does nothing.
     */
    init {
        if (pathVars.size == 3) {
            offerId = pathVars[0]
            userId = pathVars[1]
            hash = pathVars[2]
        }
    }

    override fun validate(): Boolean = TextUtils.isNotEmpty(offerId)
            && TextUtils.isNotEmpty(userId)
            && TextUtils.isNotEmpty(hash)

    override fun navigate(context: Context) {
        if (validate()) {
            GetOfferByIdInteractor().execute(offerId, object : BaseSubscriber<CJOffer>() {
                override fun onError(e: Throwable?) {

                }

                override fun onNext(offer: CJOffer?) {
                    // Starts only if a listener was attached; the ids come from the path, not from
                    // the fetched offer.
                    val intent = CandidateProfileActivity.createIntent(context, offerId!!, userId!!, hash!!)
                    listener?.startActivity(intent)
                }

            })

        }
    }

}
