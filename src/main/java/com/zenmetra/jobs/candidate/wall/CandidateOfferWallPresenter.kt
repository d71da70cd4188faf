/*
 * start has to run first. It fetches the schedules, gives the view its seven filter objects, and
 * only then shows the parameters, because schedule ids are positions in that list. Every user
 * choice writes into the service's shared request parameters and calls onParamsChanged. That
 * method rebuilds each filter's state from the parameters, sends it to the view and restarts
 * paging. Paging runs through load and onPageLoaded, using page, totalPages, loading and the
 * search counter, so each reply is checked against the search that sent it. Only a first page
 * leads to the alert check.
 */
package com.zenmetra.jobs.candidate.wall

import com.zenmetra.jobs.candidate.apply.ApplyToFarAwayOfferDialogFragment
import com.zenmetra.jobs.candidate.apply.BaseApplyPresenter
import android.content.Context
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.interactor.alerts.CreateSearchAlertInteractor
import com.zenmetra.jobs.candidate.interactor.alerts.IsThereAnyAlertWithCurrentFiltersInteractor
import com.zenmetra.jobs.candidate.network.service.OfferWallService
import com.zenmetra.jobs.candidate.wall.filter.model.FilterType
import com.zenmetra.jobs.candidate.wall.usecase.GetOfferViewFromOffersInteractor
import com.zenmetra.jobs.common.GetSchedulesInteractor
import com.zenmetra.jobs.common.contracttype.model.CJContractType
import com.zenmetra.jobs.common.entities.SearchAlertEntity
import com.zenmetra.jobs.common.interactor.positions.GetPositionsForCurrentUserInteractor
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.Address
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.OrderBy
import com.zenmetra.jobs.common.model.offer.CJOfferSchedule
import com.zenmetra.jobs.common.model.position.CJPosition
import com.zenmetra.jobs.common.model.sector.CJSector
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped
import com.zenmetra.jobs.common.utils.LocationUtils
import org.koin.java.standalone.KoinJavaComponent.inject

/**
 * The candidate's offer wall: the offers around the search point (the chosen place, else the user's
 * last place, else the default point) with the filters, keyword and order of the wall's shared
 * request parameters, page by page; each choice reloads the first page. After a first page, the
 * "create alert" switch shows unless an equal search alert exists.
 */
class CandidateOfferWallPresenter(private val view: CandidateOfferWallView, private val context: Context) : BaseApplyPresenter() {

    /**
     * The request parameters held by the OfferWallService singleton. Every keyword, filter, order
     * and coordinate change is written into this object before a reload.
     */
    private val params = OfferWallService.getInstance().requestParams
    private val getOfferViewFromOffersInteractor = GetOfferViewFromOffersInteractor(context)
    private val isThereAnyAlertInteractor = IsThereAnyAlertWithCurrentFiltersInteractor()
    private val createSearchAlertInteractor: CreateSearchAlertInteractor by inject(CreateSearchAlertInteractor::class.java)
    private val getPositionsInteractor: GetPositionsForCurrentUserInteractor by inject(GetPositionsForCurrentUserInteractor::class.java)
    /**
     * Filled by start. A schedule's position in this list, as a string, is its id in
     * scheduleValues, so the list's order decides which schedule an id means.
     */
    private var schedules: List<CJOfferSchedule> = emptyList()
    /**
     * Pages are counted from 1. totalPages comes from the last accepted reply. loading stops
     * onMoreRequested from sending a second request until onPageLoaded clears it.
     */
    private var page = 1
    private var totalPages = 0
    private var loading = false
    /** Counts the searches, so that the pages of an earlier search that arrive late are dropped. */
    private var search = 0

    /**
     * The same filter instances given to prepareFilters are changed in place and passed to
     * updateFilter again. They start inactive, and the order starts at relevance.
     */
    private val locationFilter = FilterType.LocationFilter(false, null)
    private val positionsFilter = FilterType.PositionsFilter(false, null)
    private val sectorsFilter = FilterType.SectorsFilter(false, null)
    private val scheduleFilter = FilterType.ScheduleFilter(false, null)
    private val contractTypeFilter = FilterType.ContractType(false, null)
    private val orderFilter = FilterType.OrderFilter(false, OrderBy(RELEVANCE))
    private val experienceFilter = FilterType.ExperienceFilter(false)

    override fun getView(): BaseView = view

    override fun showApplyFarAwayOfferDialog(offerId: String, distanceInKm: Double, listener: ApplyToFarAwayOfferDialogFragment.ApplyToFarAwayOfferListener) {
        view.showApplyFarAwayOfferDialog(offerId, distanceInKm, listener)
    }

    fun start() {
        // The filters and the first load wait for the schedule list. Each emission prepares the
        // filters and reloads again.
        addSubscription(GetSchedulesInteractor(context).execute(object : BaseSubscriber<ArrayList<CJOfferSchedule>>() {
            override fun onNext(offerSchedules: ArrayList<CJOfferSchedule>) {
                schedules = offerSchedules
                view.prepareFilters(listOf(locationFilter, positionsFilter, sectorsFilter, scheduleFilter,
                        contractTypeFilter, orderFilter, experienceFilter))
                onParamsChanged()
            }
        }))
    }

    /** Shows the shared parameters (set by the onboarding or a search alert) and loads their first page. */
    fun onParamsChanged() {
        // Only a chosen address makes the location filter active. The fallback coordinates used by
        // loadFirstPage do not.
        locationFilter.active = params.searchAddress != null
        locationFilter.distanceText = params.searchAddress?.locationString
        // Keeps the known sectors whose id is selected. A null id list counts as empty, so the
        // filter turns inactive.
        sectorsFilter.sectors = CJSector.findAll().filter { it.sectorId in params.sectorsIds.orEmpty() }
        sectorsFilter.active = !sectorsFilter.sectors.isNullOrEmpty()
        positionsFilter.positions = stored(CJPosition::class.java).filter { it.objectId in params.positionIds.orEmpty() }
        positionsFilter.active = !positionsFilter.positions.isNullOrEmpty()
        // Matches schedules by index: with scheduleValues ["0", "2"], the first and third
        // schedules are shown.
        scheduleFilter.schedules = schedules.filterIndexed { index, _ -> index.toString() in params.scheduleValues.orEmpty() }
        scheduleFilter.active = !scheduleFilter.schedules.isNullOrEmpty()
        contractTypeFilter.contractTypes = stored(CJContractType::class.java).filter { it.objectId in params.contractTypeIds.orEmpty() }
        contractTypeFilter.active = !contractTypeFilter.contractTypes.isNullOrEmpty()
        orderFilter.orderBy = OrderBy(params.orderBy)
        // Active for any order other than relevance; for example NEWEST, which sorts by
        // "expiresAt".
        orderFilter.active = params.orderBy != RELEVANCE
        experienceFilter.active = params.isExperienceNotRequired
        listOf(locationFilter, positionsFilter, sectorsFilter, scheduleFilter, contractTypeFilter, orderFilter, experienceFilter)
                .forEach { view.updateFilter(it) }
        view.showSearchString(params.searchString)
        loadFirstPage()
    }

    /**
     * Returns every stored object of the class, or an empty list when the storage layer returns
     * null. The error object passed in is not read afterwards.
     */
    private fun <T> stored(objectClass: Class<T>): List<T> =
            CJLocalStorageLayer.getInstance().findAllObjects(objectClass, LocalStorageError()).orEmpty()

    private fun loadFirstPage() {
        // The search point is chosen in this order: the chosen address, then the last address,
        // then the last raw location, then the installation's default location. Its coordinates go
        // into params.
        val address: Address? = params.searchAddress ?: LocationUtils.getInstance().lastAddress
        if (address != null) {
            params.latitude = address.latitude
            params.longitude = address.longitude
        } else {
            val location = LocationUtils.getInstance().lastLocation ?: LocationUtils.getInstance().defaultLocationFromInstallation
            params.latitude = location.latitude
            params.longitude = location.longitude
        }
        // Resetting the page and increasing search makes any reply to an earlier request fail its
        // search check.
        page = 1
        search++
        load()
    }

    /** The list reached its end: the next page, if there is one and none is loading. */
    fun onMoreRequested() {
        // With page 2 of 2, nothing happens. totalPages is 0 until a first reply arrives, so no
        // further page is asked for before then.
        if (!loading && page < totalPages) {
            page++
            load()
        }
    }

    private fun load() {
        loading = true
        // These are captured when the request is sent, because page and search can change before
        // the callback runs.
        val firstPage = page == 1
        val pageSearch = search
        if (firstPage) view.showLoading()
        OfferWallService.getInstance().getOffersAroundMe(page, object : ServiceCallbackTyped<OfferWallService.OffersPage> {
            override fun onServiceResult(response: OfferWallService.OffersPage) {
                // A reply that belongs to an earlier search is dropped here.
                if (pageSearch != search) return
                totalPages = response.totalPages
                // The raw offers are turned into wall rows off this callback. The rows then reach
                // onPageLoaded, tagged with the search that asked for them.
                addSubscription(getOfferViewFromOffersInteractor.execute(response.offers, object : BaseSubscriber<List<WallItem>>() {
                    override fun onNext(items: List<WallItem>) = onPageLoaded(items, firstPage, pageSearch)
                }))
            }

            override fun onServiceError(errorCode: Int, errorMessage: String?) {
                // A failed later page steps the counter back: if page 3 fails, page returns to 2,
                // so the next onMoreRequested asks for 3 again. A failed first page shows the
                // empty view.
                if (pageSearch == search && !firstPage) page--
                onPageLoaded(emptyList(), firstPage, pageSearch)
            }
        })
    }

    private fun onPageLoaded(items: List<WallItem>, firstPage: Boolean, pageSearch: Int) {
        if (pageSearch != search) return
        loading = false
        // loading is cleared before this check, so paging can resume even while the view cannot be
        // touched.
        if (!isSafeManipulateView()) return
        view.hideLoading()
        // An empty later page, including one after an error, still goes to showOffers and adds no
        // rows.
        if (firstPage && items.isEmpty()) view.showEmptyView() else view.showOffers(items, firstPage)
        if (firstPage) checkSearchAlert()
    }

    private fun checkSearchAlert() {
        addSubscription(isThereAnyAlertInteractor.execute(params, object : BaseSubscriber<Boolean>() {
            override fun onNext(alertExists: Boolean) {
                // The switch is shown only when no alert with these same parameters exists.
                if (isSafeManipulateView()) view.showCreateAlert(!alertExists)
            }
        }))
    }

    fun onCreateJobSearchAlert() {
        // The alert is built from the current parameters. Success and failure each show their own
        // message.
        addSubscription(createSearchAlertInteractor.execute(params, object : BaseSubscriber<SearchAlertEntity>() {
            override fun onNext(searchAlert: SearchAlertEntity) {
                if (isSafeManipulateView()) view.showAlertCreated()
            }

            override fun onError(e: Throwable) {
                if (isSafeManipulateView()) view.showAlertNotCreated()
            }
        }))
    }

    fun onSearchStringChanged(searchString: String) {
        params.searchString = searchString
        onParamsChanged()
    }

    fun onLocationClicked() = view.navigateToMap(params.latitude, params.longitude)

    /**
     * Also stored as the last address, which loadFirstPage falls back on once no address is
     * chosen.
     */
    fun onLocationSelected(address: Address) {
        params.searchAddress = address
        LocationUtils.getInstance().lastAddress = address
        onParamsChanged()
    }

    /**
     * Each option is an id paired with the name shown. The ids that are already selected are
     * preselected.
     */
    fun onSectorsClicked() = showOptions(REQUEST_SECTORS, R.string.offer_search_filters_sectors_title,
            CJSector.findAll().map { KeyValuePair(it.sectorId, it.localizedName) }, params.sectorsIds)

    /**
     * Schedule keys are list indexes, the same ones that onParamsChanged matches against.
     */
    fun onScheduleClicked() = showOptions(REQUEST_SCHEDULES, R.string.offer_search_schedule_title,
            schedules.mapIndexed { index, schedule -> KeyValuePair(index.toString(), schedule.scheduleString) }, params.scheduleValues)

    fun onContractTypeClicked() = showOptions(REQUEST_CONTRACT_TYPES, R.string.offer_search_contract_title,
            stored(CJContractType::class.java).map { KeyValuePair(it.objectId, it.localizedContractTypeName) }, params.contractTypeIds)

    fun onPositionsClicked() {
        // Positions are fetched for the current user first. The option list opens only if the view
        // is still there when they arrive.
        addSubscription(getPositionsInteractor.execute(object : BaseSubscriber<List<CJPosition>>() {
            override fun onNext(positions: List<CJPosition>) {
                if (isSafeManipulateView()) showOptions(REQUEST_POSITIONS, R.string.positions_nav,
                        positions.map { KeyValuePair(it.objectId, it.name) }, params.positionIds)
            }
        }))
    }

    /** Opens the list of options with those of the ids selected. */
    private fun showOptions(requestCode: Int, title: Int, options: List<KeyValuePair>, selectedIds: List<String>?) =
            view.navigateToOptions(requestCode, title, ArrayList(options), ArrayList(options.filter { it.key in selectedIds.orEmpty() }))

    fun onOptionsSelected(requestCode: Int, selected: List<KeyValuePair>) {
        // An empty selection stores an empty list, so that filter turns inactive. An unknown
        // request code changes nothing but still reloads.
        val ids = ArrayList(selected.map { it.key })
        when (requestCode) {
            REQUEST_SECTORS -> params.sectorsIds = ids
            REQUEST_POSITIONS -> params.positionIds = ids
            REQUEST_SCHEDULES -> params.scheduleValues = ids
            REQUEST_CONTRACT_TYPES -> params.contractTypeIds = ids
        }
        onParamsChanged()
    }

    fun onOrderByClicked() = view.showOrderByChoices(listOf(RELEVANCE, NEWEST))

    fun onOrderBySelected(field: String) {
        params.orderBy = field
        onParamsChanged()
    }

    fun onExperienceNotRequiredClicked() {
        // Flips the flag, so two taps restore the earlier search.
        params.isExperienceNotRequired = !params.isExperienceNotRequired
        onParamsChanged()
    }

    /**
     * RELEVANCE is the default order and NEWEST sorts by the "expiresAt" field. Codes 701 to 704
     * tell onOptionsSelected which option list answered.
     */
    companion object {
        const val RELEVANCE = "relevance"
        const val NEWEST = "expiresAt"
        const val REQUEST_SECTORS = 701
        const val REQUEST_POSITIONS = 702
        const val REQUEST_SCHEDULES = 703
        const val REQUEST_CONTRACT_TYPES = 704
    }
}
