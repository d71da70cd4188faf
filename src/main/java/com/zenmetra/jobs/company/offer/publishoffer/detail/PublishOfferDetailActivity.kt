/*
 * Hosts the offer form's second step in a fragment screen. Callers build its intent with
 * createIntent, which packs the offer, the form's mode and the country code as extras.
 */
package com.zenmetra.jobs.company.offer.publishoffer.detail

import android.app.Activity
import android.content.Intent
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.company.offer.publishoffer.PublishOfferMode

/** The offer form's second step; it answers RESULT_OK once the offer is posted. */
class PublishOfferDetailActivity : BaseFragmentActivity() {
    /**
     * No arguments are given to the fragment here; the offer, mode and country code travel only as
     * this activity's intent extras.
     */
    override fun getInitialFragment(): BaseFragment = PublishOfferDetailFragment()

    companion object {
        // JvmStatic lets Java callers reach createIntent without going through Companion; a null
        // offer, mode or country code is still put, and reading that key then yields null.
        @JvmStatic
        fun createIntent(activity: Activity?, offer: CJOffer?, mode: PublishOfferMode?, countryCode: String?): Intent =
            Intent(activity, PublishOfferDetailActivity::class.java)
                .putExtra(PublishOfferDetailFragment.BUNDLE_KEY_OFFER, offer)
                .putExtra("bundleKeyPublishOfferDetailFragmentCountryCode", countryCode)
                .putExtra("bundleKeyPublishOfferDetailFragmentCopyOffer", mode)
    }
}
