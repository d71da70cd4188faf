package com.zenmetra.jobs.candidate.apply.requiredonapply.base

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.TitleSubtitle

/**
 * A step of the application as its presenter drives it: its title and subtitle, and its CTA's text.
 */
interface InterstitialScreenBaseView : BaseView {
    /**
     * Parts may be null or empty; RequiredCardsFragment then falls back to its own default
     * strings.
     */
    fun setTitleSubtitleText(titleSubtitle: TitleSubtitle)
    fun setCTAText(ctaText: String)
    fun getCTAText(): String?
}
