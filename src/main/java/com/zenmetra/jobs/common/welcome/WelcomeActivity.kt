package com.zenmetra.jobs.common.welcome

import com.lorvovik.components.library.buttons.CustomActionButton
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment

/**
 * The first screen of a user who is not logged in: the choice between looking for a job
 * (candidate) and hiring (company), which becomes the user's type ("typeOfUser").
 */
class WelcomeActivity : BaseActivity() {

    override fun getActivityLayout(): Int = R.layout.fragment_welcome

    override fun getInitialFragment(): BaseFragment? = null

    override fun prepareView() {
        super.prepareView()
        hideActionBar()
        onChoice(R.id.btn_welcome_candidate, "candidate")
        onChoice(R.id.tv_welcome_company, "company")
    }

    private fun onChoice(buttonId: Int, userType: String) {
        findViewById<CustomActionButton>(buttonId).onButtonClickedListener = object : CustomActionButton.OnButtonClickListener {
            override fun onButtonClicked() {
                storageManager.putString("typeOfUser", userType)
            }
        }
    }
}
