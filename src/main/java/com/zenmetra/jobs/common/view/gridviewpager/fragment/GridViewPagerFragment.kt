package com.zenmetra.jobs.common.view.gridviewpager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import com.zenmetra.jobs.common.view.gridviewpager.callback.GridViewPagerItemSelected

/**
 * One page of a GridViewPagerAdapter: inflates its view, reads its items from the arguments, then
 * finds its views and fills the table. The view is found once the fragment holds it, in onViewCreated.
 */
abstract class GridViewPagerFragment : Fragment() {

    protected var rows = 0
    protected var columns = 0
    protected lateinit var tableLayout: TableLayout

    /** Set by the adapter that builds the page; told of the item tapped. */
    lateinit var gridViewPagerItemSelected: GridViewPagerItemSelected

    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View

    protected abstract fun getItems(arguments: Bundle)

    protected abstract fun findViewById()

    protected abstract fun setViews()

    /**
     * Items are read before the view exists, so getItems must not touch views; this runs on every
     * view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflateView(inflater, container)
        getItems(requireArguments())
        return view
    }

    /**
     * findViewById must set tableLayout before setViews fills it, since reading a lateinit field
     * too early throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewById()
        setViews()
    }
}
