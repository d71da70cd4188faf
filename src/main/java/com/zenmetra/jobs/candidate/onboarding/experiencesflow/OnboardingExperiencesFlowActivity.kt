/*
 * Runs a multi-step flow where the candidate adds a set number of experiences, one form fragment
 * per step, with a progress bar and a "current of total" title. The presenter, created in
 * initialize and notified in prepareView, drives the flow through this activity's view methods.
 * Saved forms report back through onExperienceAdded, and skip, up and back are all forwarded to
 * the presenter.
 */
package com.zenmetra.jobs.candidate.onboarding.experiencesflow

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.common.events.ContinueApplyingEvent
import com.zenmetra.jobs.common.events.RxBus
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.view.navigation.ComesFrom
import com.zenmetra.jobs.common.view.progressbar.CustomProgressBarHorizontalView

class OnboardingExperiencesFlowActivity : BaseFragmentActivity(), OnboardingExperiencesFlowView, ExperienceFlowListener {

    private var comesFrom: ComesFrom? = null

    /**
     * steps is the total, currentStep is the 1-based step shown in the title, and initialStep is
     * where the progress bar begins.
     */
    private var steps = 0
    private var currentStep = 1
    private var initialStep = currentStep

    lateinit var presenter: OnboardingExperiencesFlowPresenter

    companion object {
        fun createIntent(activity: Activity, comesFrom: ComesFrom): Intent {
            return Intent(activity, OnboardingExperiencesFlowActivity::class.java).apply {
                putExtra("cjShowHomeAsBackButton", true)
                putExtra("comesFrom", comesFrom)
            }
        }
    }

    override fun initialize() {
        super.initialize()

        presenter = OnboardingExperiencesFlowPresenter(this)

        // Without this extra comesFrom stays null, so finishing posts ContinueApplyingEvent
        // instead of setting a result.
        if (getSerializableExtra("comesFrom") != null) {
            comesFrom = getSerializableExtra("comesFrom") as ComesFrom
        }
    }

    override fun prepareView() {
        super.prepareView()
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue)
        }

        // Relies on presenter having been created in initialize; the lateinit property throws if
        // it was not.
        presenter.onViewReady()
    }

    override fun getInitialFragment(): BaseFragment {
        return NewExperienceApplicationFlowFragment.newInstance(null)
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_frame_with_progressbar
    }

    override fun finishView() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.skip_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.skip -> {
                presenter.onSkipClicked(currentStep)
                return true
            }
            android.R.id.home -> {
                presenter.onBackButtonClicked()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        presenter.onBackButtonClicked()
    }

    override fun finishProcessAndNavigate() {
        hideKeyboard(currentFocus)

        // Only the experiences slider caller gets RESULT_OK; every other origin, null included,
        // continues applying through the bus event.
        if (comesFrom === ComesFrom.EXPERIENCES_NUMBER_SLIDER) {
            setResult(Activity.RESULT_OK)
        } else {
            RxBus.getInstance().post(ContinueApplyingEvent())
        }
        finishView()
    }

    override fun navigateToNextStep() {
        setActionBarTitle()
        findViewById<CustomProgressBarHorizontalView>(R.id.cpbhvStepsProgressBar).advanceStep()

        // Each step adds a new form fragment tagged with the already advanced step, for example
        // STEP3 for the third.
        replaceFragment(R.id.container, NewExperienceApplicationFlowFragment.newInstance(null), "STEP$currentStep", true, true)
    }

    override fun navigateToPreviousStep() {
        // Back from any step closes the whole flow rather than returning to the previous form.
        finishView()
    }

    override fun setUpAddExperiencesProcess(numberOfExperiences: Int, candidateCreatedExperiences: Int) {
        steps = numberOfExperiences
        // For example, numberOfExperiences 3 and candidateCreatedExperiences 1 set currentStep and
        // initialStep to 2, so the title is formatted with 2 and 3.
        currentStep = candidateCreatedExperiences + 1
        initialStep = currentStep

        // Nothing left to add
        if (numberOfExperiences == 0) {
            finishView()
        } else {
            // Setup the new experience progress bar view
            findViewById<CustomProgressBarHorizontalView>(R.id.cpbhvStepsProgressBar).initialize(steps, initialStep)
            setActionBarTitle()
        }
    }

    override fun onExperienceAdded() {
        // On the last step the presenter is told the flow is complete; otherwise currentStep is
        // advanced first, so the next title and fragment tag use the new number.
        if (currentStep == steps) {
            presenter.onLastExperienceSaved()
        } else {
            currentStep++
            presenter.onExperienceSaved()
        }
    }

    private fun setActionBarTitle() {
        val actionBarTitleFormat = resources.getString(R.string.pending_experience_screen_title)
        val actionBarTitle = String.format(actionBarTitleFormat, currentStep, steps)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = actionBarTitle
        }
        // Every title change also sends a screen-view tracking event with the total and current
        // step.
        EventsTracker.sendCandidateApplyExperienceFlowEvent("createExperienceOnboarding", "screenView", steps, currentStep)
    }
}
