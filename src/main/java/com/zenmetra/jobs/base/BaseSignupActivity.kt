package com.zenmetra.jobs.base

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.zenmetra.jobs.R

/**
 * Base of the sign-up screens: the terms-of-use line with its links, the sign-up's tracking
 * event, and the way out to the main screen when the sign-up met a server failure.
 */
abstract class BaseSignupActivity : BaseFragmentActivity() {

    fun setUpTermsAndConditions(textView: TextView) {
        // The terms string takes the terms URL and the privacy URL as its two format arguments;
        // legacy HTML mode turns its markup into link spans.
        textView.text = HtmlCompat.fromHtml(getString(R.string.signup_terms_of_use,
                getString(R.string.signup_terms_url), getString(R.string.signup_privacy_url)), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod the links are drawn, but tapping them does nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** The new user's id, or null when the sign-up failed. */
    fun sendSignUpPiperEvent(userId: String?) {
        Log.d("Piper", "signUp user=$userId success=${userId != null}")
    }

    fun startMainActivityWithError() {
        launchMainActivity(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
    }
}
