// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.include_required_card_phone

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.CustomTextInputLayoutSpinner

/**
 * Throws without a view; the plugin gives null instead.
 */
val Fragment.ctilsPhonePrefix: CustomTextInputLayoutSpinner get() = requireView().findViewById(R.id.ctilsPhonePrefix)
val Fragment.etPhoneNumber: EditText get() = requireView().findViewById(R.id.etPhoneNumber)
val Fragment.tilPhoneNumber: TextInputLayout get() = requireView().findViewById(R.id.tilPhoneNumber)
