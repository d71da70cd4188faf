// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.custom_non_editable_text_input_layout.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.zenmetra.jobs.R

val View.tilText: TextInputLayout get() = findViewById(R.id.tilText)
val View.etText: EditText get() = findViewById(R.id.etText)
val View.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val View.ivIconExtra: ImageView get() = findViewById(R.id.ivIconExtra)
val View.tvAssistiveText: TextView get() = findViewById(R.id.tvAssistiveText)
