/*
 * Base fragment for a single interstitial screen. initialize reads the screen from the "screen"
 * argument and builds screenPresenter through createPresenter. Once the view exists, the presenter
 * returned by getPresenter fills in the title, subtitle and CTA text. The CTA text that is read
 * back comes from the presenter, which takes it from its screen's button string.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.base

import android.os.Bundle
import android.view.View

import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.InterstitialScreenCustomizer
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen

abstract class InterstitialScreenBaseFragment :
    BaseFragment(),
    InterstitialScreenBaseView, InterstitialScreenCustomizer {

    protected var screenPresenter: InterstitialScreenBasePresenter? = null

    abstract fun getPresenter(): InterstitialScreenBasePresenter

    override fun initialize() {
        // The cast throws if the argument is missing or is not an InterstitialOnApplyScreen.
        val screen = getArgumentParcelable("screen") as InterstitialOnApplyScreen
        screenPresenter = createPresenter(this, screen)
    }

    abstract fun createPresenter(
        interstitialScreenBaseFragment: InterstitialScreenBaseView,
        screen: InterstitialOnApplyScreen
    ): InterstitialScreenBasePresenter

    /**
     * When getCTA returns null the text is dropped; otherwise it is stored on the CTA and the CTA
     * is redrawn.
     */
    override fun setCTAText(ctaText: String) {
        getCTA()?.apply {
            this.ctaText = ctaText
            updateView()
        }
    }

    /**
     * Returns null until initialize has created the presenter.
     */
    override fun getCTAText(): String? = screenPresenter?.getCTAText()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().setUpTitleAndSubtitle()
        getPresenter().setUpCTA()
    }

    override fun customizeLastPage(onButtonClicked: (View, String) -> Unit) {
        super<InterstitialScreenCustomizer>.customizeLastPage(onButtonClicked)
    }
}
