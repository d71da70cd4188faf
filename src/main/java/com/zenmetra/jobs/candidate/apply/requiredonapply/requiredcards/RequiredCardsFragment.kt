/*
 * Hosts the required-cards step. If the activity implements RequiredOnApplyNavigation, it is the
 * delegate for next and back, and this fragment registers as its back handler on each resume. The
 * presenter, built from the screen, adds section groups as child fragments and names cards to
 * remove. The cards report through the OnCardMandatoryFieldsStateChanged and
 * OnUserBehaviorActioned callbacks, which go straight to the presenter. The offer bar comes from
 * the activity's RequiredCardsViewModel when it holds offer data, else from the argument, and the
 * presenter is initialized only on a first creation.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.RequiredOnApplyNavigation
import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBasePresenter
import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.OfferDataInterstitial
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.TitleSubtitle
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.viewmodel.RequiredCardsViewModel
import com.zenmetra.jobs.candidate.apply.requiredonapply.widget.RequiredCardSectionGroupFragment
import com.zenmetra.jobs.common.model.KeyValuePair
import com.zenmetra.jobs.common.model.newexperience.CJNewExperience
import com.zenmetra.jobs.common.view.button.CustomCTABlueButton
import com.zenmetra.jobs.common.view.callback.IOnBackPressed
import com.zenmetra.jobs.databinding.FragmentRequiredCardsBinding
import com.lorvovik.cornertools.extensions.setTextBold
import com.lorvovik.cornertools.extensions.show

/**
 * The "complete your profile" step of an application: under a bar naming the offer, one group of cards per section
 * group of the screen (in group order), and a CTA that checks every card, saves those filled, and goes on once all
 * are saved. Back asks the host to leave the application.
 */
class RequiredCardsFragment : InterstitialScreenBaseFragment(), RequiredCardsView, OnCardMandatoryFieldsStateChanged,
    OnUserBehaviorActioned, IOnBackPressed {

    /** Hears whether the bar naming the offer shows. */
    interface IRequiredCardsFragment {
        fun onSubNavBarVisibility(isVisible: Boolean)
    }

    /**
     * When null, the bar still shows but nobody hears of it.
     */
    private var listener: IRequiredCardsFragment? = null
    /**
     * Null when the activity does not implement the navigation; next and back then do nothing.
     */
    private var navigationDelegate: RequiredOnApplyNavigation? = null
    private lateinit var binding: FragmentRequiredCardsBinding
    /**
     * Gives each group a distinct tag, such as requiredCardsGroup0 and then requiredCardsGroup1.
     */
    private var groups = 0

    fun setListenerIRequiredCardsFragment(listener: IRequiredCardsFragment) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationDelegate = activity as? RequiredOnApplyNavigation
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so back reaches this step whenever it is in front
        // again.
        navigationDelegate?.setOnBackPressListener(this)
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_required_cards

    override fun createPresenter(interstitialScreenBaseFragment: InterstitialScreenBaseView, screen: InterstitialOnApplyScreen):
            InterstitialScreenBasePresenter = RequiredCardsPresenter(this, screen, context)

    override fun getPresenter(): RequiredCardsPresenter = screenPresenter as RequiredCardsPresenter

    override fun prepareView(rootView: View) {
        binding = FragmentRequiredCardsBinding.bind(rootView)
        binding.ctaBB.ctaText = getString(R.string.interstitial_on_apply_cta_button_next)
        binding.ctaBB.updateView()
        binding.ctaBB.setClickListener(object : CustomCTABlueButton.OnButtonClickListener {
            override fun onButtonClicked() {
                // The keyboard goes before the presenter checks and saves the cards.
                hideSoftKeyboard()
                getPresenter().onCTAButtonClicked()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity-scoped ViewModel wins over the argument; with neither, showOffer is not
        // called and the bar stays as the layout has it.
        val offerData = ViewModelProviders.of(requireActivity()).get(RequiredCardsViewModel::class.java).offerData.value
            ?: getOfferDataArgument(KEY_OFFER_DATA)
        offerData?.let { showOffer(it) }
        // Skipped on a restore, where child fragments come back through the fragment manager.
        if (savedInstanceState == null) getPresenter().initialize()
    }

    private fun getOfferDataArgument(key: String) = arguments?.getSerializable(key) as? OfferDataInterstitial

    /** The bar under the action bar: the company's picture (or initial) and the offer applied to. */
    private fun showOffer(offerData: OfferDataInterstitial) {
        val company = offerData.companyName.orEmpty()
        // A non-empty picture URL goes to the image. A null or empty one gives a letter
        // placeholder from the company name, or from the offer title when the company is empty.
        offerData.companyPictureUrl?.takeIf { it.isNotEmpty() }?.let { binding.subnavbar.setImageToImageHolder(it) }
            ?: binding.subnavbar.setLetterToPlaceHolder(company.ifEmpty { offerData.offerTitle })
        // Only the offer title is bolded inside the filled required_cards_applying_to text.
        binding.subnavbar.setTextToSubNavBar(SpannableStringBuilder(getString(R.string.required_cards_applying_to,
            offerData.offerTitle, company)).apply { setTextBold(offerData.offerTitle) })
        binding.subnavbar.show()
        listener?.onSubNavBarVisibility(true)
    }

    override fun setTitleSubtitleText(titleSubtitle: TitleSubtitle) {
        // A null or empty title or subtitle from the configuration falls back to this step's own
        // default strings.
        binding.tvTitle.text = titleSubtitle.title?.takeIf { it.isNotEmpty() } ?: getString(R.string.required_cards_title)
        binding.tvSubtitle.text = titleSubtitle.subtitle?.takeIf { it.isNotEmpty() } ?: getString(R.string.required_cards_subtitle)
    }

    /**
     * The next button and the CTA are the same button.
     */
    override fun getNextButton(): View = binding.ctaBB

    override fun getCTA(): CustomCTABlueButton = binding.ctaBB

    override fun addSectionGroup(sectionGroupFragment: RequiredCardSectionGroupFragment) {
        // The tag takes the current count before it goes up. commitAllowingStateLoss lets the add
        // go through after state is saved, at the risk of the add being lost on restore.
        childFragmentManager.beginTransaction()
            .add(R.id.llRequiredCardsContainer, sectionGroupFragment, "$GROUP_TAG${groups++}")
            .commitAllowingStateLoss()
    }

    /** The group that holds the card (its tag is the card's class name) goes, the card being saved. */
    override fun removeCardWithTag(fragmentTag: String) {
        // Each group is searched in its own child manager; every group holding that tag is
        // removed, and the others stay.
        childFragmentManager.fragments.filter { it.childFragmentManager.findFragmentByTag(fragmentTag) != null }
            .forEach { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }

    override fun onCardMandatoryFieldsFilled(isValid: Boolean, requiredCardCompleted: RequiredCardCompleted) {
        getPresenter().onRequiredCardStateChanged(isValid, requiredCardCompleted)
    }

    /**
     * A card's error shows the same long toast as the presenter's errors.
     */
    override fun onErrorOccured() = showError()

    override fun onCardRemoved(requiredCardCompleted: RequiredCardCompleted) {
        getPresenter().onCardRemoved(requiredCardCompleted)
    }

    /** The group's cards are forgotten, then the group goes; with no card left, the step is over. */
    override fun onRemoveSectionGroupClicked(sectionGroup: RequiredCardSectionGroupFragment) {
        // Only cards that give completed data are reported as removed; a card returning null is
        // skipped.
        sectionGroup.childFragmentManager.fragments.filterIsInstance<RequiredCardsBaseFragment>()
            .mapNotNull { it.getCardCompletedData() }.forEach { getPresenter().onCardRemoved(it) }
        childFragmentManager.beginTransaction().remove(sectionGroup).commitAllowingStateLoss()
        // The commit is asynchronous, so the presenter is told while the removal may still be
        // pending.
        getPresenter().onSectionGroupRemoved()
    }

    override fun onUserBehaviorActioned(target: String, action: String, objectKv: List<KeyValuePair>) {
        getPresenter().onUserBehaviorActioned(target, action, objectKv)
    }

    override fun saveCJExperienceData(experience: CJNewExperience) {
        // Kept in the activity's ViewModel, so the experience outlives this fragment.
        ViewModelProviders.of(requireActivity()).get(RequiredCardsViewModel::class.java).experienceData.value = experience
    }

    /**
     * Loading shows on the CTA button itself, not as a separate view.
     */
    override fun showLoading() = binding.ctaBB.startLoading()

    override fun hideLoading() = binding.ctaBB.endLoading()

    override fun showError() = showOnScreenMessage(Toast.LENGTH_LONG, R.string.somethingwentwrong)

    override fun navigateNext() {
        navigationDelegate?.navigateNext()
    }

    override fun onBackPressed() {
        navigationDelegate?.navigatePrevious()
    }

    companion object {
        private const val KEY_OFFER_DATA = "offerData"
        private const val GROUP_TAG = "requiredCardsGroup"

        fun newInstance(offerData: OfferDataInterstitial?, screen: InterstitialOnApplyScreen): RequiredCardsFragment =
            RequiredCardsFragment().apply {
                arguments = Bundle().apply {
                    // The offer data may be null; the bar then depends on the ViewModel alone.
                    putSerializable(KEY_OFFER_DATA, offerData)
                    putParcelable("screen", screen)
                }
            }
    }
}
