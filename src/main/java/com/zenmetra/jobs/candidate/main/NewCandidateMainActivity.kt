package com.zenmetra.jobs.candidate.main

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseTabsActivity
import com.zenmetra.jobs.candidate.wall.CandidateOfferWallFragment
import com.zenmetra.jobs.common.navigator.TabsNavigator

/**
 * The candidate's main screen: the page shown, chosen in the bottom navigation (its items in page
 * order: 0 is the offer wall), under the toolbar of the page (the wall brings its own search bar).
 */
class NewCandidateMainActivity : BaseTabsActivity(), TabsNavigator {
    private lateinit var navigation: BottomNavigationView

    override fun getActivityLayout(): Int = R.layout.activity_candidate_main

    override fun getInitialFragment(): BaseFragment = pageOf(R.id.nav_wall)

    override fun prepareView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.tToolbar))
        super.prepareView()
        navigation = findViewById(R.id.bnvBottomMainNavigation)
        navigation.inflateMenu(R.menu.candidate_main_navigation)
        showAppBarOf(R.id.nav_wall)
        navigation.setOnNavigationItemSelectedListener { item ->
            supportFragmentManager.beginTransaction().replace(R.id.container, pageOf(item.itemId)).commit()
            showAppBarOf(item.itemId)
            true
        }
    }

    override fun navigateToTab(tab: Int) {
        navigation.selectedItemId = navigation.menu.getItem(tab).itemId
    }

    private fun pageOf(itemId: Int): BaseFragment = when (itemId) {
        else -> CandidateOfferWallFragment.newInstance()
    }

    private fun showAppBarOf(itemId: Int) {
        findViewById<View>(R.id.ablAppbar).visibility = if (itemId == R.id.nav_wall) View.GONE else View.VISIBLE
    }
}
