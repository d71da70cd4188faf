/*
 * Keeps the language card's state: the loaded CJLanguage and level, the certificate text, and a
 * LanguageParams holding the chosen ids. completedCardData is built from those params, returned to
 * the host and sent again through the view whenever the fields are checked. On construction the
 * presenter reports an empty, invalid card. initializeCard then loads the user's languages and,
 * when there are none, preselects the language that matches the device locale. Picker results
 * store their ids at once and then load the entities to show localized names. checkMandatoryFields
 * sets validity, while validateLanguage also marks fields in the view as errors.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages

import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardValidation
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBasePresenter
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.interactor.GetLanguageWithIsoInteractor
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.candidate.interactor.languages.GetLanguageLevelByIdInteractor
import com.zenmetra.jobs.candidate.interactor.languages.GetUserLanguagesInteractor
import com.zenmetra.jobs.common.language.GetLanguageByIdInteractor
import com.zenmetra.jobs.common.model.language.CJLanguage
import com.zenmetra.jobs.common.model.language.LanguageParams
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel
import com.zenmetra.jobs.common.model.language.userLanguage.CJUserLanguage
import com.zenmetra.jobs.common.utils.TextUtils
import java.util.Locale

class RequiredCardsLanguagePresenter(private val view: RequiredCardsLanguageView, section: InterstitialOnApplySection) :
    RequiredCardsBasePresenter(view, section) {

    var language: CJLanguage? = null
    var languageLevel: CJLanguageLevel? = null
    var certificate: String? = null
    var languageParams: LanguageParams? = null
    /**
     * Created in init and refreshed in checkMandatoryFields; getCardCompletedData returns this
     * same object.
     */
    var completedCardData: RequiredCardCompleted.LanguageCardCompleted? = null

    val getLanguageByIdInteractor = GetLanguageByIdInteractor()
    val getLanguageLevelByIdInteractor = GetLanguageLevelByIdInteractor()
    val getLanguageWithIsoInteractor = GetLanguageWithIsoInteractor()
    val getUserLanguagesInteractor = GetUserLanguagesInteractor()

    override fun getView(): RequiredCardsLanguageView {
        return view
    }

    init {
        // Starts as an empty custom language so that name lookups have an object before any load
        // finishes.
        language = CJLanguage.create(CJLanguage.Type.Custom, hashMapOf())
        languageParams = LanguageParams()
        // The cast needs the view to implement RequiredCardValidation, which the fragment does.
        // The host is told the card is invalid before any input.
        completedCardData = RequiredCardCompleted.LanguageCardCompleted(languageParams!!, false, getView() as RequiredCardValidation)
        getView().onFormDataChanged(completedCardData!!)
    }

    override fun initializeCard() {
        super.initializeCard()
        fillLanguageIfCorresponds()
    }

    fun validateLanguage(): Boolean {
        var isCardValid = true
        // Returns true with no errors when the view can't be touched or the params are null.
        if (isSafeManipulateView() && languageParams != null) {
            val languageIsNotEmpty = TextUtils.isNotEmpty(languageParams!!.languageId)
            val languageLevelIsNotEmpty = TextUtils.isNotEmpty(languageParams!!.userLanguageLevelId)
            // An optional card with both ids empty passes. An optional card with language "12" and
            // an empty level fails and flags the level.
            if ((section.required || languageIsNotEmpty || languageLevelIsNotEmpty)) {
                if (!languageIsNotEmpty) {
                    isCardValid = false
                    getView().setLanguageError()
                }
                if (!languageLevelIsNotEmpty) {
                    isCardValid = false
                    getView().setLanguageLevelError()
                }
            }
        }
        return isCardValid
    }

    fun onLanguageSelected(languageId: String) {
        // The id is stored and pushed before the lookup, so validation sees it even if loading
        // fails; the certificate is reset too.
        setNewLanguageId(languageId)
        addSubscription(getLanguageByIdInteractor.execute(languageId, object : BaseSubscriber<CJLanguage>() {
            override fun onNext(lang: CJLanguage) {
                if (isSafeManipulateView()) {
                    language = lang
                    getView().showLanguageSelected(getLanguageNameByLocale(), languageId)
                }
            }

            override fun onError(e: Throwable?) {

            }
        }))
    }

    fun onLevelSelected(levelId: String) {
        // As with the language, the level id is stored before its entity loads.
        setNewLevelId(levelId)
        addSubscription(getLanguageLevelByIdInteractor.execute(levelId, object : BaseSubscriber<CJLanguageLevel>() {
            override fun onNext(level: CJLanguageLevel) {
                languageLevel = level
                getView().showLevelSelected(getLevelNameByLocale(), levelId)
            }

            override fun onError(e: Throwable?) {

            }
        }))
    }

    fun updateCertificate(certificate: String) {
        this.certificate = certificate
        // Copied into the params so the certificate travels with the completed data.
        languageParams?.certificate = certificate
    }

    fun checkMandatoryFields() {
        if (isSafeManipulateView()) {
            getView().checkMandatoryFields()
            val languageIsNotEmpty = TextUtils.isNotEmpty(languageParams?.languageId)
            val languageLevelIsNotEmpty = TextUtils.isNotEmpty(languageParams?.userLanguageLevelId)
            // Both ids must be non-empty; for example, language "12" with a null level gives
            // false.
            completedCardData?.isDataValid = languageIsNotEmpty &&
                    languageLevelIsNotEmpty
            completedCardData?.languageParams = languageParams!!
            // Sends the same completedCardData instance each time, and the fragment forwards it to
            // the host.
            getView().onFormDataChanged(completedCardData!!)
        }
    }

    private fun getLanguageNameByLocale(): String {
        var languageNameToShow = ""
        language?.let {
            // CJLanguage takes a lowercased locale suffix, while the level lookup below takes the
            // whole Locale.
            val localeSuffix = CJLanguage.getLocaleSuffix(Locale.getDefault()).lowercase(Locale.getDefault())
            languageNameToShow = it.getLocalizedName(localeSuffix) ?: ""
        }
        return languageNameToShow
    }

    private fun getLevelNameByLocale(): String {
        var levelNameToShow: String? = null
        languageLevel?.let {
            val localeSuffix = Locale.getDefault()
            levelNameToShow = it.getLocalizedName(localeSuffix)
        }
        // Empty if no level has been loaded or the level has no name for the device locale.
        return levelNameToShow ?: ""
    }

    private fun setNewLanguageId(languageId: String) {
        languageParams?.languageId = languageId
        languageParams?.certificate = null
        getView().setNewLanguageId(languageId)
    }

    private fun setNewLevelId(levelId: String) {
        languageParams?.userLanguageLevelId = levelId
        getView().setNewLanguageLevelId(levelId)
    }

    // Preselects the device-locale language only when the user has no languages yet
    private fun fillLanguageIfCorresponds() {
        // Errors are dropped, which leaves the card empty.
        addSubscription(getUserLanguagesInteractor.execute(object : BaseSubscriber<List<CJUserLanguage>>() {
            override fun onNext(userLanguages: List<CJUserLanguage>?) {
                // A null or empty list triggers the default; any saved language means nothing is
                // preselected.
                if (userLanguages.isNullOrEmpty()) {
                    selectDefaultLanguageByLocale()
                }
            }

            override fun onError(e: Throwable?) {

            }
        }))
    }

    private fun selectDefaultLanguageByLocale() {
        // The two-letter ISO 639 language code of the device, for example "es" under a Spanish
        // locale.
        val isoCode = Locale.getDefault().language.lowercase(Locale.getDefault())
        addSubscription(getLanguageWithIsoInteractor.execute(isoCode, object : BaseSubscriber<CJLanguage?>() {
            override fun onNext(lang: CJLanguage?) {
                lang?.let {
                    language = lang
                    languageParams?.languageId = lang.id
                    // Any earlier level and certificate are cleared; validity is rechecked when
                    // the fragment's showLanguageSelected calls checkMandatoryFields.
                    languageParams?.userLanguageLevelId = null
                    languageParams?.certificate = null
                    getView().showLanguageSelected(getLanguageNameByLocale(), lang.id)
                }
            }

            override fun onError(e: Throwable?) {

            }
        }))
    }

    override fun getCardCompletedData(): RequiredCardCompleted? {
        // Never null once init has run.
        return completedCardData
    }
}
