/*
 * Calls a presenter makes to show candidate sectors, the number selected and an offer count, and
 * to open the wall.
 */
package com.zenmetra.jobs.candidate.onboarding.sectors

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.model.sector.CJCandidateSector

interface OnboardingCandidateSectorsView : BaseView {
    fun fillSectors(sectors: List<CJCandidateSector>?)

    fun updateCTAButtonVisibility(totalSelectedSectors: Int)

    fun updateOfferCount(offerCount: Int?)

    fun navigateToWall()
}
