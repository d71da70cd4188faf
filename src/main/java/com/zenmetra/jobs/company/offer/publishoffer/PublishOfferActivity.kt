package com.zenmetra.jobs.company.offer.publishoffer

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity

/**
 * The offer form on a screen of its own: an offer to edit or copy (the offers home card's menu), or a new one. In
 * edit and copy modes the posted second step answers here, and the screen closes with RESULT_OK.
 */
class PublishOfferActivity : BaseFragmentActivity() {
    override fun getInitialFragment(): BaseFragment =
        PublishOfferFragment.newInstance(getStringExtra(KEY_OFFER_ID), getSerializableExtra(KEY_MODE) as PublishOfferMode? ?: PublishOfferMode.PUBLISH)

    override fun prepareView() {
        super.prepareView()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful second step closes this screen; any other result leaves the form open.
        if (requestCode == REQUEST_CODE_PUBLISH_ACTIVITY && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val KEY_OFFER_ID = "offerId"
        private const val KEY_MODE = "BUNDLE_OFFER_PUBLISH_MODE"
        /**
         * Results with any other request code only reach super.
         */
        private const val REQUEST_CODE_PUBLISH_ACTIVITY = 8568

        @JvmStatic
        fun createIntent(context: Context?, offerId: String?, mode: PublishOfferMode): Intent =
            Intent(context, PublishOfferActivity::class.java).putExtra(KEY_OFFER_ID, offerId).putExtra(KEY_MODE, mode)
    }
}
