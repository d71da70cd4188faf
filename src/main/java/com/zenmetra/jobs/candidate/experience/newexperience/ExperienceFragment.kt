/*
 * Shows and submits the experience form inside ExperienceActivity. The fragment is the view of an
 * ExperiencePresenter, which receives this fragment at creation, and it is also the form view's
 * navigation target. When the form asks for a position, the presenter loads the user's positions,
 * the fragment opens the single-option list, and the picked position goes back into the form. Save
 * runs the form's own validation before the presenter stores anything. The presenter's success and
 * failure callbacks both end in finishView, and only success sets RESULT_OK on the host.
 */
package com.zenmetra.jobs.candidate.experience.newexperience

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.newexperience.interactor.CreateExperienceSource
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.list.singleoption.SingleOptionListActivity
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.databinding.FragmentExperienceBinding
import com.lorvovik.components.library.buttons.CustomActionButton
import com.lorvovik.cornertools.extensions.optArgument
import com.lorvovik.cornertools.extensions.show
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The experience form: a new experience, or the one of the "cjNewExperience" argument (its id) to edit or delete.
 * Save (menu) validates the form and stores the experience; the position is picked from the user's positions.
 */
open class ExperienceFragment : BaseFragment(), ExperienceView, ExperienceFormView.ExperienceNavigation {

    /**
     * Koin builds the presenter lazily on first use and passes this fragment in as its view.
     */
    private val experiencePresenter: ExperiencePresenter by inject { parametersOf(this) }
    /**
     * Null for a new experience; this id decides both whether the delete button appears and
     * whether anything is loaded at start.
     */
    private val experienceId by optArgument<String>(ExperienceActivity.KEY_EXPERIENCE_ID)
    private lateinit var binding: FragmentExperienceBinding

    fun getPresenter(): ExperiencePresenter = experiencePresenter

    override fun getFragmentLayout(): Int = R.layout.fragment_experience

    override fun initialize() {
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentExperienceBinding.bind(view)
        binding.viewExperience.experienceNavigation = this
        // In edit mode the stored experience is fetched asynchronously, so the form stays empty
        // until showExperience arrives; without an id the delete button stays hidden.
        experienceId?.let { id ->
            binding.bDeleteExperience.show()
            binding.bDeleteExperience.onButtonClickedListener = object : CustomActionButton.OnButtonClickListener {
                override fun onButtonClicked() = showDeleteDialog(id)
            }
            experiencePresenter.loadExperience(id)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.savemenu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items, such as the home arrow, go to the default handling.
        if (item.itemId != R.id.save) return super.onOptionsItemSelected(item)
        // An invalid form shows its field errors and nothing is sent, yet the item still counts as
        // handled.
        if (binding.viewExperience.validateExperience()) {
            experiencePresenter.onExperienceValidated(binding.viewExperience.experience)
        }
        return true
    }

    private fun showDeleteDialog(experienceId: String) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.remove_experience_dialog)
            .setPositiveButton(R.string.remove) { _, _ -> experiencePresenter.onDeleteExperienceConfirmed(experienceId) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showExperience(experience: CJNewExperience) {
        binding.viewExperience.experience = experience
    }

    override fun showPosition(position: KeyValuePair) {
        binding.viewExperience.setPosition(position)
    }

    override fun navigateToPositionSelection(currentPositionId: String) {
        experiencePresenter.onPositionClicked(currentPositionId)
    }

    override fun navigateToPositionList(currentPosition: KeyValuePair?, positions: ArrayList<KeyValuePair>) {
        // The picked option comes back in onActivityResult under REQUEST_CODE_POSITION.
        startActivityForResult(SingleOptionListActivity.createIntent(activity, getString(R.string.position_label),
            currentPosition, positions), REQUEST_CODE_POSITION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_POSITION && resultCode == Activity.RESULT_OK) {
            // A cancelled list or a result without a selected option leaves the shown position as
            // it is.
            data?.getParcelableExtra<KeyValuePair>(SingleOptionListActivity.KEY_SELECTED_OPTION)?.let { showPosition(it) }
        }
    }

    override fun onAddExperience(newExperience: CJNewExperience?) {
        // The source argument may be absent, in which case the event is sent with null.
        EventsTracker.sendCandidateCreatedNewExperience(arguments?.getSerializable(ExperienceActivity.KEY_SOURCE) as CreateExperienceSource?)
        finishViewSuccess()
    }

    override fun onEditExperience(newExperience: CJNewExperience?) {
        finishViewSuccess()
    }

    /**
     * RESULT_OK lets the caller know the experience was stored or deleted; deletion also ends
     * here.
     */
    override fun finishViewSuccess() {
        activity?.setResult(Activity.RESULT_OK)
        finishView()
    }

    override fun finishViewError() {
        // The error message is shown before the screen closes, so the user sees why it left.
        showOnScreenMessage(Toast.LENGTH_LONG, R.string.somethingwentwrong)
        finishView()
    }

    companion object {
        const val REQUEST_CODE_POSITION = 1221
    }
}
