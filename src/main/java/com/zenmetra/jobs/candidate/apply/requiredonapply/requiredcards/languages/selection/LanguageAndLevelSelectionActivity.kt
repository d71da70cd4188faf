/*
 * Runs in two steps over shared state. initialize reads the intent's ids and decides the step;
 * getInitialFragment then shows the language list, or loadData shows the level list when only the
 * level is asked. onOptionSelected either moves from language to level or answers. languageId
 * carries the language, given or picked, into the result.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages.selection

import android.app.Activity
import android.content.Intent
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.interactor.GetLanguageLevelsInteractor
import com.zenmetra.jobs.common.list.singleoption.OnSingleOptionSelectedListener
import com.zenmetra.jobs.common.list.singleoption.SingleOptionListFragment
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.language.CJLanguage
import com.zenmetra.jobs.common.model.language.level.CJLanguageLevel

/**
 * Picks a language of the local catalogue, then its level; with a language and a level id given (even an empty
 * one), only the level. Answers RESULT_OK with both ids, or RESULT_CANCELED with KEY_ERROR when a catalogue
 * cannot be read.
 */
class LanguageAndLevelSelectionActivity : BaseFragmentActivity(), OnSingleOptionSelectedListener {

    private var languageId: String? = null
    private var levelId: String? = null
    private var choosingLanguage = false

    override fun initialize() {
        super.initialize()
        languageId = getStringExtra(KEY_SELECTED_LANG_ID)
        levelId = getStringExtra(KEY_SELECTED_LEVEL_ID)
        // Only the level is asked when the level id is not null and the language id is not empty.
        // Example: ("L1", null) and ("", "V2") start with the language; ("L1", "") goes straight
        // to the level.
        choosingLanguage = levelId == null || languageId.isNullOrEmpty()
    }

    override fun prepareView() {
        super.prepareView()
        supportActionBar?.setTitle(if (choosingLanguage) R.string.language_selection_title else R.string.language_level_selection_title)
    }

    override fun getInitialFragment(): BaseFragment? {
        if (!choosingLanguage) return null
        // With no catalogue the activity finishes with the error and no fragment is given.
        val languages = CJLanguage.findAll() ?: return null.also { finishWithError() }
        return SingleOptionListFragment.newInstance(ArrayList(languages.map { KeyValuePair(it.id, it.name) }), selected(languageId))
    }

    override fun loadData() {
        if (!choosingLanguage) showLevels()
    }

    override fun onOptionSelected(option: KeyValuePair) {
        if (choosingLanguage) {
            choosingLanguage = false
            languageId = option.key
            // The level step reuses this activity; the level list replaces the language list in
            // R.id.container.
            showLevels()
        } else {
            setResult(RESULT_OK, Intent().putExtra(KEY_SELECTED_LANG_ID, languageId).putExtra(KEY_SELECTED_LEVEL_ID, option.key))
            finish()
        }
    }

    private fun showLevels() {
        addSubscription(GetLanguageLevelsInteractor().execute(object : BaseSubscriber<List<CJLanguageLevel>>() {
            override fun onNext(levels: List<CJLanguageLevel>?) {
                // Levels that arrive after the activity began to finish are ignored.
                if (isFinishing) return
                supportActionBar?.setTitle(R.string.language_level_selection_title)
                // A null list shows as empty. The preselected level is still the one given in the
                // intent, even after a new language was picked.
                val list = SingleOptionListFragment.newInstance(ArrayList(levels.orEmpty().map { KeyValuePair(it.id, it.name) }), selected(levelId))
                supportFragmentManager.beginTransaction().replace(R.id.container, list).commit()
            }

            override fun onError(e: Throwable?) = finishWithError()
        }))
    }

    /**
     * Preselection matches by key only, with no name.
     */
    private fun selected(id: String?) = id?.let { KeyValuePair(it, null) }

    private fun finishWithError() {
        setResult(RESULT_CANCELED, Intent().putExtra(KEY_ERROR, true))
        finish()
    }

    companion object {
        const val KEY_SELECTED_LANG_ID = "selectedLangId"
        const val KEY_SELECTED_LEVEL_ID = "selectedLevelId"
        const val KEY_ERROR = "error"

        fun createIntent(activity: Activity, langId: String?, levelId: String?): Intent =
            Intent(activity, LanguageAndLevelSelectionActivity::class.java)
                .putExtra(KEY_SELECTED_LANG_ID, langId)
                .putExtra(KEY_SELECTED_LEVEL_ID, levelId)
    }
}
