/*
 * Backs a chat's RecyclerView with one list of rows, each a header or a message. setItems replaces
 * the whole list and redraws it, while add appends one row and notifies only that position. The
 * row's class picks the view type, onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder binds the holder's view again and fills it. A message goes on the right when
 * its sender id equals the current Parse user's id.
 */
package com.zenmetra.jobs.common.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseUser
import com.zenmetra.jobs.databinding.AdapterChatBinding
import com.zenmetra.jobs.databinding.CellChatOfferHeaderBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of a chat: the offer's header (cell_chat_offer_header) and the messages (adapter_chat), the logged-in
 * user's on the right, the other party's on the left.
 */
class ConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter: setItems copies the given rows in, so the caller's list can change
     * later without reaching this one.
     */
    private val items = mutableListOf<ConversationItem>()

    fun setItems(items: List<ConversationItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only the last position is notified, so this is for appending at the end; with 5 rows, the
     * new one is notified at position 5.
     */
    fun add(item: ConversationItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any row that is not a header gets MESSAGE, but onBindViewHolder fills only
     * MessageConversationItem rows, so other kinds are left unfilled.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is HeaderConversationItem) HEADER else MESSAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = if (viewType == HEADER) CellChatOfferHeaderBinding.inflate(inflater, parent, false).root
        else AdapterChatBinding.inflate(inflater, parent, false).root
        // A bare holder that only carries the view; onBindViewHolder binds the layout again from
        // itemView each time.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is HeaderConversationItem) {
            val binding = CellChatOfferHeaderBinding.bind(holder.itemView)
            binding.titleOffer.text = item.titleOffer ?: ""
            binding.descriptionOffer.text = item.descriptionOffer ?: ""
            binding.llOfferHeaderInfo.visibility = if (item.offerHeaderInfo) View.VISIBLE else View.GONE
            binding.rlFraudHuntBanner.visibility = if (item.fraudBannerHeader) View.VISIBLE else View.GONE
        } else if (item is MessageConversationItem) {
            val binding = AdapterChatBinding.bind(holder.itemView)
            // The null check keeps a sender without an id from counting as mine when nobody is
            // logged in, where both ids would be null and equal.
            val mine = item.objectId != null && item.objectId == ParseUser.getCurrentUser()?.objectId
            binding.layoutRight.visibility = if (mine) View.VISIBLE else View.GONE
            binding.layoutLeft.visibility = if (mine) View.GONE else View.VISIBLE
            (if (mine) binding.messageRight else binding.messageLeft).text = item.message ?: ""
            // createdAt is in millis; with no value the date text is cleared, so a reused view
            // never keeps an older message's date.
            binding.tvDate.text = item.createdAt?.let { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date(it)) } ?: ""
        }
    }

    companion object {
        private const val HEADER = 0
        private const val MESSAGE = 1
    }
}
