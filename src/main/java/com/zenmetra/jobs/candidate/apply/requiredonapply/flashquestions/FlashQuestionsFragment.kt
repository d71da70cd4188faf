/*
 * Shows the apply flow's flash questions in a vertical list and moves through them as each one is
 * answered. An answer from FlashQuestionsAdapter goes to FlashQuestionsPresenter, which records it
 * and calls back activateFlashQuestion. That method scrolls the list after a 100 ms delay, snaps
 * the target row to the top and marks that row active in the adapter. Once the highest-order
 * question is answered, the presenter asks for the Next button, and its click goes back through
 * the presenter to the activity's navigation delegate. Arguments written by newInstance supply the
 * questions, header text, button label and offer id.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zenmetra.jobs.R
import com.zenmetra.jobs.candidate.apply.requiredonapply.RequiredOnApplyActivity
import com.zenmetra.jobs.candidate.apply.requiredonapply.RequiredOnApplyNavigation
import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBasePresenter
import com.zenmetra.jobs.candidate.apply.requiredonapply.base.InterstitialScreenBaseView
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestion
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.TitleSubtitle
import com.zenmetra.jobs.common.utils.DeviceUtils
import com.zenmetra.jobs.common.utils.animateSlideTotallyInFromBottom
import com.zenmetra.jobs.common.utils.fadeOut
import com.zenmetra.jobs.common.view.button.CustomCTABlueButton
import com.zenmetra.jobs.common.view.callback.IOnBackPressed
import com.lorvovik.cornertools.actions.DelayedAction
import com.lorvovik.cornertools.extensions.isVisible
import com.lorvovik.cornertools.extensions.show
import kotlinx.android.synthetic.main.fragment_flash_questions.*

class FlashQuestionsFragment : InterstitialScreenBaseFragment(),
    FlashQuestionsView, IOnBackPressed,
    FlashQuestionsAdapter.OnFlashQuestionAnsweredListener {

    // Set in onAttach by casting the host activity, so this fragment must run inside
    // RequiredOnApplyActivity; any other host fails the cast.
    private var navigationDelegate: RequiredOnApplyNavigation? = null

    private var offerId: String? = null

    // Kept so SnapTopLinearLayoutManager can update the active row after each delayed scroll.
    private var adapter: FlashQuestionsAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationDelegate = activity as RequiredOnApplyActivity
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume rather than once, so this fragment becomes the back handler
        // again whenever it comes back to the foreground.
        navigationDelegate?.setOnBackPressListener(this)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_flash_questions
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().initialize()

        val flashQuestions = getArgumentParcelableList(KEY_FLASH_QUESTIONS) as ArrayList<FlashQuestion>
        val titleSubtitle = getArgumentParcelable(KEY_TITLE_SUBTITLE) as TitleSubtitle
        // An empty label falls back to the default Next text. This includes the empty string that
        // newInstance stores when buttonString is null.
        cctaNext.apply { ctaText = getArgumentString(KEY_BUTTON_TEXT, "").ifEmpty { getString(R.string.interstitial_on_apply_cta_button_next) }; updateView() }

        // The adapter reports answers through onFlashQuestionAnswered and is also kept in the
        // adapter field for the layout manager's delayed update.
        rvFlashQuestions.adapter = FlashQuestionsAdapter(context(), flashQuestions, titleSubtitle).also {
            adapter = it
            it.onFlashQuestionAnsweredListener = this
        }
        // The snap-to-top manager makes activateFlashQuestion bring each target row to the top of
        // the list.
        rvFlashQuestions.layoutManager = SnapTopLinearLayoutManager(context())
    }

    override fun initialize() {
        super.initialize()
        // A missing offerId argument yields an empty string.
        offerId = getArgumentString("offerId", "")
    }

    override fun createPresenter(interstitialScreenBaseFragment: InterstitialScreenBaseView, screen: InterstitialOnApplyScreen): InterstitialScreenBasePresenter {
        val flashQuestions = getArgumentParcelableList(KEY_FLASH_QUESTIONS) as ArrayList<FlashQuestion>
        // Sorted ascending by order so the presenter's last() is the highest-order question, which
        // decides when the CTA appears.
        flashQuestions.sortBy { it.order }
        return FlashQuestionsPresenter(this, screen, flashQuestions)
    }

    override fun getPresenter(): FlashQuestionsPresenter {
        return screenPresenter as FlashQuestionsPresenter
    }

    // Does nothing; the TitleSubtitle from the arguments goes to the adapter in onViewCreated
    // instead.
    override fun setTitleSubtitleText(titleSubtitle: TitleSubtitle) {

    }

    override fun activateFlashQuestion(fqOrder: Int) {

        // Returns without scrolling if no adapter is set yet.
        with(rvFlashQuestions.adapter ?: return) {
            val lastPosition = this.itemCount - 1
            // Each step adds one and clamps to the last position. With 6 items and fqOrder 2,
            // nextFqPosition is 3 and the scroll target is 4; with fqOrder 4, both clamp to 5. The
            // override below ignores the State passed here.
            val nextFqPosition = minOf(fqOrder + 1, lastPosition)
            val nextRightScrollPosition = minOf(nextFqPosition + 1, lastPosition)
            rvFlashQuestions.layoutManager?.smoothScrollToPosition(rvFlashQuestions, RecyclerView.State(), nextRightScrollPosition)
        }
    }

    override fun showCTA() {
        // Guarded so repeated answers to the last question neither rebind the click listener nor
        // replay the 350 ms slide-in.
        if (!cctaNext.isVisible()) {
            cctaNext.clipToPadding = false
            cctaNext.setBackgroundColor(Color.WHITE)
            // elevation exists only from API 21, so older devices get just the white background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cctaNext.elevation = DeviceUtils.dpToPx(context, 16f)
            }
            cctaNext.setClickListener(object : CustomCTABlueButton.OnButtonClickListener {
                override fun onButtonClicked() {
                    getPresenter().onCTAButtonClicked()
                }
            })
            cctaNext.show()
            cctaNext.animateSlideTotallyInFromBottom(context(), 350, DecelerateInterpolator(), null)
        }
    }

    override fun navigateNext() {
        // The button fades before the delegate moves on to the next screen.
        cctaNext.fadeOut()
        navigationDelegate?.navigateNext()
    }

    override fun getNextButton(): View {
        return cctaNext
    }

    override fun getCTA(): CustomCTABlueButton? {
        return cctaNext
    }

    override fun onBackPressed() {
        navigationDelegate?.navigatePrevious()
    }

    override fun onFlashQuestionAnswered(questionId: String, questionOrder: Int, optionValue: String) {
        getPresenter().onFlashQuestionAnswered(questionId, questionOrder, optionValue)
    }

    companion object {

        val KEY_SCREEN = "screen"

        val KEY_FLASH_QUESTIONS = "flashQuestions"
        val KEY_TITLE_SUBTITLE = "titleSubtitle"
        val KEY_BUTTON_TEXT = "buttonText"

        /**
         * The questions list must really be an ArrayList for the cast below, and a null list
         * simply leaves its key out. Null title, subtitle and button strings are stored as empty
         * strings.
         */
        fun newInstance(offerId: String, flashQuestions: List<FlashQuestion>?, screen: InterstitialOnApplyScreen): FlashQuestionsFragment {
            return FlashQuestionsFragment().also {
                val bundle = Bundle()
                bundle.putString("offerId", offerId)
                bundle.putParcelable(KEY_SCREEN, screen)
                if (flashQuestions != null) {
                    bundle.putParcelableArrayList(KEY_FLASH_QUESTIONS, flashQuestions as ArrayList<FlashQuestion>)
                }
                bundle.putParcelable(KEY_TITLE_SUBTITLE, TitleSubtitle(title = screen.titleString ?: "", subtitle = screen.subtitleString ?: ""))
                bundle.putString(KEY_BUTTON_TEXT, screen.buttonString ?: "")

                it.arguments = bundle
            }
        }
    }

    // Inner so that its delayed scroll can reach the fragment's adapter field. Only
    // smoothScrollToPosition changes behaviour; the constructors just forward to
    // LinearLayoutManager.
    inner class SnapTopLinearLayoutManager : LinearLayoutManager {
        constructor(context: Context) : super(context)

        constructor(context: Context, orientation: Int, reverseLayout: Boolean)
                : super(context, orientation, reverseLayout)

        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
                : super(context, attrs, defStyleAttr, defStyleRes)

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
            val linearSmoothScroller = object : SnapTopLinearSmoothScroller(recyclerView.context) {
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@SnapTopLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
                }
            }
            linearSmoothScroller.targetPosition = position
            // After 100 ms this starts the scroll and marks the scroll target, not the answered
            // question, as active. With fqOrder 2 in a six-item list, position 4 becomes active.
            DelayedAction().withDelay(100).doAction {
                startSmoothScroll(linearSmoothScroller)
                adapter?.updateActiveStateForPosition(position)
            }.execute()
        }
    }

    // Aligns the target row's top edge with the list's top through SNAP_TO_START. Once the target
    // is laid out, it replaces the timing the base class computed with a fixed 300 ms ease-in-out.
    open class SnapTopLinearSmoothScroller(val context: Context) : LinearSmoothScroller(context) {
        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
            super.onTargetFound(targetView, state, action)
            action.run {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
            }
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
