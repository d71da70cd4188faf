package com.zenmetra.jobs.candidate.experience.newexperience

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience

/**
 * The screen that creates, edits or deletes one experience of the candidate, as its presenter drives it.
 */
interface ExperienceView : BaseView {
    fun showExperience(experience: CJNewExperience)
    fun showPosition(position: KeyValuePair)
    fun navigateToPositionList(currentPosition: KeyValuePair?, positions: ArrayList<KeyValuePair>)
    /**
     * Called once a create or an update has stored the experience. The argument may be null.
     */
    fun onAddExperience(newExperience: CJNewExperience?)
    fun onEditExperience(newExperience: CJNewExperience?)
    /**
     * Finishes with RESULT_OK. Also called after a delete.
     */
    fun finishViewSuccess()
    fun finishViewError()
}
