/*
 * Hosts the offer detail screen. createIntent packs the offer id and a fetch flag, and
 * getInitialFragment reads them back to build the detail fragment. A back press first pops the
 * fragment back stack, then goes to an optional handler, and only then falls back to the default
 * behaviour.
 */
package com.zenmetra.jobs.candidate.offer.detail

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.common.view.callback.IOnBackPressed

class CandidateOfferDetailActivity : BaseFragmentActivity() {

    /**
     * When set and the back stack is empty, this handler fully replaces the default back
     * behaviour, so it decides whether the activity closes.
     */
    var onBackPressed: IOnBackPressed? = null

    companion object {

        fun createIntent(activity: Activity, offerId: String, fetchOfferId: Boolean): Intent {
            val intent = Intent(activity, CandidateOfferDetailActivity::class.java)
            intent.putExtra("extraOfferId", offerId)
            intent.putExtra("fetchOfferById", fetchOfferId)
            return intent
        }
    }

    override fun getInitialFragment(): BaseFragment {
        val offerId = getStringExtra("extraOfferId", null)
        // createIntent never puts this extra, so intents built there always yield false here.
        val fromRecommendOffers = getBooleanExtra("fromRecommendOffers", false)
        val fetchOfferById = getBooleanExtra("fetchOfferById", false)
        return CandidateOfferDetailFragment.newInstance(offerId, fetchOfferById, fromRecommendOffers)
    }


    override fun onBackPressed() {

        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            if (onBackPressed != null) {
                onBackPressed!!.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false without calling super leaves every item, home included, unhandled by the
        // activity, so fragments get the chance to handle it.
        return false
    }


}
