/*
 * Binds one sector row by showing the sector's localized name, toggling the premium tag, setting
 * the row's padding and wiring taps on the row container to the adapter's listener. Premium rows
 * get 13dp top and 14dp bottom padding with the tag visible. Other rows get 22dp and 23dp with the
 * tag gone, so each side differs by 9dp.
 */
package com.zenmetra.jobs.company.offer.publishoffer.sector

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zenmetra.jobs.common.model.sector.CJSector
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.lorvovik.components.library.extensions.gone
import com.lorvovik.components.library.extensions.visible

import kotlinx.android.synthetic.main.cell_text_offer_sector.view.*

class SectorViewHolder(
    view: View,
    private val context: Context,
    private val listener: SectorAdapter.Listener?
) : RecyclerView.ViewHolder(view) {

    fun bind(sector: CJSector) {
        itemView.tv_text.text = sector.localizedName
        handlePremiumSectorUI(sector)
        setupListener(sector)
    }

    private fun setupListener(sector: CJSector) {
        // Set again on every bind, so a recycled holder reports the sector it now shows, and a
        // null listener makes taps do nothing.
        itemView.ll_container.setOnClickListener { _ -> listener?.onClickItem(sector) }
    }

    private fun setContainerPadding(context: Context, top: Int, bottom: Int) {
        // Start padding is fixed at 16dp and end padding at zero, and each converted value is
        // truncated by toInt.
        val startPadding = DeviceUtils.dpToPx(context, 16f).toInt()
        val pxTop = DeviceUtils.dpToPx(context, top.toFloat()).toInt()
        val pxBottom = DeviceUtils.dpToPx(context, bottom.toFloat()).toInt()
        itemView.ll_container.setPadding(startPadding, pxTop, 0, pxBottom)
    }

    private fun handlePremiumSectorUI(sector: CJSector) {
        if (sector.isPremium) {
            setContainerPadding(context,13,14)
            itemView.tv_premium_tag.visible()
        } else {
            itemView.tv_premium_tag.gone()
            setContainerPadding(context,22,23)
        }
    }
}
