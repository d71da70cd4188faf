/*
 * Backs the chats page's ListView with channel ParseObjects. setChannels swaps in the given list
 * and redraws. getView reuses a recycled row by binding it again, then fills it from the channel
 * and from otherParty.
 */
package com.zenmetra.jobs.common.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.parse.ParseObject
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.databinding.AdapterConversationsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of the chats page: the other party (a company's name, else the user's name), the offer, the last message,
 * the date (the time today) and the unread badge (hidden at 0).
 */
class ConversationsAdapter : BaseAdapter() {
    /**
     * Kept by reference, not copied, so the list is shown exactly as the caller passed it.
     */
    private var channels: List<ParseObject> = emptyList()

    fun setChannels(channels: List<ParseObject>) {
        this.channels = channels
        notifyDataSetChanged()
    }

    override fun getCount(): Int = channels.size

    override fun getItem(position: Int): ParseObject = channels[position]

    /**
     * The position is used as the id, so ids are not stable when the list is reloaded.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is bound again instead of inflated, so every field below must be set on
        // each call.
        val binding = if (convertView == null) AdapterConversationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        else AdapterConversationsBinding.bind(convertView)
        val channel = getItem(position)
        val other = otherParty(channel)
        // Tries companyName, then name, then firstName, and falls back to an empty text when the
        // other party is missing.
        binding.tvUserName.text = other?.getString("companyName") ?: other?.getString("name") ?: other?.getString("firstName") ?: ""
        binding.tvOfferTitle.text = channel.getParseObject("offer")?.getString("title") ?: ""
        binding.tvLastMessage.text = channel.getString("lastMessage") ?: ""
        // Uses createdAt when the channel has no updatedAt.
        binding.tvUpdateDate.text = formatDate(channel.updatedAt ?: channel.createdAt)
        val badge = channel.getInt("badge")
        binding.tvBadge.text = badge.toString()
        binding.tvBadge.visibility = if (badge > 0) View.VISIBLE else View.GONE
        // Every row gets the placeholder picture, so a recycled row never shows an earlier one.
        binding.ivUserPicture.setImageResource(R.drawable.ic_placeholder_profile_user)
        return binding.root
    }

    /**
     * A date from today shows the time, such as 14:05. Any other day shows the full date, such as
     * 03/02/2024.
     */
    private fun formatDate(date: Date?): String = if (date == null) "" else SimpleDateFormat(
            if (android.text.format.DateUtils.isToday(date.time)) "HH:mm" else "dd/MM/yyyy", Locale.getDefault()).format(date)

    companion object {
        /** The channel's user who is not the logged-in one. */
        fun otherParty(channel: ParseObject): ParseUser? {
            val userA = channel.getParseUser("userA")
            // Gives userB when userA is the current user. When userA and the current user are both
            // null, their ids match and userB is given too.
            return if (userA?.objectId == ParseUser.getCurrentUser()?.objectId) channel.getParseUser("userB") else userA
        }
    }
}
