package com.zenmetra.jobs.common.push

import android.app.Activity
import android.content.Intent
import com.zenmetra.jobs.candidate.offer.detail.CandidateOfferDetailActivity
import com.zenmetra.jobs.common.chat.ChatActivity
import com.zenmetra.jobs.common.recommend.RecommendOffersActivity
import org.json.JSONObject

/**
 * What a tapped push opens from the main screen that it starts (the extras the push code puts):
 * the chats page for several conversations, else its chat; the recommended offers; a promoted
 * offer; the page of the Parse push's type; the chat with its sender.
 */
object PushTarget {
    enum class Page { CHATS, APPLICATIONS, CANDIDATES }

    @JvmStatic
    fun open(activity: Activity, showPage: (Page) -> Unit) {
        val intent = activity.intent
        // A missing or malformed "com.parse.Data" gives null, so the type checks below fall
        // through instead of throwing.
        val data = intent.getStringExtra("com.parse.Data")?.let { runCatching { JSONObject(it) }.getOrNull() }
        val channelId = intent.getStringExtra("pushChannelId")
        val senderId = intent.getStringExtra("pushSenderObjectId")
        // The first match wins. Several chat users open the chats page even when a channel is
        // named, and a channel goes before every type check.
        when {
            intent.getIntExtra("numChatUsers", 0) > 1 -> showPage(Page.CHATS)
            channelId != null -> activity.startActivity(ChatActivity.createIntentWithChannel(activity, channelId))
            intent.getBooleanExtra("recommendOffers", false) -> activity.startActivity(
                Intent(activity, RecommendOffersActivity::class.java)
                    .putExtra(RecommendOffersActivity.EXTRA_CHANNEL_ID, data?.optString("channelId"))
                    .putExtra(RecommendOffersActivity.EXTRA_FROM_PUSH, true))
            // Without "pushPromoValue" the detail opens with an empty offer id.
            data?.optString("type") == "offerPromotion" -> activity.startActivity(
                CandidateOfferDetailActivity.createIntent(activity, intent.getStringExtra("pushPromoValue").orEmpty(), false))
            // With no data, a null type is in neither list.
            data?.optString("type") in listOf("accepted", "refused", "inscriptionExpired") -> showPage(Page.APPLICATIONS)
            data?.optString("type") in listOf("applied", "pending_candidates") -> showPage(Page.CANDIDATES)
            // When nothing matches, nothing opens.
            senderId != null -> activity.startActivity(ChatActivity.createIntentWithUser(activity, senderId))
        }
    }
}
