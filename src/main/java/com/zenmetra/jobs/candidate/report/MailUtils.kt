/*
 * Builds email-composer intents addressed to a per-country support address and, for feedback
 * mails, logs a matching Crashlytics record. sendFeedbackMail draws a random number, puts it in
 * the subject as "Feedback #<n>", then records a non-fatal exception carrying the same number and
 * the current user id, so a received mail can be matched to its record. sendUpgradePlanMail fills
 * a caller-chosen string resource with the Parse user's company, email and phone. Both paths end
 * in sendMail.
 */
package com.zenmetra.jobs.candidate.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser
import com.lorvovik.lorvovik_android_tools.MathTools
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseUser
import java.util.Locale

class MailUtils {

    companion object {
        private const val SCHEME = "mailto:"

        fun sendFeedbackMail(context: Context) {
            val ticketNumber = MathTools.getRandomNumber(0, 10000).toString()
            sendMail(context, getFeedbackSubject(ticketNumber))
            // This runs even when sendMail found no mail app and showed nothing, so a record can
            // exist without a mail.
            sendFirebaseCrash(ticketNumber)
        }

        private fun getFeedbackSubject(ticketNumber: String): String = String.format("Feedback #%s", ticketNumber)

        private fun sendFirebaseCrash(ticketNumber: String) {
            val userId = getCurrentUser()
            val exception = "Feedback Ticket: " + ticketNumber + " - User ID: " + userId
            FirebaseCrashlytics.getInstance().recordException(Exception(exception))
        }

        /**
         * Falls back to "User not logged" when there is no current user.
         */
        private fun getCurrentUser(): String = CJCurrentUser.getCurrentUser()?.id ?: "User not logged"

        fun sendUpgradePlanMail(context: Context, contentResource: Int) {
            sendMail(context, context.getString(R.string.monetization_request), getUserInfo(context, contentResource))
        }

        private fun getUserInfo(context: Context, contentResource: Int): String {

            // Missing fields become empty strings, so the resource passed in must take three
            // format arguments in the order company, email, phone.
            val companyName = ParseUser.getCurrentUser().get("companyName") as String? ?: ""
            val email = ParseUser.getCurrentUser().get("email") as String? ?: ""
            val phoneNumber = ParseUser.getCurrentUser().get("phoneNumber") as String? ?: ""

            return context.getString(contentResource, companyName, email, phoneNumber)
        }

        fun sendMail(context: Context, subject: String, text: String? = null) {

            val intent = Intent(Intent.ACTION_SENDTO)
            with(intent) {
                // A mailto: URI with ACTION_SENDTO limits the match to email apps; the recipient
                // is passed separately in EXTRA_EMAIL.
                data = Uri.parse(SCHEME)
                putExtra(Intent.EXTRA_EMAIL, arrayOf(getCountryMail(context)))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                text?.let { putExtra(Intent.EXTRA_TEXT, it) }
            }

            val manager = context.packageManager
            // With no matching app the call silently does nothing.
            if (intent.resolveActivity(manager) != null) {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.selectemail)))
            }
        }

        /**
         * Uses the lower-cased legalCountry of the current user, or "fr" when there is no user or
         * no country, as the format argument of the support-address resource.
         */
        private fun getCountryMail(context: Context) = context.getString(R.string.country_email_support, CJCurrentUser.getCurrentUser()?.legalCountry?.let { it.toLowerCase(Locale.getDefault()) }
                ?: "fr")
    }
}
