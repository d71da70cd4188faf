/*
 * Holds the second step's state in one CJHiringOffer, taken from the offer or newly created, and
 * edits it as the view reports picks and clears. initialize loads contract types for the country;
 * when the offer has an id and the mode is not PUBLISH, it then loads the saved hiring details.
 * Posting checks the required fields, then the phone verification, and only then sends the whole
 * offer map to OfferService, with an optional tax id. Three exact backend error strings are
 * handled. Most async answers check isSafeManipulateView before touching the view, and every
 * request goes through addSubscription.
 */
package com.zenmetra.jobs.company.offer.publishoffer.detail

import android.app.Activity
import android.widget.Toast
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.network.service.OfferService
import com.zenmetra.jobs.common.contracttype.interactor.GetContractTypesInteractor
import com.zenmetra.jobs.common.contracttype.model.CJContractType
import com.zenmetra.jobs.common.dialog.MultiplePickerChoice
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.ats.currency.CJCurrency
import com.zenmetra.jobs.common.model.ats.hiringoffer.CJHiringOffer
import com.zenmetra.jobs.common.model.ats.salary.CJSalary
import com.zenmetra.jobs.common.model.ats.salary.range.CJSalaryTimeUnit
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.offer.CJOfferSchedule
import com.zenmetra.jobs.common.model.subscription.CJSubscription
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.DateUtils
import com.zenmetra.jobs.company.interactor.GetAccountingInfoInteractor
import com.zenmetra.jobs.company.interactor.GetDetailHiringInteractor
import com.zenmetra.jobs.company.interactor.IsPhoneNumberVerifiedInteractor
import com.zenmetra.jobs.company.offer.publishoffer.PublishOfferMode
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * The offer form's second step: the hiring details (contract type and schedule required), then the post: a phone
 * not yet verified is verified first; the backend may ask for the company's tax id ("Tax id required") or refuse at
 * the plan's offer limit ("Limit reached"). An edited offer is updated, a new or copied one created.
 */
class PublishOfferDetailPresenter(
    private val view: PublishOfferDetailView,
    private val offer: CJOffer,
    private val mode: PublishOfferMode?,
    private val countryCode: String?
) : BasePresenter(), KoinComponent {
    /**
     * Koin injects this lazily on first use, which happens only in showLimitDialog.
     */
    private val storageManager: StorageManager by inject()
    /**
     * When the offer had no hiring offer, this fresh one is attached only in post, so edits here
     * reach the offer map at that point.
     */
    private val hiring = offer.hiringOffer ?: CJHiringOffer()
    /**
     * A getter, not a stored value: each read returns hiring.salary, first creating and attaching
     * an empty CJSalary when there is none. Salary setters therefore never hit null, and a salary
     * replaced by loadHiringDetails is what later reads return.
     */
    private val salary get() = hiring.salary ?: CJSalary().also { hiring.salary = it }

    override fun getView(): BaseView = view

    fun initialize() {
        // Only EDIT gets the save-changes label; PUBLISH, COPY and a null mode all get the publish
        // label.
        view.changeSubmitButtonText(if (mode == PublishOfferMode.EDIT) R.string.post_offer_save_changes else R.string.post_offer_publish)
        addSubscription(GetContractTypesInteractor(view.context()).execute(
            GetContractTypesInteractor.Params(GetContractTypesInteractor.DoRequestFor.COUNTRY, countryCode),
            object : BaseSubscriber<List<CJContractType>>() {
                override fun onNext(types: List<CJContractType>) {
                    if (!isSafeManipulateView()) return
                    view.fillContractTypes(types)
                    val offerId = offer.offerId
                    // Hiring details are requested only after the contract types arrive, so
                    // setContractType runs against a filled list. COPY and a null mode also pass
                    // this check, so a copy starts from the source's details.
                    if (mode != PublishOfferMode.PUBLISH && offerId != null) loadHiringDetails(offerId)
                }
            }))
    }

    private fun loadHiringDetails(offerId: String) {
        addSubscription(GetDetailHiringInteractor().execute(offerId, object : BaseSubscriber<CJHiringOffer>() {
            override fun onNext(details: CJHiringOffer?) {
                // A null answer leaves the current state untouched.
                if (details == null || !isSafeManipulateView()) return
                details.contractTypeId?.let { hiring.contractTypeId = it; view.setContractType(it) }
                // The stored schedule is an int that mapIntToSchedule turns into a Schedule;
                // onScheduleClick then stores its ordinal again, so the int and the enum order
                // must agree.
                details.schedule?.let { CJOfferSchedule.mapIntToSchedule(it) }?.let { onScheduleClick(it) }
                details.startDate?.let { onStartDatePicked(it) }
                details.endDate?.let { onEndDatePicked(it) }
                // Copied even when null, unlike the fields around it, so a loaded offer without a
                // duration clears any duration set earlier.
                hiring.durationMonths = details.durationMonths
                // The number is followed by the month label, e.g. 6 shows as "6 " plus that label,
                // the same shape onDurationPicked builds.
                details.durationMonths?.let { view.setDurationField("$it ${view.context().getString(R.string.offer_search_salary_edit_month)}") }
                details.daysPerWeek?.let { hiring.daysPerWeek = it; view.setDaysPerWeekField(it.toString()) }
                details.hoursPerDay?.let { hiring.hoursPerDay = it; view.setHoursPerDayField(it.toString()) }
                // The loaded salary object replaces the current one outright, and the salary
                // getter returns it from then on.
                details.salary?.let {
                    hiring.salary = it
                    view.setSalaryValue(it.value)
                    view.setSalaryCurrencyTimePicker(currencyTimeText(it.currencyId, it.timeUnit))
                }
            }
        }))
    }

    fun onContractTypeSelected(contractTypeId: String?) {
        hiring.contractTypeId = contractTypeId
    }

    fun onContractTypeUnselected() {
        hiring.contractTypeId = null
    }

    /**
     * A saved id that is not in the loaded list counts as no selection, so posting then asks for a
     * contract type.
     */
    fun onNoContractTypeWithGivenIdFound() {
        hiring.contractTypeId = null
    }

    fun onScheduleClick(schedule: CJOfferSchedule.Schedule) {
        // Only the ordinal is kept; onPostOfferClicked merely checks it is non-null.
        hiring.schedule = schedule.ordinal
        view.setSelectedSchedule(schedule)
    }

    /**
     * The picker opens on the saved start date, which may be null.
     */
    fun onStartDateClicked() = view.showStartDatePicker(hiring.startDate)

    fun onStartDatePicked(timestamp: Long) {
        hiring.startDate = timestamp
        view.setStartDateField(DateUtils.getStringFromTimestamp(timestamp, DATE_PATTERN))
    }

    fun onStartDateCleaned() {
        hiring.startDate = null
        view.setStartDateField(null)
    }

    /**
     * The end picker gets the start date as its reference, or the current time when no start date
     * is set.
     */
    fun onEndDateClicked() = view.showEndDatePicker(hiring.startDate ?: System.currentTimeMillis(), hiring.endDate)

    fun onEndDatePicked(timestamp: Long) {
        hiring.endDate = timestamp
        view.setEndDateField(DateUtils.getStringFromTimestamp(timestamp, DATE_PATTERN))
    }

    fun onEndDateCleaned() {
        hiring.endDate = null
        view.setEndDateField(null)
    }

    /**
     * The first column offers 1 to 24, and the second a single month unit.
     */
    fun onDurationClicked() = view.showDurationPicker(numbers(1, 24), listOf(KeyValuePair("month", view.context().getString(R.string.offer_search_salary_edit_month))))

    fun onDurationPicked(choice: MultiplePickerChoice) {
        // Keys are numbers as text, e.g. "6" becomes 6; numbers() builds them from ints, so toInt
        // succeeds on its own choices.
        hiring.durationMonths = choice.firstColumnValue.key.toInt()
        view.setDurationField("${choice.firstColumnValue.value} ${choice.secondColumnValue.value}")
    }

    fun onDurationCleaned() {
        hiring.durationMonths = null
        view.setDurationField(null)
    }

    fun onDaysPerWeekClicked() = view.showDaysPerWeekPicker(numbers(1, 7), emptyList())

    fun onDaysPerWeekPicked(choice: MultiplePickerChoice) {
        hiring.daysPerWeek = choice.firstColumnValue.key.toInt()
        // The field shows the key, which numbers() makes equal to the label.
        view.setDaysPerWeekField(choice.firstColumnValue.key)
    }

    fun onDaysPerWeekCleaned() {
        hiring.daysPerWeek = null
        view.setDaysPerWeekField(null)
    }

    fun onHoursPerDayClicked() = view.showHoursPerDayPicker(numbers(1, 12), emptyList())

    fun onHoursPerDayPicked(choice: MultiplePickerChoice) {
        hiring.hoursPerDay = choice.firstColumnValue.key.toInt()
        view.setHoursPerDayField(choice.firstColumnValue.key)
    }

    fun onHoursPerDayCleaned() {
        hiring.hoursPerDay = null
        view.setHoursPerDayField(null)
    }

    fun onCurrencyTimeClicked() {
        // Currencies come from local storage only; a missing result becomes an empty list, so the
        // picker can open with no currencies.
        val currencies = CJLocalStorageLayer.getInstance().findAllObjects(CJCurrency::class.java, LocalStorageError()).orEmpty().map { KeyValuePair(it.id, it.symbol) }
        view.showSalaryCurrencyTimePicker(currencies, CJSalaryTimeUnit.values().map { KeyValuePair(it.key, view.context().getString(it.value)) })
    }

    fun onCurrencyTimePicked(choice: MultiplePickerChoice) {
        // Both writes go through the salary getter, which creates a CJSalary first if none exists.
        salary.currencyId = choice.firstColumnValue.key
        salary.timeUnit = choice.secondColumnValue.key
        view.setSalaryCurrencyTimePicker(currencyTimeText(salary.currencyId, salary.timeUnit))
    }

    fun onCurrencyTimeCleaned() {
        salary.currencyId = null
        salary.timeUnit = null
        view.setSalaryCurrencyTimePicker("")
    }

    fun updateSalaryValue(value: String) {
        // An empty field becomes null, so a cleared amount is not stored as an empty string.
        salary.value = value.ifEmpty { null }
    }

    fun onPostOfferClicked() {
        // Both checks run before any request and both messages can show together; dates, duration,
        // days, hours and salary are optional.
        val missing = listOfNotNull(
            R.string.post_offer_contract_type_missing.takeIf { hiring.contractTypeId == null },
            R.string.post_offer_schedule_missing.takeIf { hiring.schedule == null })
        if (missing.isNotEmpty()) {
            view.showMissingFieldsError(*missing.toTypedArray())
            return
        }
        addSubscription(IsPhoneNumberVerifiedInteractor().execute(object : BaseSubscriber<Boolean>() {
            override fun onNext(verified: Boolean) {
                // An unverified phone opens phone verification instead of posting.
                if (verified) fillTaxIdOrCreateOffer() else view.launchPhoneVerificationActivity(view.context())
            }

            override fun onError(e: Throwable) {
                view.showOnScreenMessage(Toast.LENGTH_SHORT, e.message ?: "")
            }
        }))
    }

    /** Posts the offer; the backend answers "Tax id required" when the company must give its tax id first. */
    fun fillTaxIdOrCreateOffer() = post(null)

    fun onTaxIdVerificationClick(taxId: String) = post(taxId)

    /**
     * Attaches hiring to the offer and builds the map from the whole offer, adding taxId when
     * given. It then updates in EDIT mode and creates in every other mode.
     */
    private fun post(taxId: String?) {
        offer.hiringOffer = hiring
        val map = OfferService.createOfferMap(offer)
        // Only a retry with a tax id adds this key; the first post sends none.
        taxId?.let { map["taxId"] = it }
        val callback = object : ServiceCallbackTyped<String> {
            override fun onServiceResult(offerId: String) {
                if (!isSafeManipulateView()) return
                view.hideLoading()
                view.hideTaxIdPopUp()
                view.showOnScreenMessage(Toast.LENGTH_SHORT, if (mode == PublishOfferMode.EDIT) R.string.post_offer_updated else R.string.post_offer_published)
                // A premium sector gets one further call with the new id and the same map before
                // the screen finishes.
                if (offer.sector?.isPremium == true) view.postOfferSectorPremium(offerId, map)
                (view.context() as Activity).setResult(Activity.RESULT_OK)
                view.finishView()
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                if (!isSafeManipulateView()) return
                view.hideLoading()
                // Errors are matched on exact message text, so any other wording falls through to
                // the plain toast.
                when (errorMessage) {
                    LIMIT_REACHED -> showLimitDialog()
                    // The popup receives the tax id just tried (null on the first post), so a
                    // retry can show what was entered.
                    TAX_ID_REQUIRED -> view.showTaxIdPopUP(taxId)
                    INVALID_TAX_ID -> {
                        view.showOnScreenMessage(Toast.LENGTH_SHORT, R.string.post_offer_tax_id_invalid)
                        view.showTaxIdPopUP(taxId)
                    }
                    else -> view.showOnScreenMessage(Toast.LENGTH_SHORT, errorMessage ?: "")
                }
            }
        }
        view.showLoading()
        if (mode == PublishOfferMode.EDIT) {
            OfferService.getInstance().updateOffer(map, callback)
        } else {
            // A create never sends offerId, so a COPY posts a new offer instead of overwriting its
            // source.
            map.remove("offerId")
            OfferService.getInstance().createOffer(map, callback)
        }
    }

    /** Keeps the plan's offer limit where the limit dialog reads it, then shows the dialog. */
    private fun showLimitDialog() {
        addSubscription(GetAccountingInfoInteractor(true).execute(object : BaseSubscriber<CJSubscription>() {
            override fun onNext(subscription: CJSubscription) {
                // Only the first service of type "Offers" is stored; with none, nothing is written
                // and the dialog still opens.
                subscription.typeServices?.firstOrNull { it.type == "Offers" }?.let {
                    // The key is per user, the prefix plus the current user's objectId, kept in
                    // the jobsPreferences file.
                    storageManager.putInt("getSubscriptionInfoServiceLimitOffers" + ParseUser.getCurrentUser().objectId, it.limit, "jobsPreferences")
                }
                if (isSafeManipulateView()) view.launchSubscriptionsDialog()
            }

            override fun onError(e: Throwable) {
                // A failed refresh still opens the dialog, which then relies on whatever limit was
                // stored before.
                if (isSafeManipulateView()) view.launchSubscriptionsDialog()
            }
        }))
    }

    /**
     * Keys and labels are both the number's text, e.g. numbers(1, 3) gives pairs 1/1, 2/2 and 3/3.
     */
    private fun numbers(from: Int, to: Int) = (from..to).map { KeyValuePair(it.toString(), it.toString()) }

    private fun currencyTimeText(currencyId: String?, timeUnit: String?): String {
        // Falls back to the raw currency id when no currency matches, and to an empty string when
        // there is no id.
        val symbol = currencyId?.let { CJCurrency.findById(it)?.symbol } ?: currencyId ?: ""
        val unit = timeUnit?.let { CJSalaryTimeUnit.getTimeUnit(it) }?.let { view.context().getString(it.value) } ?: ""
        // E.g. symbol "€" with a unit labelled "month" gives "€ / month"; with no unit only the
        // symbol shows.
        return if (unit.isEmpty()) symbol else "$symbol / $unit"
    }

    companion object {
        private const val DATE_PATTERN = "dd/MM/yyyy"
        /**
         * post compares errorMessage with these three strings by plain equality, so they must
         * match the backend's messages exactly.
         */
        const val LIMIT_REACHED = "Limit reached"
        const val TAX_ID_REQUIRED = "Tax id required"
        const val INVALID_TAX_ID = "Invalid tax id"
    }
}
