/*
 * Shows a company user one candidate profile per page in a swipeable pager, with action buttons
 * under it that act on the profile in view. One of the createIntent factories sets the extras, and
 * initialize() reads them to pick a mode. With an inscription id or a candidate id it shows a
 * single page with paging turned off. Otherwise it pages through the presenter's inscription list
 * for a list type, starting at a given position. The presenter holds the list type and the data;
 * each page is a ProfileCandidateOfferFragment. Button clicks are forwarded to that fragment
 * through InscriptionActionsChild, and reaching the last page asks the presenter for more items.
 */
package com.zenmetra.jobs.company.candidates.swipecandidates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.CustomViewPager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSwipeActivity;
import com.zenmetra.jobs.base.BaseSwipeAdapter;
import com.zenmetra.jobs.candidate.profile.candidate.offer.ProfileCandidateOfferFragment;
import com.zenmetra.jobs.common.animations.transformers.ZoomOutSlideTransformer;
import com.zenmetra.jobs.common.model.inscription.CJInscription;
import com.zenmetra.jobs.common.utils.InscriptionUtils.ListType;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.common.utils.ViewAnimationExtensionsKt;
import com.zenmetra.jobs.common.view.INotificateMessage;
import com.lorvovik.components.library.buttons.ButtonBlueLoadingWithContainer;
import com.lorvovik.components.library.buttons.DoubleButtonWhiteColoredText;
import com.lorvovik.components.library.tools.measurement.MeasurementTools;
import com.lorvovik.cornertools.actions.DelayedAction;
import com.lorvovik.cornertools.animations.interpolators.CustomInterpolator;
import com.lorvovik.cornertools.extensions.ActionBarExtensionsKt;
import com.lorvovik.cornertools.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public class CompanySwipeCandidatesActivity extends BaseSwipeActivity implements CompanySwipeCandidatesView,
    InscriptionActionsParent, INotificateMessage {

  public static int CODE_CANDIDATE_SELECTED = 1111;
  private static final String TAG = "CompanySwipeCandidates";
  private static final String MSG_INSCRIPTION_ID = "MSG_INSCRIPTION_ID";
  private static final String MSG_CANDIDATE_ID = "MSG_CANDIDATE_ID";
  private static final String USER_LIST_TYPE_FOR_OFFERS_CANDIDATES = "listType";
  private static final String MSG_OFFER_ID = "MSG_OFFER_ID";

  /**
   * Extras read only in list mode, when neither an inscription id nor a candidate id was passed.
   */
  private static final String CANDIDATE_POSITION_EXTRA = "candidatePositionExtra";
  private static final String CANDIDATE_TOTAL_EXTRA = "candidateTotalExtra";

  /**
   * Reported to the base class through getNumItemsPerPage().
   */
  private static final int NUM_INSCRIPTIONS_PER_PAGE = 30;

  @BindView(R.id.rl_container)
  ViewGroup container;
  @BindView(R.id.inscription_buttons)
  DoubleButtonWhiteColoredText dbwctInscriptionButtons;
  @BindView(R.id.bblwc_chat)
  ButtonBlueLoadingWithContainer bblwcChat;

  private CompanySwipeCandidatesPresenter presenter;
  private String inscriptionId;
  private String candidateId;
  private String offerId;
  /**
   * Both stay null unless list-mode extras are present; a null total means the "current/total"
   * title is never shown.
   */
  private Integer initialPosition = null;
  private Integer totalCandidates = null;
  /**
   * Zero means the resting Y of the button bar has not been recorded yet.
   */
  private float initialButtonsYPosition;

  public static Intent createIntentByInscription(Activity activity, String inscriptionId) {
    Intent intent = new Intent(activity, CompanySwipeCandidatesActivity.class);
    intent.putExtra(MSG_INSCRIPTION_ID, inscriptionId);
    return intent;
  }

  public static Intent createIntentByCandidate(Activity activity, String candidateId) {
    Intent intent = new Intent(activity, CompanySwipeCandidatesActivity.class);
    intent.putExtra(MSG_CANDIDATE_ID, candidateId);
    return intent;
  }

  /**
   * Builds on the candidate intent, so initialize() takes the candidate branch and also reads the
   * offer id.
   */
  public static Intent createIntentByOffer(Activity activity, String offerid, String candidateId) {
    Intent intent = createIntentByCandidate(activity, candidateId);
    intent.putExtra(MSG_OFFER_ID, offerid);
    return intent;
  }

  /**
   * Passes no total, so no total extra is written and totalCandidates stays null in the opened
   * screen.
   */
  public static Intent createIntent(Activity activity, int candidatePosition, ListType userListType) {
    return createIntent(activity, candidatePosition, null, userListType);
  }

  public static Intent createIntent(Activity activity, int candidatePosition, Integer candidatesTotal,
      ListType userListType) {
    Intent intent = new Intent(activity, CompanySwipeCandidatesActivity.class);
    intent.putExtra(CANDIDATE_POSITION_EXTRA, candidatePosition);
    // The total is stored as a primitive int only when given; initialize() relies on the key being
    // absent to leave totalCandidates null.
    if (candidatesTotal != null) {
      intent.putExtra(CANDIDATE_TOTAL_EXTRA, candidatesTotal.intValue());
    }
    intent.putExtra(USER_LIST_TYPE_FOR_OFFERS_CANDIDATES, userListType);
    return intent;
  }

  public static Intent createIntent(Activity activity, int candidatePosition, Integer candidatesTotal,
      ListType userListType, String offerId) {
    Intent intent = createIntent(activity, candidatePosition, candidatesTotal, userListType);
    // An empty or missing offer id is left out, so offerId stays null.
    if (TextUtils.isNotEmpty(offerId)) {
      intent.putExtra(MSG_OFFER_ID, offerId);
    }
    return intent;
  }


  /**
   * Maps a list type to its base title string. Types not named here, such as NONE, return null,
   * and prepareView() shows an empty title for them.
   */
  private static Integer getBaseTitleResource(ListType listType) {
    Integer baseTitleResource;
    switch (listType) {
      case PENDING:
      case PENDING_BY_OFFER:
        baseTitleResource = R.string.candidates_prending_tab;
        break;
      case PRESELECTED:
      case PRESELECTED_BY_OFFER:
        baseTitleResource = R.string.candidates_preselected_tab;
        break;
      case RECOMMENDED:
      case RECOMMENDED_BY_OFFER:
        baseTitleResource = R.string.recommend_title_screen;
        break;
      case EXPLORE:
        baseTitleResource = R.string.explore;
        break;
      default:
        baseTitleResource = null;
    }
    return baseTitleResource;
  }

  @Override
  protected void initialize() {
    super.initialize();
    Bundle bundle = this.getIntent().getExtras();
    // Stays NONE in the inscription-id and candidate-id modes; getAdapter() treats NONE as
    // single-profile mode.
    ListType listType = ListType.NONE;
    if (bundle != null) {
      // The inscription id takes priority: when both ids are present, the candidate id is ignored.
      if (bundle.containsKey(MSG_INSCRIPTION_ID)) {
        inscriptionId = bundle.getString(MSG_INSCRIPTION_ID);
      } else if (bundle.containsKey(MSG_CANDIDATE_ID)) {
        candidateId = bundle.getString(MSG_CANDIDATE_ID);
        Log.i(TAG, "initialize: candidatebyid " + candidateId + "  - inscriptionId " + inscriptionId);
      } else {
        if (bundle.containsKey(USER_LIST_TYPE_FOR_OFFERS_CANDIDATES)) {
          listType = (ListType) bundle.getSerializable(USER_LIST_TYPE_FOR_OFFERS_CANDIDATES);
        }

        if (bundle.containsKey(CANDIDATE_POSITION_EXTRA)) {
          initialPosition = bundle.getInt(CANDIDATE_POSITION_EXTRA);
        }

        if (bundle.containsKey(CANDIDATE_TOTAL_EXTRA)) {
          totalCandidates = bundle.getInt(CANDIDATE_TOTAL_EXTRA);
        }
      }

      // Read in every mode, including the single-profile ones.
      if (bundle.containsKey(MSG_OFFER_ID)) {
        offerId = bundle.getString(MSG_OFFER_ID);
      }
    }
    // Created last so that it receives the offer id and list type parsed above; prepareView() and
    // getAdapter() read the list type back from the presenter.
    presenter = new CompanySwipeCandidatesPresenterImpl(offerId, listType, this);
  }

  @Override
  protected int getActivityLayout() {
    return R.layout.activity_swipe_candidates;
  }

  @Override
  protected void prepareView() {
    super.prepareView();
    setInscriptionButtonsStyle();
    setInscriptionButtonsListeners();
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // This base title is later replaced by the "current/total" counter from updateTitle()
      // whenever a positive total is known.
      Integer baseTitleResource = getBaseTitleResource(presenter.getListType());
      if (baseTitleResource != null) {
        getSupportActionBar().setTitle(baseTitleResource);
      } else {
        getSupportActionBar().setTitle("");
      }
    }
    setDatalistToViewpager();
  }

  private void setDatalistToViewpager() {
    swipeAdapter = getAdapter(presenter.getListType());
    if (swipeAdapter != null) {
      setSwipeAdapter();
      setPageTransformer(new ZoomOutSlideTransformer());
      // A start position other than 0 goes through loadPage(). For position 0 the first page's
      // title and buttons are refreshed here directly.
      if (initialPosition != null && initialPosition != 0) {
        loadPage(initialPosition);
      } else {
        updateViewsForInscription(0);
      }
    } else {
      showOnScreenMessage(Toast.LENGTH_LONG, R.string.error);
      finishView();
    }
  }

  private BaseSwipeAdapter getAdapter(ListType listType) {
    // Single-profile mode uses a one-element list holding null, which gives the adapter exactly
    // one page. The fragment is built from the stored id and ignores the item. If both ids are
    // empty, it falls through to the presenter's list.
    if (listType.equals(ListType.NONE)) {
      List<String> list = new ArrayList<>();
      list.add(null);
      disableViewPagerPaging();
      Log.i(TAG, "getAdapter: inscriptionId " + inscriptionId + " - candidateId " + candidateId);
      if (!android.text.TextUtils.isEmpty(inscriptionId)) {
        return new BaseSwipeAdapter<>(getSupportFragmentManager(), list,
            (item, position) -> ProfileCandidateOfferFragment.newInstanceByInscription(inscriptionId)
        );
      } else if (!android.text.TextUtils.isEmpty(candidateId)) {
        return new BaseSwipeAdapter<>(getSupportFragmentManager(), list,
            (item, position) -> ProfileCandidateOfferFragment.newInstanceByCandidate(candidateId)
        );
      }
    }
    // Each fragment gets the list type, its position and the offer id, not the item itself.
    // onMoreInscriptionsLoaded() adds nothing to this list; it only calls notifyDataSetChanged().
    List<CJInscription> dataList = presenter.getDataList();
    return new BaseSwipeAdapter<>(getSupportFragmentManager(), dataList,
        (item, position) -> ProfileCandidateOfferFragment.newInstance(listType, position, offerId)
    );
  }

  private void setInscriptionButtonsStyle() {
    if (presenter.getListType().isRecommended()) {
      showRecommendedButtons();
    } else {
      showAllInscriptionButtons();
    }
  }

  private void setInscriptionButtonsListeners() {
    // Recommended lists get discard and chat; preselected lists swap the double bar for the single
    // chat button; other lists get pass and accept. The chat button opens the chat in every case.
    if (presenter.getListType().isRecommended()) {
      dbwctInscriptionButtons.setClickListener(new DiscardRecommendedOnClickListener(), new ChatOnClickListener());
    } else if (presenter.getListType().isPreselected()) {
      ViewExtensionsKt.hide(dbwctInscriptionButtons);
      ViewExtensionsKt.show(bblwcChat);
    } else {
      dbwctInscriptionButtons.setClickListener(new PassOnClickListener(), new AcceptOnClickListener());
    }
    bblwcChat.setClickListener(new ChatOnClickListener());
  }

  @Override
  protected void loadDataOnDemand() {
    super.loadDataOnDemand();
    // Fetches the next batch for the current list type. onLastItemLoaded() triggers this, since
    // hasLoadMoreCapability() returns true.
    presenter.loadMoreInscriptions(this, presenter.getListType());
  }

  @Override
  protected int getNumItemsPerPage() {
    return NUM_INSCRIPTIONS_PER_PAGE;
  }

  @Override
  public void onMoreInscriptionsLoaded(List<CJInscription> moreCjInscriptions) {
    // Refreshes the adapter only for a non-empty batch. The loading indicator is hidden in every
    // case, including a null or empty result.
    if (swipeAdapter != null && moreCjInscriptions != null
        && !moreCjInscriptions.isEmpty()) {
      swipeAdapter.notifyDataSetChanged();
    }
    hideLoading();
  }

  @Override
  protected void onLastItemLoaded() {
    super.onLastItemLoaded();
    loadDataOnDemand();
  }

  @Override
  protected boolean hasLoadMoreCapability() {
    return true;
  }

  @Override
  public void showRecommendedButtons() {
    ViewExtensionsKt.hide(bblwcChat);
    ViewExtensionsKt.show(dbwctInscriptionButtons);
    dbwctInscriptionButtons.setUpLeftButton(this.getString(R.string.recommend_remove_button),
        R.color.red_danger, false);
    dbwctInscriptionButtons.setUpRightButton(this.getString(R.string.chat),
        R.color.energy_blue, false);
  }

  @Override
  public void disableViewPagerPaging() {
    // The cast needs the pager to be a CustomViewPager.
    if (getViewPager() != null) {
      ((CustomViewPager) getViewPager()).setPagingEnabled(false);
    }
  }

  @Override
  public void goBack() {
    // Avoids running back navigation on an activity that is already finishing.
    if (!isFinishing()) {
      onBackPressed();
    }
  }

  @Override
  public void hideInscriptionButtons() {
    // Swaps the double action bar for the single chat button.
    ViewExtensionsKt.hide(dbwctInscriptionButtons);
    ViewExtensionsKt.show(bblwcChat);
  }

  @Override
  public void hideAllInscriptionButtons() {
    ViewExtensionsKt.hide(dbwctInscriptionButtons);
    ViewExtensionsKt.hide(bblwcChat);
  }

  @Override
  public void showAllInscriptionButtons() {
    dbwctInscriptionButtons.setUpLeftButton(this.getString(R.string.inscription_action_turndown),
        R.color.red_danger, false);
    dbwctInscriptionButtons.setUpRightButton(this.getString(R.string.inscription_action_preselect),
        R.color.peppermint, false);
    // The first call with a laid-out bar (Y > 0) records its resting Y from its layout position.
    // Every call restores that Y, undoing any slide-out from setCandidatePreselected(). If the bar
    // has not yet been laid out, Y is set to 0.
    if (initialButtonsYPosition == 0 && dbwctInscriptionButtons.getY() > 0f) {
      initialButtonsYPosition = dbwctInscriptionButtons.getTop();
    }
    dbwctInscriptionButtons.setY(initialButtonsYPosition);
    ViewExtensionsKt.show(dbwctInscriptionButtons);
    ViewExtensionsKt.hide(bblwcChat);
  }

  @Override
  protected void onPageChange(int position) {
    super.onPageChange(position);
    updateViewsForInscription(position);
  }

  private void updateViewsForInscription(int position) {
    ListType listType = presenter.getListType();
    // Asks the presenter for the inscription at this position. The title counter is 1-based: page
    // 0 shows "1/30" when the total is 30.
    presenter.getInscription(position, listType);
    updateTitle(position + 1);
    // Inscription lists show pass/accept unless preselected; preselected ones keep whatever
    // buttons are currently shown. Recommended lists show remove/chat, and any other type shows
    // only the chat button.
    if (listType.isInscription()) {
      if (!listType.isPreselected()) {
        showAllInscriptionButtons();
      }
    } else if (listType.isRecommended()) {
      showRecommendedButtons();
    } else {
      hideInscriptionButtons();
    }
  }

  public void updateTitle(int currentItem) {
    setTitle(currentItem, totalCandidates, "");
  }

  private void setTitle(int currentItem, Integer totalItems, String shortDescription) {
    // Does nothing without a positive total or an action bar. For example, currentItem 3 with
    // total 30 gives the title "3/30", and the subtitle is set to shortDescription at 8sp in
    // white.
    if (totalItems != null && totalItems > 0 && getSupportActionBar() != null) {
      String title = currentItem + "/" + totalItems;
      getSupportActionBar().setTitle(title);
      ActionBarExtensionsKt.setSubstitleCustom(getSupportActionBar(),
          (int) MeasurementTools.INSTANCE.spToPx(context(), 8f), shortDescription, "#FFFFFF");
    }
  }

  /* Implementation */
  @Override
  public void setSubtitle(final String subtitle) {
    if (getSupportActionBar() != null) {
      // The subtitle update is posted as a message and then run on the UI thread.
      new Handler().post(() -> runOnUiThread(
          () -> ActionBarExtensionsKt.setSubstitleCustom(getSupportActionBar(),
              (int) MeasurementTools.INSTANCE.spToPx(context(), 8f), subtitle, "#FFFFFF")));
    }
  }

  @Override
  public void finishView() {
    // Calls the superclass finish directly, so this class's finish() override and its
    // cleanViewPager() call are skipped.
    super.finish();
  }

  private Fragment getCurrentFragment() {
    // The cast needs the pager's adapter to be a FragmentStatePagerAdapter. instantiateItem
    // returns the fragment already held for the current position when one exists.
    return (Fragment) ((FragmentStatePagerAdapter) getViewPager().getAdapter()).instantiateItem(
        getViewPager(), getViewPager().getCurrentItem());
  }

  @Override
  public void onMenuChatClicked() {
    openChat();
  }

  @Override
  public void setCandidatePreselected() {
    // The same curve drives both animations: the double bar sliding out and the chat button
    // sliding in.
    Interpolator interpolator =
        new CustomInterpolator(0.64f, 0.04f, 0.35f, 1).create();
    // Moves the bar down by its own height over 300 ms. showAllInscriptionButtons() later resets
    // its Y.
    dbwctInscriptionButtons.animate()
        .translationY(dbwctInscriptionButtons.getHeight())
        .setInterpolator(interpolator)
        .setDuration(300);
    // After a 10 ms delay, slides the chat button in from the bottom over 300 ms.
    new DelayedAction().withDelay(10).doAction(() -> {
      ViewAnimationExtensionsKt
          .animateSlideTotallyInFromBottom(bblwcChat, context(), 300, interpolator, null);
          return null;
        }).execute();
  }

  @Override
  public void setCandidateRefused() {
    // Moves to the next page when there is one. On the last page it stays put, and both button
    // bars are hidden either way.
    nextCandidate();
    ViewExtensionsKt.hide(dbwctInscriptionButtons);
    ViewExtensionsKt.hide(bblwcChat);
  }

  @Override
  public void setRecommendedCandidateRefused() {
    // Refreshes the pages before telling the presenter about the refusal.
    swipeAdapter.notifyDataSetChanged();
    presenter.setRecommendedCandidateRefused();
  }

  private void nextCandidate() {
    int nextPosition = getViewPager().getCurrentItem() + 1;
    // No-op on the last page, since the position must stay below the adapter's count.
    if (nextPosition < getViewPager().getAdapter().getCount()) {
      getViewPager().setCurrentItem(nextPosition, true);
    }
  }

  @Override
  public void onDestroy() {
    // Releases the presenter before the activity's own teardown.
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // Both back navigation and finish() clear the pager before the superclass closes the screen.
    super.cleanViewPager();
    super.onBackPressed();
  }

  @Override
  public void finish() {
    super.cleanViewPager();
    super.finish();
  }

  /* Listeners */
  private class PassOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      Log.i(TAG, "Pass onClick: " + getCurrentFragment());
      // The click is ignored when the current page's fragment does not implement
      // InscriptionActionsChild; the other button listeners follow the same rule.
      Fragment currentFragment = getCurrentFragment();
      if (currentFragment instanceof InscriptionActionsChild) {
        ((InscriptionActionsChild) currentFragment).clickPass();
      }
    }
  }

  private class AcceptOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      Log.i(TAG, "Accept onClick: " + getCurrentFragment());
      Fragment currentFragment = getCurrentFragment();
      if (currentFragment instanceof InscriptionActionsChild) {
        ((InscriptionActionsChild) currentFragment).clickSelect();
      }
    }
  }

  private class DiscardRecommendedOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      Log.i(TAG, "DiscardRecommended onClick: " + getCurrentFragment());
      Fragment currentFragment = getCurrentFragment();
      if (currentFragment instanceof InscriptionActionsChild) {
        ((InscriptionActionsChild) currentFragment).clickDiscardRecommended();
      }
    }
  }

  private class ChatOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      openChat();
    }
  }

  @Override
  public void showMessage() {
    // Shows the holiday freeze message on the root container with the snackbar background and
    // white text.
    int backgroundColor = ContextCompat.getColor(this, R.color.company_candidates_snackBar_bakcground);
    int textColor = ContextCompat.getColor(this, R.color.white);
    UIUtils.showSnackBarMessage(container, R.string.freeze_weekend_holiday_message, backgroundColor, textColor);

    //Hide automatically in 3 sec
    new Handler().postDelayed(UIUtils::hideSnackBar, 3000);
  }

  private void openChat() {
    // Shared by the chat button and the menu chat action; it forwards to the current fragment only
    // if that fragment implements InscriptionActionsChild.
    Log.i(TAG, "onChat onClick: " + getCurrentFragment());
    Fragment currentFragment = getCurrentFragment();
    if (currentFragment instanceof InscriptionActionsChild) {
      ((InscriptionActionsChild) currentFragment).clickChatButton();
    }
  }
}
