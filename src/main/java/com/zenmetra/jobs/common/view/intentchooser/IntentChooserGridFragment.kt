/*
 * Builds one page of the app chooser as a table of rows by columns cells, each showing an app's
 * name and icon. It implements the GridViewPagerFragment hooks: inflateView supplies the layout,
 * getItems reads the app list and grid size from the arguments, findViewById locates the table,
 * and setViews adds one TableRow per row. Clicking a cell reports the app's package name to
 * gridViewPagerItemSelected. Cells past the end of the list become invisible placeholders, so the
 * grid keeps its shape.
 */
package com.zenmetra.jobs.common.view.intentchooser

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.gridviewpager.fragment.GridViewPagerFragment
import com.zenmetra.jobs.common.view.intentchooser.model.ApplicationField

class IntentChooserGridFragment : GridViewPagerFragment() {

    /**
     * Filled in getItems and read by fillTableRow, so getItems must run before setViews or the
     * lateinit access throws.
     */
    private lateinit var applicationList: ArrayList<ApplicationField>

    public override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.grid_view_pager, container, false)
    }

    public override fun getItems(arguments: Bundle) {
        // An unchecked cast that expects an ArrayList of ApplicationField under APPLICATION_LIST;
        // missing rows or columns default to 0, and with 0 rows setViews adds no rows.
        applicationList = arguments.getSerializable(APPLICATION_LIST) as ArrayList<ApplicationField>
        rows = arguments.getInt("rows")
        columns = arguments.getInt("columns")
    }

    public override fun findViewById() {
        // Relies on the fragment's view, so it works only after inflateView's result has become
        // the fragment's view.
        tableLayout = view!!.findViewById(R.id.grid_view_pager_grid_layout)
    }

    public override fun setViews() {
        // A weight of 1 on every row shares the table's height evenly among the rows.
        val rowParams = TableRow.LayoutParams().apply {
            height = TableRow.LayoutParams.WRAP_CONTENT
            width = TableRow.LayoutParams.MATCH_PARENT
            weight = 1f
        }

        for (i in 0 until rows) {
            val row = TableRow(context).apply {
                layoutParams = rowParams
            }
            fillTableRow(i, row)
            tableLayout.addView(row, rowParams)
        }
    }

    private fun fillTableRow(row: Int, tableRow: TableRow) {
        val cellParams = TableRow.LayoutParams().apply {
            height = TableRow.LayoutParams.WRAP_CONTENT
            width = TableRow.LayoutParams.WRAP_CONTENT
            weight = 1f
        }

        for (column in 0 until columns) {
            try {
                val v = View.inflate(context, R.layout.grid_view_pager_image_text_item, null).apply {
                    // The cell index is row-major: with 4 columns, row 1 and column 2 map to 2 + 4
                    // * 1 = 6.
                    val applicationField = applicationList[column + (columns * row)]
                    findViewById<TextView>(R.id.grid_view_pager_image_text_item_text).text = applicationField.name
                    findViewById<ImageView>(R.id.grid_view_pager_image_text_item_image).setImageDrawable(getDrawableFromPackage(applicationField.packageName))
                    layoutParams = cellParams

                    // The lambda captures this cell's applicationField, so each cell reports its
                    // own package name.
                    setOnClickListener { gridViewPagerItemSelected.onItemSelected(applicationField.packageName) }
                }
                tableRow.addView(v)
            } catch (e: IndexOutOfBoundsException) {
                tableRow.addView(getEmptyView(cellParams))
            }
        }
    }

    private fun getDrawableFromPackage(packageName: String): Drawable {
        val drawable = context!!.packageManager.getApplicationIcon(packageName)
        return drawable
    }

    /**
     * Inflates the same item layout, so the placeholder takes the space of a real cell while
     * staying invisible and unclickable.
     */
    private fun getEmptyView(parms: TableRow.LayoutParams): View {
        return View.inflate(context, R.layout.grid_view_pager_image_text_item, null).apply {
            isClickable = false
            layoutParams = parms
            visibility = View.INVISIBLE
        }
    }

    companion object {
        private const val APPLICATION_LIST = "applicationlist"
    }

    fun newInstance(applications: ArrayList<Any>): Any {
        val fragment = Fragment()
        val bundle = Bundle()
        // Stored under APPLICATION_LIST, the key that getItems reads the list back from.
        bundle.putSerializable(APPLICATION_LIST, applications)
        fragment.arguments = bundle
        return fragment
    }
}
