package com.zenmetra.jobs.candidate.main

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseTabsActivity
import com.zenmetra.jobs.candidate.notifications.UserNotificationsFragment
import com.zenmetra.jobs.candidate.offer.UserOffersFragment
import com.zenmetra.jobs.candidate.profile.candidate.CandidateProfileFragment
import com.zenmetra.jobs.candidate.wall.CandidateOfferWallFragment
import com.zenmetra.jobs.common.badges.BadgesManager
import com.zenmetra.jobs.common.chat.ConversationsFragment
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.navigator.TabsNavigator
import com.zenmetra.jobs.common.push.PushTarget

/**
 * The candidate's main screen: the page shown, chosen in the bottom navigation (its items in page
 * order: 0 is the offer wall, the last the profile), under the toolbar of the page (the wall brings
 * its own search bar).
 */
class NewCandidateMainActivity : BaseTabsActivity(), TabsNavigator {
    private lateinit var navigation: BottomNavigationView

    override fun getActivityLayout(): Int = R.layout.activity_candidate_main

    override fun getInitialFragment(): BaseFragment = pageOf(R.id.nav_wall)

    override fun prepareView() {
        // This runs before anything reads supportActionBar. showAppBarOf sets the title through
        // it, and with no action bar the title is silently not set.
        setSupportActionBar(findViewById<Toolbar>(R.id.tToolbar))
        super.prepareView()
        navigation = findViewById(R.id.bnvBottomMainNavigation)
        // The menu's item order is the page order that navigateToTab counts in.
        navigation.inflateMenu(R.menu.candidate_main_navigation)
        // The wall is the first page, so the app bar starts hidden.
        showAppBarOf(R.id.nav_wall)
        navigation.setOnNavigationItemSelectedListener { item ->
            // At once: a page chosen here (a push's, the navigateTo extra's) is the one loadInitialFragment keeps.
            supportFragmentManager.beginTransaction().replace(R.id.container, pageOf(item.itemId)).commitNow()
            showAppBarOf(item.itemId)
            true
        }
        // This runs after the listener is set, so selecting the profile here also replaces the
        // page and sets the app bar through that listener.
        if (intent.getStringExtra(EXTRA_NAVIGATE_TO) == NAVIGATE_TO_PROFILE) navigation.selectedItemId = R.id.nav_profile
        // The chats badge follows each total that BadgesManager posts on the bus.
        addSubscription(RxBus.getInstance().register(BadgesManager.ChatsBadgeChanged::class.java) { showChatsBadge(it.total) })
        // Each push page selects its item the same way, so the listener swaps the page.
        PushTarget.open(this) { page ->
            if (page == PushTarget.Page.CHATS) navigation.selectedItemId = R.id.nav_chats
            if (page == PushTarget.Page.APPLICATIONS) navigation.selectedItemId = R.id.nav_applications
        }
    }

    override fun onResume() {
        super.onResume()
        // The counts are asked again each time the screen comes back. The chats badge is then
        // updated by the bus event.
        BadgesManager.getInstance().refreshBadgesFromServer(null)
    }

    /** The unread messages on the chats item (none shown at 0). */
    private fun showChatsBadge(total: Int) {
        if (total > 0) navigation.getOrCreateBadge(R.id.nav_chats).number = total
        else navigation.removeBadge(R.id.nav_chats)
    }

    override fun navigateToTab(tab: Int) {
        // tab is the item's position in the menu, for example 0 for the wall.
        navigation.selectedItemId = navigation.menu.getItem(tab).itemId
    }

    /**
     * Each selection builds a new fragment. Any id not listed, the wall's among them, gives the
     * wall.
     */
    private fun pageOf(itemId: Int): BaseFragment = when (itemId) {
        R.id.nav_applications -> UserOffersFragment()
        R.id.nav_chats -> ConversationsFragment()
        R.id.nav_notifications -> UserNotificationsFragment()
        R.id.nav_profile -> CandidateProfileFragment.newInstance()
        else -> CandidateOfferWallFragment.newInstance()
    }

    private fun showAppBarOf(itemId: Int) {
        // The wall hides the app bar because it brings its own search bar.
        findViewById<View>(R.id.ablAppbar).visibility = if (itemId == R.id.nav_wall) View.GONE else View.VISIBLE
        supportActionBar?.title = navigation.menu.findItem(itemId).title
    }

    companion object {
        /** The page to open instead of the wall: [NAVIGATE_TO_PROFILE]. */
        const val EXTRA_NAVIGATE_TO = "navigateTo"
        const val NAVIGATE_TO_PROFILE = "profileCandidate"
    }
}
