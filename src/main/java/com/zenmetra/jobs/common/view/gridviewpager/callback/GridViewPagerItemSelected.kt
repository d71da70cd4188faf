/*
 * Told which grid item was tapped; the item may be null.
 */
package com.zenmetra.jobs.common.view.gridviewpager.callback

interface GridViewPagerItemSelected {
    fun onItemSelected(item: Any?)
}
