package com.lorvovik.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows and hides itself through the fragment manager passed in, keyed by TAG, rather than through
 * the manager it gets after being attached. Made again by the framework (after a rotation), it has
 * none passed in and uses the manager that holds it.
 */
open class BaseDialogFragment(
    private val fragmentManagerPassed: FragmentManager? = null,
    val TAG: String? = null
) : DialogFragment() {
    val supportFragmentManager: FragmentManager get() = fragmentManagerPassed ?: requireFragmentManager()

    fun showDialog() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(this, TAG)
        transaction.commit()
    }

    /**
     * Does nothing when no fragment with TAG is found, so calling it twice is harmless.
     */
    fun hideDialog() {
        val fragment = getFragmentByTag()
        fragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Null, not false, when the dialog has not been created yet.
     */
    fun isDialogShowing() = dialog?.isShowing

    private fun getFragmentByTag(): Fragment? {
        return fragmentManager?.findFragmentByTag(TAG)
    }
}
