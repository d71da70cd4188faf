/*
 * Shows the options as a RecyclerView of radio rows, reading both the options and the current
 * choice from the fragment's arguments. It holds no selection state: the check mark is drawn only
 * from selectedOption, and a tap goes straight to the host activity, which decides what follows.
 */
package com.zenmetra.jobs.common.list.singleoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.databinding.CellTextRadioGenericBinding
import com.lorvovik.cornertools.extensions.argument
import com.lorvovik.cornertools.extensions.optArgument
import kotlinx.android.synthetic.main.fragment_simple_recyclerview.rvList

/**
 * A list of options (a String or @StringRes Int value each), the selected one checked; a tapped option goes to the
 * host (an OnSingleOptionSelectedListener).
 */
class SingleOptionListFragment : BaseFragment() {

    private val options: ArrayList<KeyValuePair> by argument(KEY_OPTIONS)
    private val selectedOption: KeyValuePair? by optArgument(SingleOptionListActivity.KEY_SELECTED_OPTION)

    override fun getFragmentLayout(): Int = R.layout.fragment_simple_recyclerview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = Adapter()
    }

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CellTextRadioGenericBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = options.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = options[position]
            // An Int value is resolved as a string resource id; any other value, such as a String,
            // is shown through toString.
            holder.binding.tvText.text = (option.value as? Int)?.let { getString(it) } ?: option.value.toString()
            // Rows match on key alone, so a preselected pair whose value text differs still checks
            // its row; with no selection, a row is checked only if its own key is null.
            holder.binding.rbRadio.isChecked = option.key == selectedOption?.key
            // The host is found by casting the activity, so in an activity that is not an
            // OnSingleOptionSelectedListener a tap does nothing.
            holder.binding.root.setOnClickListener { (activity as? OnSingleOptionSelectedListener)?.onOptionSelected(option) }
        }
    }

    private class Holder(val binding: CellTextRadioGenericBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val KEY_OPTIONS = "options"

        fun newInstance(options: ArrayList<KeyValuePair>, selectedOption: KeyValuePair?) = SingleOptionListFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(KEY_OPTIONS, options)
                putParcelable(SingleOptionListActivity.KEY_SELECTED_OPTION, selectedOption)
            }
        }
    }
}
