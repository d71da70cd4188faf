/*
 * The calls a multiple-option list screen answers to, from showing its options to handing back the
 * chosen ones.
 */
package com.zenmetra.jobs.common.list.multioption

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.model.KeyValuePair

interface MultiOptionListView : BaseView {
    fun showOptions(options: List<KeyValuePair>)

    fun dispatchSelectedOptions(options: List<KeyValuePair>?)

    fun errorOccurred()

    fun showClearMenuItem()

    fun hideClearMenuItem()

    fun unselectAll()
}
