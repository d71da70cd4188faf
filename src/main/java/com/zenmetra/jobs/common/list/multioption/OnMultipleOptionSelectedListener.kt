package com.zenmetra.jobs.common.list.multioption

import com.zenmetra.jobs.common.model.KeyValuePair

/** Hears the choice made in a multiple-option list, or that it failed. */
interface OnMultipleOptionSelectedListener {
    /**
     * options may be null; a failure comes through onError instead.
     */
    fun onOptionsSelected(options: List<KeyValuePair>?)

    fun onError()
}
