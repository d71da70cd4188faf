package com.zenmetra.jobs.common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * The candidates recommended for an offer, as the offer card shows them: recommendedList holds
 * their profile picture URLs. Parcelable so it travels in an Intent extra.
 */
@Parcelize
data class CJRecommendedSummary(var recommendedList: List<String>?) : Parcelable
