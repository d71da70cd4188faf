/*
 * Runs a step-by-step apply flow for a job offer. It reads offer data, a screen list and flash
 * questions from its launch Intent and hands them to RequiredOnApplyPresenter. It then shows
 * whichever screen the presenter asks for (profile preview, required cards or flash questions),
 * stacking each one in a single vertical container on the back stack. When the stack grows by one,
 * the previous page slides up and out while the new one slides in, and the old fragment is then
 * removed. The flow ends with RESULT_OK, or with RESULT_CANCELED after a confirmation dialog.
 */
package com.zenmetra.jobs.candidate.apply.requiredonapply

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.base.BaseFragmentActivity
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.FlashQuestionsFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.flashquestions.model.FlashQuestion
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplyScreen
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.OfferDataInterstitial
import com.zenmetra.jobs.candidate.apply.requiredonapply.preview.PreviewCandidateProfileFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardsFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.viewmodel.RequiredCardsViewModel
import com.zenmetra.jobs.common.utils.TextUtils
import com.zenmetra.jobs.common.view.button.CustomCTABlueButton
import com.zenmetra.jobs.common.view.callback.IOnBackPressed
import com.lorvovik.cornertools.extensions.setTextColor

class RequiredOnApplyActivity : BaseFragmentActivity(), RequiredOnApplyView,
  RequiredOnApplyNavigation, RequiredCardsFragment.IRequiredCardsFragment {

  companion object {

    const val KEY_INTERSTITIAL_SCREENS = "interstitialScreens"
    const val KEY_INTERSTITIAL_FQ = "interstitialFlashQuestions"

    /**
     * The keys written here must match the ones initialize reads. offerData goes in as a plain
     * extra and is read back with getSerializableExtra.
     */
    fun createIntent(activity: Activity, offerData: OfferDataInterstitial,
      screens: java.util.ArrayList<InterstitialOnApplyScreen>,
      flashQuestions: java.util.ArrayList<FlashQuestion>): Intent {
      val intent = Intent(activity, RequiredOnApplyActivity::class.java)
      intent.putExtra("offerData", offerData)
      intent.putParcelableArrayListExtra(
        KEY_INTERSTITIAL_SCREENS,
        screens
      )
      intent.putParcelableArrayListExtra(KEY_INTERSTITIAL_FQ, flashQuestions)
      return intent
    }
  }

  private var offerData: OfferDataInterstitial? = null
  var presenter: RequiredOnApplyPresenter? = null

  private lateinit var model: RequiredCardsViewModel

  override fun initialize() {
    // The safe cast leaves offerData null if the extra is missing or of another type. The action
    // bar title then falls back to an empty string.
    offerData = getSerializableExtra("offerData") as? OfferDataInterstitial
    // The ViewModel is scoped to this activity, so it outlives configuration changes. The offer
    // data is published into it before any screen is shown.
    model = ViewModelProviders.of(this).get(RequiredCardsViewModel::class.java)
    model.offerData.value = offerData

    val interstitialScreens =
      getParcelableListExtra(KEY_INTERSTITIAL_SCREENS) as List<InterstitialOnApplyScreen>

    // The presenter gets the screen list at construction. Offer data, picture URL and flash
    // questions are set afterwards, and initialize is called last so that all of them are in place
    // when it runs.
    presenter = RequiredOnApplyPresenter(this, interstitialScreens)
    presenter?.offerData = offerData

    presenter?.companyPictureUrl = offerData?.companyPictureUrl

    val flashQuestions =
      getParcelableListExtra(KEY_INTERSTITIAL_FQ) as List<FlashQuestion>
    presenter?.flashQuestions = flashQuestions
    presenter?.initialize()
  }

  override fun prepareView() {
    findViewById<FrameLayout>(R.id.vertical_container)
      .setBackgroundColor(ContextCompat.getColor(this, R.color.grey_background_interstitial))

    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    supportActionBar?.setTextColor(
      offerData?.offerTitle.orEmpty(), resources.getString(R.color.dark_grey))

    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_grey)
    supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
  }

  override fun getActivityLayout() = R.layout.activity_vertical

  var onBackPressed: IOnBackPressed? = null

  /**
   * When a screen has registered a listener, system back is handed over to it entirely. Otherwise
   * the default back behaviour runs.
   */
  override fun onBackPressed() {
    if (onBackPressed == null) {
      super.onBackPressed()
    } else {
      onBackPressed!!.onBackPressed()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    var result = false
    // The Up arrow only calls the registered listener. With none registered it does nothing, yet
    // it still reports the item as handled.
    if (item.itemId == android.R.id.home) {
      onBackPressed?.onBackPressed()
      result = true
    } else {
      result = super.onOptionsItemSelected(item)
    }
    return result
  }

  /**
   * Only one listener is kept, so the latest registration replaces any earlier one.
   */
  override fun setOnBackPressListener(listener: IOnBackPressed) {
    this.onBackPressed = listener
  }

  override fun navigateNext() {
    presenter?.navigateNext()
  }

  override fun navigatePrevious() {
    presenter?.navigatePrevious()
  }

  override fun popScreen() {
    popBackStackFragment()
  }

  /**
   * Each navigateTo method tells the presenter the screen changed before adding the new fragment.
   * The preview screen uses a raised action bar (elevation 10).
   */
  override fun navigateToProfilePreview(offerId: String?, screen: InterstitialOnApplyScreen) {
    presenter?.onScreenChanged()
    addScreen(PreviewCandidateProfileFragment.newInstance(offerId.orEmpty(), screen))
    supportActionBar?.elevation = 10f
  }

  override fun navigateToRequiredCards(screen: InterstitialOnApplyScreen) {
    presenter?.onScreenChanged()
    val newFragment = RequiredCardsFragment.newInstance(offerData, screen)
    newFragment.setListenerIRequiredCardsFragment(this)
    addScreen(newFragment)
    // The required-cards screen starts with a flat action bar. onSubNavBarVisibility adjusts the
    // elevation from then on.
    supportActionBar?.elevation = 0f
  }

  /**
   * A visible sub navigation bar sits flush under a flat action bar. When that bar is hidden, the
   * action bar is raised to elevation 10.
   */
  override fun onSubNavBarVisibility(isVisible: Boolean) {
    if (isVisible) {
      supportActionBar?.elevation = 0f
    } else {
      supportActionBar?.elevation = 10f
    }
  }

  override fun navigateToFlashQuestions(
    offerId: String?,
    flashQuestions: List<FlashQuestion>?,
    screen: InterstitialOnApplyScreen
  ) {
    presenter?.onScreenChanged()
    addScreen(FlashQuestionsFragment.newInstance(offerId.orEmpty(), flashQuestions, screen))
  }

  override fun finishProcessAndContinue() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  /**
   * The discard button reports to the presenter and then closes with RESULT_CANCELED. The cancel
   * button only reports and keeps the flow open. Dismissing by back or an outside touch calls
   * neither.
   */
  override fun finishProcessAndCancel(offerId: String?) {
    val popup = AlertDialog.Builder(context())
      .setTitle(R.string.candidate_profile_required_on_apply_cancel_popup_title)
      .setMessage(R.string.candidate_profile_required_on_apply_cancel_popup_text)
      .setPositiveButton(
        R.string.candidate_profile_required_on_apply_cancel_popup_accept) { _, _ ->
        presenter?.onPopupCancelDiscardOptionClicked(offerId)
        setResult(Activity.RESULT_CANCELED)
        finish()
      }
      .setNegativeButton(R.string.cancel) { _, _ -> presenter?.onPopupCancelCancelOptionClicked(offerId) }
      .setCancelable(true)

    popup.show()
  }

  /**
   * Only the last fragment in the manager's list is customised, and only if it implements
   * InterstitialScreenCustomizer. Widgets of any other type are left untouched.
   */
  override fun setUpLastPage() {
    val fragments = supportFragmentManager.fragments
    val fragment = fragments.lastOrNull()
    if (fragment != null && fragment is InterstitialScreenCustomizer) {
      fragment.customizeLastPage { widget, text ->
        val buttonBackground = ContextCompat.getDrawable(context(),
          R.drawable.ripple_button_cj_orange)
        if (widget is CustomCTABlueButton) {
          // An empty text falls back to the default send label. For this custom button the
          // background goes on its inner button, and its loading state is ended.
          widget.ctaText = if (TextUtils.isNotEmpty(text)) text
          else getString(R.string.interstitial_on_apply_cta_button_send)
          widget.findViewById<Button>(R.id.btn_offer_detail_apply)
            .background = buttonBackground
          widget.endLoading()
        } else if (widget is Button) {
          widget.text = if (TextUtils.isNotEmpty(text)) text
          else getString(R.string.interstitial_on_apply_cta_button_send)
          widget.background = buttonBackground
        }
      }
    }
  }

  private fun addScreen(newFragment: BaseFragment) {

    newFragment.view?.layoutParams = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT)

    // The count is captured before the add so the listener can tell whether this add grew the
    // stack by exactly one.
    val backStackEntryCount = supportFragmentManager.backStackEntryCount
    // The listener is registered before addFragment so it sees the change that add causes. It
    // animates only from a non-empty stack, for example 1 entry before and 2 after. A first
    // screen, at count 0, is added without any transition.
    supportFragmentManager.addOnBackStackChangedListener {
      // onScreenAdded fires on every back stack change this listener sees, including changes that
      // fail the check below.
      presenter?.onScreenAdded()
      val newBackStackEntryCount = supportFragmentManager.backStackEntryCount
      if (backStackEntryCount > 0 && backStackEntryCount == newBackStackEntryCount - 1) {
        // The first fragment in the manager's list is treated as the page being replaced.
        val previousFragment = supportFragmentManager.fragments[0]

        previousFragment?.let {
          val translationY = it.view?.height?.toFloat()
          // A null height leaves the old page in place. A zero height removes it at once without
          // animating.
          if (translationY != null) {
            if (translationY > 0.0) {
              // Slide the previous page up and out while the new page slides in from below it
              newFragment.view?.y = translationY
              // Both pages move up by the old page's height over 600 ms on the same curve. For
              // example, with a height of 800 the new page starts at y=800 and ends visually at 0.
              // fillAfter keeps the old page off-screen until it is removed.
              val previousPageAnimation = TranslateAnimation(0f, 0f, 0f, -translationY)
              previousPageAnimation.duration = 600
              previousPageAnimation.interpolator = PathInterpolatorCompat.create(0f, 0.06f, 0f, 0.95f)
              previousPageAnimation.fillAfter = true
              previousPageAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                  // Removal waits until the slide finishes, so the outgoing page stays visible
                  // while it moves.
                  removePreviousFragment(previousFragment)
                }

                override fun onAnimationStart(animation: Animation) {}
              })
              it.view!!.startAnimation(previousPageAnimation)

              val newPageAnimation = TranslateAnimation(0f, 0f, 0f, -translationY)
              newPageAnimation.duration = 600
              newPageAnimation.isFillEnabled = true
              newPageAnimation.interpolator =
                PathInterpolatorCompat.create(0f, 0.06f, 0f, 0.95f)
              newPageAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                  // The animation only moves the drawing, so y and the layout are reset to match
                  // where the new page visually ended.
                  newFragment.view?.y = 0f
                  newFragment.view?.layout(newFragment.view?.left ?: 0, 0, newFragment.view?.right ?: 0, newFragment.view?.bottom ?: 0)
                }

                override fun onAnimationStart(animation: Animation) {}
              })
              newFragment.view?.startAnimation(newPageAnimation)

            } else {
              removePreviousFragment(previousFragment)
            }
          }
        }
      }
    }

    addFragment(R.id.vertical_container, newFragment, newFragment.getFragmentTag(), true, false)
  }

  /**
   * Removal can run from an animation callback after the activity state is saved. Allowing state
   * loss avoids an exception there, but the removal may then not survive a restore.
   */
  fun removePreviousFragment(previousFragment: Fragment) {
    val previousTransaction = supportFragmentManager.beginTransaction()
    previousTransaction.remove(previousFragment)
    previousTransaction.commitAllowingStateLoss()
  }
}
