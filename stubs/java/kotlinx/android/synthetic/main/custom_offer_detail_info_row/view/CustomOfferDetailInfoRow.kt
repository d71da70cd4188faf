// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.custom_offer_detail_info_row.view

import android.view.View
import android.widget.TextView
import com.zenmetra.jobs.R

val View.tvOfferDetailTitle: TextView get() = findViewById(R.id.tvOfferDetailTitle)
val View.tvOfferDetailValue: TextView get() = findViewById(R.id.tvOfferDetailValue)
val View.tvOfferDetailTag: TextView get() = findViewById(R.id.tvOfferDetailTag)
