/*
 * Shows sectors in a RecyclerView, one row per sector, each inflated from the offer-sector cell
 * layout. The fragment creates the adapter with a click listener and passes in data through
 * setSectors. Each row's holder gets the same context and listener, so taps reach that listener
 * with the row's sector.
 */
package com.zenmetra.jobs.company.offer.publishoffer.sector

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.sector.CJSector

class SectorAdapter(private val context: Context, private val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setSectors is first called, and until then the adapter reports zero rows.
     */
    private var sectors: List<CJSector>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_text_offer_sector, parent, false)

        return SectorViewHolder(view, context, listener)
    }

    override fun getItemCount(): Int {
        return if (sectors == null) 0 else sectors!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectorViewHolder) {
            if (sectors != null) {
                val sectorCustom = sectors!![position]
                if (sectorCustom != null)
                    (holder as SectorViewHolder).bind(sectorCustom)
            }
        }
    }

    fun setSectors(sectors: List<CJSector>) {
        this.sectors = sectors
        // Redraws every row, because the whole list is replaced at once.
        notifyDataSetChanged()
    }

    interface Listener {
        fun onClickItem(sector: CJSector)
    }
}
