package com.zenmetra.jobs.common.utils.shareoffer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.zenmetra.jobs.R

/**
 * Shares an offer's page through the apps that send text.
 */
object ShareOfferUtils {

    /** The chooser of the apps that send text, with the offer's title, company, place and link. */
    @JvmStatic
    fun shareOfferUrl(activity: Activity, context: Context?, info: ShareOfferInfo, fragmentManager: FragmentManager?) {
        // The offer's id fills the placeholder in the link's string resource.
        val link = activity.getString(R.string.offer_share_url, info.id)
        val text = activity.getString(R.string.share_offer_text, info.title, info.company, info.location, link)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, info.title)
                .putExtra(Intent.EXTRA_TEXT, text)
        // A chooser, so the user picks the app each time. It is started from the activity, so no
        // new-task flag is needed.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_offer_chooser_title)))
    }
}
