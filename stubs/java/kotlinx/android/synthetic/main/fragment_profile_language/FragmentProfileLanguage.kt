// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.fragment_profile_language

import androidx.fragment.app.Fragment
import com.lorvovik.components.library.buttons.CustomActionButton
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.profile.candidate.language.LanguageFormView

/**
 * Unlike the plugin, this throws without a view and never caches.
 */
val Fragment.button_delete_language: CustomActionButton get() = requireView().findViewById(R.id.button_delete_language)
val Fragment.custom_view_profile_language_form: LanguageFormView get() = requireView().findViewById(R.id.custom_view_profile_language_form)
