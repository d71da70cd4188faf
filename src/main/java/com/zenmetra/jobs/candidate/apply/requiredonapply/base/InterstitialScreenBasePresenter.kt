/*
 * Holds one interstitial screen and pushes its texts to the view. Title and subtitle are always
 * sent, while the button text is sent only when it is not empty. Subclasses decide what a CTA
 * click does.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.base

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.TitleSubtitle
import com.zenmetra.jobs.common.utils.TextUtils

abstract class InterstitialScreenBasePresenter(
    private val view: InterstitialScreenBaseView,
    open val screen: InterstitialOnApplyScreen
) : BasePresenter() {

    override fun getView(): InterstitialScreenBaseView = view

    fun setUpTitleAndSubtitle() {
        val title = screen.titleString
        val subtitle = screen.subtitleString
        getView().setTitleSubtitleText(TitleSubtitle(title, subtitle))
    }

    fun setUpCTA() {
        val buttonText = screen.buttonString
        // For a null or empty button string, the view's CTA keeps whatever text it had; the !!
        // below relies on this check rejecting null.
        if (TextUtils.isNotEmpty(buttonText)) {
            getView().setCTAText(buttonText!!)
        }
    }

    /**
     * A missing button string is returned as an empty string.
     */
    fun getCTAText(): String = screen.buttonString.orEmpty()

    abstract fun onCTAButtonClicked()
}
