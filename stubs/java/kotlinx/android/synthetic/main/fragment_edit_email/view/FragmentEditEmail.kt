// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.fragment_edit_email.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.zenmetra.jobs.R

val View.bUpdateEmail: Button get() = findViewById(R.id.bUpdateEmail)
val View.clEditEmailContainer: ConstraintLayout get() = findViewById(R.id.clEditEmailContainer)
val View.etUserCurrentEmail: EditText get() = findViewById(R.id.etUserCurrentEmail)
val View.etUserNewEmail: EditText get() = findViewById(R.id.etUserNewEmail)
val View.etUserConfirmEmail: EditText get() = findViewById(R.id.etUserConfirmEmail)
val View.tilUserNewEmail: TextInputLayout get() = findViewById(R.id.tilUserNewEmail)
val View.tilUserConfirmEmail: TextInputLayout get() = findViewById(R.id.tilUserConfirmEmail)
