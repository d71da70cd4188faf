package com.zenmetra.jobs.candidate.profile.candidate.adapter

import android.content.Context
import androidx.annotation.ColorRes
import com.zenmetra.jobs.common.entities.LanguageEntity

/**
 * The candidate's own languages, each edited from its row's edit icon.
 */
class ProfileUserLanguageAdapter(languages: List<LanguageEntity>, context: Context, @ColorRes editIconColorRes: Int) :
        ProfileLanguageEntityAdapter(languages, context, true, editIconColorRes) {

    /**
     * Hands the row's language to the listener the fragment set, which opens that language.
     */
    override fun onEditIconClicked(position: Int) = onEditIconClicked(getItem(position))
}
