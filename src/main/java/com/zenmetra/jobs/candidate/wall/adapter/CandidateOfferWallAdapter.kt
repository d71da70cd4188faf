package com.zenmetra.jobs.candidate.wall.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.candidate.wall.OfferWallActionListener
import com.zenmetra.jobs.candidate.wall.OfferWallApplyListener
import com.zenmetra.jobs.candidate.wall.WallItem
import com.zenmetra.jobs.common.model.view.offer.IOfferWallView
import com.zenmetra.jobs.common.view.CustomCandidateWallOfferViewItem

/**
 * The wall's rows: one offer cell per offer, its model made by CandidateOfferWallItemConfigurator.
 * A tap on a row opens its offer; its apply button goes to the apply listener, and the row of the
 * offer being applied to shows it.
 */
class CandidateOfferWallAdapter(private val onOfferClicked: (String) -> Unit, private val applyListener: OfferWallApplyListener,
                                private val actionListener: OfferWallActionListener) : RecyclerView.Adapter<CandidateOfferWallAdapter.OfferViewHolder>() {

    private val items = ArrayList<WallItem>()

    /**
     * Every row is redrawn on a change, since the previous applying row is not kept.
     */
    var applyingOfferId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class OfferViewHolder(val cell: CustomCandidateWallOfferViewItem) : RecyclerView.ViewHolder(cell)

    /** The first page replaces the rows; a later page adds to them. */
    fun setItems(newItems: List<WallItem>, firstPage: Boolean) {
        if (firstPage) items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** The row of the same offer shows the offer as given. */
    fun updateOffer(offer: IOfferWallView) {
        // Every row must be an IOfferWallView, or the cast fails.
        val position = items.indexOfFirst { (it as IOfferWallView).offerId == offer.offerId }
        // An offer with no matching row, or one that is not a WallItem, leaves the rows unchanged.
        if (position >= 0 && offer is WallItem) {
            items[position] = offer
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val cell = CustomCandidateWallOfferViewItem(parent.context)
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The listeners are set once per cell, since cells are reused across rows.
        cell.setApplyListener(applyListener)
        cell.setActionListener(actionListener)
        return OfferViewHolder(cell)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = items[position] as IOfferWallView
        holder.cell.updateViewOffer(CandidateOfferWallItemConfigurator.getOfferWallItemModel(holder.cell, offer), applyingOfferId)
        // Set again on every bind, so a reused cell opens the offer it now shows.
        holder.cell.setOnClickListener { onOfferClicked(offer.offerId) }
    }

    override fun getItemCount(): Int = items.size
}
