/*
 * Reuses the candidate profile screen as a preview step in the required-on-apply flow. It restyles
 * the inherited layout and adds a title, a subtitle and a send button pinned to the bottom.
 * initializePresenter reads the parcelled screen argument and swaps in
 * PreviewCandidateProfilePresenter, which fills the title views and supplies the button text. The
 * experience shown comes from a RequiredCardsViewModel scoped to the host activity, so other
 * fragments of that activity share it. Back presses and the send button both go through the host
 * activity, which onAttach casts to RequiredOnApplyNavigation.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.preview

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.InterstitialScreenCustomizer
import com.zenmetra.jobs.candidate.apply.requiredonapply.RequiredOnApplyActivity
import com.zenmetra.jobs.candidate.apply.requiredonapply.RequiredOnApplyNavigation
import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.TitleSubtitle
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.viewmodel.RequiredCardsViewModel
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceActivity
import com.zenmetra.jobs.candidate.newexperience.interactor.CreateExperienceSource
import com.zenmetra.jobs.candidate.profile.candidate.CandidateProfileFragment
import com.zenmetra.jobs.candidate.profile.candidate.CandidateProfilePresenter
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.view.CustomHeaderCandidateProfile
import com.zenmetra.jobs.common.view.CustomProfileExperienceListCard
import com.zenmetra.jobs.common.view.CustomProfileItemListCard
import com.zenmetra.jobs.common.view.CustomProfileLevelCard
import com.zenmetra.jobs.common.view.button.CustomCTABlueButton
import com.zenmetra.jobs.common.view.callback.IOnBackPressed
import com.zenmetra.jobs.common.view.topBanner.CustomInfoTopBannerView
import com.lorvovik.cornertools.extensions.hide
import com.lorvovik.cornertools.extensions.setTextOrHide

class PreviewCandidateProfileFragment : CandidateProfileFragment(),
    IOnBackPressed,
    InterstitialScreenCustomizer,
    InterstitialScreenBaseView {

    /**
     * Comes from the provider scoped to the activity, so it holds the same experience data as
     * every other fragment using that activity's provider.
     */
    private lateinit var model: RequiredCardsViewModel
    private var ctaView: CustomCTABlueButton? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    /**
     * The host activity seen as the flow navigator; it stays null until onAttach runs.
     */
    private var navigationDelegate: RequiredOnApplyNavigation? = null

    companion object {
        /**
         * Builds the fragment with the offer id used for tracking and the screen whose strings
         * later fill the title, the subtitle and the button text.
         */
        fun newInstance(
            offerId: String,
            screen: InterstitialOnApplyScreen
        ): PreviewCandidateProfileFragment {
            val argumentsBundle = Bundle().apply {
                putString("offerId", offerId)
                putParcelable("screen", screen)
            }

            return PreviewCandidateProfileFragment().apply {
                this.arguments = argumentsBundle
            }
        }
    }

    override fun initializePresenter(mode: CandidateProfilePresenter.ProfileMode?) {
        model = ViewModelProviders.of(requireActivity()).get(RequiredCardsViewModel::class.java)
        // Without a screen argument no preview presenter is created, and the flow is asked to move
        // on to its next step instead.
        getArgumentParcelable<InterstitialOnApplyScreen>("screen")?.let {
            presenter = PreviewCandidateProfilePresenter(this, it)
        } ?: kotlin.run {
            navigationDelegate?.navigateNext()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be a RequiredOnApplyActivity that also implements
        // RequiredOnApplyNavigation, otherwise these casts throw.
        activity?.let {
            (it as RequiredOnApplyActivity).onBackPressed = this
            navigationDelegate = it as RequiredOnApplyNavigation
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so this fragment becomes the back-press listener again whenever it
        // returns to the foreground.
        navigationDelegate?.setOnBackPressListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears whatever the parent placed in the options menu, leaving the preview with no menu
        // items.
        menu.clear()
    }

    override fun checkExperiencesFromInterstitial(): List<CJNewExperience>? {
        // Wraps the single experience held by the shared view model in a one-item list, or returns
        // null when none is set.
        return model.experienceData.value?.let { mutableListOf(it) }
    }

    override fun deleteExperienceFromInterstitial(experienceId: String?) {
        if (model.experienceData.value != null) {
            // The shared experience is cleared only when its objectId equals the given id;
            // deleting any other experience leaves it in place.
            if (model.experienceData.value?.objectId == experienceId) {
                model.experienceData.value = null
            }
        }
    }

    /**
     * Steps back within the flow rather than letting the activity handle the press itself.
     */
    override fun onBackPressed() {
        navigationDelegate?.navigatePrevious()
    }

    override fun getNextButton(): View? {
        return requireView().findViewById(R.id.btn_offer_detail_apply)
    }

    override fun getCTA(): CustomCTABlueButton? {
        return ctaView
    }

    /**
     * Needs the preview presenter to be set; the result is the screen's button string, or empty
     * when the screen has none.
     */
    override fun getCTAText(): String {
        return (presenter as PreviewCandidateProfilePresenter).getCTAText()
    }

    override fun setTitleSubtitleText(titleSubtitle: TitleSubtitle) {
        titleView?.setTextOrHide(titleSubtitle.title)
        subtitleView?.setTextOrHide(titleSubtitle.subtitle)
    }

    override fun setCTAText(ctaText: String) {
        ctaView?.let {
            it.ctaText = ctaText
            it.updateView()
        }
    }

    /**
     * Opens the experience editor with no existing experience, tagged with the profile-preview
     * source.
     */
    override fun navigateToAddNewExperienceV3() {
        requireActivity().let {
            val intent = ExperienceActivity.createIntent(
                it,
                null,
                CreateExperienceSource.profilePreview
            )
            startActivityForResult(intent, 1220)
        }
    }

    /**
     * Restyles the inherited layout first, then adds the title block and the button; every step
     * needs the inflated view, so this runs from onViewCreated.
     */
    private fun setUpViews() {
        setUpHeaderViews()
        setUpGlobalViews()
        setUpCardViews()
        addTitle()
        addCTA()
    }

    /**
     * Gives the experience, languages and education cards a grey header background with secondary
     * black text.
     */
    private fun setUpCardViews() {
        requireView().findViewById<CustomProfileExperienceListCard>(R.id.cplc_include_profile_experience)
            .changeHeaderStyle(R.drawable.grey_background, R.color.black_secondary)
        requireView().findViewById<CustomProfileItemListCard>(R.id.cpilc_include_profile_languages2)
            .changeHeaderStyle(R.drawable.grey_background, R.color.black_secondary)
        requireView().findViewById<CustomProfileItemListCard>(R.id.cpilc_education)
            .changeHeaderStyle(R.drawable.grey_background, R.color.black_secondary)
    }

    private fun setUpGlobalViews() {
        requireView().findViewById<LinearLayout>(R.id.ll_profile_content_container)
            .setBackgroundResource(R.color.white)

        requireView().findViewById<RelativeLayout>(R.id.rl_profile_container)
            .setBackgroundResource(R.color.white)
    }

    private fun setUpHeaderViews() {
        // Hides the info banner, the profile level card and the alerts entry inside the inherited
        // header.
        requireView().findViewById<CustomInfoTopBannerView>(R.id.citbv_info_banner).hide()
        requireView().findViewById<CustomProfileLevelCard>(R.id.cplc_profile_level).hide()

        requireView().findViewById<CustomHeaderCandidateProfile>(R.id.chcp_candidate_profile_header).apply {
            findViewById<RelativeLayout>(R.id.rl_profile_my_alerts).hide()

            updatePoorProfileVisibility(true)
        }
    }

    /**
     * The title goes in at index 0 and the subtitle at index 1 of the content container, so both
     * sit above the profile content. The presenter is told only afterwards because
     * setTitleSubtitleText writes into these two views, which are null until now.
     */
    private fun addTitle() {
        addTitleView()
        addSubtitleView()
        addContentTopMargin()
        (presenter as PreviewCandidateProfilePresenter).onTitleViewsAdded()
    }

    private fun addTitleView() {
        val titleTopMargin = DeviceUtils.dpToPx(context, 32f).toInt()
        val titleSideMargin = DeviceUtils.dpToPx(context, 16f).toInt()
        val titleLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(titleSideMargin, titleTopMargin, 0, 0)
        }

        titleView = TextView(context).apply {
            layoutParams = titleLayoutParams

            // The one-argument setTextAppearance exists only from API 23; older devices use the
            // overload that takes a Context.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                this.setTextAppearance(R.style.Monster_Black)
            } else {
                this.setTextAppearance(context, R.style.Monster_Black)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_profile_content_container).addView(titleView, 0)
    }

    private fun addSubtitleView() {
        val subtitleTopMargin = DeviceUtils.dpToPx(context, 8f).toInt()
        val subtitleSideMargin = DeviceUtils.dpToPx(context, 16f).toInt()
        val subtitleLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(subtitleSideMargin, subtitleTopMargin, 0, 0)
        }

        subtitleView = TextView(context).apply {
            layoutParams = subtitleLayoutParams

            // Same API 23 split as for the title.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                this.setTextAppearance(R.style.Body2_Black)
            } else {
                this.setTextAppearance(context, R.style.Body2_Black)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_profile_content_container).addView(subtitleView, 1)
    }

    private fun addContentTopMargin() {
        requireView().findViewById<CustomHeaderCandidateProfile>(R.id.chcp_candidate_profile_header).let {
            // The cast assumes the header sits directly inside a LinearLayout; only the top margin
            // changes, to 8dp, and the other three margins are kept.
            val layoutParams = it.layoutParams as LinearLayout.LayoutParams

            layoutParams.setMargins(
                layoutParams.leftMargin,
                DeviceUtils.dpToPx(context, 8f).toInt(),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        }
    }

    private fun addCTA() {
        // The button is built in code and aligned to the bottom of the profile RelativeLayout, so
        // it floats over the scrolling content.
        ctaView = CustomCTABlueButton(requireContext()).apply {
            ctaTextAllCaps = false
            ctaTextBold = true
            clipToPadding = false
            setBackgroundColor(Color.WHITE)

            // View elevation exists only from API 21, so older devices show the button without the
            // 16dp shadow.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                elevation = DeviceUtils.dpToPx(context, 16f)
            }

            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_profile_container).addView(ctaView)
        // A default label, which a later call to setCTAText replaces.
        ctaView?.ctaText = getString(R.string.interstitial_on_apply_cta_button_send)
        ctaView?.onButtonClickedListener = object : CustomCTABlueButton.OnButtonClickListener {
            override fun onButtonClicked() {
                // The offer id falls back to empty when the argument is missing; the click is
                // logged before the flow moves on.
                val offerId = getArgumentString("offerId", "")
                (presenter as PreviewCandidateProfilePresenter).onCTAClicked(offerId)
                navigationDelegate?.navigateNext()
            }
        }

        // Add bottom padding to the content so the cta doesn't cover it
        requireView().findViewById<LinearLayout>(R.id.ll_profile_content_container).let {
            val paddingCTA = DeviceUtils.dpToPx(context(), 96f)

            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                paddingCTA.toInt()
            )
        }
    }

    override fun inflateRegularMenu() {
        // Nothing to inflate
    }

    override fun getEditIconColorRes(): Int {
        return R.color.energy_blue
    }
}
