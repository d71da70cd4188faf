/*
 * Shows the screen where the candidate picks how many experiences they have. It forwards spinner
 * selections and continue and skip taps to NumberExperiencesPresenter, and carries out the
 * navigation calls the presenter makes back. Continue starts disabled and is switched on or off by
 * the presenter depending on the spinner position. When the experiences flow is opened, the
 * fragment waits for its result under request code 301. An OK result there, like
 * continueApplicationProcess, ends this screen.
 */
package com.zenmetra.jobs.candidate.onboarding.numberexperiences

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.onboarding.experiencesflow.OnboardingExperiencesFlowActivity
import com.zenmetra.jobs.common.view.CustomLoadingButton
import com.zenmetra.jobs.common.view.CustomTextInputLayoutSpinner
import com.zenmetra.jobs.common.view.navigation.ComesFrom

class NumberExperiencesFragment : BaseFragment(), NumberExperiencesView{

    lateinit var presenter: NumberExperiencesPresenter

    companion object {
        fun newInstance(): NumberExperiencesFragment {
            return NumberExperiencesFragment()
        }
    }

    override fun initialize() {
        // The listeners set in onViewCreated call presenter, so this lateinit must be assigned
        // before any of them fires.
        presenter = NumberExperiencesPresenter(this)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_number_experiences
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disabled until the spinner reports a position above 0.
        requireView().findViewById<CustomLoadingButton>(R.id.clbContinue).isEnabled = false

        requireView().findViewById<CustomLoadingButton>(R.id.clbContinue).setOnClickListener {
                // The spinner position is sent as the count itself. The presenter caps it at 5 for
                // storage and reports 6 as "5+" in tracking.
                presenter.onContinueCliked(requireView().findViewById<CustomTextInputLayoutSpinner>(R.id.ctilsNumberExperiences).selectedItemPosition)
        }

        requireView().findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            presenter.onSkipClicked()
        }

        setUpSpinnerListener()
    }

    /**
     * Results with any other request code, or without RESULT_OK, are ignored and this screen stays
     * open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 301 is the request code used when opening the experiences flow
        if(requestCode == 301 && resultCode == Activity.RESULT_OK){
            presenter.onCloseExperienceFlow()
            finishView()
        }
    }
    override fun navigateToExperiencesFlow(seekBarProgress: Int) {
        // Started from the fragment, so that the result comes back to onActivityResult with the
        // request code 301 it checks.
        startActivityForResult(OnboardingExperiencesFlowActivity.createIntent(activity, ComesFrom.EXPERIENCES_NUMBER_SLIDER), 301)
    }

    override fun continueApplicationProcess() {
        val intent = Intent()
        // RESULT_OK with an empty intent lets the activity that opened this screen go on with the
        // application.
        activity.setResult(Activity.RESULT_OK, intent)
        finishView()
    }

    private fun setUpSpinnerListener() {
        requireView().findViewById<CustomTextInputLayoutSpinner>(R.id.ctilsNumberExperiences).setOnItemSelectedListener(object : CustomTextInputLayoutSpinner.OnOptionSelectedListener {
            override fun onOptionSelected(position: Int, value: String) {
                presenter.onExperienceSpinnerOptionSelected(position, value)
            }
        })
    }

    override fun enableCTAButton() {
        requireView().findViewById<CustomLoadingButton>(R.id.clbContinue).isEnabled = true
    }

    override fun disableCTAButton() {
        requireView().findViewById<CustomLoadingButton>(R.id.clbContinue).isEnabled = false
    }
}
