// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.fragment_list_offer_sectors

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R

/**
 * Throws without a view; plugin gave null.
 */
val Fragment.lv_sectors_recycler_view: RecyclerView get() = requireView().findViewById(R.id.lv_sectors_recycler_view)
