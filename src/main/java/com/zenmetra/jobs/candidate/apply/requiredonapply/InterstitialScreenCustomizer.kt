package com.zenmetra.jobs.candidate.apply.requiredonapply

import android.view.View
import com.zenmetra.jobs.common.view.button.CustomCTABlueButton

/**
 * A step of the application whose button the host dresses when it is the last step: the step's CTA (else its next
 * button) is handed over with the step's CTA text.
 */
interface InterstitialScreenCustomizer {
    /**
     * customizeLastPage prefers the CTA to the next button. With neither, nothing is called, and a
     * null CTA text becomes empty.
     */
    fun getNextButton(): View?
    fun getCTA(): CustomCTABlueButton?
    fun getCTAText(): String?

    fun customizeLastPage(onButtonClicked: (View, String) -> Unit) {
        (getCTA() ?: getNextButton())?.let { onButtonClicked(it, getCTAText().orEmpty()) }
    }
}
