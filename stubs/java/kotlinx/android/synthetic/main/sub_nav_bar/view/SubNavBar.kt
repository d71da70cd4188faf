// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.sub_nav_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorvovik.components.library.navbar.LogoLetterPlaceHolder
import com.zenmetra.jobs.R

/**
 * Searched anew on each access; the plugin caches.
 */
val View.logo_letter_placeholder: LogoLetterPlaceHolder get() = findViewById(R.id.logo_letter_placeholder)
val View.snb_image: ImageView get() = findViewById(R.id.snb_image)
val View.snb_text: TextView get() = findViewById(R.id.snb_text)
