/*
 * CandidateProfileFragment implements these calls and CandidateProfilePresenter makes them. The
 * set and update methods fill sections, the open methods start an editor, and the navigate methods
 * leave the page. The presenter holds the view as nullable, so it may skip any call.
 */
package com.zenmetra.jobs.candidate.profile.candidate

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.entities.LanguageEntity
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience

/**
 * The candidate's own profile page, as its presenter drives it.
 */
interface CandidateProfileView : BaseView {
    fun setCandidateProfileCustomHeader(headerData: CandidateHeaderProfileData)
    fun setAlertsVisibility(visible: Boolean)
    fun updateExperiences(experiences: List<CJNewExperience>)
    fun updateLanguages(languages: List<LanguageEntity>)
    fun updateEducation(education: String?)
    /**
     * True means experiences, languages and education are all present.
     */
    fun updateProfileCompletion(isProfileComplete: Boolean)
    fun openEditLanguagesDialog(languages: List<LanguageEntity>)
    fun openEditEducationDialog(education: String?)
    fun navigateToCandidateSignUp()
    fun navigateToCompanySignUp()
    fun navigateToEditProfileHeader()
    fun navigateToEditExperiences()
    fun navigateToAlerts()
    fun navigateToSettings()
}
