package com.zenmetra.jobs.company

import com.zenmetra.jobs.common.push.PushTarget
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseTabsActivity
import com.zenmetra.jobs.candidate.search.IOnQuickReturnSetup
import com.zenmetra.jobs.common.badges.BadgesManager
import com.zenmetra.jobs.common.chat.ConversationsFragment
import com.zenmetra.jobs.common.events.CompanyMainPageSelectedEvent
import com.zenmetra.jobs.common.events.OfferPostEvent
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.view.NonSwipeableViewPager
import com.zenmetra.jobs.common.navigator.TabsNavigator
import com.zenmetra.jobs.common.view.bottombar.CustomBottomBar
import com.zenmetra.jobs.common.view.bottombar.CustomBottomBarItem
import com.zenmetra.jobs.company.candidates.pending.PendingCandidatesFragment
import com.zenmetra.jobs.company.main.CompanyMainPresenter
import com.zenmetra.jobs.company.offer.offershome.CompanyOffersHomeFragment
import com.zenmetra.jobs.company.offer.publishoffer.PublishOfferFragment
import com.zenmetra.jobs.company.offer.publishoffer.PublishOfferMode
import com.zenmetra.jobs.company.profile.CompanyProfileFragment
import com.zenmetra.jobs.common.welcome.WelcomeActivity

/**
 * The company's main screen: a toolbar, the pages and the bottom navigation between them. It is
 * also where a user without a type lands, so one who is not logged in is sent to the welcome
 * screen. The pager's pages follow the bar's items; an item shows once its page exists.
 */
class CompanyMainActivity : BaseTabsActivity(), IOnQuickReturnSetup, TabsNavigator {

    /** The pages by their place in the bar (0 home, 1 candidates, 2 publish, 3 chats, 4 profile), one line a page. */
    private val pages: Map<Int, () -> Fragment> = sortedMapOf(
        PAGE_HOME to { CompanyOffersHomeFragment() },
        PAGE_CANDIDATES to { PendingCandidatesFragment() },
        PAGE_PUBLISH to { PublishOfferFragment.newInstance(null, PublishOfferMode.PUBLISH) },
        PAGE_CHATS to { ConversationsFragment() },
        PAGE_PROFILE to { CompanyProfileFragment() }
    )
    /**
     * Maps a pager position to a place in the bar. With all five pages, position i is place i.
     * Without the publish page, places would be [0, 1, 3, 4], and place 3 would be at position 2.
     */
    private val places = pages.keys.toList()

    lateinit var customBottomBar: CustomBottomBar
    lateinit var presenter: CompanyMainPresenter
    private lateinit var pager: NonSwipeableViewPager

    /** The quick return values a search page measured: the header's travel and the first row's offset. */
    var searchFilterContainerHeight = 0
    var searchFirstItemOffset = 0

    override fun getActivityLayout(): Int = R.layout.activity_main_company

    override fun getInitialFragment(): BaseFragment? = null

    override fun initialize() {
        super.initialize()
        presenter = CompanyMainPresenter(this)
    }

    override fun prepareView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        super.prepareView()
        pager = findViewById(R.id.pager)
        // With the limit as high as the page count, every page stays alive once it is built, so
        // switching pages never rebuilds one.
        pager.offscreenPageLimit = pages.size
        // Without a user the screen only leads to the welcome screen (loadData): no page loads, and the push code
        // gets no pager.
        if (ParseUser.getCurrentUser() != null) {
            // Only the page on screen is resumed; the others go no further than started.
            pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = places.size
                // Builds a new fragment each time. FragmentPagerAdapter asks for one only when
                // none exists yet for that position.
                override fun getItem(position: Int): Fragment = pages.getValue(places[position])()
            }
            // The shared pager is published only when a user exists; onDestroy clears it.
            mViewPager = pager
        }
        customBottomBar = findViewById(R.id.bottom_bar)
        LayoutInflater.from(this).inflate(R.layout.bottom_bar, customBottomBar, true)
        // An item's index is its place. An item is shown only when that place has a page.
        ITEM_IDS.forEachIndexed { place, itemId ->
            val item = customBottomBar.findViewById<View>(itemId)
            item.visibility = if (place in pages) View.VISIBLE else View.GONE
            // A click goes through setItemEnabled, so clicks, tabs and pushes all switch pages
            // through the one item listener.
            item.setOnClickListener { customBottomBar.setItemEnabled(itemId) }
        }
        customBottomBar.setOnItemEnabledListener { itemId -> showPage(ITEM_IDS.indexOf(itemId)) }
        // Home is the first page shown.
        customBottomBar.setItemEnabled(R.id.bottom_bar_item_home)
        addSubscription(RxBus.getInstance().register(OfferPostEvent::class.java) { event ->
            if (event.goToPublish && PAGE_PUBLISH in pages) customBottomBar.setItemEnabled(R.id.bottom_bar_item_publish)
        })
        val chatsItem = customBottomBar.findViewById<CustomBottomBarItem>(R.id.bottom_bar_item_chat)
        addSubscription(RxBus.getInstance().register(BadgesManager.ChatsBadgeChanged::class.java) { chatsItem.setBadge(it.total) })
    }

    override fun onResume() {
        super.onResume()
        // Badges are fetched again on every resume, not only on the first.
        BadgesManager.getInstance().refreshBadgesFromServer(null)
    }

    override fun navigateToTab(tab: Int) {
        // tab is a place from 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
        customBottomBar.setItemEnabled(ITEM_IDS[tab])
    }

    private fun showPage(place: Int) {
        // A place with no page gives -1 and is ignored.
        val position = places.indexOf(place)
        if (position < 0) return
        // false jumps straight to the page without the scroll animation.
        pager.setCurrentItem(position, false)
        // The event carries the place in the bar, not the pager position.
        RxBus.getInstance().post(CompanyMainPageSelectedEvent(place))
    }

    override fun loadData() {
        super.loadData()
        // finish() keeps back from returning to a main screen that has no user.
        if (ParseUser.getCurrentUser() == null) {
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()
        } else {
            presenter.downloadParseConfiguration()
            PushTarget.open(this) { page ->
                customBottomBar.setItemEnabled(if (page == PushTarget.Page.CHATS) R.id.bottom_bar_item_chat else R.id.bottom_bar_item_explore_candidates)
            }
        }
    }

    override fun onQuickReturnSetup(minHeight: Int, firstItemOffset: Int) {
        searchFilterContainerHeight = minHeight
        searchFirstItemOffset = firstItemOffset
    }

    override fun onDestroy() {
        // The comparison is by identity, so a newer screen's pager is never cleared by an older
        // screen's onDestroy.
        if (mViewPager === pager) mViewPager = null
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /** The shown company main screen's pager, for the push code that refreshes its pages. */
        @JvmField var mViewPager: ViewPager? = null
        const val PAGE_HOME = 0
        const val PAGE_CANDIDATES = 1
        const val PAGE_PUBLISH = 2
        const val PAGE_CHATS = 3
        const val PAGE_PROFILE = 4
        /** The bar's items in page order. */
        val ITEM_IDS = intArrayOf(R.id.bottom_bar_item_home, R.id.bottom_bar_item_explore_candidates,
            R.id.bottom_bar_item_publish, R.id.bottom_bar_item_chat, R.id.bottom_bar_item_profile)
    }
}
