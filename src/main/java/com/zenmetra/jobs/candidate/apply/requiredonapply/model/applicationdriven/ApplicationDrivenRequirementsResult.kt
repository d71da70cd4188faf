/*
 * Groups four optional parts, each null by default, so callers must null-check each one before
 * reading it.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.model.applicationdriven

data class ApplicationDrivenRequirementsResult(
        val profileInfo: ProfileInfo? = null,
        val flashQuestions: FlashQuestions? = null,
        val profilePreview: ProfilePreview? = null,
        val quickApplyWebView: QuickApplyWebView? = null
)
