package com.zenmetra.jobs.common.chat

import android.content.Context
import android.content.Intent
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity

/**
 * The chat between a candidate and a company about an offer. Only its start is written so far: the
 * offer, the company and the inscription it is about.
 */
class ChatActivity : BaseFragmentActivity() {

    override fun getInitialFragment(): BaseFragment? = null

    companion object {
        fun createIntentWithOfferAndUser(context: Context, offerId: String, userId: String?, inscriptionId: String): Intent =
                Intent(context, ChatActivity::class.java)
                        .putExtra("offerId", offerId)
                        .putExtra("userId", userId)
                        .putExtra("inscriptionId", inscriptionId)
    }
}
