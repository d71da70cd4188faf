/*
 * Requests missing runtime permissions through a viewless fragment that is added to the activity
 * for one request and removed when the result arrives. requestPermissions first filters out the
 * permissions already granted, may show an explanation dialog, and then hands the rest to
 * PermissionRequestFragment.request. Each path ends by calling the callback with whether all were
 * granted.
 */
package com.zenmetra.jobs.common.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions. When a permission needs explaining and a title or description is
 * given, a dialog explains it first; the callback hears whether all were granted.
 */
object PermissionsManager {

    interface PermissionsCallback {
        fun onPermissionsChecked(allGranted: Boolean)
    }

    @JvmStatic
    fun requestPermissions(activity: Activity, permissionsCallback: PermissionsCallback, permissions: List<String>,
                           headTitle: String?, description: String?) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        // With nothing missing the answer is true. A plain Activity cannot host the fragment, so
        // with something missing the answer is then false without asking.
        if (missing.isEmpty() || activity !is FragmentActivity) {
            permissionsCallback.onPermissionsChecked(missing.isEmpty())
            return
        }
        val request = { PermissionRequestFragment.request(activity, missing, permissionsCallback) }
        // The dialog needs some text and at least one permission that the system says needs
        // explaining; otherwise the request goes straight out.
        if ((headTitle != null || description != null) && missing.any { activity.shouldShowRequestPermissionRationale(it) }) {
            // OK makes the request; Cancel, or dismissing the dialog with back or a touch outside,
            // answers false.
            AlertDialog.Builder(activity).setTitle(headTitle).setMessage(description)
                .setPositiveButton(android.R.string.ok) { _, _ -> request() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> permissionsCallback.onPermissionsChecked(false) }
                .setOnCancelListener { permissionsCallback.onPermissionsChecked(false) }
                .show()
        } else {
            request()
        }
    }

    /** A fragment without a view that makes the request and receives its result. */
    class PermissionRequestFragment : Fragment() {
        private var callback: PermissionsCallback? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty result, as when the request is interrupted, counts as denied.
            callback?.onPermissionsChecked(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            fun request(activity: FragmentActivity, permissions: List<String>, callback: PermissionsCallback) {
                val fragment = PermissionRequestFragment().also { it.callback = callback }
                // commitNow attaches the fragment before requestPermissions runs, and
                // requestPermissions needs an attached fragment.
                activity.supportFragmentManager.beginTransaction().add(fragment, "PermissionRequest").commitNow()
                fragment.requestPermissions(permissions.toTypedArray(), 1)
            }
        }
    }
}
