package com.zenmetra.jobs.candidate.experience.newexperience

import android.app.Activity
import android.content.Intent
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.candidate.newexperience.interactor.CreateExperienceSource

/**
 * Hosts the experience form: a new experience, or the candidate's experience with the given id. Finishes with
 * RESULT_OK once the experience is stored or deleted.
 */
class ExperienceActivity : BaseFragmentActivity() {

    override fun getInitialFragment(): BaseFragment = ExperienceFragment()

    override fun prepareView() {
        super.prepareView()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title uses the same rule as the form: an id means edit, and no id means new.
        supportActionBar?.setTitle(if (hasExtra(KEY_EXPERIENCE_ID)) R.string.edit_experience_title else R.string.new_experience_title)
    }

    companion object {
        const val KEY_EXPERIENCE_ID = "cjNewExperience"
        const val KEY_SOURCE = "createExperienceSource"

        /** A null experienceId creates a new experience, the source telling where from. */
        fun createIntent(activity: Activity, experienceId: String?, source: CreateExperienceSource): Intent =
            Intent(activity, ExperienceActivity::class.java).apply {
                // A new experience gets no extra at all, so hasExtra can tell the two modes apart.
                experienceId?.let { putExtra(KEY_EXPERIENCE_ID, it) }
                // This is always put, and it is read back only after a new experience has been
                // added.
                putExtra(KEY_SOURCE, source)
            }
    }
}
