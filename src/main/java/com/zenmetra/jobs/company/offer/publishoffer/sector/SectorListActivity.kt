/*
 * Hosts the sector picker screen, showing SectorListFragment under an action bar with an up button
 * and a sector title. Callers start it with the intent built below, which carries the sector query
 * parameters. The chosen sector comes back in the result data under BUNDLE_KEY_SECTOR.
 */
package com.zenmetra.jobs.company.offer.publishoffer.sector

import android.content.Context
import android.content.Intent

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.common.model.sector.interactor.CJSectorParams

class SectorListActivity : BaseFragmentActivity() {

    override fun getInitialFragment(): BaseFragment = SectorListFragment()

    override fun prepareView() {
        super.prepareView()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.post_offer_sector)
        }
    }

    companion object {
        const val RESULT_CODE_SECTOR_LIST = 4463
        const val BUNDLE_KEY_SECTOR_PARAMS = "BUNDLE_KEY_SECTOR_PARAMS"
        const val BUNDLE_KEY_SECTOR = "BUNDLE_KEY_SECTOR"

        /**
         * The fragment reads its params under this same key.
         */
        fun createIntent(context: Context, sectorParams: CJSectorParams): Intent {
            val intent = Intent(context, SectorListActivity::class.java)
            intent.putExtra(BUNDLE_KEY_SECTOR_PARAMS, sectorParams)
            return intent
        }
    }
}
