// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.double_button_white_colored_text.view

import android.view.View
import com.lorvovik.components.library.buttons.ButtonColoredText
import com.zenmetra.jobs.R

val View.leftButton: ButtonColoredText get() = findViewById(R.id.leftButton)
val View.rightButton: ButtonColoredText get() = findViewById(R.id.rightButton)
