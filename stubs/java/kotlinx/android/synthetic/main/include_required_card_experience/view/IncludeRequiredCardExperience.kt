// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.include_required_card_experience.view

import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.input.CustomNonEditableTextInputLayout

/**
 * Each access searches the tree again; the plugin caches found views per view.
 */
val View.cnetilPosition: CustomNonEditableTextInputLayout get() = findViewById(R.id.cnetilPosition)
val View.etCompanyName: EditText get() = findViewById(R.id.etCompanyName)
val View.etEndDate: EditText get() = findViewById(R.id.etEndDate)
val View.etJobDescription: EditText get() = findViewById(R.id.etJobDescription)
val View.etJobTitle: EditText get() = findViewById(R.id.etJobTitle)
val View.etStartDate: EditText get() = findViewById(R.id.etStartDate)
val View.switchWorkingHere: Switch get() = findViewById(R.id.switchWorkingHere)
val View.tilCompanyName: TextInputLayout get() = findViewById(R.id.tilCompanyName)
val View.tilEndDate: TextInputLayout get() = findViewById(R.id.tilEndDate)
val View.tilJobDescription: TextInputLayout get() = findViewById(R.id.tilJobDescription)
val View.tilJobTitle: TextInputLayout get() = findViewById(R.id.tilJobTitle)
val View.tilStartDate: TextInputLayout get() = findViewById(R.id.tilStartDate)
val View.tvJobTitleAssistive: TextView get() = findViewById(R.id.tvJobTitleAssistive)
