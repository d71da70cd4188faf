/*
 * Copies the items into ItemGroups, whose gridItems holds one entry per page. Each page fragment
 * is built on demand from fragmentClass, with its entry and the grid size in its arguments and the
 * selection callback set directly on it. Only the current page is resumed.
 */
package com.zenmetra.jobs.common.view.gridviewpager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenmetra.jobs.common.view.gridviewpager.callback.GridViewPagerItemSelected
import com.zenmetra.jobs.common.view.gridviewpager.fragment.GridViewPagerFragment
import com.zenmetra.jobs.common.view.gridviewpager.model.ItemGroups

/**
 * Pages a flat list into grids of rows x columns, one fragment of the given class per page.
 */
class GridViewPagerAdapter(fragmentManager: FragmentManager,
                           items: ArrayList<out Any>,
                           private val rows: Int,
                           private val columns: Int,
                           private val fragmentClass: Class<out GridViewPagerFragment>,
                           private val gridViewPagerItemSelected: GridViewPagerItemSelected)
    : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getCount is the number of these entries.
     */
    private val pages = ItemGroups(ArrayList<Any>(items), rows, columns).gridItems

    override fun getCount() = pages.size

    override fun getItem(position: Int): Fragment {
        // newInstance needs a public no-argument constructor on the subclass.
        return fragmentClass.newInstance().apply {
            arguments = Bundle().apply {
                // The keys must match what the fragment's getItems reads, and the page entry must
                // be Serializable.
                putSerializable("applicationlist", pages[position])
                putInt("rows", rows)
                putInt("columns", columns)
            }
            // The callback is set on the fragment itself, not in its arguments.
            gridViewPagerItemSelected = this@GridViewPagerAdapter.gridViewPagerItemSelected
        }
    }
}
