package com.zenmetra.jobs.common.welcome

import android.content.Intent
import com.lorvovik.components.library.buttons.CustomActionButton
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.signup.SignupActivityCandidate

/**
 * The first screen of a user who is not logged in: the choice between looking for a job
 * (candidate) and hiring (company), which becomes the user's type ("typeOfUser"). A candidate goes
 * on to sign up; a company sees its welcome page (log in, sign up, Facebook, back, skip).
 */
class WelcomeActivity : BaseActivity() {

    override fun getActivityLayout(): Int = R.layout.fragment_welcome

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        hideActionBar()
        onChoice(R.id.btn_welcome_candidate, "candidate") {
            startActivity(Intent(this, SignupActivityCandidate::class.java))
        }
        onChoice(R.id.tv_welcome_company, "company") {
            // Replaces the whole content view and joins the back stack, so back returns to the
            // choice.
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, WelcomeFacebookCompanyFragment(), WelcomeFacebookCompanyFragment::class.java.simpleName)
                    .addToBackStack(null)
                    .commit()
        }
    }

    /**
     * The type is stored before next runs, so the screen it opens already finds typeOfUser; each
     * tap overwrites the earlier choice.
     */
    private fun onChoice(buttonId: Int, userType: String, next: () -> Unit) {
        findViewById<CustomActionButton>(buttonId).onButtonClickedListener = object : CustomActionButton.OnButtonClickListener {
            override fun onButtonClicked() {
                storageManager.putString("typeOfUser", userType)
                next()
            }
        }
    }
}
