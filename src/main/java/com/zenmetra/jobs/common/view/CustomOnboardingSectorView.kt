/*
 * Shows one selectable sector tile, with a name and icon that come either from XML attributes or
 * from a CJCandidateSector passed to setSectorData. Each tap on the inner container flips the
 * view's selected state and, when a sector has been set, reports the new state to
 * onSectorSelectedListener. That listener is lateinit, so it must be assigned before the first
 * tap.
 */
package com.zenmetra.jobs.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.sector.CJCandidateSector
import com.zenmetra.jobs.common.utils.UIUtils

import java.util.Locale

class CustomOnboardingSectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    lateinit var onSectorSelectedListener: OnSectorSelected

    /**
     * Remains null for tiles configured only through XML, and those tiles never fire callbacks.
     */
    var sector: CJCandidateSector? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_sector_onboarding, this, true)

        // attrs is non-null only when the view is inflated from XML. Views built in code skip the
        // styled name and icon.
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomOnboardingSector, 0, 0)
            val sectorName = styledAttrs.getString(R.styleable.CustomOnboardingSector_sectorName)
            val sectorIcon = styledAttrs.getDrawable(R.styleable.CustomOnboardingSector_sectorIcon)

            val tvSectorName = findViewById<TextView>(R.id.tv_sector_name)
            tvSectorName.setText(sectorName)

            val ivSectorIcon = findViewById<ImageView>(R.id.iv_sector_icon)
            ivSectorIcon.setImageDrawable(sectorIcon)

            // The TypedArray is recycled after both reads, and nothing reads it afterwards.
            styledAttrs.recycle()
        }

        // The listener is set on the inner container rather than on this view, so taps are caught
        // there.
        findViewById<LinearLayout>(R.id.ll_onboarding_sector_container).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The callback is chosen from the state after the toggle. An unselected tile that is
        // tapped becomes selected and calls onSectorSelected, and a second tap calls
        // onSectorUnSelected.
        setSelected(!isSelected)
        if (onSectorSelectedListener != null) {
            if (isSelected)
                sector?.let { onSectorSelectedListener.onSectorSelected(it) }
            else
                sector?.let { onSectorSelectedListener.onSectorUnSelected(it) }
        }
    }

    fun setSectorData(sector: CJCandidateSector) {
        this.sector = sector

        // The locale is read at call time, so the name does not change if the locale changes
        // later. This text replaces any name set from XML.
        val currentLocale = Locale.getDefault()
        val tvSectorName = findViewById<TextView>(R.id.tv_sector_name)
        tvSectorName.text = sector.getLocalizedName(currentLocale)

        UIUtils.setUrlImageWithoutCropTo(context, sector.iconUrl, findViewById<ImageView>(R.id.iv_sector_icon), R.drawable.placeholder_small_white, R.drawable.placeholder_small_white)
    }

    /**
     * Implemented by the owner to receive the sector each time a tile's selection flips.
     */
    interface OnSectorSelected {
        fun onSectorSelected(sector: CJCandidateSector)

        fun onSectorUnSelected(sector: CJCandidateSector)
    }
}
