package com.zenmetra.jobs.company.offer.channelslist.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.utils.DateUtils
import com.zenmetra.jobs.common.utils.OfferUtils
import com.zenmetra.jobs.common.utils.ParseUtils
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.company.offer.channelslist.CompanyOfferChannelListAdapter
import com.lorvovik.components.library.extensions.gone
import com.lorvovik.components.library.extensions.visible
import com.parse.ParseObject
import com.parse.ParseUser
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Binds one conversation row: candidate picture and name, last message, update date and unread
 * badge.
 */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    internal fun populate(context: Context, channel: ParseObject?) {
        if (channel != null) {
            val offer = channel.getParseObject("offer")
            val userA = channel.getParseUser("userA")
            // The candidate is whichever channel participant is not the current user
            val candidate = if (userA!!.objectId == ParseUser.getCurrentUser().objectId) channel.getParseUser("userB") else channel.getParseUser("userA")

            setupCandidatePicture(context, offer, candidate)
            itemView.findViewById<TextView>(R.id.tv_user_name).text = UserUtils.getUserShortName(candidate)

            // When the channel has no lastMessage the text view is not reset, so a recycled row
            // can keep another channel's message.
            if (channel.containsKey("lastMessage")) {
                itemView.findViewById<TextView>(R.id.tv_last_message).text = channel.getString("lastMessage")
            }

            val updatedAt = channel.updatedAt
            itemView.findViewById<TextView>(R.id.tv_update_date).text = formatDate(updatedAt.time, context)
            // A missing badge key counts as 0, which hides the badge.
            val counter = ParseUtils.getSafeIntKey(channel, "badge", 0)
            // The badge is shown or hidden on every bind, so recycled rows never carry a stale
            // count.
            if (counter > 0) {
                itemView.findViewById<TextView>(R.id.tv_badge).text = counter.toString()
                itemView.findViewById<TextView>(R.id.tv_badge).visible()
            } else {
                itemView.findViewById<TextView>(R.id.tv_badge).gone()
            }
        }
    }

    private fun setupCandidatePicture(context: Context, offer: ParseObject?, user: ParseUser?) {
        val pictureUrl = OfferUtils.getOfferThumbPictureUrl(offer, user, context)
        if (!TextUtils.isEmpty(pictureUrl)) {
            itemView.findViewById<CircleImageView>(R.id.iv_user_picture).setColorFilter(null)
            Picasso.with(context).load(pictureUrl).error(R.drawable.offer_placeholder).placeholder(R.drawable.offer_placeholder).into(itemView.findViewById<CircleImageView>(R.id.iv_user_picture))
        } else {
            itemView.findViewById<CircleImageView>(R.id.iv_user_picture).setImageResource(R.drawable.offer_placeholder)
        }
    }

    /**
     * A null listener makes clicks do nothing.
     */
    internal fun setupListener(channel: ParseObject, listener: CompanyOfferChannelListAdapter.Listener?) {
        itemView.setOnClickListener { listener?.onClickItem(channel) }
    }

    /**
     * Today gives the time as "09:05", yesterday gives the localized string, under a week gives
     * the capitalized weekday name such as "Monday", and anything older gives "05/03/2024"
     * (day/month/year).
     */
    private fun formatDate(updatedDate: Long, context: Context): String {
        val formattedDate: String
        val calendar = Calendar.getInstance()
        calendar.time = Date(updatedDate)
        if (DateUtils.isToday(updatedDate)) {
            formattedDate = String.format(Locale.getDefault(), "%02d:%02d",
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE))
        } else if (DateUtils.isYesterday(updatedDate)) {
            formattedDate = context.getString(R.string.yesterday)
        } else if (DateUtils.isLessThanOneWeekAgo(updatedDate)) {
            formattedDate = com.zenmetra.jobs.common.utils.TextUtils.capitalizeFirstLetter(
                    calendar.getDisplayName(Calendar.DAY_OF_WEEK,
                            Calendar.LONG,
                            Locale.getDefault()))
        } else {
            formattedDate = String.format(Locale.getDefault(), "%02d/%02d",
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR)
        }

        return formattedDate
    }
}
