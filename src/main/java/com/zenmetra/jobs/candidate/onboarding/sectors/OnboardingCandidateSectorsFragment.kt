/*
 * Shows the onboarding sectors as square tiles in a grid, sends tile taps and button clicks to its
 * presenter, and carries out the presenter's updates on screen. The presenter is created in
 * initialize and drives the screen: fillSectors builds the tiles, updateCTAButtonVisibility slides
 * the call-to-action container in or out, updateOfferCount shows the offer total, and
 * navigateToWall leaves the screen. Every tile view is kept in sectorViews so it can be resized
 * once the grid has a measured width.
 */
package com.zenmetra.jobs.candidate.onboarding.sectors

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.common.model.sector.CJCandidateSector
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.utils.animateSlideTotallyInFromBottom
import com.zenmetra.jobs.common.utils.animateSlideTotallyOutToBottom
import com.zenmetra.jobs.common.view.CustomOnboardingSectorView

class OnboardingCandidateSectorsFragment : BaseFragment(), OnboardingCandidateSectorsView, CustomOnboardingSectorView.OnSectorSelected {

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_candidate_onboarding_sectors
    }

    lateinit var presenter : OnboardingCandidateSectorsPresenter
    /**
     * Holds tiles in the order they were added, which is the order distributeEvenly walks to pick
     * each tile's column for margins.
     */
    val sectorViews = ArrayList<CustomOnboardingSectorView>()

    override fun initialize() {
        presenter = OnboardingCandidateSectorsPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view!!.findViewById<Button>(R.id.b_onboarding_sector_cta).setOnClickListener { onCTAClicked(it) }
        view.findViewById<TextView>(R.id.tv_skip).setOnClickListener { onSkipClicked(it) }
    }

    override fun fillSectors(sectors: List<CJCandidateSector>?) {
        sectors?.let {
            val columnCount = view!!.findViewById<GridLayout>(R.id.gl_sector_grid).columnCount
            // Integer division plus one: with 3 columns, 7 sectors give 3 rows and 6 sectors also
            // give 3 rows.
            val totalSectorRows = (it.size / columnCount) + 1

            view!!.findViewById<GridLayout>(R.id.gl_sector_grid).rowCount = totalSectorRows

            for (sector in it) {
                val sectorView = CustomOnboardingSectorView(requireContext())
                sectorView.setSectorData(sector)
                sectorView.onSectorSelectedListener = this
                sectorViews.add(sectorView)

                view!!.findViewById<GridLayout>(R.id.gl_sector_grid).addView(sectorView)
            }

            // Tile sizes depend on the grid's measured width, which is not known while the views
            // are being added, so the sizing waits for a layout pass.
            distributeEvenly()
        }
    }

    private fun distributeEvenly() {
        val margin = DeviceUtils.dpToPx(context, 8f).toInt()
        val columnCount = view!!.findViewById<GridLayout>(R.id.gl_sector_grid).columnCount
        view!!.findViewById<GridLayout>(R.id.gl_sector_grid).viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Example: a 1080px-wide grid, a 24px margin and 3 columns give (1080 -
                        // 48) / 3 = 344px, used as both width and height so each tile is square.
                        val width = (view!!.findViewById<GridLayout>(R.id.gl_sector_grid).width - margin * 2) / columnCount
                        var counter = 0
                        for (sv in sectorViews) {
                            val layoutParams = sv.layoutParams as GridLayout.LayoutParams
                            layoutParams.width = width
                            layoutParams.height = width
                            // Every tile gets a bottom margin. The right margin is dropped only
                            // where the index modulo the column count is 2, which is the third
                            // column when there are three columns.
                            layoutParams.setMargins(0, 0, if (counter % columnCount == 2) 0 else margin, margin)

                            // Assigning the params back makes the view request a new layout with
                            // the changed size.
                            sv.layoutParams = layoutParams

                            ++counter
                        }

                        // The listener removes itself after its first run, so tiles are sized
                        // once, and the relayout triggered here does not run the sizing again.
                        view!!.findViewById<GridLayout>(R.id.gl_sector_grid).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
    }

    /**
     * The container changes only at the edges. It is shown when it is gone and exactly one sector
     * is selected, and hidden when it is visible and none are. Going from 1 to 2 selected leaves
     * it as it is, so the slide-in does not replay.
     */
    override fun updateCTAButtonVisibility(totalSelectedSectors: Int) {
        if (view!!.findViewById<LinearLayout>(R.id.ll_onboarding_sector_cta_container).visibility == View.GONE && totalSelectedSectors == 1) {
            showCTAContainer()
        } else if (view!!.findViewById<LinearLayout>(R.id.ll_onboarding_sector_cta_container).visibility == View.VISIBLE && totalSelectedSectors == 0) {
            hideCTAContainer()
        }
    }

    /**
     * A null count resets the button text and hides the label. Zero or less only hides the label,
     * and the presenter sends 0 when the request fails. A positive count is shown through the
     * subtitle string.
     */
    override fun updateOfferCount(offerCount: Int?) {
        if (offerCount != null) {
            if (offerCount!! > 0) {
                view!!.findViewById<TextView>(R.id.tv_offers_count).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_offers_count).text = getString(R.string.onboarding_sectorpage_subtitle, offerCount.toString())
            } else {
                view!!.findViewById<TextView>(R.id.tv_offers_count).visibility = View.GONE
            }
        } else {
            view!!.findViewById<Button>(R.id.b_onboarding_sector_cta).text = getString(R.string.onboarding_sectorpage_cta)
            view!!.findViewById<TextView>(R.id.tv_offers_count).visibility = View.GONE
        }
    }

    private fun showCTAContainer() {
        view!!.findViewById<LinearLayout>(R.id.ll_onboarding_sector_cta_container).animateSlideTotallyInFromBottom(context(), 500L, DecelerateInterpolator())
        view!!.findViewById<LinearLayout>(R.id.ll_onboarding_sector_cta_container).visibility = View.VISIBLE
    }

    private fun hideCTAContainer() {
        // The container stays VISIBLE until the slide-out finishes. During that animation,
        // updateCTAButtonVisibility still treats it as visible.
        view!!.findViewById<LinearLayout>(R.id.ll_onboarding_sector_cta_container).animateSlideTotallyOutToBottom(context(), 500L, AccelerateInterpolator(), object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                view!!.findViewById<LinearLayout>(R.id.ll_onboarding_sector_cta_container).visibility = View.GONE
            }
        })
    }

    /**
     * The click is forwarded only when the clicked view is non-null.
     */
    private fun onCTAClicked(view: View?) {
        view?.let { presenter.onCTAClicked() }
    }

    private fun onSkipClicked(view: View?) {
        view?.let { presenter.onSkipClicked() }
    }

    /**
     * Opens the main activity with CLEAR_TOP and then finishes this screen.
     */
    override fun navigateToWall() {
        launchMainActivity(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        finishView()
    }

    /**
     * Tile callbacks go straight to the presenter, which updates the stored selection and then
     * calls back into this fragment.
     */
    override fun onSectorSelected(sector: CJCandidateSector) {
        presenter.sectorSelected(sector)
    }

    override fun onSectorUnSelected(sector: CJCandidateSector) {
        presenter.sectorUnselected(sector)
    }

    companion object {
        fun newInstance(): OnboardingCandidateSectorsFragment {
            return OnboardingCandidateSectorsFragment()
        }
    }
}
