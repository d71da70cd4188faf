/*
 * Shows the offers home's rows, and each row's itemType picks its view. The TEA type gets an
 * inflated banner holder that receives the fragment manager; any other type gets a card built in
 * code. setRows copies the given rows into the adapter's own list and redraws everything. Only
 * cards are bound: onBindViewHolder passes the row and the actions listener to the card and leaves
 * the banner as it was created.
 */
package com.zenmetra.jobs.company.offer.offershome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.company.offer.offershome.model.view.CJHomeOfferView
import com.zenmetra.jobs.company.offer.offershome.view.CustomHomeOfferView
import com.zenmetra.jobs.company.tea.ui.banner.TeaBannerView

/**
 * The offers home's rows: an offer card (CustomHomeOfferView) per offer row, the TEA banner for the TEA row.
 */
class CompanyOffersHomeAdapter(
    private val fragmentManager: FragmentManager,
    private val offerActionsListener: OfferActionsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows = ArrayList<CJHomeOfferView>()

    fun setRows(newRows: List<CJHomeOfferView>) {
        rows.clear()
        rows.addAll(newRows)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == CJHomeOfferView.ITEM_TYPE_TEA) {
            val banner = LayoutInflater.from(parent.context).inflate(R.layout.tea_wall_banner, parent, false)
            // The height is forced to wrap content after inflating, so the banner takes only the
            // room it needs, whatever the layout file sets.
            banner.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            TeaBannerView(banner, fragmentManager)
        } else {
            val card = CustomHomeOfferView(parent.context)
            // A card made in code has no layout params; these make it fill the list's width.
            card.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // An anonymous holder is enough, because binding reaches the card through itemView.
            object : RecyclerView.ViewHolder(card) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as? CustomHomeOfferView)?.updateHomeOfferView(rows[position], offerActionsListener)
    }
}
