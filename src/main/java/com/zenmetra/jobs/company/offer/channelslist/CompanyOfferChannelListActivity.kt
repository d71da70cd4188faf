/*
 * Shows the chats of one company offer. The offer id read in initialize feeds two separate loads:
 * in loadData the offer itself, for the adapter's header row, and on every onResume the offer's
 * channel list, through the presenter. The presenter answers through the view methods here.
 * showChannels hands the list to the adapter, and the progress calls toggle a bottom loading view
 * rather than a dialog. A tap on a channel row comes back through the adapter listener and opens
 * that channel's chat.
 */
package com.zenmetra.jobs.company.offer.channelslist

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.parse.ParseObject
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.chat.ChatActivity
import com.zenmetra.jobs.common.interactor.GetOfferByIdInteractor
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.databinding.ActivityCompanyOfferChannelsListBinding

/**
 * The chats of one of the company's offers (extra [EXTRA_OFFER_ID]), opened from the offer card's chats box: the
 * offer's header and its channels (CompanyOfferChannelListPresenterImpl), reloaded on each showing; a row opens its
 * chat.
 */
class CompanyOfferChannelListActivity : BaseActivity(), CompanyOfferChannelListView, CompanyOfferChannelListAdapter.Listener {
    private lateinit var binding: ActivityCompanyOfferChannelsListBinding
    private lateinit var adapter: CompanyOfferChannelListAdapter
    private val presenter = CompanyOfferChannelListPresenterImpl(this)
    private var offerId: String? = null

    override fun getActivityLayout(): Int = R.layout.activity_company_offer_channels_list

    override fun getInitialFragment(): BaseFragment? = null

    override fun initialize() {
        super.initialize()
        // Read once here. It stays null when the intent carries no id, and then both loads below
        // do nothing.
        offerId = getStringExtra(EXTRA_OFFER_ID)
    }

    override fun prepareView() {
        super.prepareView()
        setTitle(R.string.company_offer_chats_title)
        // Binds to the recycler's parent in the layout already shown, instead of inflating a new
        // one. The binding and the adapter must exist before loadData or onResume touch them.
        binding = ActivityCompanyOfferChannelsListBinding.bind(findViewById<View>(R.id.rvCompanyOfferChannelsRecyclerView).parent as View)
        adapter = CompanyOfferChannelListAdapter(this, this)
        binding.rvCompanyOfferChannelsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.rvCompanyOfferChannelsRecyclerView.adapter = adapter
    }

    override fun loadData() {
        super.loadData()
        val id = offerId ?: return
        // The subscription is handed to the base class. Setting adapter.offer redraws only row 0,
        // the header.
        addSubscription(GetOfferByIdInteractor().execute(id, object : BaseSubscriber<CJOffer>() {
            override fun onNext(offer: CJOffer) {
                adapter.offer = offer
            }
        }))
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back, so the channel list is fetched again rather than
        // kept from before.
        offerId?.let { presenter.getChannels(it) }
    }

    override fun showChannels(channels: List<ParseObject>) = adapter.setChannels(channels)

    override fun showProgressDialog(message: String) {
        // The message is ignored; only the bottom loading view shows progress.
        binding.clvBottomLoading.visibility = View.VISIBLE
    }

    override fun hideProgressDialog() {
        binding.clvBottomLoading.visibility = View.GONE
    }

    override fun onClickItem(channel: ParseObject) = startActivity(ChatActivity.createIntentWithChannel(this, channel.objectId))

    companion object {
        const val EXTRA_OFFER_ID = "offerId"

        fun createIntent(context: Context, offerId: String): Intent =
            Intent(context, CompanyOfferChannelListActivity::class.java).putExtra(EXTRA_OFFER_ID, offerId)
    }
}
