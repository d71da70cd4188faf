package com.zenmetra.jobs.company.offer.postOfferSectorPremium

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.parse.FunctionCallback
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.query.CloudQuery
import com.zenmetra.jobs.databinding.FragmentPostOfferPremiumSectorBinding

/**
 * What a premium sector offers, for an offer placed in one (before it is posted, or once posted); "call me" asks the
 * sales team to call the company about the offer (backend requestCallMe).
 */
class PostOfferSectorPremiumActivity : BaseActivity() {
    override fun getActivityLayout(): Int = R.layout.fragment_post_offer_premium_sector

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        val binding = FragmentPostOfferPremiumSectorBinding.bind((findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0))
        binding.ivClose.setOnClickListener { finish() }
        binding.btnPremiumCallMe.setOnClickListener {
            // The offer extra is a HashMap or is missing (null). An offerId is sent only for a
            // posted offer; before posting, KEY_ID holds a title, so null goes instead. Missing
            // form fields are sent as an empty map.
            @Suppress("UNCHECKED_CAST")
            val offer = intent.getSerializableExtra(KEY_OFFER) as HashMap<String, Any>?
            CloudQuery("requestCallMe").addParam("offerId", if (getBooleanExtra(KEY_POSTED)) getStringExtra(KEY_ID) else null)
                .addParam("offer", offer ?: HashMap<String, Any>())
                .execute(FunctionCallback<Any> { _, e ->
                    showOnScreenMessage(Toast.LENGTH_SHORT, if (e == null) getString(R.string.post_offer_call_me_requested) else e.message ?: "")
                    // On error the screen stays open, so the user can ask again.
                    if (e == null) finish()
                })
        }
    }

    companion object {
        private const val KEY_ID = "premiumOfferIdOrTitle"
        private const val KEY_OFFER = "premiumOffer"
        /**
         * KEY_OFFER holds a HashMap copy of the form's fields because an extra must be
         * Serializable. The click handler's cast relies on this copy.
         */
        private const val KEY_POSTED = "premiumOfferPosted"

        /** [idOrTitle]: the posted offer's id, else a title; [offer]: the form's fields (OfferService.createOfferMap). */
        @JvmStatic
        fun createIntent(activity: Activity?, idOrTitle: String, offer: Map<String, Any>?, posted: Boolean): Intent =
            Intent(activity, PostOfferSectorPremiumActivity::class.java).putExtra(KEY_ID, idOrTitle)
                .putExtra(KEY_OFFER, offer?.let { HashMap(it) }).putExtra(KEY_POSTED, posted)
    }
}
