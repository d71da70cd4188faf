/*
 * Shows a mixed list of section headers, search alerts and company alerts, picking the row layout
 * from each item's integer type (1, 2 or 3). Alert rows report their selection keys, which are
 * each item's relatedAlertId, to a SelectionTracker and colour themselves from its state while
 * binding, so setTracker must be called before any alert row is bound. The adapter works on the
 * caller's own items list, so removeItems changes that list directly. It drops the matching alerts
 * and then drops a section's header once no alerts of that type are left. Search rows send taps to
 * the listener and build their tag chips from the item's lists.
 */
package com.zenmetra.jobs.candidate.alerts.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.entities.BaseObjectIdNameEntity
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.utils.ListUtils
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.view.CustomInfoLabelListLayout
import com.lorvovik.components.library.extensions.gone
import com.lorvovik.components.library.extensions.visible
import com.lorvovik.cornertools.extensions.setImageResourceColored

class CandidateAlertsAdapter(
    private val items: ArrayList<AlertsListItem>,
    private val listener: OnItemClickAlertSearchListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setTracker is called; both alert bind methods read it with !!, so binding an
     * alert row before then throws.
     */
    private var tracker: SelectionTracker<String>? = null

    init {
        // Ids come from getItemId, which returns the position, so after removeItems an alert takes
        // the id of the slot it moves into.
        setHasStableIds(true)
    }

    // View types: 1 = header, 2 = search alert, 3 = company alert
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType here is item.type passed through getItemViewType, so any type outside 1 to
        // 3 fails here, before binding.
        return when (viewType) {
            1 -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_alerts_header, parent, false))
            2 -> SearchAlertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_alerts_search, parent, false))
            3 -> CompanyAlertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_alerts_company, parent, false))
            else -> throw IllegalArgumentException("${this.javaClass.simpleName}View not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts hold because each holder was created for this same item.type.
        when (item.type) {
            1 -> (holder as HeaderViewHolder).bind(item)
            2 -> (holder as SearchAlertViewHolder).bind(item, position, listener, holder)
            3 -> (holder as CompanyAlertViewHolder).bind(item, position)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setTracker(tracker: SelectionTracker<String>) {
        this.tracker = tracker
    }

    fun getAlertId(position: Int): String? {
        return getAlert(position)?.relatedAlertId
    }

    /**
     * Returns null for a negative position, for example RecyclerView.NO_POSITION (-1), or for one
     * past the end, so getAlertId gives a null key instead of throwing.
     */
    fun getAlert(position: Int): AlertsListItem? =
        if (ListUtils.isNotEmpty(items) && position >= 0 && items.size > position) items[position] else null

    fun getAlerts(): List<AlertsListItem> = items

    fun removeItems(searchAlertsRemoved: List<String>, companyAlertsRemoved: List<String>) {
        // An item is dropped if its relatedAlertId appears in either list; section headers are
        // then checked separately.
        items.removeAll { searchAlertsRemoved.contains(it.relatedAlertId) ||  companyAlertsRemoved.contains(it.relatedAlertId)}
        checkSectionAlertsHeaders()
    }

    /**
     * For example, if the last type 2 alert was just removed, the search header goes, while the
     * company header stays as long as any type 3 item remains.
     */
    private fun checkSectionAlertsHeaders() {
        if (!items.any { it.type == 2 }) {
            removeHeaderItem(2)
        }
        if (!items.any { it.type == 3 }) {
            removeHeaderItem(3)
        }
    }

    /**
     * All headers share type 1, so the header to remove is found by its headerText string
     * resource.
     */
    private fun removeHeaderItem(type: Int) {
        when (type) {
            2 -> items.removeAll { it.headerText == R.string.search_alerts_page_title && it.type == 1 }
            3 -> items.removeAll { it.headerText == R.string.company_alerts_page_title && it.type == 1 }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: AlertsListItem) {
            itemView.findViewById<TextView>(R.id.tv_cell_alerts_header).setText(item.headerText)
        }
    }

    open inner class AlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Gives the selection library this row's adapter position and the alert id at that
         * position as its selection key.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<String> =
            object : ItemDetailsLookup.ItemDetails<String>() {
                override fun getPosition(): Int = adapterPosition

                override fun getSelectionKey(): String? = getAlertId(position)
            }
    }

    inner class SearchAlertViewHolder(itemView: View) : AlertViewHolder(itemView) {

        /**
         * Sets the capitalised title and the subtitle, colours the row from the selection state,
         * fills or hides the tag chips and sets the tap handler.
         */
        fun bind(item: AlertsListItem, position: Int, listener: OnItemClickAlertSearchListener, holder: SearchAlertViewHolder) {
            itemView.findViewById<TextView>(R.id.tv_cell_alert_title)?.text =
                TextUtils.capitalize(item.text)
            itemView.findViewById<TextView>(R.id.tv_search_alert_subtitle)?.text =
                item.subtext
            // The title's parent must be a LinearLayout in cell_alerts_search; any other parent
            // type throws ClassCastException here.
            val parentView = itemView.findViewById<TextView>(R.id.tv_cell_alert_title)?.parent as LinearLayout
            // Both branches set a background because recycled holders would otherwise keep the
            // colour of the row they showed before.
            if (tracker?.isSelected(getAlertId(position))!!) {
                parentView.setBackgroundResource(R.color.grey_light_15)
            } else {
                parentView.setBackgroundColor(Color.WHITE)
            }
            val allTags = getTags(item, holder)
            if (allTags.isNotEmpty()) {
                itemView.findViewById<CustomInfoLabelListLayout>(R.id.cmll_alert_macro_tags)?.apply {
                    visible()
                    // Labels are cleared first so a recycled row does not keep the previous item's
                    // tags.
                    clearLabels()
                    setOneLiner()
                    setTags(allTags)
                }
            } else {
                itemView.findViewById<CustomInfoLabelListLayout>(R.id.cmll_alert_macro_tags)?.gone()
            }
            // The listener is set again on every bind so a tap reports the item bound now, not an
            // earlier one.
            itemView.setOnClickListener {
                listener.onItemAlertSearchClick(item)
            }
        }
    }

    inner class CompanyAlertViewHolder(itemView: View): AlertViewHolder(itemView) {
        /**
         * A selected row shows the check-box icon with no tint and no padding. An unselected row
         * shows the company icon tinted mercury with 4 dp of padding on every side.
         */
        fun bind(item: AlertsListItem, position: Int){
            itemView.findViewById<TextView>(R.id.tv_cell_alert_title)?.text = item.text
            val parentView = itemView.findViewById<TextView>(R.id.tv_cell_alert_title)?.parent as ConstraintLayout
            if(tracker?.isSelected(getAlertId(position))!!){
                parentView.setBackgroundResource(R.color.grey_light_15)
                itemView.findViewById<ImageView>(R.id.iv_cell_alert_search)?.setImageResource(R.drawable.ic_check_box_on)
                itemView.findViewById<ImageView>(R.id.iv_cell_alert_search)?.clearColorFilter()
                itemView.findViewById<ImageView>(R.id.iv_cell_alert_search)?.setPadding(0,0,0,0)
            }else{
                parentView.setBackgroundColor(Color.WHITE)
                itemView.findViewById<ImageView>(R.id.iv_cell_alert_search)?.setImageResourceColored(R.drawable.ic_alert_company, R.color.mercury)
                // 4 dp is converted to pixels by DeviceUtils and truncated to an Int by toInt.
                val padding = DeviceUtils.dpToPx(itemView.findViewById<ImageView>(R.id.iv_cell_alert_search)?.context, 4f).toInt()
                itemView.findViewById<ImageView>(R.id.iv_cell_alert_search)?.setPadding(padding, padding, padding, padding)
            }
        }
    }

    /**
     * Tags come in a fixed order: positions, the no-experience label, schedule, contract type,
     * sectors. Each non-empty list gives one tag, and null or empty lists give none. For example,
     * two positions plus isExperienceNotRequired gives two tags.
     */
    private fun getTags(item: AlertsListItem, holder: RecyclerView.ViewHolder): List<String> {
        val allTags: MutableList<String> = mutableListOf()
        item.positionsList?.run {
            if(isNotEmpty()){
                getCorrectTagBasedOnNumberOfItems(this)?.run {
                    allTags.add(this)
                }
            }
        }
        if(item.isExperienceNotRequired){
            allTags.add(holder.itemView.context.getString(R.string.withoutExperience))
        }
        item.scheduleList?.run {
            if(isNotEmpty()){
                getCorrectTagBasedOnNumberOfItems(this)?.run {
                    allTags.add(this)
                }
            }
        }
        item.contractTypeList?.run {
            if(isNotEmpty()){
                getCorrectTagBasedOnNumberOfItems(this)?.run {
                    allTags.add(this)
                }
            }
        }
        item.sectorsList?.run {
            if(isNotEmpty()){
                getCorrectTagBasedOnNumberOfItems(this)?.run {
                    allTags.add(this)
                }
            }
        }
        return allTags
    }

    /**
     * Shows the first name plus a count of the rest, so ["Sales", "Retail", "Logistics"] becomes
     * "Sales +2" and ["Sales"] becomes "Sales". An empty list would throw on index 0, so callers
     * check isNotEmpty first.
     */
    private fun getCorrectTagBasedOnNumberOfItems(listOfTags: List<BaseObjectIdNameEntity>): String? = if (listOfTags.size > 1) {
        "${listOfTags[0].name} +${listOfTags.size - 1}"
    } else listOfTags[0].name

    /**
     * Receives taps on search rows only; company rows set no click handler in this adapter.
     */
    interface OnItemClickAlertSearchListener {
        fun onItemAlertSearchClick(item: AlertsListItem)
    }
}
