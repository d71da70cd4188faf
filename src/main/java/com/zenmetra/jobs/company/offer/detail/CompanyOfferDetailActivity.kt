/*
 * Loads one offer by the id in the intent and builds its screen in code: a picture and four text
 * rows appended to a container in the layout. The counters are not fetched; they come from three
 * int extras the caller passed along with the id. Both callbacks first check isSafeManipulateView,
 * so a result that arrives after the screen is gone touches no views. A failed load only shows a
 * short generic message.
 */
package com.zenmetra.jobs.company.offer.detail

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.squareup.picasso.Picasso
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.interactor.GetOfferByIdInteractor
import com.zenmetra.jobs.common.model.offer.CJOffer

/**
 * The company's own offer: its picture, title, place, description and its counters as the card passed them
 * (extras "CompanyDetailOfferFragmentOffer" = the offer id, "...OffeCandidatesCount", "...OfferPreselectedCount",
 * "...OfferChatCount").
 */
class CompanyOfferDetailActivity : BaseActivity() {

    override fun getActivityLayout(): Int = R.layout.fragment_company_offer_detail_content

    override fun getInitialFragment(): BaseFragment? = null

    override fun loadData() {
        super.loadData()
        // With no id extra the screen closes at once and nothing is requested.
        val offerId = getStringExtra(EXTRA_OFFER_ID) ?: return finish()
        GetOfferByIdInteractor().execute(offerId, object : BaseSubscriber<CJOffer>() {
            override fun onNext(offer: CJOffer) {
                if (isSafeManipulateView()) showOffer(offer)
            }

            override fun onError(e: Throwable) {
                if (isSafeManipulateView()) showOnScreenMessage(Toast.LENGTH_SHORT, R.string.company_error_generic)
            }
        })
    }

    private fun showOffer(offer: CJOffer) {
        title = offer.title
        val content = findViewById<LinearLayout>(R.id.ll_nested_scroll_view_content)
        val picture = ImageView(this)
        // Views are only added, never removed, so each call of showOffer appends another full set
        // to the container.
        content.addView(picture)
        // The offer's own picture wins. A null or empty picture falls back to the company profile
        // picture, and the offer placeholder shows while loading and on error.
        Picasso.with(this).load(offer.picture?.takeIf { it.isNotEmpty() } ?: offer.companyProfilePictureUrl?.takeIf { it.isNotEmpty() })
            .placeholder(R.drawable.offer_placeholder).error(R.drawable.offer_placeholder).into(picture)
        // Fills the format string with three counts in this order: candidates, preselected, chats.
        val counters = getString(R.string.company_offer_detail_counters, getIntExtra(EXTRA_CANDIDATES),
            getIntExtra(EXTRA_PRESELECTED), getIntExtra(EXTRA_CHATS))
        for (text in listOf(offer.title, offer.locationString, offer.description, counters)) {
            content.addView(TextView(this).apply { this.text = text })
        }
    }

    companion object {
        const val EXTRA_OFFER_ID = "CompanyDetailOfferFragmentOffer"
        const val EXTRA_CANDIDATES = "CompanyDetailOfferFragmentOffeCandidatesCount"
        const val EXTRA_PRESELECTED = "CompanyDetailOfferFragmentOfferPreselectedCount"
        const val EXTRA_CHATS = "CompanyDetailOfferFragmentOfferChatCount"
    }
}
