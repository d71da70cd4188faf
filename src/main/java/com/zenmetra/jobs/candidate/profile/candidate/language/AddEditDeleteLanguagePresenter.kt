/*
 * Holds the edit state of one profile language and connects the view to the language interactors.
 * Opening an existing entry fetches the user's languages and picks the one with the given id. Its
 * language, level and certificate then go through the same showLanguage and showLevel paths as the
 * user's own picks. onLanguageSelected, onLevelSelected and updateCertificate store into
 * languageParams and raise hasChanges only on a real change. createLanguage, updateLanguage and
 * deleteLanguage send languageParams or the stored id, and each uses a fresh onSaved subscriber
 * that reports success or error. hasChanges decides whether back asks before closing.
 */
package com.zenmetra.jobs.candidate.profile.candidate.language

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.interactor.languages.CreateLanguageInteractor
import com.zenmetra.jobs.candidate.interactor.languages.DeleteLanguageInteractor
import com.zenmetra.jobs.candidate.interactor.languages.GetLanguageLevelByIdInteractor
import com.zenmetra.jobs.candidate.interactor.languages.GetUserLanguagesInteractor
import com.zenmetra.jobs.candidate.interactor.languages.UpdateLanguageInteractor
import com.zenmetra.jobs.common.language.GetLanguageByIdInteractor
import com.zenmetra.jobs.common.model.language.CJLanguage
import com.zenmetra.jobs.common.model.language.LanguageParams
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel
import com.zenmetra.jobs.common.model.language.userLanguage.CJUserLanguage

/**
 * Adds, edits or deletes one language of the candidate's profile. The choices (catalogue ids of the language and
 * its level, and the certificate) are kept in languageParams; a language of the user opened by its id starts from
 * its stored values. Leaving with unsaved changes asks first.
 */
class AddEditDeleteLanguagePresenter(private val view: AddEditDeleteLanguageView) : BasePresenter() {

    /**
     * The request body for create and update, filled by showLanguage, showLevel and
     * updateCertificate.
     */
    private val languageParams = LanguageParams()
    /**
     * Set only by loadDataFromSelectedLanguageId; while it is null, update and delete send nothing
     * and report an error.
     */
    private var userLanguageId: String? = null
    /**
     * Raised by user edits, never by loading; onBackPressed reads it.
     */
    private var hasChanges = false

    private val getUserLanguagesInteractor = GetUserLanguagesInteractor()
    private val getLanguageByIdInteractor = GetLanguageByIdInteractor()
    private val getLanguageLevelByIdInteractor = GetLanguageLevelByIdInteractor()
    private val createLanguageInteractor = CreateLanguageInteractor()
    private val updateLanguageInteractor = UpdateLanguageInteractor()
    private val deleteLanguageInteractor = DeleteLanguageInteractor()

    override fun getView(): BaseView = view

    fun loadDataFromSelectedLanguageId(userLanguageId: String) {
        this.userLanguageId = userLanguageId
        addSubscription(getUserLanguagesInteractor.execute(object : BaseSubscriber<List<CJUserLanguage>>() {
            override fun onNext(userLanguages: List<CJUserLanguage>) {
                // When no entry has that id (an empty list, say), view.onError runs and
                // languageParams stays as it was.
                val userLanguage = userLanguages.firstOrNull { it.objectId == userLanguageId }
                if (userLanguage == null) {
                    view.onError()
                    return
                }
                // Called directly, not through onLanguageSelected, so loading the stored values
                // does not count as a change.
                showLanguage(userLanguage.languageId)
                showLevel(userLanguage.userLanguageLevelId)
                // Set first, so that the field's text watcher reports no change.
                languageParams.certificate = userLanguage.certificate
                view.showCertificateText(userLanguage.certificate)
            }

            override fun onError(e: Throwable) = view.onError()
        }))
    }

    fun onLanguageSelected(languageId: String?) {
        // A null, empty or already chosen id does nothing, so picking the same language again
        // leaves hasChanges false.
        if (languageId.isNullOrEmpty() || languageId == languageParams.languageId) return
        hasChanges = true
        showLanguage(languageId)
    }

    fun onLevelSelected(levelId: String?) {
        if (levelId.isNullOrEmpty() || levelId == languageParams.userLanguageLevelId) return
        hasChanges = true
        showLevel(levelId)
    }

    fun updateCertificate(certificate: String) {
        // A null stored certificate counts as empty, so an empty text on a new entry raises no
        // change.
        if (certificate != (languageParams.certificate ?: "")) hasChanges = true
        languageParams.certificate = certificate
    }

    private fun showLanguage(languageId: String?) {
        // The id is stored and given to the view at once; the name arrives later from the lookup
        // and is shown only if the view can still be touched.
        languageId ?: return
        languageParams.languageId = languageId
        view.setNewLanguageId(languageId)
        addSubscription(getLanguageByIdInteractor.execute(languageId, object : BaseSubscriber<CJLanguage>() {
            override fun onNext(language: CJLanguage) {
                if (isSafeManipulateView()) view.showLanguageSelected(language.name, languageId)
            }
        }))
    }

    private fun showLevel(levelId: String?) {
        levelId ?: return
        languageParams.userLanguageLevelId = levelId
        view.setNewLanguageLevelId(levelId)
        addSubscription(getLanguageLevelByIdInteractor.execute(levelId, object : BaseSubscriber<CJLanguageLevel>() {
            override fun onNext(level: CJLanguageLevel) {
                if (isSafeManipulateView()) view.showLevelSelected(level.name, levelId)
            }
        }))
    }

    fun createLanguage() {
        view.showMenu(false)
        addSubscription(createLanguageInteractor.execute(languageParams, onSaved()))
    }

    fun updateLanguage() {
        // Without a loaded id, nothing is sent and the view gets onError.
        val id = userLanguageId ?: return view.onError()
        view.showMenu(false)
        addSubscription(updateLanguageInteractor.execute(UpdateLanguageInteractor.Params(id, languageParams), onSaved()))
    }

    fun deleteLanguage() {
        val id = userLanguageId ?: return view.onError()
        addSubscription(deleteLanguageInteractor.execute(id, onSaved()))
    }

    /**
     * Any emitted value, true or false, leads to view.onSuccess; only an error leads to
     * view.onError.
     */
    private fun onSaved() = object : BaseSubscriber<Boolean>() {
        override fun onNext(saved: Boolean) = view.onSuccess()

        override fun onError(e: Throwable) = view.onError()
    }

    fun onBackPressed() {
        // With edits, the close dialog is shown instead of finishing; onDialogContinueClicked
        // finishes without checking hasChanges.
        if (hasChanges) view.showCloseDialog() else view.finishView()
    }

    fun onDialogContinueClicked() = view.finishView()

    fun onDeleteButtonClicked() = view.showDeleteDialog()
}
