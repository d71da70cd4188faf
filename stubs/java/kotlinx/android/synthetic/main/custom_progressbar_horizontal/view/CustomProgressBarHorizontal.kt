// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.custom_progressbar_horizontal.view

import android.view.View
import android.widget.ProgressBar
import com.zenmetra.jobs.R

val View.pbStepProgress: ProgressBar get() = findViewById(R.id.pbStepProgress)
