/*
 * Experience form screen for the apply-offer onboarding flow, built on ExperienceFragment. A form
 * that validates goes to the presenter, and an add or edit it reports is stored and forwarded to
 * the host through ExperienceFlowListener so the host can move on. Success does nothing here
 * because the host decides the next step.
 */
package com.zenmetra.jobs.candidate.onboarding.experiencesflow

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormView
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFragment
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.model.newexperience.CJNewExperienceRealmWrapper
import com.zenmetra.jobs.common.utils.UIUtils
import com.zenmetra.jobs.common.view.navigation.ComesFrom
import com.lorvovik.components.library.buttons.CustomActionButton
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.show

class NewExperienceApplicationFlowFragment : ExperienceFragment() {

    private var experienceFlowListener: ExperienceFlowListener? = null
    /**
     * Starts as a new realm wrapper, is replaced by the validated form value, and then by whatever
     * add or edit reports.
     */
    var newExperience: CJNewExperience? = CJNewExperienceRealmWrapper()

    companion object {

        fun newInstance(experienceId: String?): NewExperienceApplicationFlowFragment = NewExperienceApplicationFlowFragment().apply {
            val extras = Bundle()
            if (experienceId != null) {
                extras.putString("cjNewExperience", experienceId)
            }
            // comesFrom is stored as the enum's string form, not as a Serializable.
            extras.putString("comesFrom", ComesFrom.APPLY_OFFER_NEW_ONBOARDING_FLOW.toString())
            extras.putBoolean("cjShowHomeAsBackButton", true)
            arguments = extras
        }
    }

    override fun initialize() {
        super.initialize()
        // The listener is set only when the host implements ExperienceFlowListener; otherwise
        // results are stored but nobody is told.
        if (activity is ExperienceFlowListener) {
            experienceFlowListener = activity as ExperienceFlowListener
        }
        this.setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    override fun finishViewSuccess() {
    }

    override fun onAddExperience(newExperience: CJNewExperience?) {
        this.newExperience = newExperience
        experienceFlowListener?.onExperienceAdded()
    }

    override fun onEditExperience(newExperience: CJNewExperience?) {
        this.newExperience = newExperience
        experienceFlowListener?.onExperienceAdded()
    }

    override fun finishViewError() {
        UIUtils.showNativeSnackBarMessage(
                view!!, R.string.error, R.color.red_danger, R.color.white, 0)
    }

    fun setupUI() {
        val baseFragmentActivity: BaseFragmentActivity = activity as BaseFragmentActivity
        // With no action bar the method returns here, so the add button is never shown and gets no
        // click listener.
        val supportActionBar = baseFragmentActivity.supportActionBar ?: return
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<Button>(R.id.bAddExperience).show()
        requireView().findViewById<CustomActionButton>(R.id.bDeleteExperience).hide()
        requireView().findViewById<Button>(R.id.bAddExperience).setOnClickListener { addExperienceClicked() }
    }

    fun addExperienceClicked() {
        // Only a valid form reaches the presenter, and newExperience is set before the presenter
        // answers, so it holds the form value even if saving fails.
        if (requireView().findViewById<ExperienceFormView>(R.id.viewExperience).validateExperience()) {
            val experience = requireView().findViewById<ExperienceFormView>(R.id.viewExperience).experience
            newExperience = experience
            getPresenter().onExperienceValidated(experience)
        }
    }
}
