// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.footer_loading_button.view

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.CustomLoadingButton

val View.b_loading_button: CustomLoadingButton get() = findViewById(R.id.b_loading_button)
val View.rl_loading_button_footer_container: RelativeLayout get() = findViewById(R.id.rl_loading_button_footer_container)
val View.btn_offer_detail_apply: Button get() = findViewById(R.id.btn_offer_detail_apply)
