/*
 * Shows a candidate's profile to a company user, as the passive view driven by
 * CandidateProfilePresenter. onViewCreated asks the presenter to load the candidate from the
 * offer, user and hash arguments, and the presenter then calls back into the update and fill
 * methods to populate the header, experiences, languages and studies. Menu items, the chat button,
 * the toolbar home button and back presses from the host activity are all forwarded to the
 * presenter, which picks the next step: reporting, other applications, chat, or finishing and
 * opening the recommended list. The options menu must exist before setUpOptionsMenu can retitle
 * the other-applications item.
 */
package com.zenmetra.jobs.company.candidates.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.annotation.StringRes

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseActivity
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData
import com.zenmetra.jobs.candidate.profile.candidate.adapter.ProfileEducationAdapter
import com.zenmetra.jobs.candidate.profile.candidate.adapter.ProfileLanguageEntityAdapter
import com.zenmetra.jobs.common.chat.ChatActivity
import com.zenmetra.jobs.common.dialog.report.ReportCandidateDialog
import com.zenmetra.jobs.common.entities.CandidateEntity
import com.zenmetra.jobs.common.entities.ExperienceEntity
import com.zenmetra.jobs.common.entities.LanguageEntity
import com.zenmetra.jobs.common.entities.StudyEntity
import com.zenmetra.jobs.common.model.offer.CJOffer
import com.zenmetra.jobs.common.utils.InscriptionUtils
import com.zenmetra.jobs.common.utils.ListUtils
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.utils.UIUtils
import com.zenmetra.jobs.common.view.callback.IOnBackPressed
import com.zenmetra.jobs.company.offer.CompanyInscriptionsForCandidateActivity
import com.zenmetra.jobs.company.offer.candidates.CompanyOfferCandidatesListActivity
import com.lorvovik.lorvovik_android_tools.extensions.firstUppercase
import com.lorvovik.cornertools.extensions.argument
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.show

import kotlinx.android.synthetic.main.fragment_new_candidate_profile.*

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CandidateProfileFragment : BaseFragment(), CandidateProfileView, IOnBackPressed {

    /**
     * Read through the argument delegate using CandidateProfileActivity's keys, so the host must
     * put all three into the fragment's arguments before onViewCreated reads them.
     */
    private val offerId: String by argument(CandidateProfileActivity.KEY_OFFER_ID)
    private val userId: String by argument(CandidateProfileActivity.KEY_USER_ID)
    private val hash: String by argument(CandidateProfileActivity.KEY_HASH)

    /**
     * Kept so the item's title can be changed once the candidate's name is known; it stays null
     * until onCreateOptionsMenu runs.
     */
    private var otherApplicationsItem: MenuItem? = null

    /**
     * Koin builds the presenter lazily on first use and passes this fragment as its view.
     */
    private val presenter: CandidateProfilePresenter by inject { parametersOf(this) }

    override fun initialize() {
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }



    override fun getFragmentLayout(): Int {
        return(R.layout.fragment_new_candidate_profile)
    }

    /**
     * Registers this fragment as the host's back handler, but only when the host is a
     * CandidateProfileActivity; the Activity overload below casts without that check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CandidateProfileActivity)
            context.onBackPressed = this
    }

    override fun getFragmentTag(): String {
        return(CandidateProfileFragment::class.java.simpleName)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        (activity as CandidateProfileActivity).onBackPressed = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chcpCandidateHeader.setTimerInfoVisibility(View.GONE)
        // Starts the load; results come back asynchronously through the view callbacks below.
        presenter.loadCandidate(offerId, userId, hash)

        bblwcChat.setClickListener { presenter.onChatButtonClicked() }

        with(activity as BaseActivity) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = getString(R.string.explore)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.public_profile_menu, menu)
        // The shared profile menu's phone and chat entries are hidden here; chat is reached
        // through the bblwcChat button instead.
        menu.findItem(R.id.phone)?.setVisible(false)
        menu.findItem(R.id.noPhone)?.setVisible(false)
        menu.findItem(R.id.chat)?.setVisible(false)
        otherApplicationsItem = menu.findItem(R.id.menu_otherapps)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Handled items return true so the event is not passed on; any other item falls through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            presenter.onNavigateBack()
            true
        }
        R.id.menu_report -> {
            presenter.menuReportOptionClicked()
            true

        }
        R.id.menu_otherapps -> {
            presenter.menuOtherApplicationsOptionClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        presenter.onNavigateBack()
    }

    override fun updateHeaderView(headerData: CandidateHeaderProfileData) {
        ic_timer_header_candidate_profile.hide()
        chcpCandidateHeader.fillHeaderInfo(headerData)
    }

    /**
     * view!! requires the fragment's view to exist, so this is only usable between onViewCreated
     * and onDestroyView.
     */
    override fun showErrorMessage(@StringRes errorMessage: Int) {
        UIUtils.showNativeSnackBarMessage(view!!, errorMessage, R.color.red_danger, R.color.white, 0)
    }

    override fun updateHeaderSummaryView(totalExperienceMonths: Int, hasLanguages: Boolean, hasStudies: Boolean) {
        // The two flags are passed to the header in the order studies, then languages, which
        // differs from this method's parameter order.
        chcpCandidateHeader.setSummaryInfo(totalExperienceMonths, hasStudies, hasLanguages)
    }

    override fun fillExperiences(experiences: List<ExperienceEntity>?) {
        // A null or empty list shows the empty-state placeholder and hides the list.
        if (ListUtils.isNotEmpty(experiences)) {
            cpscExperiencesEmpty.hide()
            cplcExperiences.show()
            cplcExperiences.setExperiences(experiences)
        } else {
            cpscExperiencesEmpty.show()
            cplcExperiences.hide()
        }
    }

    override fun fillLanguages(languages: List<LanguageEntity>?) {
        if (ListUtils.isNotEmpty(languages)){
            cpilcLanguages.show()
            cpscLanguagesEmpty.hide()
            // Builds a text such as " English(B2), French" from English at level B2 and French
            // with no level: the level is put in parentheses only when it is non-empty, and a
            // comma follows every entry except the last.
            if (languages != null) {
                var languageConcatenate = ""
                for (language in languages) {
                    val name: String? = language.name
                    val level: String = language.level?.name ?: ""
                    val separator: String = if (language != languages.last()) {
                        ","
                    } else {
                        ""
                    }
                    val string: String = if (TextUtils.isNotEmpty(level)) "($level)" else ""
                    languageConcatenate += " $name$string$separator"
                }
            }
            cpilcLanguages.setAdapter(ProfileLanguageEntityAdapter(languages, context(), false, R.color.dark_grey))
        }else{
            cpscLanguagesEmpty.show()
            cpilcLanguages.hide()
        }
    }

    override fun fillStudies(studies: List<StudyEntity>?) {
        if (ListUtils.isNotEmpty(studies)) {
            // Only non-empty names are kept, so if every name is blank the adapter gets an empty
            // list while the placeholder stays hidden.
            val educations = studies!!.filter { TextUtils.isNotEmpty(it.name) }.map { it.name!! }
            cpilcEducation.setAdapter(ProfileEducationAdapter(educations, context(), R.color.dark_grey, false))
            cpscEducationEmpty.hide()
            cpilcEducation.show()
        }else{
            cpscEducationEmpty.show()
            cpilcEducation.hide()
        }

    }

    override fun navigateToOtherApplications(id: String, firstName: String?) {
        // A null first name leaves the title as the job-requests label followed by a trailing
        // space.
        val candidateFirstNameUppercase: String = firstName?.firstUppercase() ?: ""
        val toolbarTitle = getString(R.string.jobrequests) + " " + candidateFirstNameUppercase
        startActivity(CompanyInscriptionsForCandidateActivity.createIntent(context, id, toolbarTitle))
    }

    override fun setUpOptionsMenu(candidate: CandidateEntity) {
        val candidateFirstName = candidate.firstName ?: ""
        updateOtherApplicationsMenuItemText(candidateFirstName)
    }

    private fun updateOtherApplicationsMenuItemText(candidateName: String) {
        // The safe call makes this do nothing if the menu has not been created yet.
        otherApplicationsItem?.title = getString(R.string.jobrequests) + " " + candidateName
    }

    override fun showReportProblemDialog(candidateId: String) {
        ReportCandidateDialog(context,candidateId).show()
    }

    override fun showNoActiveOffersDialog() {
        // The positive button hands control back to the presenter to handle posting an offer; the
        // negative button only dismisses the dialog.
        AlertDialog.Builder(activity).setMessage(R.string.chat_no_active_offers_warning_title)
                .setPositiveButton(R.string.post_offer_CTA) { _, _ -> presenter.onChatOfferDialogPostClicked() }
                .setNegativeButton(R.string.cancel, null).show()
    }

    override fun finishViewAndLaunchRecommendedList(offer: CJOffer?) {
        // A null offer skips launching the recommended list, but finishView still runs in every
        // case.
        offer?.let { startActivity(context?.let { ctx -> CompanyOfferCandidatesListActivity.createIntent(ctx, it, InscriptionUtils.ListType.RECOMMENDED_BY_OFFER) }) }
        finishView()
    }

    override fun navigateToChat(candidateId: String) = startActivity(ChatActivity.createIntentWithUser(context(), candidateId))

    companion object {

        // Creates an instance with no arguments of its own; the caller must attach the offer, user
        // and hash arguments.
        fun newInstance(): CandidateProfileFragment {
            return CandidateProfileFragment()
        }
    }

}
