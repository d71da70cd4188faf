// Stand-in for the Kotlin Android Extensions plugin (gone from Kotlin 2): the synthetic view accessors of this layout (and its includes) that the code uses.
package kotlinx.android.synthetic.main.fragment_candidate_offer_detail_content.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvovik.cornertools.widgets.EllipsizeTextView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.common.view.CustomCarouselView
import com.zenmetra.jobs.common.view.CustomLoadingView

val View.llOfferDetailsContainer: LinearLayout get() = findViewById(R.id.llOfferDetailsContainer)
val View.tvOfferTitle: TextView get() = findViewById(R.id.tvOfferTitle)
val View.tvOfferLocation: TextView get() = findViewById(R.id.tvOfferLocation)
val View.tvOfferPostedDate: TextView get() = findViewById(R.id.tvOfferPostedDate)
val View.tvOfferProfileSeen: TextView get() = findViewById(R.id.tvOfferProfileSeen)
val View.tvLocationValue: TextView get() = findViewById(R.id.tvLocationValue)
val View.ivDetailMap: ImageView get() = findViewById(R.id.ivDetailMap)
val View.tvOfferDescriptionValue: EllipsizeTextView get() = findViewById(R.id.tvOfferDescriptionValue)
val View.clOfferDetailCompany: ConstraintLayout get() = findViewById(R.id.clOfferDetailCompany)
val View.ivOfferDetailCompanyPicture: ImageView get() = findViewById(R.id.ivOfferDetailCompanyPicture)
val View.ivOfferDetailCompanyVerified: ImageView get() = findViewById(R.id.ivOfferDetailCompanyVerified)
val View.tvOfferDetailCompanyName: TextView get() = findViewById(R.id.tvOfferDetailCompanyName)
val View.layout_detail_response_time: LinearLayout get() = findViewById(R.id.layout_detail_response_time)
val View.textView_detail_response_time: TextView get() = findViewById(R.id.textView_detail_response_time)
val View.llOfferDetailSimilarOffersContainer: LinearLayout get() = findViewById(R.id.llOfferDetailSimilarOffersContainer)
val View.ccvSimilarOffers: CustomCarouselView get() = findViewById(R.id.ccvSimilarOffers)
val View.clvCarouselLoading: CustomLoadingView get() = findViewById(R.id.clvCarouselLoading)
