package com.zenmetra.jobs.company.offer.channelslist

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment

/**
 * The chats of one of the company's offers (extra [EXTRA_OFFER_ID]), opened from the offer card's chats box. The
 * list of conversations comes with the chats issue.
 */
class CompanyOfferChannelListActivity : BaseActivity() {

    override fun getActivityLayout(): Int = R.layout.activity_company_offer_channels_list

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        setTitle(R.string.company_offer_chats_title)
        findViewById<RecyclerView>(R.id.rvCompanyOfferChannelsRecyclerView).layoutManager = LinearLayoutManager(this)
    }

    companion object {
        const val EXTRA_OFFER_ID = "offerId"

        fun createIntent(context: Context, offerId: String): Intent =
            Intent(context, CompanyOfferChannelListActivity::class.java).putExtra(EXTRA_OFFER_ID, offerId)
    }
}
