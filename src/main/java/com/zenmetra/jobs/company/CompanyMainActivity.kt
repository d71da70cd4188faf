package com.zenmetra.jobs.company

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.parse.ParseUser
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseTabsActivity
import com.zenmetra.jobs.common.welcome.WelcomeActivity

/**
 * The company's main screen: a toolbar, the pages and the bottom navigation between them. It is
 * also where a user without a type lands, so one who is not logged in is sent to the welcome
 * screen.
 */
class CompanyMainActivity : BaseTabsActivity() {
    override fun getActivityLayout(): Int = R.layout.activity_main_company

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        super.prepareView()
    }

    override fun loadData() {
        super.loadData()
        if (ParseUser.getCurrentUser() == null) {
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()
        }
    }
}
