// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.custom_signup_checkboxes.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenmetra.jobs.R

/**
 * The plugin named accessors by id, as cb_communications.
 */
val View.cbCommunications: CheckBox get() = findViewById(R.id.cb_communications)
val View.cbCommunicationsLorvovik: CheckBox get() = findViewById(R.id.cb_communications_lorvovik)
val View.cbCommunicationsThirdParty: CheckBox get() = findViewById(R.id.cb_communications_third_party)
val View.cbCommunicationsPolls: CheckBox get() = findViewById(R.id.cb_communications_polls)
val View.ivCommunicationsExpand: ImageView get() = findViewById(R.id.iv_communications_expand)
val View.llDetailedCommsContainer: LinearLayout get() = findViewById(R.id.ll_detailed_comms_container)
