package com.zenmetra.jobs.common.splash

import android.os.Bundle
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.common.locationwrapper.LocationFinder

/**
 * The launcher: hosts SplashFragment with the intent's extras and its deep link ("urlDeepLink").
 * After the user was sent to a settings screen, coming back runs the routing again.
 */
class SplashActivity : BaseFragmentActivity() {

    @JvmField
    var locationFinder = LocationFinder(this)
    private var checkOnResume = false

    override fun getInitialFragment(): BaseFragment {
        // A fresh Bundle when the intent has no extras, so the fragment always gets one.
        val bundle = intent.extras ?: Bundle()
        // An intent without data adds no "urlDeepLink" key.
        intent.dataString?.let { bundle.putString("urlDeepLink", it) }
        return SplashFragment.newInstance(bundle)
    }

    fun enableOnResumeCheck() {
        checkOnResume = true
    }

    override fun onResume() {
        super.onResume()
        if (checkOnResume) {
            // Cleared before routing, so later resumes do nothing until enableOnResumeCheck() is
            // called again. No fragment with that tag means no routing.
            checkOnResume = false
            (supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName) as? SplashFragment)?.goToAppropriateScreen()
        }
    }
}
