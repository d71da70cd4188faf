/*
 * Shows a checkable list of key-value options from the fragment arguments and passes taps, the
 * clear menu item and back or up navigation to MultiOptionListPresenter, which calls back through
 * the MultiOptionListView methods here. onViewCreated gives the presenter the options and the
 * preselected options, and the presenter then has showOptions build the adapter. The final
 * selection goes to the host activity only if it implements OnMultipleOptionSelectedListener.
 */
package com.zenmetra.jobs.common.list.multioption

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.view.callback.IOnBackPressed
import com.zenmetra.jobs.common.view.callback.RecyclerItemClickListener
import com.lorvovik.cornertools.extensions.argument
import com.lorvovik.cornertools.extensions.optArgument

import kotlinx.android.synthetic.main.fragment_simple_recyclerview.*

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MultiOptionListFragment : BaseFragment(), MultiOptionListView, IOnBackPressed {

    /**
     * Koin passes this fragment to the presenter as its view, so presenter calls come back to the
     * overrides below.
     */
    private val presenter: MultiOptionListPresenter by inject { parametersOf(this) }
    override fun getFragmentLayout(): Int = R.layout.fragment_simple_recyclerview

    companion object {
        fun newInstance(): MultiOptionListFragment = MultiOptionListFragment()
    }

    private val options: ArrayList<KeyValuePair> by argument(MultiOptionListActivity.KEY_OPTIONS)
    /**
     * Optional argument that may be null when nothing was preselected.
     */
    private val selectedOptions: ArrayList<KeyValuePair>? by optArgument(MultiOptionListActivity.KEY_SELECTED_OPTIONS)

    /**
     * Stays null unless the host activity implements the interface, and then dispatch and error
     * reports do nothing.
     */
    private var onOptionsSelectedListener: OnMultipleOptionSelectedListener? = null
    private var adapter: MultiOptionListAdapter? = null
    private var clearMenuItem: MenuItem? = null

    override fun initialize() {
        // Without this, onCreateOptionsMenu is not called, so the clear item would never be
        // inflated.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection must be set here before the menu is created, because onMenuCreated asserts
        // that it is non-null.
        presenter.onOptionsReady(options)
        presenter.onSelectedOptionsReady(selectedOptions)
        setOptionsSelectedListener()
        setItemClickListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setOnBackPressedInActivity()
    }

    @SuppressWarnings("deprecation")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        setOnBackPressedInActivity()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.clear_menu, menu)
        clearMenuItem = menu.findItem(R.id.clear)
        // Visibility is set here because clearMenuItem does not exist until the menu is inflated,
        // so earlier show or hide calls have no effect.
        presenter.onMenuCreated()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow and onBackPressed both send the current selection, so leaving either
            // way reports it.
            android.R.id.home -> {
                presenter.dispatchSelectedOptions()
                true
            }
            R.id.clear -> {
                presenter.clearOptionsSelected()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showOptions(options: List<KeyValuePair>) {
        // The initial check states come from the selectedOptions argument, which may be null.
        adapter = MultiOptionListAdapter(context(), options, selectedOptions)

        rvList.adapter = adapter

        rvList.layoutManager = LinearLayoutManager(context)

        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(context(), R.drawable.line_divider)
        // The !! throws if the divider drawable cannot be loaded.
        decoration.setDrawable(dividerDrawable!!)

        rvList.addItemDecoration(decoration)
    }

    override fun dispatchSelectedOptions(options: List<KeyValuePair>?) {
        onOptionsSelectedListener?.onOptionsSelected(options)
    }

    override fun errorOccurred() {
        onOptionsSelectedListener?.onError()
    }

    override fun showClearMenuItem() {
        clearMenuItem?.isVisible = true
    }

    override fun hideClearMenuItem() {
        clearMenuItem?.isVisible = false
    }

    override fun unselectAll() {
        // Clears only the adapter's check states. The presenter empties its own list before it
        // calls this.
        adapter?.unselectAll()
    }

    override fun onBackPressed() {
        presenter.dispatchSelectedOptions()
    }

    private fun setOptionsSelectedListener() {
        if (activity is OnMultipleOptionSelectedListener) {
            onOptionsSelectedListener = activity as OnMultipleOptionSelectedListener
        }
    }

    private fun setItemClickListener() {
        rvList.addOnItemTouchListener(RecyclerItemClickListener(context()) { view, position ->
            val keyValuePair = adapter?.getKeyValueItem(position) ?: return@RecyclerItemClickListener
            // Every row is cast to CheckBox. A box that is checked at tap time leads to
            // deselection, and an unchecked one leads to selection.
            val isSelected = (view as CheckBox).isChecked
            if (isSelected) {
                presenter.onOptionDeselected(keyValuePair)
            } else {
                presenter.onOptionSelected(keyValuePair)
            }
        })
    }

    private fun setOnBackPressedInActivity() {
        (activity as? MultiOptionListActivity)?.setOnBackPressed(this)
    }

}
