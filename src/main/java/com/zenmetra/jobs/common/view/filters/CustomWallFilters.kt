/*
 * Builds a filters bar: it inflates a layout with a filter row and a job-alert switch, creates one
 * pill per requested filter type and routes pill clicks to a single outer listener.
 * prepareFiltersViews creates each pill, registers this view as the pill's click listener and adds
 * it to the llFilters row. A pill click comes back through filterPillClicked, which maps the type
 * to one listener method. updateFilterTypeView and setStateClickableFilterTypeView pick the stored
 * pill by type, so they only act after prepareFiltersViews has created that pill.
 */
package com.zenmetra.jobs.common.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.wall.filter.model.FilterType
import com.zenmetra.jobs.common.utils.DeviceUtils

class CustomWallFilters : ConstraintLayout, OnFilterPillClickedListener {
    // Index in the filters row at which the positions pill is inserted
    val POSITION_PILL_INDEX = 1

    /**
     * Set at most once by setOnWallFilterTypeClickListener; while null, pill clicks and the alert
     * switch trigger no callback.
     */
    private var onWallFilterTypeClickedListener: OnWallFilterTypeClickedListener? = null

    /**
     * Each pill field stays null until prepareFiltersViews meets its type; a repeated type
     * replaces the field, but the earlier pill stays in the row and still reports clicks here.
     */
    private var customWallFiltersLocation: CustomWallFilterPill? = null
    private var customWallFiltersSectors: CustomWallFilterPill? = null
    private var customWallFiltersSchedule: CustomWallFilterPill? = null
    private var customWallFiltersContractType: CustomWallFilterPill? = null
    private var customWallFiltersPositions: CustomWallFilterPill? = null
    private var customWallFiltersOrderBy: CustomWallFilterPill? = null
    private var customWallFiltersExperience: CustomWallFilterPill? = null

    /**
     * Reached from the pills, because every pill is given this view as its
     * onFilterPillClickedListener when it is prepared; the type alone picks the callback.
     */
    override fun filterPillClicked(filterType: FilterType) {
        when (filterType) {
            is FilterType.LocationFilter -> {
                onWallFilterTypeClickedListener?.onLocationClicked()
            }
            is FilterType.SectorsFilter -> {
                onWallFilterTypeClickedListener?.onSectorsClicked()
            }
            is FilterType.ScheduleFilter -> {
                onWallFilterTypeClickedListener?.onScheduleClicked()
            }
            is FilterType.ContractType -> {
                onWallFilterTypeClickedListener?.onContractTypeClicked()
            }
            is FilterType.PositionsFilter -> {
                onWallFilterTypeClickedListener?.onPositionsClicked()
            }
            is FilterType.OrderFilter -> {
                onWallFilterTypeClickedListener?.onOrderByClicked()
            }
            is FilterType.ExperienceFilter -> {
                // The experience pill maps to the not-required callback rather than a generic
                // experience one.
                onWallFilterTypeClickedListener?.onExperienceNotRequiredClicked()
            }
        }
    }

    /**
     * Both short constructors chain to the three-argument one, so every creation path inflates the
     * layout.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val layoutInflater = LayoutInflater.from(context)
        // Attaching to this view makes llFilters, sw_enable_alert and rl_create_job_alert direct
        // descendants, which the findViewById calls below depend on.
        layoutInflater.inflate(R.layout.new_wall_filters, this, true)
    }

    /**
     * Pills are appended in list order, except the positions pill, which is inserted at child
     * index 1; with the row holding only Location then Sectors, adding Positions gives Location,
     * Positions, Sectors.
     */
    fun prepareFiltersViews(filterTypes: List<FilterType>) {
        for (type in filterTypes) {
            when (type) {
                is FilterType.LocationFilter -> {
                    customWallFiltersLocation = CustomWallFilterPill(context)
                    // The dp value is converted to pixels and truncated to Int; this pill gets
                    // left padding of 16dp and no other padding.
                    customWallFiltersLocation?.setPadding((DeviceUtils.dpToPx(context, 16.0F)).toInt(), 0, 0, 0)
                    prepareCustomWallFilterPillView(customWallFiltersLocation, type)
                }
                is FilterType.SectorsFilter -> {
                    customWallFiltersSectors = CustomWallFilterPill(context)
                    prepareCustomWallFilterPillView(customWallFiltersSectors, type)
                }
                is FilterType.ScheduleFilter -> {
                    customWallFiltersSchedule = CustomWallFilterPill(context)
                    prepareCustomWallFilterPillView(customWallFiltersSchedule, type)
                }
                is FilterType.ContractType -> {
                    customWallFiltersContractType = CustomWallFilterPill(context)
                    // Right padding of 8dp on this pill only.
                    customWallFiltersContractType?.setPadding(0, 0, (DeviceUtils.dpToPx(context, 8.0F)).toInt(), 0)
                    prepareCustomWallFilterPillView(customWallFiltersContractType, type)
                }
                is FilterType.PositionsFilter -> {
                    customWallFiltersPositions = CustomWallFilterPill(context)
                    // Uses the indexed insert instead of appending, unlike the other types.
                    prepareCustomWallFilterPillViewAtPosition(customWallFiltersPositions!!, type, POSITION_PILL_INDEX)
                }
                is FilterType.OrderFilter -> {
                    customWallFiltersOrderBy = CustomWallFilterPill(context)
                    // The order-by helper performs the same three setup steps and append as the
                    // generic helper, taking a non-null pill.
                    prepareCustomWallFilterPillOrderBy(customWallFiltersOrderBy!!, type)
                }
                is FilterType.ExperienceFilter -> {
                    customWallFiltersExperience = CustomWallFilterPill(context)
                    prepareCustomWallFilterPillView(customWallFiltersExperience, type)
                }
            }
        }
    }

    /**
     * The argument only selects which existing pill to refresh and is not handed to it; a type
     * with no created pill is ignored.
     */
    fun updateFilterTypeView(filterType: FilterType) {
        when (filterType) {
            is FilterType.LocationFilter -> {
                if (customWallFiltersLocation != null) {
                    // The location pill changes only when distanceText is non-null and non-empty;
                    // otherwise it keeps its current text.
                    filterType.distanceText?.let { locationText -> if (locationText.isNotEmpty()) customWallFiltersLocation?.setFilterPillText(locationText) }
                }
            }
            is FilterType.SectorsFilter -> {
                customWallFiltersSectors?.prepareFilterPillView()
            }
            is FilterType.ScheduleFilter -> {
                customWallFiltersSchedule?.prepareFilterPillView()
            }
            is FilterType.ContractType -> {
                customWallFiltersContractType?.prepareFilterPillView()
            }
            is FilterType.PositionsFilter -> {
                customWallFiltersPositions?.prepareFilterPillView()
            }
            is FilterType.OrderFilter -> {
                customWallFiltersOrderBy?.prepareFilterPillView()
            }
            is FilterType.ExperienceFilter -> {
                customWallFiltersExperience?.prepareFilterPillView()
            }
        }
    }

    /**
     * Forwards the clickable flag to the matching pill; if that pill was never created, the call
     * does nothing.
     */
    fun setStateClickableFilterTypeView(filterType: FilterType, isClickable: Boolean) {
        when (filterType) {
            is FilterType.LocationFilter -> {
                customWallFiltersLocation?.setFilterClickable(isClickable)
            }
            is FilterType.SectorsFilter -> {
                customWallFiltersSectors?.setFilterClickable(isClickable)
            }
            is FilterType.ScheduleFilter -> {
                customWallFiltersSchedule?.setFilterClickable(isClickable)
            }
            is FilterType.ContractType -> {
                customWallFiltersContractType?.setFilterClickable(isClickable)
            }
            is FilterType.PositionsFilter -> {
                customWallFiltersPositions?.setFilterClickable(isClickable)
            }
            is FilterType.OrderFilter -> {
                customWallFiltersOrderBy?.setFilterClickable(isClickable)
            }
            is FilterType.ExperienceFilter -> {
                customWallFiltersExperience?.setFilterClickable(isClickable)
            }
        }
    }

    fun setOnWallFilterTypeClickListener(onWallFilterTypeListener: OnWallFilterTypeClickedListener) {
        // First listener wins: later calls are ignored, so a new listener cannot replace an
        // existing one.
        if (this.onWallFilterTypeClickedListener == null)
            this.onWallFilterTypeClickedListener = onWallFilterTypeListener
    }

    /**
     * Wires listener and type into the pill before preparing its view, then appends it to the end
     * of the row.
     */
    private fun prepareCustomWallFilterPillView(customWallFilterPill: CustomWallFilterPill?, filterType: FilterType) {
        customWallFilterPill?.onFilterPillClickedListener = this
        customWallFilterPill?.filterType = filterType
        customWallFilterPill?.prepareFilterPillView()
        findViewById<LinearLayout>(R.id.llFilters).addView(customWallFilterPill)
    }

    /**
     * Same setup as the generic helper, but the pill is inserted at the given child index rather
     * than appended.
     */
    private fun prepareCustomWallFilterPillViewAtPosition(customWallFilterPill: CustomWallFilterPill, filterType: FilterType, position: Int) {
        customWallFilterPill.onFilterPillClickedListener = this
        customWallFilterPill.filterType = filterType
        customWallFilterPill.prepareFilterPillView()
        findViewById<LinearLayout>(R.id.llFilters).addView(customWallFilterPill, position)
    }

    private fun prepareCustomWallFilterPillOrderBy(customWallFilterPill: CustomWallFilterPill, filterType: FilterType) {
        customWallFilterPill.onFilterPillClickedListener = this
        customWallFilterPill.filterType = filterType
        customWallFilterPill.prepareFilterPillView()
        findViewById<LinearLayout>(R.id.llFilters).addView(customWallFilterPill)
    }

    /**
     * Removes from the row any pill whose type is PositionsFilter; customWallFiltersPositions
     * still points to that pill, so later update or clickable calls for positions reach a detached
     * view.
     */
    public fun deleteCustomWallFilterPositionsPill() {
        // If the row is not found, nothing is removed.
        if (findViewById<LinearLayout>(R.id.llFilters) != null) {
            findViewById<LinearLayout>(R.id.llFilters).children.forEach { view: View ->
                val filterPillView = view as CustomWallFilterPill
                if (filterPillView.filterType is FilterType.PositionsFilter) {
                    findViewById<LinearLayout>(R.id.llFilters).removeView(view)
                }
            }
        }
    }

    /**
     * Showing resets the switch to unchecked and clickable, makes the alert row visible and
     * installs the checked-change listener; hiding hides the row and unchecks the switch.
     */
    public fun showCreateJobAlert(visible: Boolean) {
        if (visible) {
            findViewById<Switch>(R.id.sw_enable_alert).isClickable = true
            // The unchecking happens before the new listener is set; any listener from an earlier
            // show still receives it, but a false value triggers nothing.
            findViewById<Switch>(R.id.sw_enable_alert).isChecked = false
            findViewById<RelativeLayout>(R.id.rl_create_job_alert).visibility = View.VISIBLE
            findViewById<Switch>(R.id.sw_enable_alert).setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Without a listener the switch stays checked and clickable, and no alert is
                    // requested.
                    if (onWallFilterTypeClickedListener != null) {
                        onWallFilterTypeClickedListener?.onCreateJobSearchAlert()
                        findViewById<Switch>(R.id.sw_enable_alert).isClickable = false
                    }
                }

            }
        } else {
            findViewById<RelativeLayout>(R.id.rl_create_job_alert).visibility = View.GONE
            // The listener stays attached while hidden, but unchecking passes false and so
            // triggers no callback.
            findViewById<Switch>(R.id.sw_enable_alert).isChecked = false
        }
    }

}
