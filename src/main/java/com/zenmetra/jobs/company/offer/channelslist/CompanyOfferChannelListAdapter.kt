/*
 * Lays out row 0 as the offer header and every later position as a channel, so channel i sits at
 * position i + 1. The offer and the channels arrive separately. Setting offer redraws only the
 * header, while setChannels replaces the list and redraws every row. Binding picks its work by
 * holder class, and item rows also get the tap listener together with their channel.
 */
package com.zenmetra.jobs.company.offer.channelslist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseObject
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.company.offer.channelslist.holder.HeaderViewHolder
import com.zenmetra.jobs.company.offer.channelslist.holder.ItemViewHolder

/** The offer's header (row 0), then one row per channel of the offer; a row's tap goes to the listener. */
class CompanyOfferChannelListAdapter(private val context: Context, private val listener: Listener?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onClickItem(channel: ParseObject)
    }

    var offer: CJOffer? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }
    private var channels: List<ParseObject> = emptyList()

    fun setChannels(channels: List<ParseObject>) {
        this.channels = channels
        notifyDataSetChanged()
    }

    /**
     * Always one more than the channel count. With no channels this is 1: the header still shows,
     * with a null offer until one is set.
     */
    override fun getItemCount(): Int = channels.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) HeaderViewHolder(inflater.inflate(R.layout.header_company_offer, parent, false))
        else ItemViewHolder(inflater.inflate(R.layout.cell_channel, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.populate(context, offer)
        } else if (holder is ItemViewHolder) {
            // Subtracting one skips the header; position 3 reads channels[2].
            val channel = channels[position - 1]
            holder.populate(context, channel)
            holder.setupListener(channel, listener)
        }
    }

    private companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
