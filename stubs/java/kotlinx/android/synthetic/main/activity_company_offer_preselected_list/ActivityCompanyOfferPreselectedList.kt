// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.activity_company_offer_preselected_list

import android.app.Activity
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction
import com.zenmetra.jobs.common.view.CustomLoadingView

/**
 * Each access calls findViewById again, whereas the plugin's accessors cache the view per
 * activity.
 */
val Activity.srl_company_offer_candidates: SwipeRefreshLayout get() = findViewById(R.id.srl_company_offer_candidates)
val Activity.lv_company_candidates: ListView get() = findViewById(R.id.lv_company_candidates)
val Activity.clv_bottom_loading: CustomLoadingView get() = findViewById(R.id.clv_bottom_loading)
val Activity.custom_empty_view_filters: CustomEmptyViewWithAction get() = findViewById(R.id.custom_empty_view_filters)
val Activity.iv_header_company_offer_pic: ImageView get() = findViewById(R.id.iv_header_company_offer_pic)
val Activity.tv_header_company_offer_title: TextView get() = findViewById(R.id.tv_header_company_offer_title)
val Activity.tv_header_company_offer_description: TextView get() = findViewById(R.id.tv_header_company_offer_description)
val Activity.tv_header_company_offer_location: TextView get() = findViewById(R.id.tv_header_company_offer_location)
