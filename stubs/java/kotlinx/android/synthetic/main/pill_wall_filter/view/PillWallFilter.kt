// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.pill_wall_filter.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmetra.jobs.R

/**
 * The plugin names each property after its id; these names differ.
 */
val View.llFilterPillContainer: LinearLayout get() = findViewById(R.id.ll_filter_pill_container)
val View.tvFilterType: TextView get() = findViewById(R.id.tv_filter_type)
val View.ivArrowDown: ImageView get() = findViewById(R.id.iv_arrow_down)
