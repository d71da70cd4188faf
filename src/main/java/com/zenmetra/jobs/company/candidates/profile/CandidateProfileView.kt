/*
 * The candidate profile screen as its presenter fills it: header, summary, experience, study and
 * language sections, menu and dialogs, and the exits to chat, other applications and the
 * recommended list.
 */
package com.zenmetra.jobs.company.candidates.profile

import androidx.annotation.StringRes
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.profile.candidate.CandidateHeaderProfileData
import com.zenmetra.jobs.common.entities.CandidateEntity
import com.zenmetra.jobs.common.entities.ExperienceEntity
import com.zenmetra.jobs.common.entities.LanguageEntity
import com.zenmetra.jobs.common.entities.StudyEntity
import com.zenmetra.jobs.common.model.offer.CJOffer

/** The profile of a candidate recommended for one of the company's offers. */
interface CandidateProfileView : BaseView {
    fun updateHeaderView(headerData: CandidateHeaderProfileData)
    fun showErrorMessage(@StringRes errorMessage: Int)
    fun updateHeaderSummaryView(totalExperienceMonths: Int, hasLanguages: Boolean, hasStudies: Boolean)
    /**
     * Each list comes as loaded and may be null.
     */
    fun fillExperiences(experiences: List<ExperienceEntity>?)
    fun fillLanguages(languages: List<LanguageEntity>?)
    fun fillStudies(studies: List<StudyEntity>?)
    fun navigateToOtherApplications(id: String, firstName: String?)
    fun setUpOptionsMenu(candidate: CandidateEntity)
    fun showReportProblemDialog(candidateId: String)
    fun showNoActiveOffersDialog()
    /**
     * offer is null while its load hasn't answered or after it failed.
     */
    fun finishViewAndLaunchRecommendedList(offer: CJOffer?)
    fun navigateToChat(candidateId: String)
}
