/*
 * Shows education entries, which are plain strings, as profile rows with a fixed education icon.
 * Each string becomes the row subtitle, and the title and description are empty. An edit click
 * passes that row's string to the base adapter's string-taking handler.
 */
package com.zenmetra.jobs.candidate.profile.candidate.adapter

import android.content.Context

import androidx.annotation.ColorRes

import com.zenmetra.jobs.R

class ProfileEducationAdapter(private val educationItems: List<String>, context: Context,
                              @ColorRes editIconColor: Int, val editable: Boolean)
    : BaseProfileItemAdapter<String>(editIconColor) {

    /**
     * Both fields belong to the base adapter, and getSubtitle and getItem read them afterwards.
     */
    init {
        this.items = educationItems
        this.context = context
    }

    override fun getIcon(position: Int): Int = R.drawable.ic_education

    override fun getTitle(position: Int): String = ""

    override fun getSubtitle(position: Int): String {
        return items?.get(position) ?: ""
    }

    override fun getDescription(position: Int): String = ""

    override fun isEditable(position: Int): Boolean = editable

    override fun getItem(position: Int): String? {
        return items?.get(position)
    }

    override fun onEditIconClicked(position: Int) = onEditIconClicked(getItem(position))
}
