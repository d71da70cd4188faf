/*
 * Turns activity matches into package-name and label pairs for an app chooser, keeping one entry
 * per package. The owning application of each match is labelled through the package manager, and
 * then repeated packages are dropped while the input order is kept.
 */
package com.zenmetra.jobs.common.view.intentchooser.mapper

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

import com.zenmetra.jobs.common.view.intentchooser.model.ApplicationField

import java.util.ArrayList
import java.util.HashSet

class IntentChooserMapper {
    companion object {
        fun mapToApplicationFieldList(
            appList: List<ResolveInfo>,
            packageManager: PackageManager
        ): ArrayList<ApplicationField> {
            val applicationList = emptyList<ApplicationField>().toMutableList()
            appList.forEach {
                val application: ApplicationInfo = it.activityInfo.applicationInfo
                applicationList.add(mapToApplicationList(application, packageManager))
            }

            val applicationFieldSet: MutableSet<String> = HashSet()
            val applicationList2: ArrayList<ApplicationField> = ArrayList()

            // Keep only the first entry for each package
            applicationList.forEach {
                // Set.add returns false for a name already seen, so two activities from one
                // package, A1 and then A2, yield only A1's entry.
                if (applicationFieldSet.add(it.packageName)) {
                    applicationList2.add(it)
                }
            }

            return applicationList2
        }

        private fun mapToApplicationList(
            applicationInfo: ApplicationInfo,
            packageManager: PackageManager
        ) = ApplicationField(applicationInfo.packageName, applicationInfo.loadLabel(packageManager).toString())
    }
}
