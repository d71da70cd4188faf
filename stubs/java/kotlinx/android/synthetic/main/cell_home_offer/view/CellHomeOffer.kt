// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout that the code uses.
package kotlinx.android.synthetic.main.cell_home_offer.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.CustomRecommendedCandidatesView

val View.inclCompanyOfferBlockedBanner: View get() = findViewById(R.id.inclCompanyOfferBlockedBanner)
val View.ibMoreMenu: ImageButton get() = findViewById(R.id.ibMoreMenu)
val View.crcvRecommendedCandidatesContainer: CustomRecommendedCandidatesView get() = findViewById(R.id.crcvRecommendedCandidatesContainer)
val View.llPreselected: LinearLayout get() = findViewById(R.id.llPreselected)
val View.llCandidates: LinearLayout get() = findViewById(R.id.llCandidates)
val View.llChats: LinearLayout get() = findViewById(R.id.llChats)
val View.rlBasicInfoContainer: RelativeLayout get() = findViewById(R.id.rlBasicInfoContainer)
val View.tvNumberCandidates: TextView get() = findViewById(R.id.tvNumberCandidates)
val View.tvCandidates: TextView get() = findViewById(R.id.tvCandidates)
val View.tvNumberPreselected: TextView get() = findViewById(R.id.tvNumberPreselected)
val View.tvPreselected: TextView get() = findViewById(R.id.tvPreselected)
val View.tvNumberChats: TextView get() = findViewById(R.id.tvNumberChats)
val View.tvChats: TextView get() = findViewById(R.id.tvChats)
val View.ivDaysLeft: ImageView get() = findViewById(R.id.ivDaysLeft)
val View.tvDaysLeft: TextView get() = findViewById(R.id.tvDaysLeft)
val View.ivOfferImage: ImageView get() = findViewById(R.id.ivOfferImage)
val View.tvNumberVisits: TextView get() = findViewById(R.id.tvNumberVisits)
val View.ivNumberVisualizations: ImageView get() = findViewById(R.id.ivNumberVisualizations)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.tvDescription: TextView get() = findViewById(R.id.tvDescription)
val View.rlTopContentOffer: RelativeLayout get() = findViewById(R.id.rlTopContentOffer)
val View.tvOfferStatus: TextView get() = findViewById(R.id.tvOfferStatus)
val View.vOverlappedBlackOpacity: View get() = findViewById(R.id.vOverlappedBlackOpacity)
val View.llLiveContainer: LinearLayout get() = findViewById(R.id.llLiveContainer)
val View.tvLocation: TextView get() = findViewById(R.id.tvLocation)
val View.rv_recommended_list: RecyclerView get() = findViewById(R.id.rv_recommended_list)
