/*
 * Shows one company offer's candidates as a pending, preselected or recommended list, under a
 * header built from offer fields carried in the launching Intent. createIntent writes those fields
 * as extras, and initialize reads them back before it builds the presenter, subscribes to bus
 * events and fills the header; prepareView then sets the title and shows the loading state. The
 * presenter answers through the view interface, and every list it delivers rebuilds the adapter
 * and the subtitle. The fields isLoading, isRefreshing and preLast are shared by pull-to-refresh,
 * scroll-to-end paging and search, so a scroll or refresh does not start while a load is running.
 */
package com.zenmetra.jobs.company.offer.candidates

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.events.InscriptionStateChangeEvent
import com.zenmetra.jobs.common.events.OfferPostEvent
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.model.CJBaseObject
import com.zenmetra.jobs.common.model.CJRecommendedSummary
import com.zenmetra.jobs.common.model.inscription.CJInscription
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.model.user.candidate.CJCandidate
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.utils.InscriptionUtils
import com.zenmetra.jobs.common.view.CustomPopOver
import com.zenmetra.jobs.common.view.CustomRecommendedCandidatesView
import com.zenmetra.jobs.company.candidates.CandidatesListAdapter
import com.zenmetra.jobs.company.candidates.swipecandidates.CompanySwipeCandidatesActivity
import com.zenmetra.jobs.company.offer.CompanyOffersService
import com.lorvovik.components.library.extensions.gone
import com.lorvovik.components.library.extensions.visible
import com.parse.ParseUser
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_company_offer_preselected_list.*

class CompanyOfferCandidatesListActivity : BaseActivity(), CompanyOfferCandidatesListView,
    CustomRecommendedCandidatesView.OnRecommendedPicturesClickListener,
    CustomRecommendedCandidatesView.OnRecommendedTextClickListener,
    CandidatesListAdapter.OnInscriptionImpressionListener, SwipeRefreshLayout.OnRefreshListener,
    AbsListView.OnScrollListener {

    companion object {

        val TAG: String = CompanyOfferCandidatesListActivity::class.java.simpleName
        /**
         * Extra key for the ListType, stored as a Serializable; getExtras reads it back with
         * getSerializable and casts it to InscriptionUtils.ListType.
         */
        const val BUNDLE_KEY_LIST_TYPE = "CompanyOfferCandidatesListActivityListType"

        /**
         * Copies the offer's fields into extras under the fixed keys that getExtras reads. A null
         * listType writes no key, so listType stays null: prepareView then uses the generic title
         * and setUpListAdapter turns it into NONE. A null offer writes no offer extras, so offerId
         * reaches the presenter as null.
         */
        fun createIntent(
            context: Context,
            offer: CJOffer?,
            listType: InscriptionUtils.ListType?
        ): Intent {
            val intent = Intent(context, CompanyOfferCandidatesListActivity::class.java)

            if (listType != null) {
                intent.putExtra(BUNDLE_KEY_LIST_TYPE, listType)
            }

            if (offer != null) {
                intent.putExtra("offerId", offer.offerId)
                intent.putExtra("offerDescription", offer.description)
                intent.putExtra("offerTitle", offer.title)
                intent.putExtra(
                    "offerPictureUrl",
                    offer.pictureUrl
                )
                intent.putExtra(
                    "offerLocationString",
                    offer.locationString
                )
                // The summary is written only when present; getExtras checks containsKey, so
                // without it the field stays null and loadData skips getRecommended.
                if (offer.recommendedSummary != null) {
                    intent.putExtra(
                        "offerRecommendedSummary",
                        offer.recommendedSummary
                    )
                }
            }

            return intent
        }

        /**
         * Builds the same Intent from a map, as redirectToOfferRecommendedCandidatesList does. The
         * map keys differ from the extra keys ("title" becomes "offerTitle", "picture" becomes
         * "offerPictureUrl"). A missing key leaves that value null, and a value of another type
         * makes its cast throw ClassCastException.
         */
        fun createIntent(
            context: Context,
            offerMap: HashMap<String, *>,
            listType: InscriptionUtils.ListType?
        ): Intent {
            val intent = Intent(context, CompanyOfferCandidatesListActivity::class.java)

            if (listType != null) {
                intent.putExtra(BUNDLE_KEY_LIST_TYPE, listType)
            }

            var offerId: String? = null
            var offerTitle: String? = null
            var offerDescription: String? = null
            var offerPictureUrl: String? = null
            var offerRecommendedCandidatesSummary: CJRecommendedSummary? = null
            var offerLocationString: String? = null

            if (offerMap.containsKey("offerId")) {
                offerId =
                    offerMap["offerId"] as String?
            }

            if (offerMap.containsKey("title")) {
                offerTitle =
                    offerMap["title"] as String?
            }

            if (offerMap.containsKey("description")) {
                offerDescription =
                    offerMap["description"] as String?
            }

            if (offerMap.containsKey("picture")) {
                offerPictureUrl =
                    offerMap["picture"] as String?
            }

            if (offerMap.containsKey("recommendedSummary")) {
                offerRecommendedCandidatesSummary =
                    offerMap["recommendedSummary"] as CJRecommendedSummary?
            }

            if (offerMap.containsKey("locationString")) {
                offerLocationString =
                    offerMap["locationString"] as String?
            }

            // Unlike the offer variant, these five extras are always written, even when null;
            // getString reads a null the same as a missing key.
            intent.putExtra("offerId", offerId)
            intent.putExtra("offerDescription", offerDescription)
            intent.putExtra("offerTitle", offerTitle)
            intent.putExtra("offerPictureUrl", offerPictureUrl)
            intent.putExtra(
                "offerLocationString",
                offerLocationString
            )
            if (offerRecommendedCandidatesSummary != null) {
                intent.putExtra(
                    "offerRecommendedSummary",
                    offerRecommendedCandidatesSummary
                )
            }

            return intent
        }
    }

    // Header and redirect data, all filled by getExtras and never changed afterwards.
    private var offerId: String? = null
    private var offerDescription: String? = null
    private var offerTitle: String? = null
    private var offerPictureUrl: String? = null
    private var offerLocationString: String? = null
    private var listType: InscriptionUtils.ListType? = null
    private lateinit var presenter: CompanyOfferCandidatesListPresenter
    private lateinit var companyOffersService: CompanyOffersService
    private var adapter: BaseAdapter? = null
    private var offerRecommendedCandidatesSummary: CJRecommendedSummary? = null
    // Starts true, so the first getCandidates call asks for a refresh. showList and
    // onGetCandidatesError clear it, refreshFunction sets it, and onScroll clears it before
    // paging.
    private var isRefreshing = true
    // View tapped in the recommended footer; the informational popover is anchored to it.
    private var anchorView: View? = null
    // Scroll values cached by onScroll and onScrollStateChanged for onCheckScrollState.
    private var currentVisibleItemCount = 0
    private var currentScrollState = 0
    private var currentFirstVisibleItem = 0
    // Total reported by the presenter through setListTotal. Zero means unknown, and
    // getTotalCandidates then falls back to the adapter count.
    private var totalCandidates = 0

    private var isLoading: Boolean = false
    private var userScrolled: Boolean = false
    // Last visible position at which a page load was triggered, so the same list end triggers only
    // once. It is reset to 0 when a search, filter clear or refresh starts over.
    private var preLast = 0
    private var searchView: SearchView? = null
    private var itemSearch: MenuItem? = null
    private var menu: Menu? = null

    override fun getActivityLayout(): Int = R.layout.activity_company_offer_preselected_list

    override fun getInitialFragment(): BaseFragment? = null

    // getExtras must run first: the presenter is built with listType, and setUpHeader draws the
    // offer fields that it reads.
    override fun initialize() {
        super.initialize()
        getExtras()
        companyOffersService = CompanyOffersService.getInstance()
        presenter = CompanyOfferCandidatesListPresenter(this, listType)
        initializeSubscriptions()
        setUpHeader()
    }

    override fun prepareView() {
        super.prepareView()
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            when (listType) {
                InscriptionUtils.ListType.PENDING_BY_OFFER -> actionBar.setTitle(R.string.candidates)
                InscriptionUtils.ListType.PRESELECTED_BY_OFFER -> actionBar.setTitle(R.string.candidate_preselected)
                InscriptionUtils.ListType.RECOMMENDED_BY_OFFER -> actionBar.setTitle(R.string.recommend_title_screen)
                else -> actionBar.setTitle(R.string.candidates)
            }
        }

        // Pull-to-refresh starts disabled; onCheckScrollState turns it on once the list rests at
        // the top.
        srl_company_offer_candidates.isEnabled = false
        srl_company_offer_candidates.setOnRefreshListener(this)
        lv_company_candidates.setOnScrollListener(this)
        // Loaded pending inscriptions are cleared before the first load, so this screen never
        // starts with entries left over from another offer. The recommended list keeps them: the
        // pending list it is opened from still shows them.
        if (listType?.isRecommended != true) companyOffersService.clearLoadedPendingInscriptionsByOffer()
        // The loading state lasts until showList or onGetCandidatesError hides it.
        showLoadingForList(lv_company_candidates)
    }

    // The menu is stored before the helpers run, since setSearchViewOnQueryTextListener reads it
    // with menu!!. The query listener must be set before the close listener, because setting it
    // assigns searchView, which the close listener needs.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.filter_inscriptions_menu, menu)
        this.menu = menu;
        itemSearch = menu.findItem(R.id.action_search_keyword)
        setVisibilityOfSearchView();
        setSearchViewOnQueryTextListener();
        setSearchButtonCloseListener();
        return super.onCreateOptionsMenu(menu)
    }

    // On return, the list is redrawn from the adapter's current data, and the screen closes if no
    // entries are left. Before the first list arrives the adapter is null, so nothing happens.
    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
            if (adapter!!.count == 0 && !this.isFinishing) {
                onBackPressed()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    private fun getExtras() {
        val extras = intent.extras
        if (extras != null) {
            // The current offerId is passed as default, so a missing key leaves it unchanged.
            offerId = extras.getString("offerId", offerId)
            offerDescription =
                extras.getString("offerDescription")
            offerTitle = extras.getString("offerTitle")
            offerPictureUrl = extras.getString("offerPictureUrl")
            offerLocationString = extras.getString("offerLocationString")
            if (extras.containsKey("offerRecommendedSummary")) {
                offerRecommendedCandidatesSummary =
                    extras.getParcelable("offerRecommendedSummary")
            }
            if (extras.containsKey(BUNDLE_KEY_LIST_TYPE)) {
                listType =
                    extras.getSerializable(BUNDLE_KEY_LIST_TYPE) as InscriptionUtils.ListType
            }
        }
    }

    // First load. Recommended candidates are requested only when a summary came with the Intent.
    // isLoading ends up true whichever branch runs.
    override fun loadData() {
        super.loadData()
        if (!isLoading) {
            isLoading = true;
        }
        presenter.getCandidates(isRefreshing, offerId)

        if (offerRecommendedCandidatesSummary != null) {
            presenter.getRecommended(offerRecommendedCandidatesSummary)
        }
    }

    // Paging and refresh load. Unlike loadData, it passes the summary on to getRecommended as it
    // is, even when null.
    override fun loadDataOnDemand() {
        super.loadDataOnDemand()
        if (!isLoading) {
            isLoading = true;
        }
        presenter.getCandidates(isRefreshing, offerId)
        presenter.getRecommended(offerRecommendedCandidatesSummary)
    }

    // Common end of a successful load. It clears every loading flag and indicator, drops the
    // bottom padding that onScroll added for the loader, and replaces the adapter with the whole
    // list.
    private fun showList(list: List<CJBaseObject>) {
        isLoading = false
        hideLoadingForList(lv_company_candidates)
        isRefreshing = false
        srl_company_offer_candidates.isRefreshing = false
        clv_bottom_loading.gone()
        lv_company_candidates.setPadding(0, 0, 0, 0)

        setUpListAdapter(list)
        // setUpListAdapter has just set the adapter, so getTotalCandidates has a count to fall
        // back on.
        setupSubtitle(getTotalCandidates())
    }

    override fun showCandidatesInscriptions(inscriptions: List<CJInscription>) {
        // A delivered inscription list hides the no-results view shown by
        // setVisibilityNotResultsFoundEmptyView.
        custom_empty_view_filters.gone()
        showList(inscriptions)
    }

    override fun showCandidates(candidates: List<CJCandidate>) {
        showList(candidates)
    }

    // Collapses an open search and, only when filters are applied, clears them and reloads from
    // the first page with refresh set.
    override fun clearSearchStringFilterApplied() {
        if (!searchView!!.isIconified) {
            if (searchView != null) {
                collapseSearchView();
            }
        }
        if (presenter.getAppliedFilters() != null) {
            presenter.clearFilters();
            // preLast goes back to 0 because the reloaded list starts over, so the first page end
            // can trigger paging again.
            preLast = 0
            presenter.getCandidates(true, offerId)
        }
    }

    // Anchored to the view saved in onPicturesClick; touching outside dismisses it.
    override fun showRecommendedCandidatesInformationalPopUp() {
        val rootView = window.decorView.rootView
        CustomPopOver(rootView)
            .setMessageText(R.string.recommend_description_newfeature)
            .setTouchOutsideDismiss(true)
            .setMatchParent(false)
            .setMarginLeftAndRight(20, 20)
            .setPadding(6)
            .setGravity(CustomPopOver.PopOverGravity.GRAVITY_TOP)
            .setAnchorView(anchorView)
            .show()
    }

    // Opens this same screen in recommended mode. The map uses the keys that the map variant of
    // createIntent expects, not the extra keys.
    override fun redirectToOfferRecommendedCandidatesList() {
        val map = HashMap<String, Any?>()
        map["offerId"] = offerId
        map["title"] = offerTitle
        map["description"] = offerDescription
        map["picture"] = offerPictureUrl
        map["locationString"] = offerLocationString
        map["recommendedSummary"] = offerRecommendedCandidatesSummary

        context().startActivity(
            createIntent(
                context(),
                map,
                InscriptionUtils.ListType.RECOMMENDED_BY_OFFER
            )
        )
    }

    // Only stores the value; the subtitle picks it up on the next showList or on an inscription
    // change.
    override fun setListTotal(total: Int) {
        totalCandidates = total
    }

    // Clears the loading state and indicators but keeps the current adapter and its entries.
    override fun onGetCandidatesError() {
        isLoading = false
        hideLoadingForList(lv_company_candidates)
        clv_bottom_loading.gone()
        isRefreshing = false
        srl_company_offer_candidates.isRefreshing = false
    }

    // Decides on the service's stored pending inscriptions, not on the adapter, so it reflects
    // whatever that store holds.
    override fun setVisibilityNotResultsFoundEmptyView() {
        if (companyOffersService.getPendingInscriptionsByOffer().isEmpty()) {
            custom_empty_view_filters.visible();
            setCustomEmptyViewFilters();
        } else {
            custom_empty_view_filters.gone();
        }
    }

    // Adds the footer only while the list has none, so repeated results never stack footers. A
    // view is still built on each call with a non-null list, and it is dropped when a footer
    // already exists.
    override fun showRecommendedFooter(summary: CJRecommendedSummary?) {
        if (summary == null) {
            return
        }

        if (summary.recommendedList != null) {
            val recommendedCandidates = CustomRecommendedCandidatesView(context())

            recommendedCandidates.setRecommendedCandidates(
                summary,
                this,
                this
            )

            val footerView = getRecommendedFooterContainer(recommendedCandidates)

            if (lv_company_candidates.footerViewsCount == 0) {
                lv_company_candidates.addFooterView(footerView)
            }

        }
    }

    // Wraps the recommended view in a container with an 8dp inset and the mercury color, with the
    // card itself on white.
    private fun getRecommendedFooterContainer(recommended: CustomRecommendedCandidatesView): FrameLayout {
        val margin = DeviceUtils.dpToPx(context(), 8f).toInt()
        val container = FrameLayout(context())
        container.setBackgroundColor(ContextCompat.getColor(context(), R.color.mercury))
        container.setPadding(margin, margin, margin, margin)
        container.addView(recommended)
        recommended.setBackgroundColor(ContextCompat.getColor(context(), R.color.white))
        return container
    }

    // For example, with setListTotal never called or called with 0 and 12 rows in the adapter, the
    // result is 12. adapter!! throws if this runs before the first list is shown.
    private fun getTotalCandidates(): Int {
        var total = totalCandidates

        if (total == 0) {
            total = adapter!!.count
        }

        return total
    }

    private fun setUpHeader() {
        setupPicture()
        setupFields()
    }

    // Picks the offer picture first, then the current Parse user's companyProfilePic, then the
    // local placeholder. The placeholder also covers loading and load errors.
    private fun setupPicture() {
        var url: String? = ""
        if (!TextUtils.isEmpty(offerPictureUrl)) {
            url = offerPictureUrl
        } else if (ParseUser.getCurrentUser().containsKey("companyProfilePic")) {
            val profilePic = ParseUser.getCurrentUser().getParseFile("companyProfilePic")
            url = profilePic!!.url
        }

        if (!TextUtils.isEmpty(url)) {
            // Clears any color filter before Picasso loads into this view.
            iv_header_company_offer_pic.colorFilter = null
            Picasso.with(this).load(url).fit().centerCrop()
                .error(R.drawable.offer_placeholder)
                .placeholder(R.drawable.offer_placeholder).into(iv_header_company_offer_pic)
        } else {
            iv_header_company_offer_pic.setImageResource(R.drawable.offer_placeholder)
        }
    }

    // Without a title, the description moves into the title slot (parsed as HTML) and the
    // description row is hidden. Otherwise the title is parsed as HTML and the description is set
    // as plain text.
    private fun setupFields() {
        if (!TextUtils.isEmpty(offerTitle)) {
            tv_header_company_offer_title.text = Html.fromHtml(offerTitle)
            tv_header_company_offer_description.text = offerDescription
            tv_header_company_offer_description.visible()
        } else {
            tv_header_company_offer_title.text = Html.fromHtml(offerDescription)
            tv_header_company_offer_description.gone()
        }

        tv_header_company_offer_location.text = offerLocationString
    }

    private fun setupSubtitle(numResults: Int) {
        // The count is both the plural selector and the format argument, for example 1 chooses the
        // singular form and prints 1.
        val textString =
            resources.getQuantityString(R.plurals.result, numResults, numResults)

        supportActionBar!!.subtitle = textString
    }

    // Every call creates a new adapter, so each delivered list replaces the shown one rather than
    // appending to it. A null listType is fixed to NONE here, before the adapter and the swipe
    // screen receive it.
    private fun setUpListAdapter(list: List<CJBaseObject>) {
        if (listType == null) {
            listType = InscriptionUtils.ListType.NONE
        }

        adapter = CandidatesListAdapter(this, list, listType, this)
        lv_company_candidates.adapter = adapter


        // Reattached with each new adapter; the position is handed to onClickItem.
        lv_company_candidates.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ -> onClickItem(position) }
    }

    // Passes the tapped position and the same total that the subtitle shows, so the swipe screen
    // can place the candidate within the whole list.
    private fun onClickItem(position: Int) {
        startActivity(
            CompanySwipeCandidatesActivity.createIntent(
                this,
                position,
                getTotalCandidates(),
                listType,
                offerId
            )
        )
    }

    private fun initializeSubscriptions() {
        // On an inscription state change, the recommended list drops that inscription from its
        // adapter by id. Other lists only redraw and refresh the subtitle count. Nothing runs
        // before the first list has created the adapter.
        val stateSubscription = RxBus.getInstance().register(
            InscriptionStateChangeEvent::class.java
        ) { event ->
            if (adapter != null) {
                if (listType!!.isRecommended) {
                    (adapter as CandidatesListAdapter).removeObjectById(
                        event.inscriptionId
                    )
                } else {
                    adapter!!.notifyDataSetChanged()
                    setupSubtitle(getTotalCandidates())
                }
            }
        }

        // Publishing an offer closes this screen.
        val offerPostEvent = RxBus.getInstance().register(
            OfferPostEvent::class.java
        ) {
            finish()
            Log.d("OFFER_POST_EVENT", "Received!")
        }

        // Both subscriptions are handed to the base activity's addSubscription.
        addSubscription(stateSubscription)
        addSubscription(offerPostEvent)
    }

    override fun onPicturesClick(view: View) {
        // Saved before the presenter is told, so the popover it may request has an anchor.
        anchorView = view
        presenter.onRecommendedPicturesClick()
    }

    override fun onMoreRecommendedClick() {
        presenter.onShowMoreRecommendedClick()
    }

    override fun onInscriptionImpression(inscriptionId: String) {
        presenter.onInscriptionImpression(inscriptionId)
    }

    // Refresh stays off until onCheckScrollState re-enables it at the top.
    override fun onRefresh() {
        refreshFunction()
        srl_company_offer_candidates.setEnabled(false)
    }

    // Fling is not handled, so userScrolled stays true while a touch scroll carries on as momentum
    // and onScroll can still trigger paging.
    override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
        Log.i(TAG, "onScrollStateChanged: $scrollState")
        when (scrollState) {
            AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> userScrolled = false
            AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> userScrolled = true
        }
        currentScrollState = scrollState
        onCheckScrollState()
    }

    // Triggers paging at the end of the list only after user scrolling. For example, with first 8,
    // visible 5 and total 13, lastItem is 13, which equals the total. If preLast is not 13 and no
    // load is running, the loader shows and a page is requested. preLast then becomes 13, so
    // further events at that same end are ignored until the list grows.
    override fun onScroll(
        absListView: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        if (userScrolled) {
            Log.i(TAG, "onScroll: TAB1")
            currentFirstVisibleItem = firstVisibleItem
            currentVisibleItemCount = visibleItemCount
            val lastItem = firstVisibleItem + visibleItemCount
            if (lastItem == totalItemCount) {
                if (preLast != lastItem) {
                    if (!isLoading) {
                        // Adds 100 px of bottom padding so the bottom loader has room. showList
                        // removes it again.
                        lv_company_candidates.setPadding(0, 0, 0, 100)
                        clv_bottom_loading.visible()
                        isLoading = true
                        isRefreshing = false
                        Log.i(TAG, "onScroll: LOAD DATA ON DEMAND")
                        loadDataOnDemand()
                        preLast = lastItem
                    }
                }
            }
        }
    }

    private fun setSearchViewOnQueryTextListener() {
        searchView = menu!!.findItem(R.id.action_search_keyword).getActionView() as SearchView
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Empty submissions are ignored. Returning false leaves the SearchView's own submit
            // handling active.
            override fun onQueryTextSubmit(query: String): Boolean {
                if (com.zenmetra.jobs.common.utils.TextUtils.isNotEmpty(query)) {
                    searchView?.clearFocus()
                    doSearchStringCandidatesQuery(true, query)
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the text reloads without the query, but only when a filter is currently
                // applied.
                if (com.zenmetra.jobs.common.utils.TextUtils.isEmpty(newText)) {
                    if (presenter.getAppliedFilters() != null) {
                        doSearchStringCandidatesQuery(true, newText)
                    }
                }

                return false
            }
        })
    }
    // Sets the presenter's filter from the query and reloads the first page; preLast resets so
    // paging starts over.
    private fun doSearchStringCandidatesQuery(refresh : Boolean, query: String?) {
        presenter.setFilters(query)
        preLast = 0
        presenter.getCandidates(refresh, offerId)
    }

    private fun setSearchButtonCloseListener() {
        // The close button is found by its id inside the SearchView, so it works only if the
        // SearchView layout contains search_close_btn.
        val searchCloseButton =
            searchView!!.findViewById<ImageView>(R.id.search_close_btn)
        searchCloseButton.setOnClickListener(View.OnClickListener {
            presenter.onSearchViewCloseClick()
        })
    }

    private fun setVisibilityOfSearchView() {
        // Keyword search is offered only on the pending-by-offer list.
        itemSearch!!.setVisible(listType == InscriptionUtils.ListType.PENDING_BY_OFFER)
    }

    private fun collapseSearchView() {
        if (searchView == null) return
        // Acts only when the search is expanded: it iconifies it, removes focus and collapses the
        // menu item.
        if (!searchView!!.isIconified) {
            searchView!!.setIconified(true)
            searchView!!.clearFocus()
            if (itemSearch != null) {
                itemSearch!!.collapseActionView()
            }
        }
    }

    // Texts and image for the no-results state shown after a search.
    private fun setCustomEmptyViewFilters() {
        custom_empty_view_filters.setTitle(getString(R.string.company_empty_views_empty_search_title))
        custom_empty_view_filters.setSubtitle(getString(R.string.company_empty_views_empty_search_subtitle))
        custom_empty_view_filters.setImage(R.drawable.empty_state_search_explore)
    }

    private fun refreshFunction() {
        // Ignored while a load runs. It resets preLast so paging restarts from the refreshed first
        // page.
        if (!isLoading) {
            isLoading = true;
            isRefreshing = true;
            preLast = 0
            loadDataOnDemand()
        }
    }

    // Pull-to-refresh is only enabled while the list rests at its very top
    private fun onCheckScrollState() {
        // Updates only when scrolling is idle and no load or refresh is running. A first child
        // with negative top is partly scrolled off: for example, position 0 with top -20 disables
        // refresh.
        if (currentVisibleItemCount > 0 && currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading && !isRefreshing) {
            srl_company_offer_candidates.setEnabled(lv_company_candidates.getChildAt(0) != null && currentFirstVisibleItem == 0 && lv_company_candidates.getChildAt(
                0
            )
                .top >= 0)
        }
    }
}
