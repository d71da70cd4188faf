/*
 * Turns the application-driven requirements config for one offer into the ordered list of
 * interstitial screens shown on apply, plus the flash questions to answer.
 * buildInteractorObservable chains three steps: it fetches the config through
 * GetInterstitialOnApplyConfigInteractor, builds one screen for each config block whose show flag
 * is true and sorts those screens, then prunes and sorts the sections inside the
 * required-profile-info screen. The flash question list travels outside the stream: it is stored
 * in a field when the config arrives and read back when the final pair is emitted. All visible
 * strings come from the supplied Context.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.interactor

import android.content.Context
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.ReactiveInteractor
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestion
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySectionGroup
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven.ApplicationDrivenRequirementsResult
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven.Experience
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven.FlashQuestions
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven.Section
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven.Toggle
import com.zenmetra.jobs.common.utils.ListUtils
import rx.Observable

class FilterInterstitialOnApplyConfigInteractor(val context: Context,
                                                getInterstitialOnApplyConfigInteractor: GetInterstitialOnApplyConfigInteractor) :
        ReactiveInteractor<Pair<List<InterstitialOnApplyScreen>, List<FlashQuestion>>, String>() {

    val getInterstitialOnApplyConfigInteractor = getInterstitialOnApplyConfigInteractor

    /**
     * Screen types kept after building; a screen of any other type is dropped before sorting.
     */
    private val supportedScreenTypes = listOf(
            ScreenType.SCREEN_TYPE_APPLICATION_PREVIEW,
            ScreenType.SCREEN_TYPE_FLASH_QUESTIONS,
            ScreenType.SCREEN_TYPE_REQUIRED_PROFILE_INFO,
            ScreenType.SCREEN_TYPE_WEB_VIEW)

    /**
     * Section types kept inside the required-profile-info screen. profileEditAll is not listed,
     * but the preview screen that holds it is never filtered by section.
     */
    private val supportedSectionTypes = listOf(
            SectionType.SECTION_TYPE_ADD_EXPERIENCE,
            SectionType.SECTION_TYPE_ADD_EDUCATION,
            SectionType.SECTION_TYPE_ADD_LANGUAGE,
            SectionType.SECTION_TYPE_ADD_PHONE,
            SectionType.SECTION_TYPE_ADD_PICTURE)

    /**
     * Holds the questions from the latest config whose flashQuestions block had show set to true.
     * It starts empty and changes only when such a config arrives.
     */
    private var flashQuestions: MutableList<FlashQuestion> = ArrayList()

    /**
     * Each stage emits once. A failed config fetch, an empty screen list or a null screen list
     * reaches the subscriber as an error, and no pair is emitted.
     */
    override fun buildInteractorObservable(offerId: String): Observable<Pair<List<InterstitialOnApplyScreen>, List<FlashQuestion>>?> {
        return getApplicationDrivenRequirementsObservable(offerId)
                .flatMap({ filterSupportedScreenTypes(it) })
                .flatMap{ filterSupportedSectionTypes(it) }
    }

    private fun filterSupportedScreenTypes(config: ApplicationDrivenRequirementsResult):
            Observable<List<InterstitialOnApplyScreen>?> {
        // The builders only append, so the order they run in does not matter. The final order
        // comes from sortedBy screenOrder: for example, preview (2) built before flash questions
        // (1) comes out as flash questions, then preview.
        return Observable.create { subscriber ->
            val allScreens = ArrayList<InterstitialOnApplyScreen>()
            filterRequiredProfileInfoScreen(config, allScreens)
            filterProfilePreviewScreen(config, allScreens)
            filterFlashQuestionsScreen(config, allScreens)
            filterQuickApplyWebViewScreen(config, allScreens)
            if (allScreens.isNotEmpty()) {
                subscriber.onNext(allScreens.filter { supportedScreenTypes.contains(it.type) }
                        .sortedBy { it.screenOrder })
            } else {
                // An empty list means no block had show set to true. This case is reported as an
                // error with a bare Throwable, not as an empty list.
                subscriber.onError(Throwable())
            }
            subscriber.unsubscribe()
        }
    }

    private fun filterRequiredProfileInfoScreen(config: ApplicationDrivenRequirementsResult,
                                                allScreens: MutableList<InterstitialOnApplyScreen>) {
        val sectionsGroup = ArrayList<InterstitialOnApplySectionGroup>()
        if (isFilterProfileScreenRequired(config)) {
            // The non-null assertion holds because isFilterProfileScreenRequired has just checked
            // that sections is non-null and non-empty. Each config section can add up to two
            // groups: a toggle group and a basic group.
            config.profileInfo?.sections!!.forEach { section ->
                generateSectionGroupToggle(section)?.let { sectionsGroup.add(it) }
                generateSectionGroupBasic(section)?.let { sectionsGroup.add(it) }
            }
            // This screen has no title, subtitle or URL. Its content is only the section groups
            // built above, kept in config order until filterSupportedSectionTypes sorts the
            // sections within each group.
            val requiredProfileInfoScreen = InterstitialOnApplyScreen(ScreenOrder
                    .SCREEN_TYPE_REQUIRED_PROFILE_INFO_ORDER, ScreenType.SCREEN_TYPE_REQUIRED_PROFILE_INFO, "", "", null,
                    sectionsGroup, null)
            allScreens.add(requiredProfileInfoScreen)
        }
    }

    /**
     * Builds a group of type 1 from the toggle list, with one section for each toggle that has
     * experience or studies. If no toggle qualifies, the group is still returned with an empty
     * list, and filterSupportedSectionTypes drops it later.
     */
    private fun generateSectionGroupToggle(section: Section) : InterstitialOnApplySectionGroup? {
        section.toggle?.let { toggles ->
            val sections = ArrayList<InterstitialOnApplySection>()
            toggles.forEach { toggle ->
                generateToggleSection(toggle)?.let {
                    sections.add(it)
                }
            }
            return InterstitialOnApplySectionGroup(1, sections)
        }
        return null
    }

    private fun generateToggleSection(toggle: Toggle) : InterstitialOnApplySection? {
        // Experience wins over studies when a toggle has both. The section order comes from the
        // config displayOrder, while basic sections always use 1.
        when {
            toggle.experience != null -> {
                val experience = toggle.experience
                return InterstitialOnApplySection(experience!!.displayOrder, SectionType.SECTION_TYPE_ADD_EXPERIENCE,
                        experience.required, experience.positionRequired, experience.positionId, context.getString(R.string.interstitial_apply_card_experience_title_config),
                        null, context.getString(R.string.interstitial_apply_card_education_title_config))
            }
            toggle.studies != null -> {
                val studies = toggle.studies!!
                return InterstitialOnApplySection(studies.displayOrder, SectionType.SECTION_TYPE_ADD_EDUCATION,
                        studies.required, false, null,  context.getString(R.string.interstitial_apply_card_education_title_config),
                        null,  context.getString(R.string.interstitial_apply_card_experience_title_config))
            }
            else -> return null
        }
    }

    private fun generateSectionGroupBasic(section: Section) : InterstitialOnApplySectionGroup? {
        // Only the first non-null field counts, in the order experience, studies, language, phone,
        // picture. A section that fills several fields still yields one group.
        when {
            section.experience != null -> {
                val experience = section.experience!!
                return generateSectionExperienceBasic(experience)
            }
            section.studies != null -> {
                val studies = section.studies!!
                return generateSectionBasic(SectionType.SECTION_TYPE_ADD_EDUCATION, studies.required)
            }
            section.language != null -> {
                val language = section.language!!
                return generateSectionBasic(SectionType.SECTION_TYPE_ADD_LANGUAGE, language.required)
            }
            section.phone != null -> {
                val phone = section.phone!!
                return generateSectionBasic(SectionType.SECTION_TYPE_ADD_PHONE, phone.required)
            }
            section.picture != null -> {
                return generateSectionBasic(SectionType.SECTION_TYPE_ADD_PICTURE, section.picture!!.required)
            }
            else -> return null
        }
    }

    private fun generateSectionBasic(basicSection: String, required: Boolean): InterstitialOnApplySectionGroup? {
        // Group types are 3 education, 4 language, 5 phone, 6 picture. For any other type the
        // section stays null and no group is returned.
        var sectionGroupType: Int = 3
        var section: InterstitialOnApplySection? = null
        when (basicSection) {
            SectionType.SECTION_TYPE_ADD_EDUCATION -> {
                sectionGroupType = 3
                section = InterstitialOnApplySection(1, SectionType.SECTION_TYPE_ADD_EDUCATION, required, false,
                        null, context.getString(R.string.interstitial_apply_card_education_title_config), null, null)
            }
            SectionType.SECTION_TYPE_ADD_LANGUAGE -> {
                sectionGroupType = 4
                section = InterstitialOnApplySection(1, SectionType.SECTION_TYPE_ADD_LANGUAGE, required, false,
                        null, context.getString(R.string.interstitial_apply_card_language_title_config), null, null)
            }
            SectionType.SECTION_TYPE_ADD_PHONE -> {
                sectionGroupType = 5
                section = InterstitialOnApplySection(1, SectionType.SECTION_TYPE_ADD_PHONE, required, false,
                        null, context.getString(R.string.phone_country_card_title), null, null)
            }
            SectionType.SECTION_TYPE_ADD_PICTURE -> {
                sectionGroupType = 6
                section = InterstitialOnApplySection(1, SectionType.SECTION_TYPE_ADD_PICTURE, required, false,
                        null, context.getString(R.string.interstitial_apply_card_picture_title_config), null, null)
            }
        }
        return section?.let { InterstitialOnApplySectionGroup(sectionGroupType, mutableListOf(it)) }
    }

    /**
     * Experience has its own builder because it also carries positionRequired and positionId from
     * the config. Its group type is 2, so the basic group types run from 2 for experience to 6 for
     * picture.
     */
    private fun generateSectionExperienceBasic(experience: Experience): InterstitialOnApplySectionGroup {
        var sectionGroupType: Int = 2
        val newSection = InterstitialOnApplySection(1, SectionType.SECTION_TYPE_ADD_EXPERIENCE, experience.required,
                experience.positionRequired, experience.positionId, context.getString(R.string.interstitial_apply_card_experience_title_config),
                null, null)
        val sections = mutableListOf(newSection)
        return InterstitialOnApplySectionGroup(sectionGroupType, sections)
    }

    /**
     * True only when show is exactly true and sections holds at least one entry. A null
     * profileInfo, a null or false show, or null or empty sections all give false.
     */
    private fun isFilterProfileScreenRequired(config: ApplicationDrivenRequirementsResult): Boolean {
        return config.profileInfo?.show != null &&
                config.profileInfo?.show!! &&
                config.profileInfo?.sections != null &&
                config.profileInfo?.sections?.isNotEmpty() ?: false
    }

    private fun filterProfilePreviewScreen(config: ApplicationDrivenRequirementsResult,
                                           allScreens: MutableList<InterstitialOnApplyScreen>) {
        // This screen is added only when show is non-null and true. It holds one group of type 1
        // with a single required profileEditAll section.
        if (config.profilePreview?.show != null && config.profilePreview?.show!!) {
            val sections = ArrayList<InterstitialOnApplySection>()
            sections.add(InterstitialOnApplySection(1,
                    SectionType.SECTION_TYPE_EDIT_PROFILE, true, false, null, null, null, null))

            val apiPreviewSectionGroups = ArrayList<InterstitialOnApplySectionGroup>()
            apiPreviewSectionGroups.add(InterstitialOnApplySectionGroup(1, sections))

            val previewProfileScreen = InterstitialOnApplyScreen(ScreenOrder.SCREEN_TYPE_APPLICATION_PREVIEW_ORDER,
                    ScreenType.SCREEN_TYPE_APPLICATION_PREVIEW, context.getString(R.string.interstitial_profile_preview_title),
                    context.getString(R.string.interstitial_profile_preview_subtitle), null, apiPreviewSectionGroups,
                    null)
            allScreens.add(previewProfileScreen)
        }
    }

    private fun filterFlashQuestionsScreen(config: ApplicationDrivenRequirementsResult,
                                           allScreens: MutableList<InterstitialOnApplyScreen>) {
        // The screen carries only a title. The questions themselves are delivered separately, as
        // the second value of the emitted pair.
        if (config.flashQuestions?.show != null && config.flashQuestions?.show!!) {
            val flashQuestionsScreen = InterstitialOnApplyScreen(ScreenOrder
                    .SCREEN_TYPE_FLASH_QUESTIONS_ORDER, ScreenType.SCREEN_TYPE_FLASH_QUESTIONS,
                    context.getString(R.string.intersitial_on_apply_flash_questions_title),
                    "", "", null, null)
            allScreens.add(flashQuestionsScreen)
        }
    }

    private fun filterQuickApplyWebViewScreen(config: ApplicationDrivenRequirementsResult,
                                              allScreens: MutableList<InterstitialOnApplyScreen>) {
        // The URL is taken from the config as it is and may be null even when the screen is shown.
        if (config.quickApplyWebView?.show != null && config.quickApplyWebView?.show!!) {
            val webViewScreen = InterstitialOnApplyScreen(ScreenOrder.SCREEN_TYPE_WEB_VIEW_ORDER,
                    ScreenType.SCREEN_TYPE_WEB_VIEW, "", "", "", null,
                    config.quickApplyWebView?.url)
            allScreens.add((webViewScreen))
        }
    }

    /**
     * Changes the screen objects in place, and only the required-profile-info screen is touched.
     * Other screens pass through unchanged.
     */
    private fun filterSupportedSectionTypes(screens: List<InterstitialOnApplyScreen>?) :
            Observable<Pair<List<InterstitialOnApplyScreen>, List<FlashQuestion>>?> {
        return Observable.create { subscriber ->
            screens?.let {
                screens.forEach {screen ->
                    if (screen.type == ScreenType.SCREEN_TYPE_REQUIRED_PROFILE_INFO) {
                        // In each group, sections of unsupported types are removed and the rest
                        // are sorted by sectionOrder. For example, a toggle group with experience
                        // at displayOrder 2 and studies at 1 becomes studies, then experience.
                        screen.sectionGroups?.forEach { sectionGroup ->
                            sectionGroup.sections =
                                    sectionGroup.sections!!.filter {
                                        supportedSectionTypes.contains(it.type)
                                    }
                                            .sortedBy { it.sectionOrder }.toMutableList()
                        }
                        // Groups left with no sections are removed after filtering, such as a
                        // toggle group whose toggles had neither experience nor studies.
                        screen.sectionGroups = screen.sectionGroups?.filter {
                            ListUtils.isNotEmpty(it.sections)
                        }
                    }
                }
                // The screen list is copied into a new ArrayList. The second value is the field's
                // current list, which extractFlashQuestions set before the config reached this
                // stage.
                subscriber.onNext(Pair(ArrayList(screens), flashQuestions))
            } ?: subscriber.onError(Throwable())
            subscriber.unsubscribe()
        }
    }

    private fun getApplicationDrivenRequirementsObservable(offerId: String):
            Observable<ApplicationDrivenRequirementsResult> {
        // Bridges the callback-based fetch into an Observable. Each upstream event is forwarded
        // once, and the subscriber is then unsubscribed.
        return Observable.create(rx.Observable.OnSubscribe<ApplicationDrivenRequirementsResult> { subscriber ->
            getInterstitialOnApplyConfigInteractor!!.execute(offerId, object : BaseSubscriber<ApplicationDrivenRequirementsResult>() {
                override fun onNext(config: ApplicationDrivenRequirementsResult?) {
                    // The questions are extracted before the config is forwarded, so the later
                    // stage that reads the field sees this config's questions whenever they are
                    // shown.
                    extractFlashQuestions(config?.flashQuestions)
                    subscriber.onNext(config)
                    subscriber.unsubscribe()
                }

                override fun onError(e: Throwable) {
                    subscriber.onError(e)
                    subscriber.unsubscribe()
                }
            })
        })
    }

    /**
     * Replaces the field only when the block is present and show is true; otherwise the field
     * keeps its earlier list. The questions list is cast to MutableList as it is assigned.
     */
    private fun extractFlashQuestions(flashQuestions: FlashQuestions?) {
        if (flashQuestions != null && flashQuestions.show) {
            this.flashQuestions = flashQuestions.questions as MutableList<FlashQuestion>
        }
    }

    /**
     * Keys that mark each screen's kind. supportedScreenTypes filters screens on these values.
     */
    object ScreenType {
        const val SCREEN_TYPE_APPLICATION_PREVIEW = "profilePreview"
        const val SCREEN_TYPE_FLASH_QUESTIONS = "flashQuestions"
        const val SCREEN_TYPE_REQUIRED_PROFILE_INFO = "requiredProfileInfo"
        const val SCREEN_TYPE_WEB_VIEW = "quickApplyWebView"
    }

    object SectionType {
        const val SECTION_TYPE_ADD_EDUCATION = "profileAddEducation"
        const val SECTION_TYPE_ADD_EXPERIENCE = "profileAddExperience"
        const val SECTION_TYPE_ADD_LANGUAGE = "profileAddLanguage"
        const val SECTION_TYPE_ADD_PHONE = "profileAddPhone"
        const val SECTION_TYPE_ADD_PICTURE = "profileAddPicture"
        const val SECTION_TYPE_EDIT_PROFILE = "profileEditAll"
    }

    /**
     * Sort keys for screens, lowest first: required profile info 0, flash questions 1, preview 2,
     * web view 3.
     */
    object ScreenOrder {
        const val SCREEN_TYPE_APPLICATION_PREVIEW_ORDER = 2
        const val SCREEN_TYPE_FLASH_QUESTIONS_ORDER = 1
        const val SCREEN_TYPE_REQUIRED_PROFILE_INFO_ORDER = 0
        const val SCREEN_TYPE_WEB_VIEW_ORDER = 3
    }
}
