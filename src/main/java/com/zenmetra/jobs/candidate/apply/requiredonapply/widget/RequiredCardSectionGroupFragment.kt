/*
 * Hosts one group of required-on-apply cards, showing one card at a time inside the container view
 * and switching to the next card with a height and fade animation. initialize builds the presenter
 * from the section group stored in the arguments. The presenter then calls back into loadCard for
 * the first section and replaceCard for each later one. Each card fragment is chosen by its
 * section type. It is given the two listeners passed to newInstance, plus this fragment as its
 * group listener. A card's request for the next section therefore reaches the presenter through
 * loadNextSection, and a removal request goes out to the mandatory-fields listener.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySectionGroup
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.OnCardMandatoryFieldsStateChanged
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.OnUserBehaviorActioned
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardsSectionGroupListener
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base.RequiredCardsBaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.education.RequiredCardsEducationFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.experiences.RequiredCardsExperienceFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages.RequiredCardsLanguageFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.phone.RequiredCardsPhoneFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.picture.RequiredCardsPictureFragment
import com.zenmetra.jobs.common.constants.SharedConstants
import com.zenmetra.jobs.common.utils.fadeIn
import com.zenmetra.jobs.common.utils.fadeOut

class RequiredCardSectionGroupFragment : BaseFragment(), RequiredCardSectionGroupView, RequiredCardsSectionGroupListener {
    var presenter: RequiredCardSectionGroupPresenter? = null
    var onMandatoryFieldsStateChangedListener: OnCardMandatoryFieldsStateChanged? = null
    var onUserBehaviorActioned: OnUserBehaviorActioned? = null

    /**
     * Needs the arguments set by newInstance; the cast throws if the SECTION_GROUP entry is
     * missing or has another type.
     */
    override fun initialize() {
        presenter = RequiredCardSectionGroupPresenter(this, getArgumentParcelable(SharedConstants.SECTION_GROUP) as InterstitialOnApplySectionGroup)
        presenter?.initialize()
        presenter?.loadFirstCard()
    }

    override fun loadCard(currentSection: InterstitialOnApplySection) {
        // An unknown section type yields null, and the method then returns without adding
        // anything.
        val fragment = getSectionFragment(currentSection) ?: return
        fragment?.setOnCardMandatoryFieldsStateChanged(onMandatoryFieldsStateChangedListener)
        fragment?.setOnUserBehaviorActioned(onUserBehaviorActioned)
        fragment?.setSectionGroupListener(this)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        fragment?.view?.layoutParams = layoutParams
        childFragmentManager.beginTransaction().apply {
            // Added without a back-stack entry, so the first card does not fire the listener that
            // replaceCard registers; the class's canonical name serves as the fragment tag.
            add(R.id.flRequiredCardSectionGroupContainer, fragment, fragment.javaClass.canonicalName)
            commitAllowingStateLoss()
        }
    }

    override fun replaceCard(currentSection: InterstitialOnApplySection, nextSection: InterstitialOnApplySection) {
        val fragment = getSectionFragment(nextSection) ?: return
        fragment?.setOnCardMandatoryFieldsStateChanged(onMandatoryFieldsStateChangedListener)
        fragment?.setOnUserBehaviorActioned(onUserBehaviorActioned)
        fragment?.setSectionGroupListener(this)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        fragment?.view?.layoutParams = layoutParams

        val initBackStackCount = childFragmentManager.backStackEntryCount
        // Once the new card is on the back stack, shrink/grow the previous card to the new height and drop it
        childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
            // Unregistered first so the animation runs once, for this transaction only; otherwise
            // each later back-stack change would animate and remove again.
            childFragmentManager.removeOnBackStackChangedListener(this)
            Log.d("VALUE_ANIMATOR", "onBackStackChanged = $initBackStackCount -> ${childFragmentManager.backStackEntryCount}")
            // The first child fragment is taken as the outgoing card, because each earlier card is
            // removed once its own animation ends.
            val previousFragment = childFragmentManager.fragments[0]
            previousFragment.view?.let { pView ->
                val animator: ValueAnimator = ValueAnimator.ofFloat(
                    pView.height.toFloat(),
                    fragment?.view?.height?.toFloat() ?: 0f
                )
                // The height runs from the outgoing card's height to the new card's, e.g. 480 px
                // to 320 px over 350 ms; if the new card has no view yet, the target falls back to
                // 0.
                animator.duration = 350
                animator.addUpdateListener {
                    val value = it.animatedValue as Float
                    // Each frame writes the interpolated height into the layout params, and
                    // requestLayout makes the view measure again with it.
                    pView.layoutParams.height = value.toInt()
                    pView.requestLayout()
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // Removal waits for the end so the old card stays on screen while its
                        // height changes.
                        removePreviousFragment(previousFragment)
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })

                animator.start()
                // The fade-out of the old card and the fade-in of the new one run alongside the
                // height animation.
                pView.fadeOut()
                fragment.view?.fadeIn(null, 200L)
            }
            }
        })

        childFragmentManager.beginTransaction().apply {
            // The back-stack entry is what fires the listener above. The listener is registered
            // before the commit, so it cannot miss this change.
            addToBackStack(null)
            add(R.id.flRequiredCardSectionGroupContainer, fragment, fragment.javaClass.canonicalName)
            commitAllowingStateLoss()
        }
    }

    private fun removePreviousFragment(previousFragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            remove(previousFragment)
            commitAllowingStateLoss()
        }
    }

    override fun removeSectionGroup() {
        // Passes this fragment so the listener can tell which group asked to be removed.
        onMandatoryFieldsStateChangedListener?.onRemoveSectionGroupClicked(this)
    }

    override fun loadNextSection() {
        // Reached from child cards through the group listener set on them in loadCard and
        // replaceCard.
        presenter?.onLoadNextSectionClicked()
    }

    private fun getSectionFragment(currentSection: InterstitialOnApplySection): RequiredCardsBaseFragment? {
        // Maps the section type string to its card fragment; any other type returns null, which
        // both callers treat as nothing to show.
        return when (currentSection.type) {
            "profileAddEducation" -> RequiredCardsEducationFragment.newInstance(currentSection)
            "profileAddLanguage" -> RequiredCardsLanguageFragment.newInstance(currentSection)
            "profileAddPhone" -> RequiredCardsPhoneFragment.newInstance(currentSection)
            "profileAddExperience" -> RequiredCardsExperienceFragment.newInstance(currentSection)
            "profileAddPicture" -> RequiredCardsPictureFragment.newInstance(currentSection)
            else -> null
        }
    }

    override fun getFragmentLayout() = R.layout.custom_required_card_section_group

    companion object {
        /**
         * The section group goes into the arguments bundle, while both listeners are set as plain
         * fields on the new instance.
         */
        fun newInstance(
            sectionGroup: InterstitialOnApplySectionGroup,
            onMandatoryFieldsStateChangedListener: OnCardMandatoryFieldsStateChanged,
            onUserBehaviorActioned: OnUserBehaviorActioned
        ): RequiredCardSectionGroupFragment {
            Bundle().apply {
                putParcelable(SharedConstants.SECTION_GROUP, sectionGroup)
            }.let { bundle ->
                return RequiredCardSectionGroupFragment().apply {
                    this.onMandatoryFieldsStateChangedListener = onMandatoryFieldsStateChangedListener
                    this.onUserBehaviorActioned = onUserBehaviorActioned
                    arguments = bundle
                }
            }
        }
    }
}
