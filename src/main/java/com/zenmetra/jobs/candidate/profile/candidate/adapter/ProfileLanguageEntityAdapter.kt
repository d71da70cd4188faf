/*
 * Maps language entities onto profile rows under a world icon. The name becomes the title, the
 * level name the subtitle and the certificate the description. A missing list or a missing field
 * gives an empty string. Edit clicks do nothing, whatever the editable flag says.
 */
package com.zenmetra.jobs.candidate.profile.candidate.adapter

import android.content.Context

import androidx.annotation.ColorRes

import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.entities.LanguageEntity

open class ProfileLanguageEntityAdapter(val languages: List<LanguageEntity>?,
                                   val context: Context,
                                   val editable: Boolean = false,
                                   @ColorRes val editIconColorRes: Int?) :
        BaseProfileItemAdapter<LanguageEntity>(context) {

    init {
        // A null colour keeps whatever tint the base adapter already holds, so the parameter only
        // overrides it.
        editIconColorRes?.let {
            editIconTint = editIconColorRes
        }
        this.items = languages
    }

    override fun getIcon(position: Int): Int = R.drawable.ic_world

    override fun getTitle(position: Int): String = languages?.get(position)?.name ?: ""

    override fun getSubtitle(position: Int): String = languages?.get(position)?.level?.name ?: ""

    override fun getDescription(position: Int): String = languages?.get(position)?.certificate ?: ""

    override fun isEditable(position: Int): Boolean = editable

    override fun getItem(position: Int): LanguageEntity? = items?.get(position)

    override fun onEditIconClicked(position: Int) {
        // No edition is allowed in this adapter
    }

}
