/*
 * Turns one offer into the view model for a candidate wall item, picking the model shape from the
 * class of the target view. A CustomCandidateWallOfferViewItem gets the A/B test model: a
 * distance-prefixed location, the posted-time text, a single salary label and the StatusView
 * custom state. Any other view gets the production model: the posted-time text, a list of label
 * maps and a StatusView. Each label is a HashMap with the text under "experienceLevelText" and
 * style enums under the style keys. The setup methods append these maps to one shared list, so
 * their call order is the display order. The class holds only constants.
 */
package com.zenmetra.jobs.candidate.wall

import android.content.Context
import android.location.Location
import android.view.View
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.wall.adapter.CandidateOfferWallItemModelMapper
import com.zenmetra.jobs.common.model.offer.CJOfferSchedule
import com.zenmetra.jobs.common.model.view.offer.CustomStates
import com.zenmetra.jobs.common.model.view.offer.IOfferWallView
import com.zenmetra.jobs.common.model.view.offer.StatusView
import com.zenmetra.jobs.common.utils.MathUtils
import com.zenmetra.jobs.common.utils.OfferUtils
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.utils.Utils
import com.zenmetra.jobs.common.view.CustomCandidateWallOfferViewItem
import com.zenmetra.jobs.common.view.CustomInfoLabelListLayout
import java.text.DecimalFormat
import java.util.Date
import java.util.HashMap

class CandidateOfferWallItemPresenter {

    /**
     * Converts the millisecond age of an offer into minutes for Utils.howLongAgo.
     */
    private val MILLISECONDS_IN_A_MINUTE = 60000
    private val KM_IN_METERS = 1000
    private val KM_DISTANCE_TEXT = " km, "
    /**
     * Distances above this many kilometres are shown without decimals.
     */
    private val FIFTY_KM = 50

    enum class OfferItemType {
        PROD_ITEM,
        AB_TEST_ITEM
    }

    /**
     * The result is typed Any because the two branches build different models, so callers must
     * know which model their view leads to.
     */
    fun getItem(view: View, offer: IOfferWallView, location: Location?): Any {
        val context = view.context
        return when (getItemTypeByView(view)) {
            OfferItemType.PROD_ITEM -> CandidateOfferWallItemModelMapper
                    .getModel(offer, getPostedDate(offer.offerPostedAt, context),
                            getLabels(offer, context),
                            StatusView(offer, context))
            OfferItemType.AB_TEST_ITEM -> {
                // location may be null, in which case the text carries no distance.
                val locationString = getLocationString(offer.offerLongitude, offer.offerLatitude, location, offer.locationString)
                val postedDate = getPostedDate(offer.offerPostedAt, context)
                val salaryLabel = getSalaryLabel(offer, context)
                val customState = getCustomState(offer, context)
                CandidateOfferWallItemModelMapper
                        .getABTestModel(offer, locationString, postedDate, salaryLabel, customState)
            }
        }
    }

    private fun getItemTypeByView(view: View): OfferItemType = if (view is CustomCandidateWallOfferViewItem) {
        OfferItemType.AB_TEST_ITEM
    } else {
        OfferItemType.PROD_ITEM
    }

    /**
     * An empty or null locationString gives null even when a distance could be computed. A 0.0/0.0
     * offer position counts as unknown and returns the text alone. For example, 3400 m gives 3.4
     * km: the fraction 0.4 is at least 0.1 and 3.4 is under 50, so "%.1f" is used. 12050 m gives
     * 12.05, whose fraction 0.05 is below 0.1, so "%.0f" is used. 73000 m exceeds FIFTY_KM, so
     * "%.0f" is used.
     */
    fun getLocationString(offerLongitude: Double, offerLatitude: Double, location: Location?, locationString: String?): String? {
        if (locationString.isNullOrEmpty()) {
            return null
        }

        if (location == null ||
                (offerLatitude == 0.0 && offerLongitude == 0.0))  {
            return locationString
        }

        val offerLocation = Location("")
        offerLocation.latitude = offerLatitude
        offerLocation.longitude = offerLongitude

        // distanceTo returns metres, so dividing by KM_IN_METERS gives kilometres.
        val distance = location.distanceTo(offerLocation) / KM_IN_METERS.toFloat()

        val decimalFormatPattern = if (distance.rem(1) < 0.1 || distance > FIFTY_KM) "%.0f" else "%.1f"

        return CandidateOfferWallItemModelMapper.getLocationString(decimalFormatPattern, distance) + KM_DISTANCE_TEXT + locationString
    }

    private fun setupImmediateIncorporation(offerView: IOfferWallView, data: ArrayList<HashMap<String, Any>>, context: Context) {
        // Added first, and the only label with an orange background.
        if (offerView.isImmediateIncorporation) {
            val immediateIncorporationString = context.resources.getString(R.string.immediateIncorporation)
            val item = HashMap<String, Any>()
            item["experienceLevelText"] = immediateIncorporationString
            item["tagBackgroundColor"] = CustomInfoLabelListLayout.MacroTagBackgroundStyle.ORANGE
            item["experienceLevelTextStyle"] = CustomInfoLabelListLayout.MacroTagTextStyle.BODY2_DARK_BROWN
            data.add(item)
        }
    }

    fun getFormerSalaryLabel(salaryType: String?, salaryValue: Double, currencySymbol: String?, context: Context): String? {
        // The negated comparison also rejects NaN, because NaN > 0.0 is false.
        if (salaryType == null || !(salaryValue > 0.0)) return null
        val currencySymbolText = currencySymbol ?: "\u20AC" //€
        val salaryTypeStringResource = OfferUtils.getSalaryTypeString(salaryType)
        // A salary type with no string resource yields no label.
        salaryTypeStringResource?.let {
            val df = DecimalFormat(MathUtils.getDecimalFormatPattern(2, salaryValue))
            // The result is the formatted value, a space, then the currency symbol joined directly
            // to the salary-type text.
            return "${df.format(salaryValue)} $currencySymbolText${context.getString(it)}"
        }
        return null
    }

    private fun getPostedDate(offerPostedAt: Long, context: Context): String {
        val d = Date(System.currentTimeMillis())
        // An offer dated in the future gives a negative difference, which is passed on as it is.
        val diffInMillis = d.time - offerPostedAt
        val diffInMinutes = diffInMillis.toFloat() / MILLISECONDS_IN_A_MINUTE
        return context.getString(R.string.wall_offer_posted) + " " + Utils.howLongAgo(diffInMinutes, context)
    }

    /**
     * The order of the calls below is the order of the labels on screen.
     */
    private fun getLabels(offer: IOfferWallView, context: Context): ArrayList<HashMap<String, Any>> {
        val labels = arrayListOf<HashMap<String, Any>>()

        setupImmediateIncorporation(offer, labels, context)

        getSalaryLabel(offer, context)?.let {
            labels.add(it)
        }

        setupExperienceLevel(offer, labels, context)

        setupSchedule(offer, labels, context)

        return labels
    }

    private fun setupSchedule(offerView: IOfferWallView, data: ArrayList<HashMap<String, Any>>, context: Context) {
        getScheduleLabel(offerView.hiringSchedule, context)?.let {
            val item = HashMap<String, Any>()
            item["experienceLevelText"] = it
            item["experienceLevelTextStyle"] = CustomInfoLabelListLayout.MacroTagTextStyle.BODY2
            data.add(item)
        }
    }

    private fun getSalaryLabel(offerView: IOfferWallView, context: Context): HashMap<String, Any>? {

        // A salary range id takes priority over the older type/value/currency fields.
        val salaryText = if (TextUtils.isNotEmpty(offerView.salaryRangeId)) {
            offerView.salaryRangeDisplayText
        } else {
            getFormerSalaryLabel(offerView.salaryType, offerView.salaryValue, offerView.currencySymbol, context)
        }

        // The result is used as a list label in the production model and as the single salary
        // label in the A/B model.
        if (TextUtils.isNotEmpty(salaryText)) {
            val item = HashMap<String, Any>()
            item["experienceLevelText"] = salaryText!!
            item["experienceLevelTextStyle"] = CustomInfoLabelListLayout.MacroTagTextStyle.BODY2_GREEN
            return item
        }

        return null
    }

    private fun setupExperienceLevel(offerView: IOfferWallView, data: ArrayList<HashMap<String, Any>>, context: Context) {
        OfferUtils.getExperienceLevelStringLiteral(context, offerView.experienceMonths)?.let {
            val item = HashMap<String, Any>()
            item["experienceLevelText"] = it
            item["experienceLevelTextStyle"] = CustomInfoLabelListLayout.MacroTagTextStyle.BODY2
            data.add(item)
        }

    }

    /**
     * A null scheduleInt gives no label; the two known schedules map to their post-offer strings.
     */
    private fun getScheduleLabel(scheduleInt: Int?, context: Context): String? = scheduleInt?.let { CJOfferSchedule.mapIntToSchedule(it) }?.let {
        when (it) {
            CJOfferSchedule.Schedule.PART_TIME -> context.resources.getString(R.string.post_offer_schedule_part)
            CJOfferSchedule.Schedule.FULL_TIME -> context.resources.getString(R.string.post_offer_schedule_full)
        }
    }

    /**
     * A fresh StatusView is built only to read its customState.
     */
    private fun getCustomState(offer: IOfferWallView, context: Context): CustomStates = StatusView(offer, context).customState
}
