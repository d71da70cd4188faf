// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.cell_text_offer_sector.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmetra.jobs.R

val View.tv_text: TextView get() = findViewById(R.id.tv_text)
val View.ll_container: LinearLayout get() = findViewById(R.id.ll_container)
val View.tv_premium_tag: View get() = findViewById(R.id.tv_premium_tag)
