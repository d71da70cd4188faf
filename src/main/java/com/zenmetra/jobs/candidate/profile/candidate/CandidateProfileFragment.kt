/*
 * Shows the candidate profile page and hands every tap to a CandidateProfilePresenter. The
 * presenter calls back through the CandidateProfileView methods below to fill the header and the
 * experience, language and education sections. The presenter is created in initialize() and the
 * layout binding in prepareView(). Both are lateinit, so no listener or presenter callback may run
 * before them. onResume reloads the whole profile each time the page comes back, so changes made
 * in the experience, language and header screens appear on return. Experiences are merged with
 * those a subclass reports from an interstitial flow. editedExperienceId lets a deletion made in
 * the experience screen be passed on to that flow.
 */
package com.zenmetra.jobs.candidate.profile.candidate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.UserSettingsActivity
import com.zenmetra.jobs.candidate.alerts.CandidateAlertsActivity
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceActivity
import com.zenmetra.jobs.candidate.newexperience.interactor.CreateExperienceSource
import com.zenmetra.jobs.candidate.profile.UserEditProfileActivity
import com.zenmetra.jobs.candidate.profile.candidate.adapter.ProfileEducationAdapter
import com.zenmetra.jobs.candidate.profile.candidate.adapter.ProfileUserLanguageAdapter
import com.zenmetra.jobs.candidate.profile.candidate.language.LanguageProfileActivity
import com.zenmetra.jobs.candidate.signup.SignupActivityCandidate
import com.zenmetra.jobs.common.dialog.DialogFragmentEditField
import com.zenmetra.jobs.common.dialog.IDialogConfirmCancelListener
import com.zenmetra.jobs.common.entities.ExperienceEntity
import com.zenmetra.jobs.common.entities.LanguageEntity
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.view.CustomHeaderCandidateProfile
import com.zenmetra.jobs.company.signup.SignupActivityCompany
import com.zenmetra.jobs.databinding.FragmentCandidateProfileBinding
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.show
import java.util.Calendar

/**
 * The candidate's own profile page: the header, the experiences, the languages and the
 * education, each with its way to be edited. Subclasses may run it with another presenter.
 */
open class CandidateProfileFragment : BaseFragment(), CandidateProfileView {

    /**
     * Set only through initializePresenter. Subclasses override that method to choose the mode or
     * another presenter.
     */
    protected lateinit var presenter: CandidateProfilePresenter
    /**
     * Bound in prepareView. Every update method below writes through it.
     */
    private lateinit var binding: FragmentCandidateProfileBinding
    /**
     * Holds the last merged list of stored and interstitial experiences. It is kept so that
     * setCandidateProfileCustomHeader, which may arrive after updateExperiences, can reapply the
     * experience labels instead of losing them.
     */
    private var storedExperiences: List<CJNewExperience> = emptyList()
    /**
     * Captured in onCreateOptionsMenu for the overridable inflateRegularMenu. It is null before
     * then, and inflating does nothing.
     */
    private var optionsMenu: Menu? = null
    /**
     * Holds the id of the experience opened from its row. It is cleared when that screen returns
     * without RESULT_OK, and after every updateExperiences.
     */
    private var editedExperienceId: String? = null

    override fun getFragmentLayout(): Int = R.layout.fragment_candidate_profile

    override fun initialize() {
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
        // Regular mode makes the presenter show the alerts entry, because loadProfile sets alerts
        // visibility to mode == Regular.
        initializePresenter(CandidateProfilePresenter.ProfileMode.Regular)
    }

    open fun initializePresenter(mode: CandidateProfilePresenter.ProfileMode?) {
        // A null mode falls back to Regular.
        presenter = CandidateProfilePresenter(this, mode ?: CandidateProfilePresenter.ProfileMode.Regular)
    }

    override fun prepareView(rootView: View) {
        binding = FragmentCandidateProfileBinding.bind(rootView)
        // The colour comes from getEditIconColorRes, which the section adapters below also use, so
        // one override recolours every edit icon.
        binding.chcpCandidateProfileHeader.tintEditIcon(getEditIconColorRes())
        binding.chcpCandidateProfileHeader.setOnClickListener(CustomHeaderCandidateProfile.OnClickListener { viewId ->
            when (viewId) {
                // The edit icon and the add-bio link both open the header editor through the
                // presenter, which logs the event first.
                CustomHeaderCandidateProfile.VIEW_CLICKED_EDIT, CustomHeaderCandidateProfile.VIEW_CLICKED_ADD_BIO -> presenter.onEditProfileHeaderClicked()
                CustomHeaderCandidateProfile.VIEW_CLICKED_ALERTS -> presenter.onAlertsClicked()
            }
        })
        // The section's edit icon and its empty-state view (the next line) both go through the
        // presenter. The presenter logs an "add" event and then calls navigateToEditExperiences,
        // which opens a blank experience.
        binding.cplcIncludeProfileExperience.setOnEditClickListener { presenter.onEditExperiencesClicked() }
        binding.cecvExperiences.setOnClickListener { presenter.onEditExperiencesClicked() }
        // A tap on one experience opens that experience by id directly, without a presenter call
        // or tracking event.
        binding.cplcIncludeProfileExperience.setOnExperienceClickListener { navigateToExperience(it.id) }
        binding.cpilcIncludeProfileLanguages2.setOnEditClickListener { presenter.onEditLanguagesClicked() }
        binding.cecvLanguages.setOnClickListener { presenter.onEditLanguagesClicked() }
        binding.cpilcEducation.setOnEditClickListener { presenter.onEditEducationClicked() }
        binding.cecvEducation.setOnClickListener { presenter.onEditEducationClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once. This picks up edits saved in the activities this
        // page starts, whose results are otherwise not read.
        presenter.loadProfile()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        optionsMenu = menu
        // Inflation goes through the overridable inflateRegularMenu, so a subclass can supply
        // another menu.
        inflateRegularMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /** The menu of the page as the candidate sees it (settings). */
    open fun inflateRegularMenu() {
        optionsMenu?.let { requireActivity().menuInflater.inflate(R.menu.candidate_profile_menu, it) }
    }

    /**
     * Only the settings item is handled here; any other id goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.settings -> {
            presenter.onSettingsClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @ColorRes
    open fun getEditIconColorRes(): Int = R.color.primary_blue

    /** Experiences added in a flow that the stored ones may not hold yet; none here. */
    open fun checkExperiencesFromInterstitial(): List<CJNewExperience>? = null

    /** Forgets an experience of such a flow once deleted; nothing to forget here. */
    open fun deleteExperienceFromInterstitial(experienceId: String?) {}

    /**
     * A null experience id makes ExperienceActivity create a new experience. The request code lets
     * onActivityResult recognise its result.
     */
    open fun navigateToAddNewExperienceV3() {
        startActivityForResult(ExperienceActivity.createIntent(requireActivity(), null, CreateExperienceSource.profile), REQUEST_EXPERIENCE)
    }

    private fun navigateToExperience(experienceId: String?) {
        // Remembered before leaving so the next updateExperiences can tell whether this experience
        // disappeared, meaning it was deleted.
        editedExperienceId = experienceId
        startActivityForResult(ExperienceActivity.createIntent(requireActivity(), experienceId, CreateExperienceSource.profile), REQUEST_EXPERIENCE)
    }

    /** An experience left unchanged is not looked for among the stored ones again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Android delivers results before onResume. The id is therefore dropped before
        // loadProfile's experiences arrive, so a cancelled edit is never taken for a deletion.
        // Language results are not examined here.
        if (requestCode == REQUEST_EXPERIENCE && resultCode != Activity.RESULT_OK) editedExperienceId = null
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setCandidateProfileCustomHeader(headerData: CandidateHeaderProfileData) {
        binding.chcpCandidateProfileHeader.fillHeaderInfo(headerData, true)
        // Header data and experiences load separately. Reapplying the last merged list keeps the
        // labels right whichever of the two arrives last.
        binding.chcpCandidateProfileHeader.updateExperiencesLabels(storedExperiences)
    }

    override fun setAlertsVisibility(visible: Boolean) {
        binding.chcpCandidateProfileHeader.setAlertsVisibility(visible)
    }

    /** An edited experience that is no longer stored was deleted: a flow that holds it forgets it too. */
    override fun updateExperiences(experiences: List<CJNewExperience>) {
        // Suppose "a" was opened and the new list holds only "b". Then "a" is passed to
        // deleteExperienceFromInterstitial. If the id is still listed, or no row was opened,
        // nothing is deleted.
        editedExperienceId?.takeIf { id -> experiences.none { it.objectId == id } }?.let { deleteExperienceFromInterstitial(it) }
        // Cleared on every update so a deletion is reported at most once.
        editedExperienceId = null
        // Stored experiences come first, followed by interstitial ones whose objectId is not
        // already stored. For example, stored [a, b] and interstitial [b, c] give [a, b, c]. A
        // null interstitial list adds nothing.
        storedExperiences = experiences + checkExperiencesFromInterstitial().orEmpty().filter { added -> experiences.none { it.objectId == added.objectId } }
        binding.chcpCandidateProfileHeader.updateExperiencesLabels(storedExperiences)
        // Each section shows either its list card or its empty-state view, never both. The
        // empty-state view stays tappable and leads to the same editor.
        if (storedExperiences.isEmpty()) {
            binding.cplcIncludeProfileExperience.hide()
            binding.cecvExperiences.show()
        } else {
            binding.cecvExperiences.hide()
            binding.cplcIncludeProfileExperience.show()
            // Each experience is converted with toEntity below, which adds its length in months.
            binding.cplcIncludeProfileExperience.setExperiences(storedExperiences.map { it.toEntity() })
        }
    }

    override fun updateLanguages(languages: List<LanguageEntity>) {
        if (languages.isEmpty()) {
            binding.cpilcIncludeProfileLanguages2.hide()
            binding.cecvLanguages.show()
        } else {
            binding.cecvLanguages.hide()
            binding.cpilcIncludeProfileLanguages2.show()
            // A new adapter is built on each update. A row's edit icon opens
            // LanguageProfileActivity for that language's id and name.
            binding.cpilcIncludeProfileLanguages2.setAdapter(ProfileUserLanguageAdapter(languages, requireContext(), getEditIconColorRes()).apply {
                setOnItemEditListener { startActivityForResult(LanguageProfileActivity.createIntent(requireContext(), it.id, it.name), REQUEST_LANGUAGE) }
            })
        }
    }

    override fun updateEducation(education: String?) {
        // Both null and an empty string count as no education and show the empty-state view.
        if (education.isNullOrEmpty()) {
            binding.cpilcEducation.hide()
            binding.cecvEducation.show()
        } else {
            binding.cecvEducation.hide()
            binding.cpilcEducation.show()
            // Education is shown as a one-row list. Its edit icon goes through the presenter, so
            // the same event is logged as for the section's edit icon.
            binding.cpilcEducation.setAdapter(ProfileEducationAdapter(listOf(education), requireContext(), getEditIconColorRes(), true).apply {
                setOnItemEditListener { presenter.onEditEducationClicked() }
            })
        }
    }

    override fun updateProfileCompletion(isProfileComplete: Boolean) {
        binding.chcpCandidateProfileHeader.updatePoorProfileVisibility(isProfileComplete)
    }

    /** A new language: each one is edited from its own row. */
    override fun openEditLanguagesDialog(languages: List<LanguageEntity>) {
        startActivityForResult(LanguageProfileActivity.createIntent(requireContext()), REQUEST_LANGUAGE)
    }

    override fun openEditEducationDialog(education: String?) {
        // The dialog is prefilled with the current education, is three lines tall and can be
        // dismissed by tapping outside.
        DialogFragmentEditField.Builder(requireContext())
                .setTitle(getString(R.string.profile_education_title))
                .setHint(getString(R.string.profile_education_hint))
                .setValue(education)
                .setCancelable(true)
                .setLines(3)
                .setPositiveButton(getString(R.string.save))
                .setNegativeButton(getString(R.string.cancel))
                .setConfirmCancelListener(object : IDialogConfirmCancelListener {
                    override fun onPositiveButtonClicked(dialog: DialogFragment, value: String) {
                        dialog.dismiss()
                        // The text is trimmed before saving, so "  MSc " is stored as "MSc".
                        presenter.onEducationEdited(value.trim())
                    }

                    override fun onNegativeButtonClicked(dialog: DialogFragment, value: String) = dialog.dismiss()
                })
                .build()
                .show(requireFragmentManager(), EDUCATION_DIALOG_TAG)
    }

    override fun navigateToCandidateSignUp() = startActivity(Intent(activity, SignupActivityCandidate::class.java))

    override fun navigateToCompanySignUp() = startActivity(Intent(activity, SignupActivityCompany::class.java))

    override fun navigateToEditProfileHeader() = startActivity(Intent(activity, UserEditProfileActivity::class.java))

    /**
     * Editing the experience section means adding a new experience; existing ones are opened from
     * their own rows.
     */
    override fun navigateToEditExperiences() = navigateToAddNewExperienceV3()

    override fun navigateToAlerts() = startActivity(Intent(activity, CandidateAlertsActivity::class.java))

    override fun navigateToSettings() = startActivity(Intent(activity, UserSettingsActivity::class.java))

    private fun CJNewExperience.toEntity(): ExperienceEntity {
        // A null or -1 end date means an experience still running, so the end is the current time.
        val end = Calendar.getInstance().apply { if (endDate != null && endDate != -1L) timeInMillis = endDate!! }
        // A missing start date is taken to equal the end, which gives a length of one month.
        val start = Calendar.getInstance().apply { timeInMillis = startDate ?: end.timeInMillis }
        // Counts calendar months inclusively; Calendar.MONTH is zero-based, but only the
        // difference matters. For example, March 2020 to May 2021 gives (2021 − 2020) × 12 + 4 − 2
        // + 1 = 15 months.
        val months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH) + 1
        // The raw startDate and endDate are passed on unchanged; only the month count comes from
        // the calendars.
        return ExperienceEntity(objectId, jobTitle, companyName, jobDescription, startDate, endDate, true, months)
    }

    companion object {
        /**
         * Request codes tell the activity results apart. Only REQUEST_EXPERIENCE is checked in
         * onActivityResult.
         */
        private const val REQUEST_EXPERIENCE = 1221
        private const val REQUEST_LANGUAGE = 1222
        private const val EDUCATION_DIALOG_TAG = "educationDialog"

        @JvmStatic
        fun newInstance(): CandidateProfileFragment = CandidateProfileFragment()
    }
}
