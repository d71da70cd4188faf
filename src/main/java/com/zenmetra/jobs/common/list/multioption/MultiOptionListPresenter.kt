/*
 * Keeps the options and the current selection for the multi-option screen and tells
 * MultiOptionListView to show options, clear checks and show or hide the clear item depending on
 * whether anything is selected. Until onSelectedOptionsReady runs, the add, remove and clear calls
 * do nothing.
 */
package com.zenmetra.jobs.common.list.multioption

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.utils.ListUtils

class MultiOptionListPresenter(val molView: MultiOptionListView) : BasePresenter() {

    override fun getView(): BaseView = molView

    var options: ArrayList<KeyValuePair>? = null
    var selectedOptions: ArrayList<KeyValuePair>? = null

    fun onOptionsReady(options: ArrayList<KeyValuePair>) {
        this.options = options
        molView.showOptions(options)
    }

    fun onSelectedOptionsReady(selectedOptions: ArrayList<KeyValuePair>?) {
        // A null argument becomes an empty list, so the selection is non-null from here on.
        this.selectedOptions = selectedOptions ?: ArrayList()
    }

    fun onOptionSelected(selectedOption: KeyValuePair) {
        // ArrayList accepts duplicates, and remove deletes only the first equal entry.
        this.selectedOptions?.add(selectedOption)
        updateClearMenuItemVisibility()
    }

    fun onOptionDeselected(deselectedOption: KeyValuePair) {
        this.selectedOptions?.remove(deselectedOption)
        updateClearMenuItemVisibility()
    }

    fun clearOptionsSelected() {
        this.selectedOptions?.clear()
        molView.unselectAll()
        updateClearMenuItemVisibility()
    }

    fun dispatchSelectedOptions() {
        molView.dispatchSelectedOptions(this.selectedOptions)
    }

    fun onMenuCreated() {
        if (this.selectedOptions!!.isNotEmpty()) {
            molView.showClearMenuItem()
        } else {
            molView.hideClearMenuItem()
        }
    }

    private fun updateClearMenuItemVisibility() {
        if (ListUtils.isEmpty(selectedOptions)) {
            molView.hideClearMenuItem()
        } else {
            molView.showClearMenuItem()
        }
    }

}
