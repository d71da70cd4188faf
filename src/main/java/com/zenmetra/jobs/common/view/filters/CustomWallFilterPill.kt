/*
 * Shows one search filter as a pill: a label plus an arrow icon, drawn bold with a blue tint when
 * the filter is active and plain white otherwise. Callers assign filterType (and optionally the
 * listener), then call prepareFilterPillView, which sets the colors and builds the label from the
 * first selected item plus a "+n" count, or from a fallback string. The three-argument constructor
 * inflates the layout and, when XML attributes exist, reads pillText and wires the click listener.
 * The shorter constructors delegate to it and then wire the listener themselves.
 */
package com.zenmetra.jobs.common.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.wall.filter.model.FilterType
import com.zenmetra.jobs.common.model.OrderBy
import com.lorvovik.lorvovik_android_tools.extensions.ellipsize
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.setBold
import com.lorvovik.cornertools.extensions.setNormal
import kotlinx.android.synthetic.main.pill_wall_filter.view.*

class CustomWallFilterPill : LinearLayout {
    // With FILTER_TEXT_MAX_CHARACTERS, this sets the label budget. A 25-char name with counter 3
    // gets the suffix " +2", making 28 chars, which is over 25, so the name is passed to ellipsize
    // with a limit of 22 - 3 + 2 = 21.
    private val FILTER_TEXT_MAX_CHARACTERS = 25
    private val MAX_CHARACTERS_TO_SPLIT = 22
    var filterType: FilterType? = null
    var pillText: String? = null
    var onFilterPillClickedListener: OnFilterPillClickedListener? = null

    fun prepareFilterPillView() {
        // Precondition: filterType must be set before this call, because the !! throws when it is
        // null.
        if (filterType?.active!!) {
            setFilterStatusAsEnabled()
        } else {
            setFilterStatusAsDisabled()
        }
        // filterType is a mutable property, so Kotlin cannot smart-cast it, and each branch below
        // casts explicitly.
        when (filterType?.let { it }) {

            null -> return
            is FilterType.LocationFilter -> {
                val location = (filterType as FilterType.LocationFilter).distanceText
                if (!location.isNullOrEmpty()) setFilterPillText(location)
                else setFilterPillText(context.getString(R.string.offer_search_filters_location))
            }

            is FilterType.PositionsFilter -> {
                val positions = (filterType as FilterType.PositionsFilter).positions
                // Passing the list size lets setFilterPillText append how many more items are
                // selected beyond the first.
                if (!positions.isNullOrEmpty()) {
                    setFilterPillText(
                        positions[0].name,
                        positions.size
                    )
                } else {
                    context?.let {
                        setFilterPillText(
                            it.getString(R.string.positions_nav)
                        )
                    }
                }
            }

            is FilterType.OrderFilter -> {
                val orderBy = (filterType as FilterType.OrderFilter).orderBy
                // Only the "relevance" and "expiresAt" fields change the label; any other value
                // leaves the previous text in place.
                setFilterOrderByPillText(orderBy)
            }

            is FilterType.ExperienceFilter -> {
                // The experience filter always shows a fixed label and has no dropdown, so its
                // arrow is hidden.
                setFilterPillText(context.getString(R.string.withoutExperience))
                hideFilterArrow()
            }

            is FilterType.SectorsFilter -> {
                val sectors = (filterType as FilterType.SectorsFilter).sectors
                if (!sectors.isNullOrEmpty()) {
                    setFilterPillText(
                        sectors[0].localizedName,
                        sectors.size
                    )
                } else {
                    setFilterPillText(context.getString(R.string.offer_search_filters_sectors_title))
                }
            }

            is FilterType.ScheduleFilter -> {
                val schedules = (filterType as FilterType.ScheduleFilter).schedules
                if (!schedules.isNullOrEmpty()) {
                    setFilterPillText(
                        schedules[0].scheduleString,
                        schedules.size
                    )
                } else setFilterPillText(context.getString(R.string.offer_search_schedule_title))
            }

            is FilterType.ContractType -> {
                val contractTypes = (filterType as FilterType.ContractType).contractTypes
                if (!contractTypes.isNullOrEmpty()) {
                    setFilterPillText(
                        contractTypes[0].localizedContractTypeName,
                        contractTypes.size
                    )
                } else {
                    setFilterPillText(context.getString(R.string.offer_search_contract_title))
                }
            }
        }
    }

    // A counter of 0 or 1 adds no suffix; a counter of 4 adds " +3".
    fun setFilterPillText(textToShow: String, counter: Int = 0) {
        val extraText: String =
            if (counter > 1) {
                val aux = counter - 1
                " +$aux"
            } else {
                ""
            }
        // Only the name is shortened, so the "+n" suffix always stays fully visible.
        if (textToShow.length.plus(extraText.length) > FILTER_TEXT_MAX_CHARACTERS) {
            tvFilterType.text =
                textToShow.ellipsize(MAX_CHARACTERS_TO_SPLIT - extraText.length + 2) + extraText

        } else {
            tvFilterType.text = textToShow + extraText
        }
    }

    // Disabling the container as well as making it non-clickable means it no longer reacts to
    // taps.
    fun setFilterClickable(isClickable: Boolean) {
        llFilterPillContainer.setClickable(isClickable)
        llFilterPillContainer.isEnabled = isClickable
    }

    private fun hideFilterArrow() {
        ivArrowDown.hide()
    }

    private fun setFilterOrderByPillText(orderBy: OrderBy) {
        when (orderBy.field) {
            "relevance" -> {
                tvFilterType.text = context.getString(R.string.relevance)
                // Set text as relevance
            }
            "expiresAt" -> {
                tvFilterType.text = context.getString(R.string.newOffers)
                // Set text as recent
            }
        }
    }

    private fun initialize() {
        // filterType is read when the click happens, not when the listener is set, so reassigning
        // it later still forwards the current value.
        llFilterPillContainer.setOnClickListener {
            // A click does nothing until both a listener and a filter are assigned.
            if (onFilterPillClickedListener != null && filterType != null) {
                onFilterPillClickedListener!!.filterPillClicked(filterType!!)
            }
        }
    }

    // Active styling: white background, blue bold text and a blue arrow.
    private fun setFilterStatusAsEnabled() {
        llFilterPillContainer.setBackgroundResource(R.drawable.background_rounded_white)
        tvFilterType.setTextColor(ContextCompat.getColor(context, R.color.energy_blue))
        tvFilterType.setBold()
        ivArrowDown.setColorFilter(ContextCompat.getColor(context, R.color.energy_blue))
    }

    // Inactive styling: bordered background, white normal-weight text and a white arrow.
    private fun setFilterStatusAsDisabled() {

        llFilterPillContainer.setBackgroundResource(R.drawable.background_energy_blue_rounded_white_line)
        tvFilterType.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvFilterType.setNormal()
        ivArrowDown.setColorFilter(ContextCompat.getColor(context, R.color.white))
    }

    private fun initializeView() {
        initialize()
        // pillText is copied to the label only here; assigning pillText later does not update the
        // label.
        tvFilterType.text = pillText

    }

    constructor(context: Context) : this(context, null) {
        // setOnClickListener replaces any earlier listener, so calling it again after delegation
        // does not cause duplicate callbacks.
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.pill_wall_filter, this, true)
        // Without attrs, this constructor neither sets the label nor wires the click listener; the
        // shorter constructors add the listener afterwards.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomWallFilterPill,
                0,
                0
            )
            pillText = attributes.getString(R.styleable.CustomWallFilterPill_pillText)
            initializeView()
            // The TypedArray is recycled only after every value has been read from it.
            attributes.recycle()
        }
    }
}
