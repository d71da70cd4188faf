/*
 * Opens a chat by first resolving its channel. An id from the intent or the static conversation is
 * fetched directly; otherwise ChatService finds or creates a channel from the user, offer and
 * inscription. Once the channel arrives, showChannel sets the title, builds the offer header,
 * loads the messages and marks the channel read, which then triggers a badge refresh. The
 * lifecycle hooks report the channel and its foreground, background or undefined state to
 * BadgesManager. The companion's static fields carry the user, offer and channel across screens
 * and outlive each activity.
 */
package com.zenmetra.jobs.common.chat

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.parse.ParseObject
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.common.badges.BadgesManager
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.company.interactor.IncrementOfferChatsCountInLocalInteractor
import com.zenmetra.jobs.databinding.ActivityChatBinding

/**
 * The chat between a candidate and a company about an offer: the channel (extra channelId, else the one with the
 * user about the offer and inscription, made when there is none), the offer's header and the messages, mine on the
 * right. Opening it clears my badge of the channel; sending stores the message (an empty text is not sent).
 */
class ChatActivity : BaseFragmentActivity() {
    /**
     * Bound in prepareView; every ChatService callback below touches it, so it must be bound
     * before they return.
     */
    private lateinit var binding: ActivityChatBinding
    private val adapter = ConversationAdapter()
    /**
     * Null until known; showChannel replaces it with the server's channel id, and send does
     * nothing while it is null.
     */
    private var channelId: String? = null

    override fun getActivityLayout(): Int = R.layout.activity_chat

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        binding = ActivityChatBinding.bind(findViewById(R.id.layoutchat))
        binding.intercomlist.layoutManager = LinearLayoutManager(this)
        binding.intercomlist.adapter = adapter
        binding.sendmessage.setOnClickListener { send() }
    }

    override fun loadData() {
        // The intent extra wins over the static conversation.
        channelId = getStringExtra(EXTRA_CHANNEL_ID) ?: conversation?.objectId
        val callback = object : ServiceCallbackTyped<ParseObject> {
            override fun onServiceResult(channel: ParseObject) = showChannel(channel)

            override fun onServiceError(errorCode: Int, errorMessage: String?) = showError(errorMessage)
        }
        val service = ChatService.getInstance()
        // Extras win over the static user and offer; the inscription comes only from the intent
        // and may be null.
        if (channelId != null) service.getChannelById(channelId, callback)
        else service.getOrCreateChannel(getStringExtra("userId") ?: ChatActivity.user?.objectId,
                getStringExtra("offerId") ?: relatedOffer?.objectId, getStringExtra("inscriptionId"), callback)
    }

    private fun showChannel(channel: ParseObject) {
        channelId = channel.objectId
        val offerId = channel.getParseObject("offer")?.objectId
        // A company's new chat on one of its offers counts on the offer's card.
        if (channel.getBoolean("created") && offerId != null && UserUtils.isCurrentUserOfType(this, UserUtils.UserType.COMPANY)) {
            // Run with a plain BaseSubscriber, so its result is not used here.
            IncrementOfferChatsCountInLocalInteractor().execute(offerId, BaseSubscriber())
        }
        // Set here as well, because onResume may have run while the id was still null and so
        // reported nothing.
        BadgesManager.getInstance().setChatActivityState(arrayOf(channel.objectId, "foreground"))
        val other = ConversationsAdapter.otherParty(channel)
        // The title falls back from companyName to name to the user's full name, then to an empty
        // string.
        supportActionBar?.title = other?.getString("companyName") ?: other?.getString("name")
                ?: other?.let { UserUtils.getUserCompleteName(it) } ?: ""
        val offer = channel.getParseObject("offer")
        // The offer header is the first item when the channel has an offer.
        val header = if (offer == null) emptyList() else listOf(HeaderConversationItem(offer.getString("title"),
                offer.getString("description"), offer.getString("pictureURL"), offerHeaderInfo = true))
        ChatService.getInstance().getMessages(channel.objectId, object : ServiceCallbackTyped<List<Map<String, Any>>> {
            override fun onServiceResult(messages: List<Map<String, Any>>) {
                binding.progresslist.visibility = View.GONE
                // Replaces the whole list: the header first, then each message in the order
                // received.
                adapter.setItems(header + messages.map { toItem(it) })
                binding.intercomlist.scrollToPosition(adapter.itemCount - 1)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) = showError(errorMessage)
        })
        ChatService.getInstance().readChannel(channel.objectId, object : ServiceCallbackTyped<Boolean> {
            // Once the channel is read, the unread total is fetched again so the badge reflects
            // it.
            override fun onServiceResult(read: Boolean) = BadgesManager.getInstance().refreshBadgesFromServer(channelId)

            override fun onServiceError(errorCode: Int, errorMessage: String?) {}
        })
    }

    private fun send() {
        // Trimmed, so text made only of spaces is not sent.
        val text = binding.newmessage.text.toString().trim()
        val channel = channelId
        if (text.isEmpty() || channel == null) return
        binding.sendprogress.visibility = View.VISIBLE
        // Disabled until either answer arrives, so a second tap cannot send the message twice
        // while one is pending.
        binding.sendmessage.isEnabled = false
        ChatService.getInstance().sendMessage(channel, text, object : ServiceCallbackTyped<Map<String, Any>> {
            override fun onServiceResult(message: Map<String, Any>) {
                sent()
                // The field is cleared only on success; after an error the text stays for another
                // try.
                binding.newmessage.setText("")
                adapter.add(toItem(message))
                binding.intercomlist.scrollToPosition(adapter.itemCount - 1)
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                sent()
                showError(errorMessage)
            }
        })
    }

    private fun sent() {
        binding.sendprogress.visibility = View.GONE
        binding.sendmessage.isEnabled = true
    }

    /**
     * Also hides the list's progress, since it serves both loading errors and sending errors.
     */
    private fun showError(message: String?) {
        binding.progresslist.visibility = View.GONE
        showOnScreenMessage(Toast.LENGTH_LONG, message ?: getString(R.string.generic_error))
    }

    /**
     * created_at may come as any Number and is converted to Long; a missing key gives null.
     */
    private fun toItem(message: Map<String, Any>) = MessageConversationItem(message["message"] as String?,
            (message["created_at"] as Number?)?.toLong(), message["objectId"] as String?)

    override fun onResume() {
        super.onResume()
        channelId?.let { BadgesManager.getInstance().setChatActivityState(arrayOf(it, "foreground")) }
    }

    override fun onPause() {
        super.onPause()
        BadgesManager.getInstance().setChatActivityState(arrayOf(channelId ?: "", "background"))
    }

    override fun onDestroy() {
        super.onDestroy()
        BadgesManager.getInstance().setChatActivityState(arrayOf(channelId ?: "", "undefined"))
    }

    companion object {
        const val EXTRA_CHANNEL_ID = "channelId"

        /** The other party, offer and channel for a chat started without extras (the old screens set them). */
        @JvmField
        var user: ParseUser? = null
        /**
         * Static, so values set for one chat stay in place for the next chat opened without
         * extras, until they are set again.
         */
        private var relatedOffer: ParseObject? = null
        private var conversation: ParseObject? = null

        @JvmStatic
        fun setUser(user: ParseUser?) {
            this.user = user
        }

        @JvmStatic
        fun setRelatedOffer(offer: ParseObject?) {
            relatedOffer = offer
        }

        @JvmStatic
        fun setConversation(channel: ParseObject?) {
            conversation = channel
        }

        /**
         * No channel extra, so loadData finds or creates the channel from these ids.
         */
        fun createIntentWithOfferAndUser(context: Context, offerId: String, userId: String?, inscriptionId: String): Intent =
                Intent(context, ChatActivity::class.java)
                        .putExtra("offerId", offerId)
                        .putExtra("userId", userId)
                        .putExtra("inscriptionId", inscriptionId)

        /**
         * The offer then comes only from the static relatedOffer, if it is set.
         */
        fun createIntentWithUser(context: Context, userId: String): Intent =
                Intent(context, ChatActivity::class.java).putExtra("userId", userId)

        fun createIntentWithChannel(context: Context, channelId: String): Intent =
                Intent(context, ChatActivity::class.java).putExtra(EXTRA_CHANNEL_ID, channelId)
    }
}
