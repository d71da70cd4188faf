/*
 * Runs a map screen as a single-fragment activity: it hosts MapFragment, shows an up arrow in
 * place of a title and logo, and passes back presses down to the fragment. The companion's
 * createIntent overloads all end in the full variant. That variant stores coordinates, the
 * editable and geocode flags and an optional title under keys that MapFragment reads back as
 * arguments. Back presses pop the fragment back stack first, then go to the registered listener,
 * and only then close the activity.
 */
package com.zenmetra.jobs.common.map

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.common.view.callback.IOnBackPressed

class MapActivity : BaseFragmentActivity() {
    /**
     * Set by MapFragment when it attaches, so with an empty back stack the fragment's presenter
     * decides what back does.
     */
    private var onBackPressedListener: IOnBackPressed? = null

    /**
     * MapFragment turns the title back on for read-only maps.
     */
    override fun prepareView() {
        super.prepareView()
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayUseLogoEnabled(false)
        }
    }

    override fun getInitialFragment(): BaseFragment? = MapFragment.newInstance()

    /**
     * The fragment back stack is popped first. The listener runs only when the stack is empty, and
     * the default back behaviour runs only when no listener is set.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            if (onBackPressedListener != null) {
                onBackPressedListener!!.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
    }

    fun setOnBackPressed(onBackPressedListener: IOnBackPressed) {
        this.onBackPressedListener = onBackPressedListener
    }

    /**
     * Returning false lets the item fall through to fragment menus, where MapFragment handles the
     * up arrow.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    companion object {
        /**
         * Read-only and untitled: the chain passes a null title, then editable false and geocode
         * false.
         */
        fun createIntent(
            activity: Activity,
            latitude: Double,
            longitude: Double
        ): Intent {
            return createIntent(
                activity,
                latitude,
                longitude,
                null
            )
        }

        /**
         * Passes editable as an explicit false, so the full variant's default of true never
         * applies here.
         */
        fun createIntent(
            activity: Activity,
            latitude: Double,
            longitude: Double,
            title: String?
        ): Intent {
            return createIntent(
                activity,
                latitude,
                longitude,
                title,
                false
            )
        }

        /**
         * The title is null and geocoding is off.
         */
        fun createIntent(
            activity: Activity,
            latitude: Double,
            longitude: Double,
            editable: Boolean
        ): Intent {
            return createIntent(
                activity,
                latitude,
                longitude,
                null,
                editable,
                false
            )
        }

        fun createIntent(
            activity: Activity,
            latitude: Double,
            longitude: Double,
            editable: Boolean,
            useGeoCode: Boolean
        ): Intent {
            return createIntent(
                activity,
                latitude,
                longitude,
                null,
                editable,
                useGeoCode
            )
        }

        /**
         * A null title is not stored, so the fragment falls back to an empty title.
         */
        fun createIntent(
            activity: Activity,
            latitude: Double,
            longitude: Double,
            title: String?,
            editable: Boolean = true,
            useGeoCode: Boolean = false
        ): Intent {
            val intent = Intent(activity, MapActivity::class.java)
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            intent.putExtra("searchLocation", editable)
            intent.putExtra("geocode", useGeoCode)
            if (title != null) {
                intent.putExtra("actionBarTitle", title)
            }
            return intent
        }
    }
}
