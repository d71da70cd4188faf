package com.zenmetra.jobs.candidate.offer

import com.zenmetra.jobs.candidate.offer.detail.CandidateOfferDetailFragment

/**
 * The offer's detail as UserDetailOfferActivity shows it (from my applications, a notification or a
 * company's page): the current offer detail, with the offer fetched by its id.
 */
class UserDetailOfferFragment : CandidateOfferDetailFragment() {

    companion object {
        /**
         * Lets Java callers write UserDetailOfferFragment.newInstance(...) without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(position: Int, offerId: String?, disableProfileNavigation: Boolean, fromRecommendOffers: Boolean,
                        inscriptionId: String?): UserDetailOfferFragment {
            return UserDetailOfferFragment().apply {
                // Takes the arguments CandidateOfferDetailFragment.newInstance builds, so this
                // fragment reads them exactly as that one does.
                arguments = CandidateOfferDetailFragment.newInstance(offerId, true, fromRecommendOffers).arguments
            }
        }
    }
}
