// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.fragment_flash_questions

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.button.CustomCTABlueButton

/**
 * Throws without a view; the plugin gave null.
 */
val Fragment.cctaNext: CustomCTABlueButton get() = requireView().findViewById(R.id.cctaNext)
val Fragment.rvFlashQuestions: RecyclerView get() = requireView().findViewById(R.id.rvFlashQuestions)
