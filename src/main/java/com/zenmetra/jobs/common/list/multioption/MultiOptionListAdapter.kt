/*
 * Shows one checkbox row per option in a RecyclerView and tracks which rows are ticked. The
 * constructor turns the options into MultiOptionListItem rows, and a row starts active when
 * selectedOptions contains an equal KeyValuePair. Clicks flip that flag in place, and unselectAll
 * clears every flag and redraws. Row text is the value itself when it is a String, or the string
 * resource with that id when it is an Int.
 */
package com.zenmetra.jobs.common.list.multioption

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.model.KeyValuePair

class MultiOptionListAdapter(
    val context: Context,
    val options: List<KeyValuePair>?,
    selectedOptions: List<KeyValuePair>?
) : RecyclerView.Adapter<MultiOptionListAdapter.MultiOptionViewHolder>() {

    /**
     * isActive is mutable so a click can change the same item that later binds read, keeping the
     * tick across view recycling.
     */
    data class MultiOptionListItem(val key: String, val value: Any, var isActive: Boolean)

    private var optionsList =
        mapOptions(options, selectedOptions)

    private fun mapOptions(
        options: List<KeyValuePair>?,
        selectedOptions: List<KeyValuePair>?
    ): List<MultiOptionListItem> {
        val list = mutableListOf<MultiOptionListItem>()

        options?.let {
            for (option in it) {
                var isActive = false
                // contains relies on KeyValuePair equality, and a null selectedOptions leaves
                // every row inactive.
                selectedOptions?.let { selected ->
                    isActive = selected.contains(option)
                }
                val key = option.key
                val value = option.value
                list.add(MultiOptionListItem(key, value, isActive))

            }
        }
        /**
         * toList gives a read-only list, but its items stay mutable, which the click toggle and
         * unselectAll depend on.
         */
        return list.toList()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiOptionViewHolder {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View =
            inflater.inflate(R.layout.cell_text_check, parent, false)
        return MultiOptionViewHolder(view)
    }

    override fun getItemCount(): Int = optionsList.size


    override fun onBindViewHolder(
        holder: MultiOptionViewHolder,
        position: Int
    ) {
        optionsList[position]?.let { option ->
            when (option.value) {
                is String -> {
                    holder.cbCheck?.text = option.value as String
                }
                is Int -> {
                    holder.cbCheck?.text =
                        context.resources.getString(option.value as Int)
                }
            }
            // The checked state is reset from the model on every bind, because a recycled checkbox
            // still shows the state of the row it last held.
            holder.cbCheck?.isChecked =
                optionsList[position].isActive
            // The listener is replaced on each bind and captures this row's item. It only updates
            // the model, since the checkbox already redraws its own tick.
            holder.cbCheck?.setOnClickListener(View.OnClickListener {
                option.isActive = !option.isActive
            })
        }
    }

    /**
     * Reads from the constructor's options rather than from optionsList, returning null when
     * options is null or empty. The filter predicate ignores each element, so the whole list is
     * kept whenever position is below its size. For example, with 3 options and position 1 it
     * keeps all three and returns the second.
     */
    fun getKeyValueItem(position: Int): KeyValuePair? {
        return options?.takeIf {
            it.isNotEmpty()
        }?.let {
            it.filter {
                options.size > position
            }[position]
        }
    }

    fun unselectAll() {
        optionsList.forEach { it.isActive = false }
        // Every row is rebound so each checkbox picks up the cleared flag.
        notifyDataSetChanged()
    }

    class MultiOptionViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because findViewById finds nothing when the layout lacks the id, which is why
         * every bind uses safe calls.
         */
        var cbCheck: CheckBox? = itemView.findViewById(R.id.cbCheck)
    }
}
