/*
 * Drives a company profile screen: it loads the current user and the accounting subscription
 * through interactors, then pushes the results into CompanyProfileView.
 * getCurrentUserProfileInformation starts both requests at once, and their results can arrive in
 * any order. User data fills the profile fields and the completion banner. Subscription data picks
 * the plan labels and builds consumptionDetailItems, a header row followed by pack or service
 * rows, which is handed to the detail screen on click. Click handlers read the stored currentUser
 * and subscription, so a click before the results arrive sees null or the initial empty list.
 */
package com.zenmetra.jobs.company.profile

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserInteractor
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.zenmetra.jobs.common.model.subscription.CJSubscription
import com.zenmetra.jobs.common.model.subscription.SubscriptionServiceType
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.company.interactor.GetAccountingInfoInteractor
import com.zenmetra.jobs.company.interactor.GetNumberActiveServicesInteractor
import com.zenmetra.jobs.company.monetization.subscription.ParseSubscriptionInfoPreferences
import com.zenmetra.jobs.company.profile.consumption.view.CJConsumptionHeaderView
import com.zenmetra.jobs.company.profile.consumption.view.CJConsumptionTypeView
import com.zenmetra.jobs.company.profile.consumption.view.ConsumptionDetailItem
import com.lorvovik.lorvovik_android_tools.inline_functions.LetUtils
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class CompanyProfilePresenter(private val view: CompanyProfileView) : BasePresenter(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access; it is read only when the account type is
     * clicked.
     */
    private val storageManager : StorageManager by inject()

    override fun getView(): BaseView = view

    /**
     * Both fields stay null until their requests deliver a value, and the handlers and fill
     * methods below read them.
     */
    private var currentUser: CJCurrentUser? = null
    private var subscription: CJSubscription? = null

    /**
     * Each interactor is created once per presenter, so a forced refetch setting applies to this
     * same instance for later calls.
     */
    private val getCurrentUserInteractor = GetCurrentUserInteractor(view.context())
    private val getAccountingInfoInteractor = GetAccountingInfoInteractor(true)
    private val getNumberOfActiveServices = GetNumberActiveServicesInteractor()

    /**
     * Starts as an empty list and is replaced with a new list each time subscription data is
     * processed; the header row is always at index 0.
     */
    private var consumptionDetailItems: ArrayList<ConsumptionDetailItem>? = arrayListOf()

    /**
     * Fires the user and accounting requests independently; neither waits for the other.
     */
    fun getCurrentUserProfileInformation() {
        getCurrentUserInformation(false)
        getAccountingInfo()
    }

    fun getCurrentUserInformation(forceFetching: Boolean) {
        // The interactor is configured before execute so the forced mode applies to this request.
        if (forceFetching) getCurrentUserInteractor.forceRefetchWithFallbackMode(true)
        view.showLoading()

        addSubscription(getCurrentUserInteractor.execute(object : BaseSubscriber<CJCurrentUser>() {
            override fun onNext(response: CJCurrentUser?) {
                // Stored even when the view cannot be touched, so later clicks still see the
                // latest user.
                currentUser = response
                if (isSafeManipulateView()) {
                    view.hideLoading()
                    when (currentUser) {
                        // A null user means there is no profile to show, so the screen leaves for
                        // the welcome flow.
                        null -> view.navigateToWelcomeActivity()
                        else -> {
                            currentUser = response
                            fillCompanyProfile()
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isSafeManipulateView()) view.hideLoading()
            }
        }))
    }

    fun onSettingsMenuItemClicked() = view.navigateToCompanySettings()

    fun onEditCompanyProfileIconClicked() = view.navigateToEditCompanyProfile()

    fun onAboutCompanyEmptyViewClicked() = view.navigateToEditCompanyProfile()

    fun onAccountTypeClicked() {
        // Returns early when there is no user or the user has no country; otherwise it yields the
        // user itself.
        val user = currentUser?.country?.let { currentUser } ?: return

        val country = user.country.toLowerCase()
        // Both shop values come from the shared preference store; when shops are enabled, the
        // stored link is opened with the country code.
        val shopAvailability = storageManager.getBoolean("pref_shop_countries", false)

        if(shopAvailability) {
            val url = storageManager.getString("pref_shop_link", "")!!
            view.launchShop(url, country)
        }else {
            view.launchPremiumSectorLanding(country)
        }

        // Sent after either destination is launched.
        sendEventFreeAccountInfo()
    }

    fun onConsumptionOrderClicked() {
        sendConsumptionOrderClickedEvent()
        // If no subscription data has been processed yet, this passes the initial empty list.
        view.redirectToConsumptionDetail(consumptionDetailItems!!)
    }

    fun onUpgradeSubscriptionPlanClicked() = view.redirectToSubscriptionPlanInfo()

    private fun getAccountingInfo() {
        addSubscription(getAccountingInfoInteractor.execute(object : BaseSubscriber<CJSubscription>() {
            // A null subscription is ignored, and a non-null one is stored only while the view can
            // be updated.
            override fun onNext(subscription: CJSubscription?) {
                subscription?.let {
                    if(isSafeManipulateView()) {
                        this@CompanyProfilePresenter.subscription = it
                        fillAccountMonetizationInformation()
                    }
                }
            }
            override fun onError(e: Throwable) {

            }
        }))
    }

    /**
     * Chooses by isOld then isFree. An old paid plan with a name shows that name and, if it has
     * services, checks active usage. An old free plan shows nothing here. A new free plan shows
     * the free labels and the default pack list. A new paid plan builds the full detail list.
     */
    private fun fillAccountMonetizationInformation() {
        subscription?.let {

            if(it.isOld){
                if(!it.isFree) {

                    val hasPlan = it.planName.orEmpty().isNotEmpty()
                    if (hasPlan){
                        view.setUpPlanSubscriptionName(it.planName)

                        if(it.typeServices.orEmpty().isNotEmpty()){
                            setUpConsumedSubscriptionValues()
                        }
                    }
                }
            }else{
                if(it.isFree){
                    view.showFreeAccount()
                    view.hideSubscriptionConsumptionElement()

                    setUserFreeConsumptionDetails()
                }else{
                    setConsumptionDetailItems()
                }
            }
        }
    }

    /**
     * Builds the free-account list: a header, then one "pack" row filled from the subscription's
     * "Offers" entries with its start date, consumed count and limit.
     */
    private fun setUserFreeConsumptionDetails() {
        consumptionDetailItems = arrayListOf()
        LetUtils {
            val subscriptionInfo    = subscription
            val currentItems        = consumptionDetailItems

            if (subscriptionInfo != null && currentItems != null) {

                val newItems = arrayListOf<ConsumptionDetailItem>()

                val typeConsumption = CJConsumptionTypeView().apply {
                    consumptionType = "pack"
                }

                addConsumptionHeader(currentItems)

                subscriptionInfo.typeServices.forEach {

                    if(it.type == "Offers"){
                        typeConsumption.apply {
                            acquisitionTime = it.periodStartDate
                            consumed            = it.consumed
                            limit               = it.limit
                        }

                        newItems.add(typeConsumption)
                    }
                }

                currentItems.addAll(newItems)
            }
        }

        // Without any offers entry, show a default free pack instead
        if(consumptionDetailItems == null || consumptionDetailItems?.size == 1 || consumptionDetailItems?.isEmpty() == true) {
            // For example, services without any "Offers" entry leave only the header (size 1), so
            // the list becomes header plus a pack of 0 consumed out of 2.
            val stockPackItem = arrayListOf<ConsumptionDetailItem>()
            consumptionDetailItems = stockPackItem
            val currItems = consumptionDetailItems ?: return
            addConsumptionHeader(currItems)

            CJConsumptionTypeView().apply {
                this.consumptionType    = "pack"
                this.consumed           = 0
                this.limit              = 2
            }.also {
                consumptionDetailItems!!.add(it)
            }
        }
    }

    /**
     * Asks how many services are active before showing consumption: a count above zero saves and
     * displays the consumed values, while zero or an error hides the element.
     */
    private fun setUpConsumedSubscriptionValues() {

        addSubscription(getNumberOfActiveServices.execute(object : BaseSubscriber<Int>() {
            override fun onNext(numberOfActiveServices: Int?) {
                LetUtils {
                    val nonNullSubscription = subscription
                    val numberOfServices = numberOfActiveServices
                    if (numberOfServices != null && nonNullSubscription != null) {
                        if (isSafeManipulateView()) {
                            if (numberOfServices > 0) {
                                updateConsumedSubscriptionValuesInLocal(subscription!!.typeServices)
                                fillSubscriptionConsumptionValues(subscription!!.typeServices)
                            } else view.hideSubscriptionConsumptionElement()
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (isSafeManipulateView()) view.hideSubscriptionConsumptionElement()
            }
        }))
    }

    /**
     * Builds a label from the "Offers" and "Preselected" entries, and if a type repeats, its last
     * entry wins. For example, Offers consumed 3 and Preselected 1 gives "3 <offers text> / 1
     * <preselection text>". If neither type is found, no text is set, but the element is still
     * shown.
     */
    private fun fillSubscriptionConsumptionValues(typeServices: List<SubscriptionServiceType>) {
        var offersConsumedValue = 0
        var preselectedConsumedValue = 0
        var didFindOffers = false
        var didFindPreselected = false

        typeServices.forEach {
            when (it.type) {
                "Offers" -> {
                    offersConsumedValue = it.consumed
                    didFindOffers = true
                }
                "Preselected" -> {
                    preselectedConsumedValue = it.consumed
                    didFindPreselected = true
                }
            }
        }

        val consumedValuesSentence =
            when {
                didFindOffers && !didFindPreselected -> "$offersConsumedValue ${view.context().getString(R.string.offers)}"
                didFindPreselected && !didFindOffers -> "$preselectedConsumedValue ${view.context().getString(R.string.preselection)}"
                didFindOffers && didFindPreselected -> "$offersConsumedValue ${view.context().getString(R.string.offers)} / $preselectedConsumedValue ${view.context().getString(R.string.preselection)}"
                else -> ""
            }

        if (consumedValuesSentence.isNotEmpty()) view.showSubscriptionConsumedValues(consumedValuesSentence)

        view.showSubscriptionConsumptionElement()
    }

    /**
     * Passes every service entry to the parser so its consumed count is updated in local storage.
     */
    private fun updateConsumedSubscriptionValuesInLocal(typeServices: List<SubscriptionServiceType>) {
        val parser = ParseSubscriptionInfoPreferences()

        typeServices.forEach { parser.updateConsumedOfObject(it) }
    }

    /**
     * Builds the paid-plan list: a header, then one row per service whose consumptionType is
     * non-empty and not "enable".
     */
    private fun setConsumptionDetailItems(){
        subscription?.let {
            val typeServices = it.typeServices
            consumptionDetailItems = arrayListOf()
            addConsumptionHeader(consumptionDetailItems!!)

            val subsConsumptionItems = arrayListOf<ConsumptionDetailItem>()

            typeServices.forEach {
                if(it.consumptionType.isNotEmpty()) {
                    if("enable" != it.consumptionType) {
                        val typeConsumption = CJConsumptionTypeView().apply {
                            consumptionType = it.consumptionType

                            // Subscription rows show when the period ends; pack and other rows
                            // show when it started.
                            if("subscription" == it.consumptionType) {
                                acquisitionTime = it.periodEndDate
                            }else{
                                acquisitionTime = it.periodStartDate
                            }
                            consumed = it.consumed
                            limit = it.limit
                        }
                        subsConsumptionItems.add(typeConsumption)
                    }
                }
            }

            // The service rows are appended after the header so the header stays first.
            consumptionDetailItems!!.addAll(subsConsumptionItems)

            setVisibilityOfOrderConsumptionViewComponent()
        }
    }

    /**
     * Adds the section header row, titled with the current-product string resource.
     */
    private fun addConsumptionHeader(items: ArrayList<ConsumptionDetailItem>){
        CJConsumptionHeaderView(R.string.monetization_new_consumption_currentproduct).also {
            items.add(it)
        }
    }

    /**
     * Sets the free or premium label from isFree when the list has items and the view can be
     * updated, and falls back to the free label otherwise; the order element is then shown in
     * either case.
     */
    private fun setVisibilityOfOrderConsumptionViewComponent() {
        val subscriptionInfo = subscription

        if (subscriptionInfo == null) return
        else {
            if (consumptionDetailItems.orEmpty().isNotEmpty() && isSafeManipulateView()) {

                if(subscriptionInfo.isFree) view.showFreeAccount()
                else view.showPremiumAccount()

            } else view.showFreeAccount()

            view.showOrderConsumptionElement()
        }
    }

    /**
     * Does nothing if the user is missing; the helpers below rely on this check for their non-null
     * assertions.
     */
    private fun fillCompanyProfile(){
        val nonNullCurrentUser = currentUser ?: return

        view.setUpCompanyLogo(nonNullCurrentUser.companyProfilePic)
        view.setUpCompanyName(nonNullCurrentUser.companyName)
        view.setUpCompanyLocation(nonNullCurrentUser.locationString)

        setUpAboutCompany()

        view.setUpUserPicture(nonNullCurrentUser.profilePictureURL)
        setUpUserName()
        view.setUpUserEmail(nonNullCurrentUser.email)

        setVisibilityBannerEncourageToCompleteProfile()
    }

    /**
     * Only called from fillCompanyProfile, after currentUser is known to be non-null.
     */
    private fun setUpUserName() {
        val userCompleteName = UserUtils.getCurrentUserCompleteName(currentUser!!)
        view.setUpUserName(userCompleteName)
    }

    private fun setUpAboutCompany(){
        // Null and empty descriptions both count as missing and show the empty-state view instead
        // of the field.
        if(currentUser!!.aboutCompany.orEmpty().isNotEmpty()){
            view.hideAboutCompanyEmptyView()
            view.setUpAboutCompany(currentUser!!.aboutCompany)
        }else{
            view.showAboutCompanyEmptyView()
            view.hideAboutCompanyField()
        }
    }

    private fun setVisibilityBannerEncourageToCompleteProfile(){
        // The banner appears if any one of the about text, company logo or user picture is null or
        // empty, and hides only when all three are present.
        if(currentUser!!.aboutCompany.orEmpty().isEmpty() || currentUser!!.companyProfilePic.orEmpty().isEmpty() || currentUser!!.profilePictureURL.orEmpty().isEmpty()) view.showTopBannerEncourageCompleteProfile()
        else view.hideTopBannerEncourageCompleteProfile()
    }

    /**
     * Compares the lower-cased country code against "es", "it" and "fr"; currentUser must be
     * non-null.
     */
    private fun isOnMonetizationCountries() = (
                (currentUser!!.country.toLowerCase() == "es") ||
                (currentUser!!.country.toLowerCase() == "it") ||
                (currentUser!!.country.toLowerCase() == "fr")
            )

    /**
     * Tags the consumption detail click with the premium account constant.
     */
    private fun sendConsumptionOrderClickedEvent() { EventsTracker.sendCompanyConsumptionDetailActioned(SharedConstants.PREMIUM_ACCOUNT) }

    /**
     * Tags the account type click with the free account constant.
     */
    private fun sendEventFreeAccountInfo() { EventsTracker.sendProfileCompanyMonetizationFreePremiumInfo(SharedConstants.FREE_ACCOUNT) }
}
