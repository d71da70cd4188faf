// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.fragment_new_candidate_profile

import android.view.View
import androidx.fragment.app.Fragment
import com.lorvovik.components.library.buttons.ButtonBlueLoadingWithContainer
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.CustomHeaderCandidateOfferProfile
import com.zenmetra.jobs.common.view.CustomProfileExperienceListCard
import com.zenmetra.jobs.common.view.CustomProfileItemListCard
import com.zenmetra.jobs.common.view.CustomProfileSimpleCard

/**
 * Each access runs findViewById again, and requireView throws when the fragment has no view,
 * whereas the plugin caches views per fragment and gives null then.
 */
val Fragment.chcpCandidateHeader: CustomHeaderCandidateOfferProfile get() = requireView().findViewById(R.id.chcpCandidateHeader)
val Fragment.bblwcChat: ButtonBlueLoadingWithContainer get() = requireView().findViewById(R.id.bblwcChat)
val Fragment.ic_timer_header_candidate_profile: View get() = requireView().findViewById(R.id.ic_timer_header_candidate_profile)
val Fragment.cpscExperiencesEmpty: CustomProfileSimpleCard get() = requireView().findViewById(R.id.cpscExperiencesEmpty)
val Fragment.cplcExperiences: CustomProfileExperienceListCard get() = requireView().findViewById(R.id.cplcExperiences)
val Fragment.cpilcLanguages: CustomProfileItemListCard get() = requireView().findViewById(R.id.cpilcLanguages)
val Fragment.cpscLanguagesEmpty: CustomProfileSimpleCard get() = requireView().findViewById(R.id.cpscLanguagesEmpty)
val Fragment.cpilcEducation: CustomProfileItemListCard get() = requireView().findViewById(R.id.cpilcEducation)
val Fragment.cpscEducationEmpty: CustomProfileSimpleCard get() = requireView().findViewById(R.id.cpscEducationEmpty)
