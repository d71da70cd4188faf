package com.zenmetra.jobs.common.list.singleoption

import com.zenmetra.jobs.common.model.KeyValuePair

/**
 * The screen that hosts a SingleOptionListFragment: it hears the option tapped.
 */
interface OnSingleOptionSelectedListener {
    /**
     * Called with the tapped option even when it is the one already selected.
     */
    fun onOptionSelected(option: KeyValuePair)
}
