/*
 * A parcelable pair of an app's package name and display label, so it can be passed in bundles.
 */
package com.zenmetra.jobs.common.view.intentchooser.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ApplicationField(
    val packageName: String,
    val name: String
) : Parcelable
