// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.logo_letter_placeholder.view

import android.view.View
import android.widget.TextView
import com.zenmetra.jobs.R

/**
 * No view caching here, unlike the plugin.
 */
val View.tv_logo_text: TextView get() = findViewById(R.id.tv_logo_text)
