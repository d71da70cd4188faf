/*
 * loadProfile needs a logged-in Parse user. It fills the header and education at once, then starts
 * two subscriptions for experiences and languages. Each subscription stores its list in a field,
 * pushes it to the view and calls onSectionLoaded. That method computes profile completion once
 * both fields are non-null. The fields are not reset on reload, so after the first load each
 * arriving section is judged against the other section's previous list. Taps log a tracking event
 * with "profile" as the screen, then ask the view to navigate. profileView may be null, and then
 * every view call is skipped.
 */
package com.zenmetra.jobs.candidate.profile.candidate

import android.widget.Toast
import com.parse.ParseUser
import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.interactor.education.CreateEducationInteractor
import com.zenmetra.jobs.candidate.interactor.languages.GetUserLanguagesInteractor
import com.zenmetra.jobs.candidate.newexperience.interactor.GetNewExperiencesInteractor
import com.zenmetra.jobs.common.entities.LanguageEntity
import com.zenmetra.jobs.common.entities.LanguageLevelEntity
import com.zenmetra.jobs.common.eventstracker.EventsTracker
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer
import com.zenmetra.jobs.common.localstorage.LocalStorageError
import com.zenmetra.jobs.common.model.language.CJLanguage
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel
import com.zenmetra.jobs.common.model.language.userLanguage.CJUserLanguage
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.utils.UserUtils

/**
 * The candidate's own profile: the header from the Parse user, the stored experiences and
 * languages, the education; each section tells whether the profile is complete.
 */
open class CandidateProfilePresenter(private val profileView: CandidateProfileView?, val mode: ProfileMode) : BasePresenter() {

    /** For subclasses that keep their own view. */
    constructor() : this(null, ProfileMode.Regular)

    /**
     * In the shown code the mode only decides whether the alerts entry shows: visible in Regular,
     * hidden in FromApplyCompletion.
     */
    enum class ProfileMode { Regular, FromApplyCompletion }

    /**
     * The profile counts as complete only when all three flags are true.
     */
    data class ProfileCompletionParams(val hasExperiences: Boolean, val hasLanguages: Boolean, val hasEducation: Boolean)

    private val getNewExperiencesInteractor = GetNewExperiencesInteractor()
    private val getUserLanguagesInteractor = GetUserLanguagesInteractor()
    private val createEducationInteractor = CreateEducationInteractor()
    /**
     * These stay null until their subscription first delivers. onSectionLoaded reads null as "not
     * loaded yet".
     */
    private var experiences: List<CJNewExperience>? = null
    private var languages: List<LanguageEntity>? = null

    override fun getView(): BaseView? = profileView

    /** Fills every section from the logged-in user; with nobody logged in, sends to sign-up. */
    open fun loadProfile() {
        // With nobody logged in, nothing loads and onCurrentUserNull picks a sign-up screen.
        val user = ParseUser.getCurrentUser() ?: return onCurrentUserNull()
        profileView?.setAlertsVisibility(mode == ProfileMode.Regular)
        prepareHeaderData(user)
        loadEducation(user)
        loadExperiences(user)
        loadLanguages(user)
    }

    open fun prepareHeaderData(user: ParseUser) {
        profileView?.setCandidateProfileCustomHeader(CandidateHeaderProfileData(user))
    }

    open fun loadExperiences(user: ParseUser) {
        addSubscription(getNewExperiencesInteractor.execute(object : BaseSubscriber<List<CJNewExperience>>() {
            override fun onNext(loaded: List<CJNewExperience>?) {
                experiences = loaded.orEmpty()
                // The list is stored even when the view may not be touched, so the later
                // completion check still has it.
                if (isSafeManipulateView()) profileView?.updateExperiences(experiences.orEmpty())
                onSectionLoaded(user)
            }
        }))
    }

    open fun loadLanguages(user: ParseUser) {
        addSubscription(getUserLanguagesInteractor.execute(object : BaseSubscriber<List<CJUserLanguage>>() {
            override fun onNext(loaded: List<CJUserLanguage>?) {
                // A null result is treated as empty. Each stored language is converted with
                // toEntity, which reads names from local storage.
                languages = loaded.orEmpty().map { it.toEntity() }
                if (isSafeManipulateView()) profileView?.updateLanguages(languages.orEmpty())
                onSectionLoaded(user)
            }
        }))
    }

    open fun loadEducation(user: ParseUser) {
        // Education is read straight from the user with no subscription, so completion never waits
        // for it.
        profileView?.updateEducation(user.getString("education"))
    }


    private fun onSectionLoaded(user: ParseUser) {
        // Whichever section arrives first returns here. For example, if experiences come first,
        // languages are still null, and the check runs only when languages arrive.
        val loadedExperiences = experiences ?: return
        val loadedLanguages = languages ?: return
        // Education is read again from the user at this point rather than taken from the view.
        checkProfileCompletion(ProfileCompletionParams(loadedExperiences.isNotEmpty(), loadedLanguages.isNotEmpty(),
                !user.getString("education").isNullOrEmpty()))
    }

    /** The profile is complete when it has experiences, languages and education. */
    open fun checkProfileCompletion(params: ProfileCompletionParams?) {
        if (params != null && isSafeManipulateView()) {
            // For example, experiences present, languages present and an empty education give
            // false.
            profileView?.updateProfileCompletion(params.hasExperiences && params.hasLanguages && params.hasEducation)
        }
    }

    open fun onCurrentUserNull() {
        // Without a view context there is no way to know the user type, so nothing happens.
        val context = profileView?.context() ?: return
        // A user remembered as a candidate is sent to candidate sign-up; anyone else goes to
        // company sign-up.
        if (UserUtils.isCurrentUserOfType(context, UserUtils.UserType.CANDIDATE)) {
            profileView.navigateToCandidateSignUp()
        } else {
            profileView.navigateToCompanySignUp()
        }
    }

    open fun onEditProfileHeaderClicked() {
        sendCandidateProfileUserActionedEvent("edit", "header")
        profileView?.navigateToEditProfileHeader()
    }

    open fun onEditExperiencesClicked() {
        sendCandidateProfileUserActionedEvent("add", "experiences")
        profileView?.navigateToEditExperiences()
    }

    open fun onEditLanguagesClicked() {
        sendCandidateProfileUserActionedEvent("add", "languages")
        // Passes the languages loaded so far, or an empty list if none have arrived.
        profileView?.openEditLanguagesDialog(languages.orEmpty())
    }

    open fun onEditEducationClicked() {
        sendCandidateProfileUserActionedEvent("edit", "education")
        // Reads the education from the current user at tap time, so the dialog shows the latest
        // saved value.
        profileView?.openEditEducationDialog(ParseUser.getCurrentUser()?.getString("education"))
    }

    /** Saves the education on the server and in the stored current user, then shows it. */
    fun onEducationEdited(education: String) {
        addSubscription(createEducationInteractor.execute(education, object : BaseSubscriber<Boolean>() {
            override fun onNext(saved: Boolean?) {
                // The Boolean result is not checked. Any success reloads the whole profile, but
                // only while someone is still logged in.
                ParseUser.getCurrentUser()?.let { loadProfile() }
            }

            override fun onError(e: Throwable?) {
                // The error's message is shown as a short on-screen message; a missing message
                // shows an empty string.
                if (isSafeManipulateView()) profileView?.showOnScreenMessage(Toast.LENGTH_SHORT, e?.message.orEmpty())
            }
        }))
    }

    open fun onAlertsClicked() {
        sendCandidateProfileUserActionedEvent("alerts", "header")
        profileView?.navigateToAlerts()
    }

    open fun onSettingsClicked() {
        sendCandidateProfileUserActionedEvent("settings", "menu")
        profileView?.navigateToSettings()
    }

    open fun sendCandidateProfileUserActionedEvent(target: String, component: String) {
        // Every event from this page carries "profile" as its screen.
        EventsTracker.sendCandidateProfileUserActioned(target, component, "profile")
    }
}

/** A stored user language with its language and level names, as the profile shows it. */
fun CJUserLanguage.toEntity(): LanguageEntity {
    // Looks up the language by languageId and the level by userLanguageLevelId, both through the
    // "id" primary key. A missing language gives an empty name, a missing level gives a null
    // level, and a null certificate becomes "".
    val storage = CJLocalStorageLayer.getInstance()
    val language = storage.recoverWithPrimaryKey("id", languageId, CJLanguage::class.java, LocalStorageError()) as CJLanguage?
    val level = storage.recoverWithPrimaryKey("id", userLanguageLevelId, CJLanguageLevel::class.java, LocalStorageError()) as CJLanguageLevel?
    return LanguageEntity(objectId, language?.name.orEmpty(), level?.let { LanguageLevelEntity(it.id, it.name) }, certificate.orEmpty())
}
