package com.zenmetra.jobs.candidate.wall.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.candidate.wall.WallItem
import com.zenmetra.jobs.common.model.view.offer.IOfferWallView
import com.zenmetra.jobs.common.view.CustomCandidateWallOfferViewItem

/**
 * The wall's rows: one offer cell per offer, its model made by CandidateOfferWallItemConfigurator.
 */
class CandidateOfferWallAdapter : RecyclerView.Adapter<CandidateOfferWallAdapter.OfferViewHolder>() {

    private val items = ArrayList<WallItem>()

    class OfferViewHolder(val cell: CustomCandidateWallOfferViewItem) : RecyclerView.ViewHolder(cell)

    /** The first page replaces the rows; a later page adds to them. */
    fun setItems(newItems: List<WallItem>, firstPage: Boolean) {
        if (firstPage) items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val cell = CustomCandidateWallOfferViewItem(parent.context)
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return OfferViewHolder(cell)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = items[position] as IOfferWallView
        holder.cell.updateViewOffer(CandidateOfferWallItemConfigurator.getOfferWallItemModel(holder.cell, offer), null)
    }

    override fun getItemCount(): Int = items.size
}
